/*
 * Attaches a debounced click listener to each of the five settings views: back, edit password,
 * feedback, about and logout. All of them forward to SetUpActivity.onclick, which tells them apart
 * by view id. No activity fields are set. The view references are kept only so that unbind can
 * detach the listeners, and unbind throws if run twice.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View ivBackView;

  private View llEditPasswordView;

  private View llFeedbackView;

  private View llAboutView;

  private View tvLogoutView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the root, so every id below has to be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the method description, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "method 'onclick'");
    llEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onclick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onclick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Logout also goes through the debounce, so a quick double tap runs the logout branch only
    // once.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onclick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Throws on a second unbind, because the references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are removed, because this binding sets no activity fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llEditPasswordView.setOnClickListener(null);
    llEditPasswordView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
