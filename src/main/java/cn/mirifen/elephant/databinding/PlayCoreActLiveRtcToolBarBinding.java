/*
 * Holds the views of the play_core_act_live_rtc_tool_bar layout: back, refresh, time and
 * network-state images plus the time and title text. The static inflate and bind methods resolve
 * to ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a
 * component pass the default component from DataBindingUtil.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class PlayCoreActLiveRtcToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass supplies the six views in this order. _localFieldCount goes unchanged to the base
   * class.
   */
  protected PlayCoreActLiveRtcToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv,
      ImageView ivNetState,
      ImageView refreshIv,
      ImageView timeIv,
      TextView timeTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivNetState = ivNetState;
    this.refreshIv = refreshIv;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static PlayCoreActLiveRtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActLiveRtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<PlayCoreActLiveRtcToolBarBinding>inflateInternal(inflater, R.layout.play_core_act_live_rtc_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreActLiveRtcToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActLiveRtcToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view somewhere.
    return ViewDataBinding.<PlayCoreActLiveRtcToolBarBinding>inflateInternal(inflater, R.layout.play_core_act_live_rtc_tool_bar, null, false, component);
  }

  public static PlayCoreActLiveRtcToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreActLiveRtcToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from the tool bar layout.
    return (PlayCoreActLiveRtcToolBarBinding)bind(component, view, R.layout.play_core_act_live_rtc_tool_bar);
  }
}
