/*
 * Fills the agreement title, signer name and time TextViews of a
 * MyAgreementListAdapter.MyViewHolder from its item view, and clears them on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyAgreementListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyAgreementListAdapter.MyViewHolder target;

  public MyAgreementListAdapter$MyViewHolder_ViewBinding(MyAgreementListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not a TextView.
    target.tvAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreementTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgreementListAdapter.MyViewHolder target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreementTitle = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
