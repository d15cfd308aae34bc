/*
 * Robolectric tests for three shared widgets, each driven only through its public calls. The
 * whiteboard test puts a board holding a SurfaceView inside a parent next to a hidden empty
 * layout. It then toggles and closes full screen, checking the board's parent, the empty layout's
 * visibility and the surface's requested sub-layer, which it reads by reflection. The selector
 * test changes an ArrayAdapter's data and checks child counts, the expanded width and click
 * positions. The popup test checks the texts shown, the centre gravity and that an outside tap
 * leaves it open.
 */
package cn.mirifen.core.common;

import static cn.mirifen.elephant.support.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.mirifen.core.common.view.pop.CommonPop;
import cn.mirifen.core.expandableselector.ExpandableSelector;
import cn.mirifen.elephant.R;

/** FullScreenHelper's whiteboard moves (the video moves run in the one-to-one room test), ExpandableSelector and CommonPop, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void whiteboardGoesFullScreenIntoTheEmptyLayoutAndBack() {
        FrameLayout root = new FrameLayout(activity), parent = new FrameLayout(activity), empty = new FrameLayout(activity);
        FrameLayout board = new FrameLayout(activity);
        SurfaceView surface = new SurfaceView(activity);
        board.addView(surface);
        // Records the SurfaceView's requested sub-layer before any move, so the test can later
        // check that closing puts it back.
        int normalLayer = ReflectionHelpers.getField(surface, "mRequestedSubLayer");
        board.setId(R.id.parent_viewgroup);
        // A plain view goes into parent first, so the board is not parent's only or first child.
        parent.addView(new View(activity));
        parent.addView(board);
        empty.setVisibility(View.GONE);
        root.addView(parent);
        root.addView(empty);
        activity.setContentView(root);
        FullScreenHelper helper = new FullScreenHelper(activity);

        // Entering full screen returns true, moves the board into empty and shows empty. A second
        // toggle returns false and reverses both.
        assertTrue(helper.toggleWhiteboardFullScreen(empty, parent));
        assertSame(empty, board.getParent());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(helper.toggleWhiteboardFullScreen(empty, parent));
        assertSame(parent, board.getParent());
        assertEquals(View.GONE, empty.getVisibility());

        helper.toggleWhiteboardFullScreen(empty, parent);
        // Closing from full screen returns the board to parent, hides empty and restores the
        // surface's original sub-layer.
        helper.closeWhiteboardFullScreen();
        assertSame(parent, board.getParent());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(normalLayer, (int) ReflectionHelpers.getField(surface, "mRequestedSubLayer"));
        // Calling close again while already closed leaves the board where it is.
        helper.closeWhiteboardFullScreen();
        assertSame(parent, board.getParent());
    }

    @Test
    public void expandableSelectorKeepsOneButtonPerItemAcrossDataChanges() {
        ExpandableSelector selector = new ExpandableSelector(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Passing null instead of convertView makes every call inflate a new TextView, so
                // views are never recycled between positions.
                return super.getView(position, null, parent);
            }
        };
        adapter.addAll("笔", "线", "框");
        selector.setAdapter(adapter);
        activity.setContentView(selector);
        // The remove notification takes the selector to two children at once, before any looper
        // time passes.
        adapter.remove("线");
        assertEquals(2, selector.getChildCount());
        pass(100);
        // clear and then addAll send two change notifications, and the selector must still end up
        // with one button per item.
        adapter.clear();
        adapter.addAll("圆", "字");
        pass(100);
        // The width of one collapsed button is the unit for the expanded-width check.
        int width = selector.getChildAt(0).getWidth();
        int[] clicked = {-1};
        selector.setOnExpandableItemClickListener((position, view) -> clicked[0] = position);
        // Clicking the first button while the selector is collapsed expands it.
        selector.getChildAt(0).performClick();
        assertTrue(selector.isExpanded());
        pass(100);
        // The 500 ms in total give the expand animation time to finish, after which the selector's
        // width equals two buttons side by side.
        pass(400);
        assertEquals(2 * width, selector.getLayoutParams().width);
        selector.getChildAt(1).performClick();
        // Once expanded, a click reports its item's position, and the second button shows the
        // second item added after the clear.
        assertEquals(1, clicked[0]);
        assertEquals("字", ((TextView) selector.getChildAt(1)).getText().toString());
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Taps at (1,1) on the root view, far from the centred popup content, then runs the pending
     * looper tasks.
     */
    private static void outsideTap(View root) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commonPopShowsTitleAndButtonsCentredAndStaysOnOutsideTaps() {
        CommonPop pop = new CommonPop(activity);
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        assertTrue(shows(content, "提示"));
        assertTrue(shows(content, "取消"));
        assertTrue(shows(content, "确定"));
        assertEquals(Gravity.CENTER, pop.getPopupGravity());
        // A tap near the window's corner must not dismiss this popup.
        outsideTap(content.getRootView());
        assertTrue(pop.isShowing());
    }
}
