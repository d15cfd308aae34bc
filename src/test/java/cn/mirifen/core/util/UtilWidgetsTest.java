/*
 * Robolectric tests that read what custom views paint by drawing them onto a recording Canvas.
 * draw records each drawText as text@x and each drawArc by its sweep, layout gives a view an exact
 * size, and pass advances the paused main looper clock. The TimerView test follows the ring and
 * label through start, pause and completion. The marquee tests compare text x positions over time
 * and across stop, start, detach and re-attach. The ToastUtil test checks that a single Toast is
 * reused and when it is moved.
 */
package cn.mirifen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;

/** TimerView, MarqueeTextView and ToastUtil driven through their public calls (no caller in the app yet for the first two). */
@RunWith(RobolectricTestRunner.class)
public class UtilWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** What a view draws: texts with their x, and arc sweeps. */
    private static List<String> draw(View v) {
        List<String> out = new ArrayList<>();
        // Math.max(1, ...) keeps the bitmap size valid for a view with zero width or height,
        // because createBitmap rejects zero sizes.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // x is cut to an int, so positions compare as whole pixels.
                out.add(text + "@" + (int) x);
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                out.add("arc " + (int) sweep);
            }
        });
        return out;
    }

    private static void layout(View v, int w, int h) {
        // EXACTLY specs force the given size whatever the view would ask for, and layout then
        // places the view at the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timerCountsDownOnItsRingAndShowsPauseAndCompleteTexts() {
        TimerView timer = new TimerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pauseText, "已暂停").addAttribute(R.attr.completeText, "时间到").build());
        layout(timer, 200, 200);
        timer.setTotalTime(120);
        timer.setDuration(90);
        // 90 remaining of 120 sweeps 90/120 × 360 = 270 over a full 360 background ring. The label
        // 01:30 is drawn at x 100, the middle of the 200-wide view.
        assertEquals("[arc 360, arc 270, 01:30@100]", draw(timer).toString());
        timer.start();
        pass(30_000);
        // 30 s on the looper clock leave 60, so the sweep is 60/120 × 360 = 180 and the label
        // reads 01:00.
        assertEquals("[arc 360, arc 180, 01:00@100]", draw(timer).toString());
        timer.pause();
        pass(5_000);
        // While paused, the time stays at 01:00 and the pause text is drawn as well.
        assertEquals("[arc 360, arc 180, 01:00@100, 已暂停@100]", draw(timer).toString());
        timer.start();
        pass(61_000);
        // 61 s more run past the remaining 60 s, leaving only the background ring and the complete
        // text.
        assertEquals("[arc 360, 时间到@100]", draw(timer).toString());
    }

    @Test
    public void marqueeScrollsItsLineLeftUntilStopped() {
        // Ties choreographer frames to the paused looper clock, so the marquee advances only as
        // pass moves time.
        ShadowChoreographer.setPaused(true);
        MarqueeTextView marquee = new MarqueeTextView(activity);
        marquee.setText("今晚八点直播");
        layout(marquee, 300, 40);
        pass(100);
        String first = draw(marquee).get(0);
        pass(500);
        String later = draw(marquee).get(0);
        assertTrue(later.startsWith("今晚八点直播@"));
        // The text starts at or left of the view's right edge at 300, and its x falls over 500 ms.
        assertTrue(first + " then " + later, x(later) < x(first) && x(first) <= 300);
        marquee.stop();
        String stopped = draw(marquee).get(0);
        // stop freezes the text where it was, and further time does not move it until start is
        // called.
        assertEquals(later, stopped);
        pass(500);
        assertEquals(stopped, draw(marquee).get(0));
        marquee.start();
        pass(500);
        assertNotEquals(stopped, draw(marquee).get(0));
    }

    @Test
    public void marqueeScrollsTextSetAfterLayoutAndRestsWhileDetached() {
        ShadowChoreographer.setPaused(true);
        MarqueeTextView marquee = new MarqueeTextView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(marquee, 300, 40);
        activity.setContentView(root);
        pass(100);
        // The text is set after the view is attached and laid out, so scrolling must begin from
        // setText, not only from layout.
        marquee.setText("今晚八点直播");
        pass(100);
        pass(100);
        int shown = x(draw(marquee).get(0));
        // The drawn x stays within one view width, 300, on either side of the origin.
        assertTrue("x " + shown, shown > -300 && shown < 300);
        root.removeView(marquee);
        String detached = draw(marquee).get(0);
        pass(100);
        pass(500);
        // While detached, passing time leaves x unchanged, and re-attaching makes it move again.
        assertEquals(detached, draw(marquee).get(0));
        root.addView(marquee);
        pass(100);
        String again = draw(marquee).get(0);
        pass(500);
        assertNotEquals(again, draw(marquee).get(0));
    }

    private static int x(String drawn) {
        // Parses the integer x that follows "@" in a draw entry.
        return Integer.parseInt(drawn.split("@")[1]);
    }

    @Test
    public void toastUtilReusesOneToastAndMovesItOnlyWhenTheOffsetChanges() {
        // The short form creates the toast, and every later call must show that same instance.
        ToastUtil.show(activity, "第一条");
        Toast toast = ShadowToast.getLatestToast();
        ToastUtil.show(activity, "第二条", Gravity.CENTER, -200, 0, Toast.LENGTH_SHORT);
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("第二条", ShadowToast.getTextOfLatestToast());
        // The -200 x offset is applied together with CENTER gravity.
        assertEquals(-200, toast.getXOffset());
        ToastUtil.show(activity, "第三条", Gravity.TOP, -200, 0, Toast.LENGTH_SHORT);
        // The offsets are the same as before, so the new TOP gravity is not applied and the toast
        // keeps CENTER.
        assertEquals(Gravity.CENTER, toast.getGravity());
        ToastUtil.show(activity, "第四条");
        // The short form brings the x offset back to 0, which counts as a change, and shows the
        // new text.
        assertEquals(0, toast.getXOffset());
        assertEquals("第四条", ShadowToast.getTextOfLatestToast());
    }
}
