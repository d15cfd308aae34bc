/*
 * Gives typed access to the three views of the swith_mode_layout resource, and builds the binding
 * either by inflating that layout or by attaching to a view already inflated from it. Every public
 * factory ends in one of two ViewDataBinding helpers keyed by R.layout.swith_mode_layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() through. The
 * class is abstract, so a concrete subclass supplies the instance these helpers return.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.util.GifImageView;
import cn.mirifen.elephant.R;

public abstract class SwithModeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flSwitchMode;

  @NonNull
  public final TextView modeTextTv;

  @NonNull
  public final GifImageView progress;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots the subclass tracks.
   * The three views are stored as passed, with no null check.
   */
  protected SwithModeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flSwitchMode, TextView modeTextTv, GifImageView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSwitchMode = flSwitchMode;
    this.modeTextTv = modeTextTv;
    this.progress = progress;
  }

  @NonNull
  public static SwithModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwithModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwithModeLayoutBinding>inflateInternal(inflater, R.layout.swith_mode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SwithModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwithModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back with no parent and must be
    // placed in a container by the caller.
    return ViewDataBinding.<SwithModeLayoutBinding>inflateInternal(inflater, R.layout.swith_mode_layout, null, false, component);
  }

  public static SwithModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwithModeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes view was inflated from
    // swith_mode_layout.
    return (SwithModeLayoutBinding)bind(component, view, R.layout.swith_mode_layout);
  }
}
