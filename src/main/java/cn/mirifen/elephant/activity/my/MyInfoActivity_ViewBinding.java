/*
 * Binds MyInfoActivity's annotated fields and click handler to the views under a root. Each field
 * is looked up by id and cast to its type. Six clickable views forward taps to target.onclick.
 * Lookups are required, so the activity's layout must already be set when the constructor runs.
 * unbind reverses everything once: it clears the fields, detaches the listeners and drops the view
 * references.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyInfoActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View rlSexView;

  private View ivBackView;

  private View rlAgeView;

  private View rlJobView;

  private View rlAddressView;

  private View tvSaveView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ettNichen = Utils.findRequiredViewAsType(source, R.id.ett_nichen, "field 'ettNichen'", EditText.class);
    target.ettTrueName = Utils.findRequiredViewAsType(source, R.id.ett_true_name, "field 'ettTrueName'", EditText.class);
    target.ettNameNum = Utils.findRequiredViewAsType(source, R.id.ett_name_num, "field 'ettNameNum'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_sex is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onclick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button needs only a listener, so no activity field is set and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onclick'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onclick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onclick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onclick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettNichen = null;
    target.ettTrueName = null;
    target.ettNameNum = null;
    target.tvSex = null;
    target.tvYear = null;
    target.tvJob = null;
    target.tvAddress = null;
    target.rlSex = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
