/*
 * Exercises the one-to-one native room for live 11: the layout on join, failure states, full
 * screen for a video tile and for the slides, desktop share, chat, votes, roll notices, draw
 * power, leaving, and the bad-network bar. Each test joins with its own phone number and keeps
 * room as the context for views it creates and for started-activity checks. Room events are pushed
 * with feed and time is advanced with pass before views are checked.
 */
package cn.mirifen.elephant.live;

import static cn.mirifen.elephant.support.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talkfun.sdk.module.BroadcastEntity;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.NoticeEntity;
import com.talkfun.sdk.module.RollEntity;
import com.talkfun.sdk.module.VoteDelEntity;
import com.talkfun.sdk.module.VoteEntity;
import com.talkfun.sdk.module.VotePubEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.mirifen.core.play.live.rtc.activity.LiveOneToOneNativeActivity;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.support.LiveSteps;

/** The one-to-one room over the TalkFun stand-in, joined with the server's access token for live 11. */
public class LiveOneToOneTest extends LiveSteps {
    private LiveOneToOneNativeActivity room;

    private void join(String phone) {
        room = open(LiveOneToOneNativeActivity.class, token(phone, "11"));
    }

    @Test
    public void joinShowsWhiteboardTitleNetIconButtonsAndTheLiveTime() {
        join("13800009101");
        // The whiteboard holds one child and the four controls are visible; after 3.5 s the clock
        // reads 00:00:03, so it counts whole seconds from joining.
        assertEquals(1, ((ViewGroup) v(R.id.whiteboard_fl)).getChildCount());
        assertEquals("建设工程经济精讲 直播答疑", text(R.id.title_tv));
        for (int id : new int[]{R.id.iv_net_state, R.id.iv_swap_video, R.id.iv_vote, R.id.time_tv}) {
            assertEquals(View.VISIBLE, v(id).getVisibility());
        }
        assertEquals(View.VISIBLE, v(R.id.bottom_bar).findViewById(R.id.iv_full_screen).getVisibility());
        pass(3500);
        assertEquals("00:00:03", text(R.id.time_tv));
    }

