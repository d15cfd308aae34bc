/*
 * Declares the abstract binding for the live-class bottom bar layout. It exposes the root
 * ConstraintLayout, eight image buttons and a chat text view as public final fields. Static
 * factories inflate or bind the bottom bar's layout resource and cast the result to this type. The
 * concrete subclass fills every field from its mapped bindings array, and the bottomBar field
 * receives slot 0, the root view itself.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.mirifen.core.util.round.RoundTextView;

public abstract class PlayCoreActLiveRtcBottomBarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The root of this layout (bindings[0] in the subclass), so the root view can be reached
     * through this field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivDanmu;

    @NonNull
    public final ImageView ivExchangeVideoPpt;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final ImageView ivSwapVideo;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVote;

    /**
     * A RoundTextView rather than a plain TextView, filled from slot 1.
     */
    @NonNull
    public final RoundTextView tvChat;

    /**
     * The ten views are passed in this parameter order, which differs from their slot order:
     * bottomBar comes first from slot 0 and tvChat last from slot 1.
     */
    protected PlayCoreActLiveRtcBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomBar
        , ImageView ivAudio
        , ImageView ivChat
        , ImageView ivDanmu
        , ImageView ivExchangeVideoPpt
        , ImageView ivFullScreen
        , ImageView ivSwapVideo
        , ImageView ivVideo
        , ImageView ivVote
        , RoundTextView tvChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.ivAudio = ivAudio;
        this.ivChat = ivChat;
        this.ivDanmu = ivDanmu;
        this.ivExchangeVideoPpt = ivExchangeVideoPpt;
        this.ivFullScreen = ivFullScreen;
        this.ivSwapVideo = ivSwapVideo;
        this.ivVideo = ivVideo;
        this.ivVote = ivVote;
        this.tvChat = tvChat;
    }

    /**
     * Uses the default binding component and delegates.
     */
    @NonNull
    public static PlayCoreActLiveRtcBottomBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the bottom bar layout into root, attaching it when asked, and
     * returns the binding that is cast here.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveRtcBottomBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayCoreActLiveRtcBottomBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar, root, attachToRoot, component);
    }
    /**
     * Delegates with the default component and no parent.
     */
    @NonNull
    public static PlayCoreActLiveRtcBottomBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attaching, so adding the root view to a container is left
     * to the caller.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveRtcBottomBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (PlayCoreActLiveRtcBottomBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar, null, false, component);
    }
    /**
     * Binds an already inflated bottom bar view using the default component.
     */
    @NonNull
    public static PlayCoreActLiveRtcBottomBarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayCoreActLiveRtcBottomBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base bind call which binding to create for this view.
        return (PlayCoreActLiveRtcBottomBarBinding)bind(component, view, cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar);
    }
}
