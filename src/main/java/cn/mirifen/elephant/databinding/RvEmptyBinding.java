/*
 * Typed holder for the rv_empty layout, with one TextView, tvTips, and a bindable string,
 * mEmptyData. The setter is left to the concrete subclass, which marks itself dirty and rebinds.
 * getEmptyData returns whatever was last set, or null before any call, and the static inflate and
 * bind methods create or attach the instance for that layout.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class RvEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  @Bindable
  protected String mEmptyData;

  protected RvEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  /**
   * Implementations store the value and schedule a rebind that writes it into tvTips; null is
   * accepted.
   */
  public abstract void setEmptyData(@Nullable String emptyData);

  @Nullable
  public String getEmptyData() {
    // Returns the stored field, not the text on screen, which can lag until the pending pass runs.
    return mEmptyData;
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvEmptyBinding>inflateInternal(inflater, R.layout.rv_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated unattached.
    return ViewDataBinding.<RvEmptyBinding>inflateInternal(inflater, R.layout.rv_empty, null, false, component);
  }

  public static RvEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for rv_empty; the view must come from that layout.
    return (RvEmptyBinding)bind(component, view, R.layout.rv_empty);
  }
}
