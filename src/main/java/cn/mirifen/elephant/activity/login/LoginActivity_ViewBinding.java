/*
 * Binds LoginActivity to its layout. The account and password fields are looked up by id, and the
 * register, forgot-password, login and cancel views get listeners that all call the activity's
 * OnClick, which tells them apart by id. unbind clears the fields and listeners once.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0802b3;

  private View view7f0804e4;

  private View view7f0804f4;

  private View view7f0804a0;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Views are searched under the activity window's decor view, so the layout must already be on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes these lookups throw while binding.
    target.ettZhanghao = Utils.findRequiredViewAsType(source, R.id.ett_zhanghao, "field 'ettZhanghao'", EditText.class);
    target.ettPassword = Utils.findRequiredViewAsType(source, R.id.ett_password, "field 'ettPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'OnClick'");
    view7f0802b3 = view;
    // Debouncing listeners ignore a tap that lands before clicks are re-enabled after the previous
    // one, so two quick taps on login give one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'OnClick'");
    view7f0804e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
    view7f0804f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    view7f0804a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettZhanghao = null;
    target.ettPassword = null;

    // Each listener holds the activity, so it is removed and its view field cleared to drop that
    // reference.
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0804e4.setOnClickListener(null);
    view7f0804e4 = null;
    view7f0804f4.setOnClickListener(null);
    view7f0804f4 = null;
    view7f0804a0.setOnClickListener(null);
    view7f0804a0 = null;
  }
}
