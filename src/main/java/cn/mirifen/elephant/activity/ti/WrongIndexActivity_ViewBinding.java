/*
 * Connects WrongIndexActivity to its layout. The constructors look up the RecyclerView and the
 * hint layout by id, store them in the activity's fields, and send taps on the back arrow to its
 * onclick. unbind clears those fields and the listener, and calling it a second time throws
 * IllegalStateException.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class WrongIndexActivity_ViewBinding implements Unbinder {
  private WrongIndexActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the activity's
   * layout.
   */
  public WrongIndexActivity_ViewBinding(WrongIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongIndexActivity_ViewBinding(final WrongIndexActivity target, View source) {
    this.target = target;

    View view;
    target.rvWrongList = Utils.findRequiredViewAsType(source, R.id.rv_wrong_list, "field 'rvWrongList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // DebouncingOnClickListener passes a click on to doClick and drops clicks that follow it too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the null check above catches a repeated unbind.
    this.target = null;

    target.rvWrongList = null;
    target.llHint = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
