/*
 * Connects EditPassWordActivity to its layout. The constructor looks up the three password fields
 * by id and routes clicks on the submit and back views to the activity's OnClick. unbind undoes
 * this once, clearing the fields and the listeners.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View view7f080552;

  private View view7f08020c;

  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    // With no source view given, views are searched under the activity window's decor view, so the
    // layout must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
    // layout that drops one of these ids fails here at bind time.
    target.ettOldPassword = Utils.findRequiredViewAsType(source, R.id.ett_old_password, "field 'ettOldPassword'", EditText.class);
    target.ettNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_new_password, "field 'ettNewPassword'", EditText.class);
    target.ettAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_again_new_password, "field 'ettAgainNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    view7f080552 = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled after the
    // previous one, so two taps within that gap give one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPassWordActivity target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettOldPassword = null;
    target.ettNewPassword = null;
    target.ettAgainNewPassword = null;

    // Each listener holds the activity, so removing it and clearing the field drops that
    // reference.
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
  }
}
