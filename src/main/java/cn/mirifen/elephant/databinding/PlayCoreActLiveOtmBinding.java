/*
 * Holds the views of the play_core_act_live_otm layout. Included sub-layouts appear as nested
 * bindings (bottom bar, tool bar, switch mode, left and right operator panels, network error tip,
 * whiteboard operator), and the other fields are plain views such as the video RecyclerView and
 * the frame layouts. Each static inflate or bind method ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class declares no variables, so it only exposes view
 * references.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;

public abstract class PlayCoreActLiveOtmBinding extends ViewDataBinding {
  @NonNull
  public final PlayCoreActLiveRtcBottomBarBinding bottomBar;

  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final FrameLayout flRmtpVideo;

  @NonNull
  public final FrameLayout flRmtpVideoParent;

  /**
   * Nested binding of the included switch-mode layout.
   */
  @NonNull
  public final SwithModeLayoutBinding includeFlSwitchMode;

  @NonNull
  public final PlayCoreActLiveOtmLeftOpratorBinding leftOpratorRl;

  @NonNull
  public final TipNetWorkErrorBinding llBadNetStatus;

  /**
   * Plain LinearLayout from the layout, held directly rather than as a nested binding.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl;

  /**
   * RecyclerView taken from the layout as is. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final PlayCoreActLiveRtcToolBarBinding toolBar;

  @NonNull
  public final WhiteboardOpratorParentBinding whiboardOprator;

  /**
   * The subclass supplies every view and nested binding. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected PlayCoreActLiveOtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayCoreActLiveRtcBottomBarBinding bottomBar,
      FrameLayout flFullScreen,
      FrameLayout flRmtpVideo,
      FrameLayout flRmtpVideoParent,
      SwithModeLayoutBinding includeFlSwitchMode,
      PlayCoreActLiveOtmLeftOpratorBinding leftOpratorRl,
      TipNetWorkErrorBinding llBadNetStatus,
      LinearLayout llParent,
      PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl,
      RecyclerView rvVideo,
      PlayCoreActLiveRtcToolBarBinding toolBar,
      WhiteboardOpratorParentBinding whiboardOprator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.flFullScreen = flFullScreen;
    this.flRmtpVideo = flRmtpVideo;
    this.flRmtpVideoParent = flRmtpVideoParent;
    this.includeFlSwitchMode = includeFlSwitchMode;
    this.leftOpratorRl = leftOpratorRl;
    this.llBadNetStatus = llBadNetStatus;
    this.llParent = llParent;
    this.rightOpratorRl = rightOpratorRl;
    this.rvVideo = rvVideo;
    this.toolBar = toolBar;
    this.whiboardOprator = whiboardOprator;
  }

  @NonNull
  public static PlayCoreActLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<PlayCoreActLiveOtmBinding>inflateInternal(inflater, R.layout.play_core_act_live_otm, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreActLiveOtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreActLiveOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params that the root element would take from a parent are
    // not applied.
    return ViewDataBinding.<PlayCoreActLiveOtmBinding>inflateInternal(inflater, R.layout.play_core_act_live_otm, null, false, component);
  }

  public static PlayCoreActLiveOtmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreActLiveOtmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from play_core_act_live_otm.
    return (PlayCoreActLiveOtmBinding)bind(component, view, R.layout.play_core_act_live_otm);
  }
}
