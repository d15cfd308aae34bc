/*
 * Wires the tool bar layout's root RelativeLayout and six id-mapped views into the superclass
 * fields. The constructor maps the views, resets the root's tag and calls invalidateAll. With no
 * variables, executeBindings only clears the single dirty bit, so the views keep whatever state
 * other code gives them.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayCoreActLiveRtcToolBarBindingImpl extends PlayCoreActLiveRtcToolBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back, title, time icon, time text, refresh and network-state views take slots 1 to
        // 6. The root is slot 0.
        sViewsWithIds.put(cn.mirifen.elephant.R.id.back_iv, 1);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.title_tv, 2);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.time_iv, 3);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.time_tv, 4);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.refresh_iv, 5);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_net_state, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlayCoreActLiveRtcToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayCoreActLiveRtcToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass: back (1), net state (6), refresh (5), time
        // icon (3), time text (4), title (2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to RelativeLayout, so a different root element type in the layout fails
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, labelled null in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is assigned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear share one lock with invalidateAll. There is nothing to bind
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
