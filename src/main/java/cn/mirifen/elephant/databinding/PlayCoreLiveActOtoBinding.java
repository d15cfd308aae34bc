/*
 * Declares the typed view holder for the play_core_live_act_oto layout. It exposes five nested
 * bindings for included layouts plus a DanmakuView, a full-screen FrameLayout and a RecyclerView,
 * all as final fields set once by the constructor. Callers get an instance only through the static
 * inflate and bind methods. Each of these funnels into ViewDataBinding with the
 * play_core_live_act_oto resource, and the concrete subclass supplies the mapped views.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Abstract: the Impl subclass maps the views and implements the rebind logic.
 */
public abstract class PlayCoreLiveActOtoBinding extends ViewDataBinding {
  @NonNull
  public final PlayCoreActLiveRtcBottomBarBinding bottomBar;

  @NonNull
  public final DanmakuView dkvDanmu;

  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final TipNetWorkErrorBinding llBadNetStatus;

  @NonNull
  public final PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl;

  @NonNull
  public final PlayCoreActLiveRtcToolBarBinding toolBar;

  @NonNull
  public final RecyclerView videoLayout;

  @NonNull
  public final WhiteboardOpratorParentBinding whiboardOprator;

  /**
   * The nested bindings arrive already built from their included layouts, and this constructor
   * only stores them; _localFieldCount tells the base class how many observed slots the subclass
   * uses.
   */
  protected PlayCoreLiveActOtoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayCoreActLiveRtcBottomBarBinding bottomBar, DanmakuView dkvDanmu, FrameLayout flFullScreen,
      TipNetWorkErrorBinding llBadNetStatus, PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl,
      PlayCoreActLiveRtcToolBarBinding toolBar, RecyclerView videoLayout,
      WhiteboardOpratorParentBinding whiboardOprator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.dkvDanmu = dkvDanmu;
    this.flFullScreen = flFullScreen;
    this.llBadNetStatus = llBadNetStatus;
    this.rightOpratorRl = rightOpratorRl;
    this.toolBar = toolBar;
    this.videoLayout = videoLayout;
    this.whiboardOprator = whiboardOprator;
  }

  @NonNull
  public static PlayCoreLiveActOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreLiveActOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayCoreLiveActOtoBinding>inflateInternal(inflater, R.layout.play_core_live_act_oto, root, attachToRoot, component);
  }

  @NonNull
  public static PlayCoreLiveActOtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayCoreLiveActOtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<PlayCoreLiveActOtoBinding>inflateInternal(inflater, R.layout.play_core_live_act_oto, null, false, component);
  }

  public static PlayCoreLiveActOtoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayCoreLiveActOtoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from play_core_live_act_oto.
    return (PlayCoreLiveActOtoBinding)bind(component, view, R.layout.play_core_live_act_oto);
  }
}
