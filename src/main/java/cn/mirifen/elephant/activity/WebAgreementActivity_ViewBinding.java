/*
 * Binds WebAgreementActivity's WebView, title text and sign label to its layout. The sign label
 * and the back button both forward debounced clicks to target.onclick. Both views are kept so that
 * unbind can detach their listeners after nulling the activity's three fields.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class WebAgreementActivity_ViewBinding implements Unbinder {
  private WebAgreementActivity target;

  private View ivBack;

  private View tvSign;

  public WebAgreementActivity_ViewBinding(WebAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAgreementActivity_ViewBinding(final WebAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_sign is found once, cast into the activity's tvSign field, and reused as a click source.
    // The binding's own tvSign field keeps the plain View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onclick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebAgreementActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
    target.tvTitleName = null;
    target.tvSign = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvSign.setOnClickListener(null);
    tvSign = null;
  }
}