    @Test
    public void roomFullShowsEmptyStateOtherFailuresTheErrorState() {
        join("13800009102");
        // A live failure with the room-full message gives the empty state; a socket failure gives
        // the error state and a toast.
        feed("live:fail", "房间已满");
        assertTrue(shows(v(R.id.whiboard_oprator), "暂无内容"));
        feed("socket:fail");
        assertTrue(shows(v(R.id.whiboard_oprator), "加载失败"));
        assertEquals("连接直播服务失败", toast());

        // A token that is not a room leaves the error state and no net icon; sending chat then
        // toasts and keeps the typed text in the field.
        room = open(LiveOneToOneNativeActivity.class, "not a room");
        assertTrue(shows(v(R.id.whiboard_oprator), "加载失败"));
        assertEquals(View.GONE, v(R.id.iv_net_state).getVisibility());
        tap(v(R.id.tv_chat));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_message)).setText("老师好");
        input.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("未进入直播间", toast());
        assertEquals("老师好", ((EditText) input.findViewById(R.id.et_message)).getText().toString());
    }

    @Test
    public void videoTileGoesFullScreenOnDoubleTapAndBack() {
        join("13800009103");
        // The render view sits two levels down: its parent's parent is the first child of the
        // first tile in video_layout.
        View render = new View(room);
        feed("rtc:up", user("t1"), render);
        pass(100);
        ViewGroup tile = (ViewGroup) ((ViewGroup) v(R.id.video_layout)).getChildAt(0);
        View frame = tile.getChildAt(0);
        assertSame(frame, render.getParent().getParent());
        // A double tap moves the frame into the activity's content root and selects its exit icon;
        // exit puts it back in the same tile and clears the selection.
        doubleTap(tile);
        assertSame(v(android.R.id.content), frame.getParent());
        View exit = frame.findViewById(R.id.iv_full_screen);
        assertTrue(exit.isSelected());
        exit.performClick();
        idle();
        assertSame(tile, frame.getParent());
        assertFalse(exit.isSelected());

        // After live:stop the frame is back in its tile, and another double tap no longer lifts
        // it.
        doubleTap(tile);
        feed("live:stop");
        assertSame(tile, frame.getParent());
        doubleTap(tile);
        assertSame(tile, frame.getParent());
    }

    @Test
    public void pptFullScreenHidesTheVideoTiles() {
        join("13800009104");
        View full = v(R.id.bottom_bar).findViewById(R.id.iv_full_screen);
        // Slide full screen selects the button and hides the video tiles; a second tap shows them
        // again.
        tap(full);
        assertTrue(full.isSelected());
        assertEquals(View.GONE, v(R.id.video_layout).getVisibility());
        tap(full);
        assertEquals(View.VISIBLE, v(R.id.video_layout).getVisibility());
    }

    @Test
    public void desktopShareReplacesTheWhiteboardAndGivesItBack() {
        join("13800009105");
        // Draw power is granted first so the draw panel is visible; mode 201 hides it along with
        // the whiteboard, and mode 200 gives both back.
        feed("rtc:draw:enable", user(me.id));
        feed("video:mode", 201);
        assertEquals(View.VISIBLE, v(R.id.fl_desktop_layout).getVisibility());
        assertEquals(View.GONE, v(R.id.whiteboard_fl).getVisibility());
        assertEquals(View.GONE, v(R.id.right_oprator_rl).getVisibility());
        feed("video:mode", 200);
        assertEquals(View.GONE, v(R.id.fl_desktop_layout).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.whiteboard_fl).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.right_oprator_rl).getVisibility());
    }

    @Test
    public void chatInputSendsClearsAndTheMessageShowsInTheChatList() {
        join("13800009106");
        tap(v(R.id.tv_chat));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_message)).setText("老师好");
        input.findViewById(R.id.tv_send).performClick();
        idle();
        assertFalse(input.isShowing());
        // After sending, the dialog closes and the field is emptied, and the message then shows in
        // the chat popup.
        assertEquals("", ((EditText) input.findViewById(R.id.et_message)).getText().toString());
        tap(v(R.id.iv_chat));
        assertTrue(popup().isShowing());
        assertTrue(shows(popup().getContentView(), "老师好"));
    }

    @Test
    public void incomingChatBroadcastAndNoticeShowInTheChatList() {
        join("13800009107");
        // Plain chat and a broadcast land in the chat list, while the notice shows in its own
        // rl_notice area.
        ChatEntity chat = new ChatEntity();
        chat.setNickname("王老师");
        chat.setMsg("大家好");
        feed("chat:send", chat);
        BroadcastEntity broadcast = new BroadcastEntity();
        broadcast.setMessage("下课后交作业");
        feed("broadcast", broadcast);
        NoticeEntity notice = new NoticeEntity();
        notice.setContent("今晚八点开课");
        feed("notice", notice);
        tap(v(R.id.iv_chat));
        View list = popup().getContentView();
        assertTrue(shows(list, "大家好"));
        assertTrue(shows(list, "下课后交作业"));
        assertTrue(shows(list.findViewById(R.id.rl_notice), "今晚八点开课"));
    }

    @Test
    public void votesLightTheRedDotUntilLookedAtAndADeletedVoteGoes() {
        join("13800009108");
        View vote = v(R.id.iv_vote);
        assertFalse(vote.isSelected());
        // The red dot (the selected state) lights on a new vote or a published result and clears
        // on tap; with vote 2 started and vote 1 deleted, the count in the toast is still 1.
        feed("vote:start", entity(VoteEntity.class, "{voteId:'1'}"));
        assertTrue(vote.isSelected());
        tap(vote);
        assertEquals("共有1条投票消息", toast());
        assertFalse(vote.isSelected());
        feed("vote:stop", entity(VotePubEntity.class, "{voteId:'1'}"));
        assertTrue(vote.isSelected());
        feed("vote:start", entity(VoteEntity.class, "{voteId:'2'}"));
        feed("vote:del", entity(VoteDelEntity.class, "{voteId:'1'}"));
        tap(vote);
        assertEquals("共有1条投票消息", toast());
    }

    @Test
    public void rollNoticeScrollsAndItsLinkOpensAfterConfirming() {
        join("13800009109");
        // The roll bar shows at once and draws its content after 100 ms; clicking asks for
        // confirmation, and a positive answer starts ACTION_VIEW on the link.
        feed("roll", entity(RollEntity.class, "{content:'点此报名冲刺班',link:'https://example.com/sprint'}"));
        View roll = v(R.id.otm_roll);
        assertEquals(View.VISIBLE, roll.getVisibility());
        pass(100);
        assertEquals("[点此报名冲刺班]", drawnTexts(v(R.id.tv_roll)).toString());
        roll.performClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/sprint", browser.getDataString());
    }

    @Test
    public void drawPowerShowsTheDrawPanelWithItsSelectorsAndEraser() {
        join("13800009110");
        View panel = v(R.id.right_oprator_rl);
        assertEquals(View.GONE, panel.getVisibility());
        // Granting draw power shows the panel and a toast; the third type stays invisible until
        // the first slot is clicked, and choosing it puts that type in the first slot and hides
        // the list again.
        feed("rtc:draw:enable", user(me.id));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("老师已允许你使用画笔", toast());
        ViewGroup types = (ViewGroup) v(R.id.es_draw_type);
        assertEquals("笔", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, types.getChildAt(2).getVisibility());
        types.getChildAt(0).performClick();
        pass(400);
        assertEquals(View.VISIBLE, types.getChildAt(2).getVisibility());
        types.getChildAt(2).performClick();
        pass(400);
        assertEquals("框", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, types.getChildAt(2).getVisibility());
        assertEquals(3, ((ViewGroup) v(R.id.es_stroke)).getChildCount());
        assertEquals(4, ((ViewGroup) v(R.id.es_color)).getChildCount());
        v(R.id.iv_eraser).performClick();
        assertTrue(v(R.id.iv_eraser).isSelected());

        // Taking draw power back hides the panel and shows a toast.
        feed("rtc:draw:disable", user(me.id));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("老师已收回画笔", toast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        join("13800009111");
        // A negative answer keeps the room open; a positive one finishes it.
        tap(v(R.id.back_iv));
        assertEquals("确定退出直播间吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(room.isFinishing());
        tap(v(R.id.back_iv));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(room.isFinishing());
    }

    @Test
    public void badNetworkBarFollowsTheNetworkChange() {
        join("13800009112");
        View bar = v(R.id.ll_bad_net_status);
        ConnectivityManager cm = room.getSystemService(ConnectivityManager.class);
        // No active network plus a connectivity broadcast shows the bar, and a connected Wi-Fi
        // network hides it; idle lets the receiver run.
        shadowOf(cm).setActiveNetworkInfo(null);
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
