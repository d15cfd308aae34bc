/*
 * Connects MyOrderManagerActivity to its layout: it looks up the order RecyclerView and the hint
 * LinearLayout, stores them in the activity's fields, and sends back-button clicks to the
 * activity's OnClick. unbind reverses that work and can succeed only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyOrderManagerActivity_ViewBinding implements Unbinder {
  private MyOrderManagerActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public MyOrderManagerActivity_ViewBinding(MyOrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderManagerActivity_ViewBinding(final MyOrderManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // With the debouncing listener, a rapid double tap on the back button calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderManagerActivity target = this.target;
    // If target is null, unbind has already run, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
    target.llHint = null;

    // Removes the listener before dropping the reference, so the view stops holding the listener
    // that refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
