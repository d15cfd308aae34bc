/*
 * Binds the history question screen's list, hint layout and refresh layout to the activity's
 * fields, and sends taps on the back view to the activity's onclick method. The constructor does
 * every lookup inside one source view; the one-argument form takes that view from the window's
 * decor view. unbind clears the fields and the listener, and it may run only once.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryQusetionActivity_ViewBinding implements Unbinder {
    private HistoryQusetionActivity target;

    /**
     * Keeps the back view so that unbind can remove the listener set on it.
     */
    private View view7f08020c;

    @UiThread
    public HistoryQusetionActivity_ViewBinding(HistoryQusetionActivity target) {
        // The decor view covers the whole window, so the activity's layout must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryQusetionActivity_ViewBinding(final HistoryQusetionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another class, and the
        // message names the field.
        target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        view7f08020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryQusetionActivity target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistoryList = null;
        target.llHint = null;
        target.mRefreshLayout = null;

        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
