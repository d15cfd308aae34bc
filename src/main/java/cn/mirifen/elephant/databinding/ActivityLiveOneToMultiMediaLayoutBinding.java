/*
 * Gives typed access to the activity_live_one_to_multi_media_layout layout and exposes its
 * FrameLayout with the id fl_multi_media as the field flMultiMedia. Each inflate overload funnels
 * into ViewDataBinding.inflateInternal with that layout id. The overloads without a component
 * supply DataBindingUtil's default one. The bind overloads cast the binding the library returns
 * for an existing view of this layout.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class ActivityLiveOneToMultiMediaLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array and final afterwards, so it always
   * refers to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flMultiMedia;

  protected ActivityLiveOneToMultiMediaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMultiMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMultiMedia = flMultiMedia;
  }

  @NonNull
  public static ActivityLiveOneToMultiMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveOneToMultiMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveOneToMultiMediaLayoutBinding>inflateInternal(inflater, R.layout.activity_live_one_to_multi_media_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveOneToMultiMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveOneToMultiMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached.
    return ViewDataBinding.<ActivityLiveOneToMultiMediaLayoutBinding>inflateInternal(inflater, R.layout.activity_live_one_to_multi_media_layout, null, false, component);
  }

  public static ActivityLiveOneToMultiMediaLayoutBinding bind(@NonNull View view) {
    // Fills in the default component before the cast lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveOneToMultiMediaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveOneToMultiMediaLayoutBinding)bind(component, view, R.layout.activity_live_one_to_multi_media_layout);
  }
}
