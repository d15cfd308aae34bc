/*
 * Base binding for the item_live_rtc_video layout. It exposes two FrameLayouts, two ImageViews and
 * an offline TextView as final fields, and declares two bindable variables: a Boolean fullscreen
 * flag and a VideoStatusData, with abstract setters. The getters return the protected fields
 * directly. The inflate and bind overloads funnel into ViewDataBinding.inflateInternal or the
 * library's bind with the item_live_rtc_video layout id, and fill in DataBindingUtil's default
 * component when none is given.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.common.entity.VideoStatusData;
import cn.mirifen.elephant.R;

public abstract class ItemLiveRtcVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRender;

  @NonNull
  public final FrameLayout flTile;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final TextView tvOffline;

  /**
   * Boxed, so it holds null, true or false; code that unboxes it must deal with null first.
   */
  @Bindable
  protected Boolean mFullscreen;

  @Bindable
  protected VideoStatusData mVideoData;

  /**
   * Stores the five views a subclass passes in after mapping the layout; the parameter order must
   * match that subclass's call.
   */
  protected ItemLiveRtcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRender,
      FrameLayout flTile,
      ImageView ivAudio,
      ImageView ivFullScreen,
      TextView tvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRender = flRender;
    this.flTile = flTile;
    this.ivAudio = ivAudio;
    this.ivFullScreen = ivFullScreen;
    this.tvOffline = tvOffline;
  }

  /**
   * Abstract: storing the value and requesting a rebind are left to the subclass.
   */
  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  @Nullable
  public Boolean getFullscreen() {
    // Returns null until something assigns mFullscreen.
    return mFullscreen;
  }

  public abstract void setVideoData(@Nullable VideoStatusData videoData);

  @Nullable
  public VideoStatusData getVideoData() {
    // Returns the stored data as is, which is null before any assignment.
    return mVideoData;
  }

  @NonNull
  public static ItemLiveRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRtcVideoBinding>inflateInternal(inflater, R.layout.item_live_rtc_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the item detached.
    return ViewDataBinding.<ItemLiveRtcVideoBinding>inflateInternal(inflater, R.layout.item_live_rtc_video, null, false, component);
  }

  public static ItemLiveRtcVideoBinding bind(@NonNull View view) {
    // Fills in the default component, then casts the binding the library finds for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveRtcVideoBinding)bind(component, view, R.layout.item_live_rtc_video);
  }
}
