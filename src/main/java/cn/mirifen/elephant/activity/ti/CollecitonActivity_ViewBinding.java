/*
 * Connects CollecitonActivity's list and hint fields to their views by id, and routes back-button
 * clicks to onclick through a debouncing listener. It must be built after the content view is set,
 * because the required lookups fail on a missing id. unbind clears the fields and the listener,
 * and a second call throws.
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

public class CollecitonActivity_ViewBinding implements Unbinder {
    private CollecitonActivity target;

    /**
     * Keeps the back-button view so that unbind can detach its listener.
     */
    private View view7f08020c;

    @UiThread
    public CollecitonActivity_ViewBinding(CollecitonActivity target) {
        // Uses the decor view as the lookup root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollecitonActivity_ViewBinding(final CollecitonActivity target, View source) {
        this.target = target;

        View view;
        target.rvCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollectionList'", RecyclerView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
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
        CollecitonActivity target = this.target;
        // Setting target to null right after this check makes repeated unbind calls fail instead
        // of working on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCollectionList = null;
        target.llHint = null;

        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
