/*
 * Declares the abstract binding for the left operator panel layout, with five views held as public
 * final fields. It also provides static factories that inflate or bind that layout resource and
 * cast the result to this type. A concrete subclass supplies the views, already cast, from its
 * mapped bindings array.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mirifen.core.util.RippleView;

public abstract class PlayCoreActLiveOtmLeftOpratorBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivRtcApply;

    @NonNull
    public final FrameLayout ivRtcApplying;

    @NonNull
    public final ImageView ivVote;

    @NonNull
    public final RippleView rippleViewCancle;

    /**
     * _localFieldCount goes to the base class to size its observer slots. The subclass passes it
     * together with each view in this parameter order.
     */
    protected PlayCoreActLiveOtmLeftOpratorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQuestion
        , ImageView ivRtcApply
        , FrameLayout ivRtcApplying
        , ImageView ivVote
        , RippleView rippleViewCancle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestion = ivQuestion;
        this.ivRtcApply = ivRtcApply;
        this.ivRtcApplying = ivRtcApplying;
        this.ivVote = ivVote;
        this.rippleViewCancle = rippleViewCancle;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static PlayCoreActLiveOtmLeftOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the panel layout into root, attaching it only if attachToRoot is
     * true, and returns the binding made for it. The cast fails if that layout's binding is of
     * another type.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmLeftOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayCoreActLiveOtmLeftOpratorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator, root, attachToRoot, component);
    }
    @NonNull
    public static PlayCoreActLiveOtmLeftOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmLeftOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (PlayCoreActLiveOtmLeftOpratorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator, null, false, component);
    }
    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    @NonNull
    public static PlayCoreActLiveOtmLeftOpratorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmLeftOpratorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the layout id lets the base bind call create the binding that matches this
        // layout for the given view.
        return (PlayCoreActLiveOtmLeftOpratorBinding)bind(component, view, cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator);
    }
}
