/*
 * Declares the typed handles for the whiteboard_oprator_parent layout: plain containers, a
 * DanmakuView, a MultipleStatusLayout, and three bindings for layouts included inside it, whose
 * own views are reached through those nested objects. Callers obtain instances through the static
 * inflate and bind methods, which route to ViewDataBinding helpers keyed by
 * R.layout.whiteboard_oprator_parent. The constructor fills every field once.
 * WhiteboardOpratorParentBindingImpl supplies the concrete instance, maps the layout's views into
 * these fields and keeps the three nested bindings in step with this one.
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

import cn.mirifen.core.util.MultipleStatusLayout;
import cn.mirifen.elephant.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class WhiteboardOpratorParentBinding extends ViewDataBinding {
  @NonNull
  public final DanmakuView dkvDanmu;

  @NonNull
  public final FrameLayout flDesktopLayout;

  @NonNull
  public final FrameLayout flInterAction;

  @NonNull
  public final FrameLayout flLottery;

  /**
   * In the subclass this is the layout's root view, taken from binding slot 0.
   */
  @NonNull
  public final MultipleStatusLayout mlMultiStatus;

  /**
   * Included layouts appear as binding objects rather than views, so the subclass drives their
   * invalidation, pending checks and lifecycle owner.
   */
  @NonNull
  public final ActivityLiveOneToMultiMediaLayoutBinding multimediaLayout;

  @NonNull
  public final PlayCoreActivityOtmRollBinding otmRoll;

  @NonNull
  public final FrameLayout parentViewgroup;

  @NonNull
  public final ActivityLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard;

  @NonNull
  public final FrameLayout whiteboardFl;

  /**
   * Arguments arrive in the order the subclass casts them from its mapped view array.
   * _localFieldCount there is 3, one slot per nested binding.
   */
  protected WhiteboardOpratorParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DanmakuView dkvDanmu, FrameLayout flDesktopLayout,
      FrameLayout flInterAction, FrameLayout flLottery, MultipleStatusLayout mlMultiStatus,
      ActivityLiveOneToMultiMediaLayoutBinding multimediaLayout,
      PlayCoreActivityOtmRollBinding otmRoll, FrameLayout parentViewgroup,
      ActivityLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard, FrameLayout whiteboardFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dkvDanmu = dkvDanmu;
    this.flDesktopLayout = flDesktopLayout;
    this.flInterAction = flInterAction;
    this.flLottery = flLottery;
    this.mlMultiStatus = mlMultiStatus;
    this.multimediaLayout = multimediaLayout;
    this.otmRoll = otmRoll;
    this.parentViewgroup = parentViewgroup;
    this.rlEmptyWhiteboard = rlEmptyWhiteboard;
    this.whiteboardFl = whiteboardFl;
  }

  @NonNull
  public static WhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil, so the binding registered for this layout is returned
    // rather than a bare view tree.
    return ViewDataBinding.<WhiteboardOpratorParentBinding>inflateInternal(inflater, R.layout.whiteboard_oprator_parent, root, attachToRoot, component);
  }

  @NonNull
  public static WhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhiteboardOpratorParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned unattached.
    return ViewDataBinding.<WhiteboardOpratorParentBinding>inflateInternal(inflater, R.layout.whiteboard_oprator_parent, null, false, component);
  }

  public static WhiteboardOpratorParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhiteboardOpratorParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by layout id; the cast assumes view was inflated
    // from whiteboard_oprator_parent.
    return (WhiteboardOpratorParentBinding)bind(component, view, R.layout.whiteboard_oprator_parent);
  }
}
