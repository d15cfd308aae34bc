/*
 * ButterKnife-style binder for the registration activity. The constructor finds each required view
 * in the source tree, fills the activity's fields, and sets debounced click listeners on the back
 * icon, login link, SMS-code button and submit button, all routed to one OnClick method. It keeps
 * its own references to the four clicked views so that unbind can detach their listeners and clear
 * every field.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetVerificationCodeView;

  private View llToLoginView;

  private View ivBackView;

  private View tvSubmitView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source view, it binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ettPhone = Utils.findRequiredViewAsType(source, R.id.ett_phone, "field 'ettPhone'", EditText.class);
    target.ettPass = Utils.findRequiredViewAsType(source, R.id.ett_pass, "field 'ettPass'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode' and method 'OnClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode'", TextView.class);
    // Kept so unbind can remove the listener, because the target field is nulled first.
    tvGetVerificationCodeView = view;
    // The debouncing listener drops quick repeat clicks, so one tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ettVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_verificationCode, "field 'ettVerificationCode'", EditText.class);
    target.ettSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_sms_verificationCode, "field 'ettSmsVerificationCode'", EditText.class);
    target.ettDuiHuan = Utils.findRequiredViewAsType(source, R.id.ett_dui_huan, "field 'ettDuiHuan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_to_login, "method 'OnClick'");
    llToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettPhone = null;
    target.ettPass = null;
    target.ivImage = null;
    target.tvGetVerificationCode = null;
    target.ettVerificationCode = null;
    target.ettSmsVerificationCode = null;
    target.ettDuiHuan = null;

    // Listeners hold the target, so they are removed to drop that reference.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    llToLoginView.setOnClickListener(null);
    llToLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
