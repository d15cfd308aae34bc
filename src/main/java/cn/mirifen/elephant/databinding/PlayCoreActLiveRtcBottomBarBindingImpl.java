/*
 * Concrete binding for the bottom bar layout. It maps nine id'd views to slots 1 to 9, with the
 * root ConstraintLayout at slot 0. It declares no variables and observes nothing, so its dirty
 * state is a single refresh bit that invalidateAll sets and executeBindings clears.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayCoreActLiveRtcBottomBarBindingImpl extends PlayCoreActLiveRtcBottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow this order, tv_chat first and iv_full_screen last. The constructor
        // casts each slot back to its matching field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.mirifen.elephant.R.id.tv_chat, 1);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_chat, 2);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_vote, 3);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_danmu, 4);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_audio, 5);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_video, 6);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_swap_video, 7);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_exchange_video_ppt, 8);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_full_screen, 9);
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public PlayCoreActLiveRtcBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are used: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayCoreActLiveRtcBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observed fields the count is 0. Casts follow the parent order; for example
        // ivAudio comes from bindings[5] because iv_audio was mapped to slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (cn.mirifen.core.util.round.RoundTextView) bindings[1]
            );
        // The root is already the public bottomBar field, so its tag is cleared through that field
        // and no separate private root view is kept.
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass just clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables; every id is accepted and nothing is stored.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
