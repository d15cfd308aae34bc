/*
 * Builds the concrete binding for whiteboard_oprator_parent. A static table tells mapBindings
 * where each view and included layout sits, and the constructor casts the resulting eleven-entry
 * array into the parent's fields. The remaining methods keep a dirty-flag word in step with the
 * three nested bindings: a nested change sets a bit through onFieldChange, invalidateAll sets its
 * own bit and cascades, and executeBindings clears the word and runs each nested binding's pending
 * work. hasPendingBindings, setLifecycleOwner and invalidateAll all forward to the same three
 * nested bindings.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WhiteboardOpratorParentBindingImpl extends WhiteboardOpratorParentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings. Slot 1 holds includes placed at
        // slots 3 and 4, and slot 2 holds the include at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"activity_live_one_to_multi_empty_whiteboard", "activity_live_one_to_multi_media_layout"},
            new int[] {3, 4},
            new int[] {cn.mirifen.elephant.R.layout.activity_live_one_to_multi_empty_whiteboard,
                cn.mirifen.elephant.R.layout.activity_live_one_to_multi_media_layout});
        sIncludes.setIncludes(2, 
            new String[] {"play_core_activity_otm_roll"},
            new int[] {5},
            new int[] {cn.mirifen.elephant.R.layout.play_core_activity_otm_roll});
        // Views found by id go to slots 6 to 10; for example, R.id.fl_lottery lands in slot 10 and
        // becomes flLottery.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.mirifen.elephant.R.id.whiteboard_fl, 6);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_desktop_layout, 7);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.dkv_danmu, 8);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_inter_action, 9);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_lottery, 10);
    }
    /**
     * The LinearLayout in slot 2 that contains the otmRoll include; no public field exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes from rlEmptyWhiteboard, otmRoll and multimediaLayout, and
     * 0x8 marks a full invalidation. The initial -1 sets every bit until invalidateAll in the
     * constructor replaces the word.
     */
    private long mDirtyFlags = -1L;

    public WhiteboardOpratorParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[11] using sIncludes and sViewsWithIds; the
        // private constructor then casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WhiteboardOpratorParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (cn.mirifen.core.util.MultipleStatusLayout) bindings[0]
            , (cn.mirifen.elephant.databinding.ActivityLiveOneToMultiMediaLayoutBinding) bindings[4]
            , (cn.mirifen.elephant.databinding.PlayCoreActivityOtmRollBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.mirifen.elephant.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Tags the layout uses to locate these views are cleared once the views have been mapped.
        this.mboundView2.setTag(null);
        this.mlMultiStatus.setTag(null);
        // Registers each nested binding as contained by this one; the forwarding methods below
        // depend on these three references.
        setContainedBinding(this.multimediaLayout);
        setContainedBinding(this.otmRoll);
        this.parentViewgroup.setTag(null);
        setContainedBinding(this.rlEmptyWhiteboard);
        // setRootTag links root to this binding so a later lookup on the same view finds it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x8. The value
                // is still non-zero, so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x8L;
        }
        rlEmptyWhiteboard.invalidateAll();
        multimediaLayout.invalidateAll();
        otmRoll.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are read under the lock, and the nested bindings are asked
            // afterwards, outside it. The first true ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlEmptyWhiteboard.hasPendingBindings()) {
            return true;
        }
        if (multimediaLayout.hasPendingBindings()) {
            return true;
        }
        if (otmRoll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so their lifecycle-aware updates follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        rlEmptyWhiteboard.setLifecycleOwner(lifecycleOwner);
        multimediaLayout.setLifecycleOwner(lifecycleOwner);
        otmRoll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 2 map to the three nested bindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRlEmptyWhiteboard((cn.mirifen.elephant.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding) object, fieldId);
            case 1 :
                return onChangeOtmRoll((cn.mirifen.elephant.databinding.PlayCoreActivityOtmRollBinding) object, fieldId);
            case 2 :
                return onChangeMultimediaLayout((cn.mirifen.elephant.databinding.ActivityLiveOneToMultiMediaLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlEmptyWhiteboard(cn.mirifen.elephant.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding RlEmptyWhiteboard, int fieldId) {
        // Only a BR._all notification marks the binding dirty; other field ids return false and
        // leave mDirtyFlags unchanged. For example, 0x8 after construction becomes 0x9 when
        // rlEmptyWhiteboard reports _all.
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtmRoll(cn.mirifen.elephant.databinding.PlayCoreActivityOtmRollBinding OtmRoll, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultimediaLayout(cn.mirifen.elephant.databinding.ActivityLiveOneToMultiMediaLayoutBinding MultimediaLayout, int fieldId) {
        if (fieldId == cn.mirifen.elephant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested passes run, so a change reported during them
            // sets a fresh bit that is kept for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of this binding are evaluated here; the whole pass runs each nested
        // binding's pending bindings in turn.
        executeBindingsOn(rlEmptyWhiteboard);
        executeBindingsOn(multimediaLayout);
        executeBindingsOn(otmRoll);
    }
}
