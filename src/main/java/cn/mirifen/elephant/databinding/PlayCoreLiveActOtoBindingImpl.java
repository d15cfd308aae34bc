/*
 * Concrete binding for the live screen layout, with five included sub-layouts and no variables of
 * its own. The constructor maps ten slots and registers each nested binding with
 * setContainedBinding, then invalidates everything. A change in a child reaches onFieldChange and
 * sets that child's bit in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all fan out to the same five children, so one pass of this binding drives the
 * whole screen.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mirifen.elephant.R;

public class PlayCoreLiveActOtoBindingImpl extends PlayCoreLiveActOtoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 and 1 are the two FrameLayouts, 2 to 6 are the five includes, and 7 to 9
        // are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Includes under slot 0, the root: the tool bar goes in slot 5 and the bottom bar in slot
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"play_core_act_live_rtc_tool_bar", "play_core_act_live_rtc_bottom_bar"},
            new int[] {5, 6},
            new int[] {cn.mirifen.elephant.R.layout.play_core_act_live_rtc_tool_bar,
                cn.mirifen.elephant.R.layout.play_core_act_live_rtc_bottom_bar});
        // Includes under slot 1: whiteboard_oprator_parent, play_core_act_live_otm_right_oprator
        // and tip_net_work_error go in slots 2, 3 and 4. The name, slot and layout arrays must
        // stay aligned index by index.
        sIncludes.setIncludes(1, 
            new String[] {"whiteboard_oprator_parent", "play_core_act_live_otm_right_oprator", "tip_net_work_error"},
            new int[] {2, 3, 4},
            new int[] {cn.mirifen.elephant.R.layout.whiteboard_oprator_parent,
                cn.mirifen.elephant.R.layout.play_core_act_live_otm_right_oprator,
                cn.mirifen.elephant.R.layout.tip_net_work_error});
        // These three views carry no binding tag and are located by id into slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dkv_danmu, 7);
        sViewsWithIds.put(R.id.video_layout, 8);
        sViewsWithIds.put(R.id.fl_full_screen, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public PlayCoreLiveActOtoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayCoreLiveActOtoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one observed slot per nested binding, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding) bindings[6]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (cn.mirifen.elephant.databinding.TipNetWorkErrorBinding) bindings[4]
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding) bindings[3]
            , (cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding) bindings[2]
            );
        // setContainedBinding makes this binding the container of each child.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.llBadNetStatus);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rightOpratorRl);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.whiboardOprator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20), the full-invalidate bit, then invalidates each child so
                // every included layout rebinds too, and finally schedules this binding's own
                // pass.
                mDirtyFlags = 0x20L;
        }
        whiboardOprator.invalidateAll();
        rightOpratorRl.invalidateAll();
        llBadNetStatus.invalidateAll();
        toolBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each child in turn, and returns at the first one with
        // work; it returns false only when all six are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whiboardOprator.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to each child so that lifecycle-aware sources inside the included layouts
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.whiboardOprator.setLifecycleOwner(lifecycleOwner);
        this.rightOpratorRl.setLifecycleOwner(lifecycleOwner);
        this.llBadNetStatus.setLifecycleOwner(lifecycleOwner);
        this.toolBar.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 bottom bar, 1 right operator, 2 whiteboard operator, 3
        // network tip, 4 tool bar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeRightOpratorRl((cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding) object, fieldId);
            case 2 :
                return onChangeWhiboardOprator((cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding) object, fieldId);
            case 3 :
                return onChangeLlBadNetStatus((cn.mirifen.elephant.databinding.TipNetWorkErrorBinding) object, fieldId);
            case 4 :
                return onChangeToolBar((cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(cn.mirifen.elephant.databinding.PlayCoreActLiveRtcBottomBarBinding BottomBar, int fieldId) {
        // Only fieldId 0 sets the child's bit (0x1 here) and reports a change, and other field ids
        // are ignored. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightOpratorRl(cn.mirifen.elephant.databinding.PlayCoreActLiveOtmRightOpratorBinding RightOpratorRl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWhiboardOprator(cn.mirifen.elephant.databinding.WhiteboardOpratorParentBinding WhiboardOprator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBadNetStatus(cn.mirifen.elephant.databinding.TipNetWorkErrorBinding LlBadNetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(cn.mirifen.elephant.databinding.PlayCoreActLiveRtcToolBarBinding ToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags without reading them: there are no expressions of its own, so every
        // pass only runs the children's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children are bound in this fixed order after the flags are cleared.
        executeBindingsOn(whiboardOprator);
        executeBindingsOn(rightOpratorRl);
        executeBindingsOn(llBadNetStatus);
        executeBindingsOn(toolBar);
        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are reported as accepted and then dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): rightOpratorRl
        flag 2 (0x4L): whiboardOprator
        flag 3 (0x8L): llBadNetStatus
        flag 4 (0x10L): toolBar
        flag 5 (0x20L): null
    flag mapping end*/
}
