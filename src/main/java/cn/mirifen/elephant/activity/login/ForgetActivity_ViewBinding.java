/*
 * Binds ForgetActivity to its layout. The constructor resolves the captcha image, the input fields
 * and the two text buttons into the activity's fields. It also attaches click listeners to the
 * SMS-code, submit, go-to-login and back views, and each listener calls the activity's OnClick,
 * which tells them apart by id. unbind reverses both steps once.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view7f0804e9;

  private View view7f080552;

  private View view7f080566;

  private View view7f08020c;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Views are searched under the activity window's decor view, so the layout must already be on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // This view is both a field and a click source. It is found once with findRequiredView and
    // then cast with castView, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode' and method 'OnClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verificationCode, "field 'tvGetVerificationCode'", TextView.class);
    view7f0804e9 = view;
    // A debouncing listener ignores taps that arrive before clicks are re-enabled after the
    // previous one, so a fast double tap gives one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each required lookup throws at bind time if the layout lacks the id or holds a different
    // view type.
    target.ettPhone = Utils.findRequiredViewAsType(source, R.id.ett_phone, "field 'ettPhone'", EditText.class);
    target.ettVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_verificationCode, "field 'ettVerificationCode'", EditText.class);
    target.ettSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.ett_sms_verificationCode, "field 'ettSmsVerificationCode'", EditText.class);
    target.ettNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_new_password, "field 'ettNewPassword'", EditText.class);
    target.ettAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.ett_again_new_password, "field 'ettAgainNewPassword'", EditText.class);
    // Like the SMS-code view, submit is found once and then cast, because it is both the tvSubmit
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f080552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'OnClick'");
    view7f080566 = view;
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
    ForgetActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvGetVerificationCode = null;
    target.ettPhone = null;
    target.ettVerificationCode = null;
    target.ettSmsVerificationCode = null;
    target.ettNewPassword = null;
    target.ettAgainNewPassword = null;
    target.tvSubmit = null;

    // The four listener views are kept in their own fields so unbind can remove listeners that
    // hold the activity.
    view7f0804e9.setOnClickListener(null);
    view7f0804e9 = null;
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
    view7f080566.setOnClickListener(null);
    view7f080566 = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
  }
}
