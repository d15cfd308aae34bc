/*
 * Connects NotificationCenterActivity to its layout: it fills the message RecyclerView and hint
 * fields and routes back-button clicks to the activity's OnClick. unbind nulls both fields,
 * removes the listener, and throws if it is called a second time.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  private NotificationCenterActivity target;

  private View ivBackView;

  /**
   * Uses the decor view, so the lookups cover the activity's whole layout.
   */
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target,
      View source) {
    this.target = target;

    // Throws if either id is absent or has another view type.
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // Debouncing lets only one of several rapid taps reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.llHint = null;

    // Clears the listener so the back view no longer references the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
