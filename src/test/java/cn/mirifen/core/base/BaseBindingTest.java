/*
 * Robolectric tests that drive list adapters through real RecyclerViews and synthetic touches, and
 * check BindingCommand's execute rules. shown sets an adapter as the activity's content and runs
 * the main looper for 100 ms, so that rows are laid out and bound. tap, or hand-made down and up
 * events, then advance the paused looper clock so that posted click and long-press callbacks fire.
 * The assertions read what the listeners recorded, each row's selected state and the view types.
 */
package cn.mirifen.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.mirifen.core.base.adapter.BaseChoiceAdapter;
import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.core.base.binding.command.BindingCommand;
import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.core.play.live.rtc.adapter.OTOVideoAdapter;
import cn.mirifen.elephant.BR;
import cn.mirifen.elephant.R;

/** BaseDatabindingAdapter's taps (through the video-tile adapter, one of its callers) and BindingCommand's gate. */
@RunWith(RobolectricTestRunner.class)
public class BaseBindingTest {
    /**
     * JUnit makes one instance per test method, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Moves the paused main looper's clock forward by ms and runs every message that falls due in
     * that window.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private VideoStatusData tile(String xid) {
        // Builds the entity from a lenient JSON string that holds only xid, which is what the
        // listener prints to identify a row.
        return new VideoStatusData(new Gson().fromJson("{xid:'" + xid + "'}", RtcUserEntity.class), new View(activity));
    }

    private RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the pending layout pass run, so getChildAt returns bound rows instead of
        // null.
        pass(100);
        return list;
    }

    /**
     * Sends a down and up pair at (5,5) 50 ms apart, then gives 500 ms of looper time so that a
     * click posted after the up event is delivered.
     */
    private static void tap(View row) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        pass(500);
    }

    @Test
    public void rowsReportTapsLongPressesAndFollowTheCallersList() {
        List<VideoStatusData> tiles = new ArrayList<>();
        tiles.add(tile("a"));
        tiles.add(tile("b"));
        OTOVideoAdapter adapter = new OTOVideoAdapter();
        adapter.setDataList(tiles);
        List<String> seen = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseDatabindingAdapter.OnItemClickListener<VideoStatusData>() {
            @Override
            public void onItemClick(VideoStatusData item, int position) {
                seen.add("tap " + item.getRtcUserEntity().getXid() + position);
            }

            @Override
            public void onLongClick(VideoStatusData item, int position) {
                seen.add("long " + item.getRtcUserEntity().getXid() + position);
            }
        });
        // Child 1 is the row bound to tile "b" at position 1.
        View row = shown(adapter).getChildAt(1);
        tap(row);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding the press for 1000 ms of looper time passes the long-press timeout, so the
        // long-press callback runs before the up event arrives.
        pass(1000);
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        // Each entry reads as kind, xid and position. There is exactly one tap and one long press,
        // both on b at 1, and the long press's up event adds no extra tap.
        assertEquals("[tap b1, long b1]", seen.toString());

        // The list is changed without calling setDataList again, and the count still follows it,
        // so the adapter reads the caller's own list.
        tiles.add(tile("c"));
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void choiceRowsRedrawOnTapsAndAnEmptyListShowsItsEmptyRow() {
        BaseChoiceAdapter<String> choice = new BaseChoiceAdapter<String>() {
            {
                // The instance initializer fills the adapter's dataList before the list is shown.
                dataList.addAll(Arrays.asList("甲", "乙"));
            }

            @Override
            protected int getLayoutId() {
                return R.layout.rv_empty;
            }

            @Override
            protected int getVariableId() {
                return BR.emptyData;
            }

            @Override
            public void onBindViewHolder(ViewHolder<String> holder, int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                // Copies selectedList into the row's selected flag on each bind, so the test can
                // read which positions the adapter holds as chosen.
                holder.itemView.setSelected(selectedList.contains(position));
            }
        };
        RecyclerView list = shown(choice);
        tap(list.getChildAt(1));
        assertTrue(list.getChildAt(1).isSelected());
        // Tapping row 0 after row 1 leaves only row 0 selected. This adapter therefore keeps one
        // choice and rebinds the row it deselects.
        tap(list.getChildAt(0));
        assertTrue(list.getChildAt(0).isSelected());
        assertFalse(list.getChildAt(1).isSelected());

        BaseDatabindingAdapter<String> empty = new BaseDatabindingAdapter<String>() {
            {
                // Asks for one bottom row while the data list stays empty.
                mBottomCount = 1;
            }

            @Override
            protected int getLayoutId() {
                return R.layout.rv_empty;
            }

            @Override
            protected int getVariableId() {
                return BR.emptyData;
            }

            @Override
            protected int getEmptyLayoutId() {
                return R.layout.rv_empty;
            }

            @Override
            protected int getBottomLayoutId() {
                return R.layout.rv_empty;
            }
        };
        // No data plus one bottom row gives two rows: the empty placeholder at position 0 and the
        // bottom row at position 1.
        assertEquals(2, shown(empty).getChildCount());
        assertEquals(BaseDatabindingAdapter.ITEM_TYPE_EMPTY, empty.getItemViewType(0));
        assertEquals(BaseDatabindingAdapter.ITEM_TYPE_BOTTOM, empty.getItemViewType(1));
    }

    @Test
    public void bindingCommandRunsItsActionOrConsumerWhileItsGateAllows() {
        List<String> calls = new ArrayList<>();
        new BindingCommand<String>(() -> calls.add("action")).execute();
        new BindingCommand<String>(calls::add).execute("consumer");
        // A gate that returns false stops the action, while a gate that returns true (next line)
        // lets the consumer run.
        new BindingCommand<String>(() -> calls.add("closed"), () -> false).execute();
        new BindingCommand<String>(calls::add, () -> true).execute("open");
        // A consumer-only command executed without an argument records nothing.
        new BindingCommand<String>(calls::add).execute();
        // An action-only command executed with an argument does not run its action either.
        new BindingCommand<String>(() -> calls.add("no parameter")).execute("x");
        // Only the plain action, the plain consumer and the consumer behind the open gate are
        // recorded, in call order.
        assertEquals("[action, consumer, open]", calls.toString());
    }
}
