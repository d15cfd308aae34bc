package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

/**
 * Connects ExamInfoActivity's nine view fields by id and attaches click listeners to three views:
 * the start button, the free-practice button and the back button. Each listener calls the
 * activity's onclick method, which chooses what to do from the view id. The two action buttons
 * serve both as typed fields and as click sources. unbind first clears the fields, then removes
 * the three listeners, and can run only once.
 */
public class ExamInfoActivity_ViewBinding implements Unbinder {
    private ExamInfoActivity target;

    /**
     * These three references are kept only so that unbind can remove the listeners from the same
     * views that received them.
     */
    private View view7f08054c;
    private View view7f0804fb;
    private View view7f08020c;

    @UiThread
    public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
        target.tvTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_total_right, "field 'tvTotalRight'", TextView.class);
        target.tvExamTotalRight = Utils.findRequiredViewAsType(source, R.id.tv_exam_total_right, "field 'tvExamTotalRight'", TextView.class);
        target.tvPassTheRight = Utils.findRequiredViewAsType(source, R.id.tv_pass_the_right, "field 'tvPassTheRight'", TextView.class);
        target.tvShijuan = Utils.findRequiredViewAsType(source, R.id.tv_shijuan, "field 'tvShijuan'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        // The button is looked up once and then cast to TextView, so the stored field and the
        // clickable view are the same object; the description text appears in the error if the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.tv_start_ti, "field 'tvStartTi' and method 'onclick'");
        target.tvStartTi = Utils.castView(view, R.id.tv_start_ti, "field 'tvStartTi'", TextView.class);
        view7f08054c = view;
        // The debouncing listener filters out rapid repeat taps, which helps keep a double tap
        // from opening the question list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_ti_ziyou, "field 'tvMakeTiZiyou' and method 'onclick'");
        target.tvMakeTiZiyou = Utils.castView(view, R.id.tv_make_ti_ziyou, "field 'tvMakeTiZiyou'", TextView.class);
        view7f0804fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The container for the per-type rows has no click handler, so it is only bound as a
        // field.
        target.llTiIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_ti_introduce, "field 'llTiIntroduce'", LinearLayout.class);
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
        ExamInfoActivity target = this.target;
        // A null target here means unbind has already run, so the call fails instead of working on
        // cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeRight = null;
        target.tvTotalRight = null;
        target.tvExamTotalRight = null;
        target.tvPassTheRight = null;
        target.tvShijuan = null;
        target.tvIntroduce = null;
        target.tvStartTi = null;
        target.tvMakeTiZiyou = null;
        target.llTiIntroduce = null;

        // Removing the listeners releases the anonymous listeners, which still hold a reference to
        // the activity.
        view7f08054c.setOnClickListener(null);
        view7f08054c = null;
        view7f0804fb.setOnClickListener(null);
        view7f0804fb = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
