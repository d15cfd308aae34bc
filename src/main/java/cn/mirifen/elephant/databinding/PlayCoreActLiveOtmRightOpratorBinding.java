/*
 * Declares the abstract binding for the right operator panel layout, which holds three expandable
 * selectors and an eraser button as public final fields. Static inflate and bind factories load or
 * wrap the panel's layout resource and cast the result to this type. The concrete subclass fills
 * the fields from slots of its mapped bindings array.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mirifen.core.expandableselector.ExpandableSelector;

public abstract class PlayCoreActLiveOtmRightOpratorBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ExpandableSelector esColor;

    @NonNull
    public final ExpandableSelector esDrawType;

    @NonNull
    public final ExpandableSelector esStroke;

    @NonNull
    public final ImageButton ivEraser;

    /**
     * Views arrive in this parameter order (color, draw type, stroke, eraser), not in slot order.
     * _localFieldCount sizes the base class's observer slots.
     */
    protected PlayCoreActLiveOtmRightOpratorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExpandableSelector esColor
        , ExpandableSelector esDrawType
        , ExpandableSelector esStroke
        , ImageButton ivEraser
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.esColor = esColor;
        this.esDrawType = esDrawType;
        this.esStroke = esStroke;
        this.ivEraser = ivEraser;
    }

    /**
     * Delegates to the overload that takes a component, using the default one.
     */
    @NonNull
    public static PlayCoreActLiveOtmRightOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the right panel layout into root, attaching only when asked, and
     * returns its binding, which is cast to this type.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmRightOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayCoreActLiveOtmRightOpratorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator, root, attachToRoot, component);
    }
    @NonNull
    public static PlayCoreActLiveOtmRightOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmRightOpratorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (PlayCoreActLiveOtmRightOpratorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static PlayCoreActLiveOtmRightOpratorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayCoreActLiveOtmRightOpratorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id passed to bind selects which binding is created for the view.
        return (PlayCoreActLiveOtmRightOpratorBinding)bind(component, view, cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator);
    }
}
