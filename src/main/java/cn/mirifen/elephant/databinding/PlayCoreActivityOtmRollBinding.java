/*
 * Holds the single MarqueeTextView of the play_core_activity_otm_roll layout. Its static inflate
 * and bind overloads all resolve to ViewDataBinding with this layout id, and the default component
 * is used when none is given.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.util.MarqueeTextView;
import cn.mirifen.elephant.R;

public abstract class PlayCoreActivityOtmRollBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView tvRoll;

  /**
   * _localFieldCount and the view go straight to the base class and the final field.
   */
  protected PlayCoreActivityOtmRollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView tvRoll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoll = tvRoll;
  }

  @NonNull
  public static PlayCoreActivityOtmRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActivityOtmRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<PlayCoreActivityOtmRollBinding>inflateInternal(inflater, R.layout.play_core_activity_otm_roll, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreActivityOtmRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActivityOtmRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches the root view.
    return ViewDataBinding.<PlayCoreActivityOtmRollBinding>inflateInternal(inflater, R.layout.play_core_activity_otm_roll, null, false, component);
  }

  public static PlayCoreActivityOtmRollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreActivityOtmRollBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from the roll layout.
    return (PlayCoreActivityOtmRollBinding)bind(component, view, R.layout.play_core_activity_otm_roll);
  }
}
