/*
 * Fills seven view fields of ShiJuanEndActivity, from tvTime through tvLookAnswer, by lookups in a
 * source view. It sends clicks on tvLookAnswer and on the back view to the activity's onclick
 * method. The constructor sets every field before it returns, so the activity can use them right
 * after binding. unbind undoes each assignment, detaches both listeners, and throws on a second
 * call.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ShiJuanEndActivity_ViewBinding implements Unbinder {
    private ShiJuanEndActivity target;

    private View view7f0804f7;
    private View view7f08020c;

    @UiThread
    public ShiJuanEndActivity_ViewBinding(ShiJuanEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiJuanEndActivity_ViewBinding(final ShiJuanEndActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at once if the id is missing or the view has the wrong
        // class. A layout change therefore fails here rather than as a null reference later.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
        target.tvDuiNum = Utils.findRequiredViewAsType(source, R.id.tv_dui_num, "field 'tvDuiNum'", TextView.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvLookAnswer is looked up once and reused for the cast and for the listener, so the
        // field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_look_answer, "field 'tvLookAnswer' and method 'onclick'");
        target.tvLookAnswer = Utils.castView(view, R.id.tv_look_answer, "field 'tvLookAnswer'", TextView.class);
        view7f0804f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The local view variable is reused here; the answer view's reference has already been
        // saved in view7f0804f7.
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
        ShiJuanEndActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind fails at the check
        // above, even if this one throws partway through.
        this.target = null;

        target.tvTime = null;
        target.tvTotal = null;
        target.tvFen = null;
        target.tvDuiNum = null;
        target.lvType = null;
        target.tvTitle = null;
        target.tvLookAnswer = null;

        // The saved view references let the listeners be detached after the target's fields have
        // already been cleared.
        view7f0804f7.setOnClickListener(null);
        view7f0804f7 = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
