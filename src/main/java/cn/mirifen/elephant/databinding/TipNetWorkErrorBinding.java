/*
 * Wraps the tip_net_work_error layout, exposing its single LinearLayout as badNetStatusLl, with
 * the same inflate and bind entry points as the other bindings in this package. Overloads without
 * a component forward to their deprecated counterparts with DataBindingUtil.getDefaultComponent(),
 * and those call ViewDataBinding.inflateInternal or bind with R.layout.tip_net_work_error.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class TipNetWorkErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badNetStatusLl;

  /**
   * Stores the view handed over by the subclass; the base constructor receives the component, the
   * root view and the count of observed slots.
   */
  protected TipNetWorkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout badNetStatusLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badNetStatusLl = badNetStatusLl;
  }

  @NonNull
  public static TipNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipNetWorkErrorBinding>inflateInternal(inflater, R.layout.tip_net_work_error, root, attachToRoot, component);
  }

  @NonNull
  public static TipNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned binding's root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<TipNetWorkErrorBinding>inflateInternal(inflater, R.layout.tip_net_work_error, null, false, component);
  }

  public static TipNetWorkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipNetWorkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is built; the cast relies on view coming from
    // tip_net_work_error.
    return (TipNetWorkErrorBinding)bind(component, view, R.layout.tip_net_work_error);
  }
}
