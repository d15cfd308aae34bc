/*
 * Binds the paper list screen's title text, list, refresh layout and hint layout to
 * ShiJuanListActivity. It also routes taps on the back view to the activity's onclick. All lookups
 * search one source view, which defaults to the window's decor view. unbind nulls the four fields,
 * removes the back listener and rejects a second call.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShiJuanListActivity_ViewBinding implements Unbinder {
    private ShiJuanListActivity target;

    /**
     * The back view is the only one kept, because it alone carries a listener that unbind must
     * remove.
     */
    private View view7f08020c;

    @UiThread
    public ShiJuanListActivity_ViewBinding(ShiJuanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiJuanListActivity_ViewBinding(final ShiJuanListActivity target, View source) {
        this.target = target;

        View view;
        // The lookups throw on a missing id or a wrong class, so all four fields are non-null once
        // the constructor returns.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rvShijuanList = Utils.findRequiredViewAsType(source, R.id.rv_shijuan_list, "field 'rvShijuanList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        // The back view has no field in the activity; it is bound only for its click.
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
        ShiJuanListActivity target = this.target;
        // A repeated unbind fails here, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.rvShijuanList = null;
        target.mRefreshLayout = null;
        target.llHint = null;

        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
