/*
 * Robolectric tests for live-room widgets, driven through their public calls and synthetic
 * touches. touch sends a single MotionEvent and then idles the main looper, while pass advances
 * the paused looper clock. The tests cover dragging and snapping a floating text, the responder's
 * ticking, taps and result texts, and the chat popup's image preview, notice close and row limit.
 * The last test checks the expression grid's trailing delete cell.
 */
package cn.mirifen.core.play.live;

import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.NoticeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.mirifen.core.common.entity.ExpressionEntity;
import cn.mirifen.core.play.live.normal.adapter.ExpressionAdapter;
import cn.mirifen.core.play.live.normal.view.DragFloatActionText;
import cn.mirifen.core.play.live.rtc.view.ResponderView;
import cn.mirifen.core.play.live.rtc.view.dialog.PhotoDialog;
import cn.mirifen.core.play.live.rtc.view.pop.OtmChatPop;
import cn.mirifen.elephant.R;

/** Live-room widgets through their public calls: DragFloatActionText, ResponderView, OtmChatPop's rules, ExpressionAdapter. */
@RunWith(RobolectricTestRunner.class)
public class LiveWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sends one touch action at the given point, with the same down time and event time, then runs
     * pending looper tasks so that posted clicks or animations start.
     */
    private static void touch(View v, int action, int rawX, int rawY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, rawX, rawY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragFloatTextFollowsTheFingerInsideItsParentSnapsToASideAndClicksOnlyUndragged() {
        FrameLayout parent = new FrameLayout(activity);
        DragFloatActionText text = new DragFloatActionText(activity);
        parent.addView(text, 100, 50);
        activity.setContentView(parent, new FrameLayout.LayoutParams(1000, 1000));
        // Measuring and laying out the parent by hand gives it a known 1000x1000 area, which
        // bounds the drag.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        int[] clicks = {0};
        text.setOnClickListener(v -> clicks[0]++);

        // A down and up at the same point with no move counts as a click.
        touch(text, MotionEvent.ACTION_DOWN, 50, 25);
        touch(text, MotionEvent.ACTION_UP, 50, 25);
        pass(200);
        assertEquals(1, clicks[0]);

        touch(text, MotionEvent.ACTION_DOWN, 50, 25);
        // Moving the finger by (300,300) moves the 100x50 view from (0,0) to (300,300).
        touch(text, MotionEvent.ACTION_MOVE, 350, 325);
        assertEquals(300, (int) text.getX());
        assertEquals(300, (int) text.getY());
        // A far move is clamped inside the parent: x stops at 1000-100 = 900 and y at 1000-50 =
        // 950.
        touch(text, MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(900, (int) text.getX());
        assertEquals(950, (int) text.getY());
        touch(text, MotionEvent.ACTION_MOVE, 4700, 5000);
        // After a small leftward move and release, the view ends at x 900, flush with the right
        // edge. The 600 ms let the snap settle.
        touch(text, MotionEvent.ACTION_UP, 4700, 5000);
        pass(600);
        assertEquals(900, (int) text.getX());
        // Dragging from the view's position far to the left and releasing there ends at x 0, the
        // left edge.
        touch(text, MotionEvent.ACTION_DOWN, 950, 975);
        touch(text, MotionEvent.ACTION_MOVE, 550, 975);
        touch(text, MotionEvent.ACTION_UP, 300, 975);
        pass(600);
        assertEquals(0, (int) text.getX());
        // Neither dragged gesture adds a click, so only the first, unmoved tap counted.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void responderCountsTakesTapsAndShowsNoResultOrItsResult() throws InterruptedException {
        ResponderView responder = new ResponderView(activity);
        int[] calls = {0, 0};
        responder.setOnClick(new ResponderView.ResOnClickListener() {
            @Override
            public void onResonder() {
                calls[0]++;
            }

            @Override
            public void onDismiss() {
                calls[1]++;
            }
        });
        responder.start(2500);
        TextView time = responder.findViewById(R.id.tv_time);
        // until polls the condition, and the label reaching 00:00:03 shows that the first round
        // has ticked.
        until("the first tick", () -> "00:00:03".contentEquals(time.getText()));
        // Restarting with 0 while a round runs must replace the old ticker. After 2.3 s of real
        // time the reported time is still at most 3.
        responder.start(0);
        Thread.sleep(2300);
        // pass(0) runs only the messages already due, without moving the clock.
        pass(0);
        assertTrue("a new round counts once a second, at " + responder.getTime(), responder.getTime() <= 3);
        // One tap on the responder icon and one on cancel should call onResonder and onDismiss
        // exactly once each.
        responder.findViewById(R.id.iv_responder).performClick();
        responder.findViewById(R.id.cancel).performClick();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // Ending with no result shows the no-participant text.
        responder.end();
        assertTrue(shows(responder, "本次抢答无人参与"));
        // A true result shows the success text with the seconds taken and selects the icon. A
        // false result names the winning student and clears the selection.
        responder.setResult(true, "", 5);
        assertTrue(shows(responder, "抢答成功"));
        assertTrue(shows(responder, "花了 5S 抢到"));
        assertTrue(responder.findViewById(R.id.iv_icon).isSelected());
        responder.setResult(false, "小明", 0);
        assertTrue(shows(responder, "学员 小明 抢中"));
        assertFalse(responder.findViewById(R.id.iv_icon).isSelected());
        responder.destory();
        // destory removes every child view.
        assertEquals(0, responder.getChildCount());
    }

    @Test
    public void chatPopOpensImagesClosesTheNoticeAndKeepsTheLast99Rows() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        OtmChatPop pop = new OtmChatPop(activity);
        ChatEntity image = new ChatEntity();
        image.setNickname("王老师");
        image.setMsg("[IMG]");
        image.setImgUrl("https://example.com/board_s.png");
        pop.receiveChatEntity(image);
        NoticeEntity notice = new NoticeEntity();
        notice.setContent("今晚八点开课");
        // The notice goes through the same receive call but lands in the notice bar, not the chat
        // list, as the list count of 1 below shows.
        pop.receiveChatEntity(notice);
        // The popup is shown at the root's end side, and 100 ms let its rows lay out.
        pop.showAtLocation(root, Gravity.END, 0, 0);
        pass(100);
        View content = pop.getContentView();
        RecyclerView list = content.findViewById(R.id.chat_layout);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.left_image).performClick();
        // Tapping the image row's picture opens a PhotoDialog, found as the latest dialog
        // Robolectric recorded.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(content, "今晚八点开课"));
        // The delete icon hides the whole notice bar.
        content.findViewById(R.id.iv_notice_delete).performClick();
        assertEquals(View.GONE, content.findViewById(R.id.rl_notice).getVisibility());

        // 120 more messages after the image row still leave exactly 99 rows in the list.
        for (int i = 0; i < 120; i++) {
            ChatEntity chat = new ChatEntity();
            chat.setMsg("第" + i + "条");
            pop.receiveChatEntity(chat);
        }
        assertEquals(99, list.getAdapter().getItemCount());
    }

    @Test
    public void expressionGridEndsWithTheDeleteCell() {
        ExpressionAdapter adapter = new ExpressionAdapter(activity, 7) {
            {
                // The instance initializer adds three entries to itemList before any getCount
                // call.
                for (int i = 0; i < 3; i++) {
                    ExpressionEntity e = new ExpressionEntity();
                    e.resId = R.drawable.live_icon_red_point;
                    e.character = "[smile]";
                    itemList.add(e);
                }
            }
        };
        // The count is the entries plus one: 3 entries give 4 cells, and the last one is the
        // delete cell.
        assertEquals(4, adapter.getCount());
        assertEquals("[smile]", ((ExpressionEntity) adapter.getItem(2)).character);
        assertEquals("[delete]", ((ExpressionEntity) adapter.getItem(3)).character);
        // A null convertView makes getView inflate a fresh cell, and the shadow drawable records
        // which resource it was created from.
        ImageView cell = adapter.getView(0, null, null).findViewById(R.id.iv_expression_view);
        assertEquals(R.drawable.live_icon_red_point, shadowOf(cell.getDrawable()).getCreatedFromResId());
        ImageView delete = adapter.getView(3, null, null).findViewById(R.id.iv_expression_view);
        // The trailing cell shows the delete mipmap instead of an entry's resource.
        assertEquals(R.mipmap.iv_delete_expression, shadowOf(delete.getDrawable()).getCreatedFromResId());
    }
}
