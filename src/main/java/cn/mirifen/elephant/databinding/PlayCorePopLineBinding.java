/*
 * Gives typed access to the single TextView, tvContent, of the play_core_pop_line layout. The
 * static inflate and bind overloads all route to ViewDataBinding with that layout resource and
 * cast the result, and tvContent is fixed at construction.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class PlayCorePopLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The view comes from the subclass's slot mapping; this constructor only stores it.
   */
  protected PlayCorePopLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static PlayCorePopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true. root may be null, and then no
    // layout params are taken from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCorePopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayCorePopLineBinding>inflateInternal(inflater, R.layout.play_core_pop_line, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCorePopLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCorePopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return ViewDataBinding.<PlayCorePopLineBinding>inflateInternal(inflater, R.layout.play_core_pop_line, null, false, component);
  }

  public static PlayCorePopLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCorePopLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's inflated layout for the cast to this type to
    // hold.
    return (PlayCorePopLineBinding)bind(component, view, R.layout.play_core_pop_line);
  }
}
