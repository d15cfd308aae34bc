/*
 * Gives typed access to the activity_live_one_to_multi_empty_whiteboard layout through the data
 * binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. Both bind overloads cast whatever binding the library returns for an existing view. The
 * forms without a component fill in DataBindingUtil's default component, and the forms that take
 * one are marked deprecated. The layout exposes no views or variables, so the class keeps no
 * fields.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class ActivityLiveOneToMultiEmptyWhiteboardBinding extends ViewDataBinding {
  protected ActivityLiveOneToMultiEmptyWhiteboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveOneToMultiEmptyWhiteboardBinding>inflateInternal(inflater, R.layout.activity_live_one_to_multi_empty_whiteboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveOneToMultiEmptyWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached from any parent.
    return ViewDataBinding.<ActivityLiveOneToMultiEmptyWhiteboardBinding>inflateInternal(inflater, R.layout.activity_live_one_to_multi_empty_whiteboard, null, false, component);
  }

  public static ActivityLiveOneToMultiEmptyWhiteboardBinding bind(@NonNull View view) {
    // Supplies the default component and then casts the result of the library lookup for this
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveOneToMultiEmptyWhiteboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveOneToMultiEmptyWhiteboardBinding)bind(component, view, R.layout.activity_live_one_to_multi_empty_whiteboard);
  }
}
