/*
 * Binds the agreement list RecyclerView into the activity and forwards debounced back-icon clicks
 * to its onclick. unbind nulls the field and detaches the listener, and it fails if called twice.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity target;

  private View ivBackView;

  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.rvAgreementList = Utils.findRequiredViewAsType(source, R.id.rv_agreement_list, "field 'rvAgreementList'", RecyclerView.class);
    // The back icon is looked up by id only, without a cast, because it is used only as a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgreementList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
