/*
 * Connects one inflated live-class layout to a binding object that has no variables of its own and
 * that acts as a parent for seven included child bindings. The static tables tell mapBindings
 * which of 15 slots each included child binding or id'd view fills, and the constructor passes
 * those slots to the parent class. The only local state is mDirtyFlags, a bitmask with one bit per
 * child binding plus one full-refresh bit. invalidateAll, or a child reporting a change through
 * onFieldChange, sets bits and leads to a rebind. executeBindings then clears the mask and runs
 * each child's pending bindings in a fixed order. Lifecycle-owner, invalidate and pending-binding
 * calls are passed on to every child.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayCoreActLiveOtmBindingImpl extends PlayCoreActLiveOtmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the array length passed to mapBindings. Each setIncludes call names
        // a parent slot and gives three parallel arrays: the include tags, the slot each child
        // binding will fill, and the layout to bind it with. Here parent slot 0 puts the tool bar
        // at slot 7, the bottom bar at 8 and the switch-mode layout at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"play_core_act_live_rtc_tool_bar", "play_core_act_live_rtc_bottom_bar", "swith_mode_layout"},
            new int[] {7, 8, 9},
            new int[] {cn.mirifen.elephant.R.layout.play_core_act_live_rtc_tool_bar, cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar,
                cn.mirifen.elephant.R.layout.swith_mode_layout});
        // The network-error tip sits inside the view at slot 1, and its binding fills slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"tip_net_work_error"},
            new int[] {6},
            new int[] {cn.mirifen.elephant.R.layout.tip_net_work_error});
        // Three panels inside slot 2 fill slots 3, 4 and 5. The constructor casts slot 3 to the
        // whiteboard panel, 4 to the left panel and 5 to the right panel, so these arrays and
        // those casts must stay in step.
        sIncludes.setIncludes(2, 
            new String[] {"whiteboard_oprator_parent", "play_core_act_live_otm_left_oprator", "play_core_act_live_otm_right_oprator"},
            new int[] {3, 4, 5},
            new int[] {cn.mirifen.elephant.R.layout.whiteboard_oprator_parent, cn.mirifen.elephant.R.layout.play_core_act_live_otm_left_oprator,
                cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator});
        // Views that have an id but no binding expression get slots 10 to 14, so the constructor
        // can cast bindings[10] through bindings[14] to the linear layout, recycler view and three
        // frame layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.mirifen.elephant.R.id.ll_parent, 10);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.rv_video, 11);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_rmtp_video_parent, 12);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_rmtp_video, 13);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_full_screen, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public PlayCoreActLiveOtmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 15-element array filled from the
        // two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlayCoreActLiveOtmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 reserves one observer slot per included child, matching cases 0 to 6 in
        // onFieldChange. The arguments follow the parent constructor's order, not slot order: for
        // example bottom bar (bindings[8]) comes first and whiteboard (bindings[3]) comes last.
        super(bindingComponent, root, 7
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (cn.mirifen.elephant.databinding.SwithModeLayoutBinding) bindings[9]
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveOtmLeftOpratorBinding) bindings[4]
            , (cn.mirifen.elephant.databinding.TipNetWorkErrorBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding) bindings[7]
            , (cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding) bindings[3]
            );
        // The three container frames at slots 0 to 2 hold the includes but are not exposed as
        // public fields. Clearing each tag removes the marker that mapBindings used to find the
        // view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers each child as contained in this binding. This must happen before
        // invalidateAll, which relies on the child fields already being set.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.includeFlSwitchMode);
        setContainedBinding(this.leftOpratorRl);
        setContainedBinding(this.llBadNetStatus);
        setContainedBinding(this.rightOpratorRl);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.whiboardOprator);
        // Stores this binding on the root view so that later lookups for that view return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, the full-refresh bit, and it replaces any bits already set.
                // Children keep their own dirty state, so each one is invalidated in turn below.
                mDirtyFlags = 0x80L;
        }
        whiboardOprator.invalidateAll();
        leftOpratorRl.invalidateAll();
        rightOpratorRl.invalidateAll();
        llBadNetStatus.invalidateAll();
        toolBar.invalidateAll();
        bottomBar.invalidateAll();
        includeFlSwitchMode.invalidateAll();
        // Asks the base class to schedule a binding pass rather than running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local mask is read under the lock. After that each child is asked in turn, and
            // the first one with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whiboardOprator.hasPendingBindings()) {
            return true;
        }
        if (leftOpratorRl.hasPendingBindings()) {
            return true;
        }
        if (rightOpratorRl.hasPendingBindings()) {
            return true;
        }
        if (llBadNetStatus.hasPendingBindings()) {
            return true;
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (includeFlSwitchMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware updates in every included panel
        // follow the screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        whiboardOprator.setLifecycleOwner(lifecycleOwner);
        leftOpratorRl.setLifecycleOwner(lifecycleOwner);
        rightOpratorRl.setLifecycleOwner(lifecycleOwner);
        llBadNetStatus.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        includeFlSwitchMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot of the changed child; for example 0 is the bottom bar,
        // which sets bit 0x1. Any id outside 0 to 6 returns false, so it causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeLlBadNetStatus((cn.mirifen.elephant.databinding.TipNetWorkErrorBinding) object, fieldId);
            case 2 :
                return onChangeLeftOpratorRl((cn.mirifen.elephant.databinding.PlayCoreActLiveOtmLeftOpratorBinding) object, fieldId);
            case 3 :
                return onChangeRightOpratorRl((cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding) object, fieldId);
            case 4 :
                return onChangeWhiboardOprator((cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding) object, fieldId);
            case 5 :
                return onChangeToolBar((cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding) object, fieldId);
            case 6 :
                return onChangeIncludeFlSwitchMode((cn.mirifen.elephant.databinding.SwithModeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding BottomBar, int fieldId) {
        // Only the all-fields notification marks the child dirty; any other fieldId returns false.
        // For example, the bottom bar sending BR._all gives mask |= 0x1 and a true result.
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with flag 1 (0x2) for the network-error tip.
     */
    private boolean onChangeLlBadNetStatus(cn.mirifen.elephant.databinding.TipNetWorkErrorBinding LlBadNetStatus, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftOpratorRl(cn.mirifen.elephant.databinding.PlayCoreActLiveOtmLeftOpratorBinding LeftOpratorRl, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightOpratorRl(cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding RightOpratorRl, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The whiteboard panel uses flag 4 (0x10) even though it fills slot 3 of the bindings array,
     * because observer slots and view slots are numbered separately.
     */
    private boolean onChangeWhiboardOprator(cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding WhiboardOprator, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding ToolBar, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) is the last child bit; 0x80 above it is the full-refresh bit.
     */
    private boolean onChangeIncludeFlSwitchMode(cn.mirifen.elephant.databinding.SwithModeLayoutBinding IncludeFlSwitchMode, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the children run, so any bit set while they run is kept for a
        // later pass and not wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in this fixed order, instead
        // of waiting for the child's own scheduled pass.
        executeBindingsOn(whiboardOprator);
        executeBindingsOn(leftOpratorRl);
        executeBindingsOn(rightOpratorRl);
        executeBindingsOn(llBadNetStatus);
        executeBindingsOn(toolBar);
        executeBindingsOn(bottomBar);
        executeBindingsOn(includeFlSwitchMode);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id and value is accepted and nothing is stored.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): llBadNetStatus
        flag 2 (0x4L): leftOpratorRl
        flag 3 (0x8L): rightOpratorRl
        flag 4 (0x10L): whiboardOprator
        flag 5 (0x20L): toolBar
        flag 6 (0x40L): includeFlSwitchMode
        flag 7 (0x80L): null
    flag mapping end*/
}
