/*
 * Concrete binding for the right operator panel. It has no includes and maps four id'd views to
 * slots 1 to 4, with the root LinearLayout at slot 0. There are no variables or observed fields,
 * so the dirty state is one refresh bit, set by invalidateAll and cleared by executeBindings.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayCoreActLiveOtmRightOpratorBindingImpl extends PlayCoreActLiveOtmRightOpratorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Each id maps to a slot. The constructor reads them back in parent order: esColor from
        // bindings[4], esDrawType from [1], esStroke from [3] and ivEraser from [2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.mirifen.elephant.R.id.es_draw_type, 1);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.iv_eraser, 2);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.es_stroke, 3);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.es_color, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the single flag.
     */
    private long mDirtyFlags = -1L;

    public PlayCoreActLiveOtmRightOpratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayCoreActLiveOtmRightOpratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange below
        // can simply return false.
        super(bindingComponent, root, 0
            , (cn.mirifen.core.expandableselector.ExpandableSelector) bindings[4]
            , (cn.mirifen.core.expandableselector.ExpandableSelector) bindings[1]
            , (cn.mirifen.core.expandableselector.ExpandableSelector) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        // The root LinearLayout is kept privately; clearing its tag removes the marker that
        // mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
            // There are no expressions to apply, so a pass only clears the flag and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is accepted and ignored.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
