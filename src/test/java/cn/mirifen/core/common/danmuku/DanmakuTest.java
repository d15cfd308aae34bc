/*
 * Robolectric tests for the live rooms' danmaku layer. The controller test lays out a 600x400
 * DanmakuView, initialises the controller on it and adds one item. It then counts drawBitmap calls
 * on a counting canvas to see whether that item is painted through hide, show and release. The
 * stuffer test binds tagged items and plain-text danmaku into a single holder, then checks the
 * text, the avatar's visibility and that release clears the tag.
 */
package cn.mirifen.core.common.danmuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/** DanmakuController over a DanmakuView, and DanmuViewStuffer binding an item or a plain text (the live rooms' danmaku). */
@RunWith(RobolectricTestRunner.class)
public class DanmakuTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** How many item pictures the view draws. */
    private static int drawnItems(View v) {
        // A one-element array lets the anonymous Canvas subclass increment a counter owned by this
        // method.
        int[] n = {0};
        // Each drawBitmap call only bumps the counter, and every other drawing call goes to Canvas
        // unchanged.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                n[0]++;
            }
        });
        return n[0];
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void controllerScrollsAddedItemsAndHidesShowsAndReleasesThem() throws Exception {
        DanmakuView view = new DanmakuView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, 600, 400);
        activity.setContentView(root);
        DanmakuController controller = new DanmakuController();
        controller.initDanmakuView(activity, view);
        pass(100);
        controller.addDanmaku(new DanmuItem("王老师：大家好"));
        // Polls up to 50 rounds, each sleeping 20 ms of real time and advancing the looper by 100
        // ms, until one picture appears. That caps the wait at about one second of real time.
        for (int i = 0; i < 50 && drawnItems(view) == 0; i++) {
            Thread.sleep(20);
            pass(100);
        }
        assertEquals(1, drawnItems(view));
        assertTrue(controller.isShown());
        controller.hide();
        assertFalse(controller.isShown());
        // After hide, a redraw paints no item, and show brings the same item back without adding
        // it again.
        assertEquals(0, drawnItems(view));
        controller.show();
        assertEquals(1, drawnItems(view));
        controller.release();
        // After release nothing is painted and isShown reports false.
        assertEquals(0, drawnItems(view));
        assertFalse(controller.isShown());
    }

    @Test
    public void stufferBindsTheItemTextAndAvatarAndDropsItOnRelease() {
        DanmuViewStuffer stuffer = new DanmuViewStuffer(activity);
        // One holder is reused for all three binds, so each bind must overwrite the text and
        // avatar state left by the previous one.
        DanmuViewStuffer.MyViewHolder holder = stuffer.onCreateViewHolder(0);
        // A right-to-left scrolling danmaku from a fresh context's factory, used only to carry a
        // tag or a text.
        BaseDanmaku danmaku = DanmakuContext.create().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // A tagged item with an 8x8 bitmap and text makes the avatar visible.
        danmaku.setTag(new DanmuItem(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "王老师：大家好"));
        stuffer.onBindViewHolder(0, holder, danmaku, null, null);
        assertEquals("王老师：大家好", holder.mBinding.tvContent.getText().toString());
        assertEquals(View.VISIBLE, holder.mBinding.ivAvatar.getVisibility());
        BaseDanmaku plain = DanmakuContext.create().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // With no tag and text set directly on the danmaku, that text is shown and the avatar is
        // hidden.
        plain.text = "老师好";
        stuffer.onBindViewHolder(0, holder, plain, null, null);
        assertEquals("老师好", holder.mBinding.tvContent.getText().toString());
        assertEquals(View.GONE, holder.mBinding.ivAvatar.getVisibility());
        // A tagged item with text but no bitmap also hides the avatar.
        danmaku.setTag(new DanmuItem("下课后交作业"));
        stuffer.onBindViewHolder(0, holder, danmaku, null, null);
        assertEquals("下课后交作业", holder.mBinding.tvContent.getText().toString());
        assertEquals(View.GONE, holder.mBinding.ivAvatar.getVisibility());
        // Releasing the resource clears the danmaku's tag to null.
        stuffer.releaseResource(danmaku);
        assertNull(danmaku.tag);
    }
}
