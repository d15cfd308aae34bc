/*
 * Binds ScorePop's views by id from a source view: an edit text, two text buttons and a content
 * layout. Both buttons route through debouncing listeners to the popup's single onViewClicked,
 * which tells them apart by the view passed in. unbind nulls every bound field and detaches both
 * listeners, and it may run only once.
 */
package cn.mirifen.core.play.live.mix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.core.util.ClearEditText;
import cn.mirifen.elephant.R;

public class ScorePop_ViewBinding implements Unbinder {
  private ScorePop target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0805a1;

  private View view7f0805a2;

  public ScorePop_ViewBinding(final ScorePop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and puts
    // the description text into the message.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0805a1 = view;
    // The debouncing listener ignores rapid repeat clicks before passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0805a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScorePop target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvCommit = null;
    target.tvCancle = null;
    target.llContent = null;

    view7f0805a1.setOnClickListener(null);
    view7f0805a1 = null;
    view7f0805a2.setOnClickListener(null);
    view7f0805a2 = null;
  }
}
