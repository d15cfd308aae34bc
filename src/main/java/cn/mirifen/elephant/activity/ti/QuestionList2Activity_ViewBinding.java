/*
 * Connects the question list screen's tvNum text and vpTiList pager to the activity's fields.
 * Clicks on tvNum and on the back view both go to the same onclick method, which must tell them
 * apart by the view it receives. unbind reverses all of this once: it nulls both fields, detaches
 * both listeners, and throws if it is called again.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionList2Activity_ViewBinding implements Unbinder {
    private QuestionList2Activity target;

    private View view7f080526;
    private View view7f08020c;

    @UiThread
    public QuestionList2Activity_ViewBinding(QuestionList2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionList2Activity_ViewBinding(final QuestionList2Activity target, View source) {
        this.target = target;

        View view;
        // tvNum is both a field and a click target, so it is found once as a plain view and then
        // cast. The same reference then serves the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onclick'");
        target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        view7f080526 = view;
        // The debouncing listener ignores further clicks until its reset has been posted, so quick
        // repeated taps do not each reach onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.vpTiList = Utils.findRequiredViewAsType(source, R.id.vp_ti_list, "field 'vpTiList'", ViewPager.class);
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
        QuestionList2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.vpTiList = null;

        // Each listener is removed before its reference is dropped, so after unbind the views no
        // longer call into the activity.
        view7f080526.setOnClickListener(null);
        view7f080526 = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
