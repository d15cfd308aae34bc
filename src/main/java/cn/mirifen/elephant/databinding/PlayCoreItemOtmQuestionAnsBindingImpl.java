/*
 * Shows one answer item. The nickname, a formatted time and the content (run through
 * ExpressionUtil with the "mipmap" argument) come from a QuestionEntity. setQuestionEntity stores
 * the entity, sets bit 0x1 and requests a rebind. executeBindings reads the entity's three fields
 * and writes them to tvNickname, the unnamed time view and ansMsg. Every bound view is found by
 * its tag, so no id map is needed. invalidateAll sets the separate 0x2 bit so that the first pass
 * fills all three views.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayCoreItemOtmQuestionAnsBindingImpl extends PlayCoreItemOtmQuestionAnsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // null because no view is looked up by id. All four slots come from bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The time text view has no public field and is kept here for executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlayCoreItemOtmQuestionAnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root (0), nickname (1), time (2) and answer (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayCoreItemOtmQuestionAnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: ansMsg from slot 3, tvNickname from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ansMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it falls inside the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the questionEntity variable id, the same id passed to notifyPropertyChanged. Other
        // ids return false.
        if (7 == variableId) {
            setQuestionEntity((com.talkfun.sdk.module.QuestionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionEntity(@Nullable com.talkfun.sdk.module.QuestionEntity QuestionEntity) {
        this.mQuestionEntity = QuestionEntity;
        synchronized(this) {
            // The field is written before the bit is set, so the next pass reads the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the entity do not rebind unless the
        // setter is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talkfun.sdk.module.QuestionEntity questionEntity = mQuestionEntity;
        java.lang.String questionEntityGetNickname = null;
        java.lang.String questionEntityGetTime = null;
        java.lang.String questionEntityGetContent = null;
        java.lang.CharSequence chatTimeDisplayDurationHHMMTime = null;
        java.lang.CharSequence message = null;

        // 0x3 covers the entity bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves nickname, time and content null. Time and content are then
                // replaced by "" below before formatting.
                if (questionEntity != null) {
                    // read questionEntity.nickname
                    questionEntityGetNickname = questionEntity.getNickname();
                    // read questionEntity.time
                    questionEntityGetTime = questionEntity.getTime();
                    // read questionEntity.content
                    questionEntityGetContent = questionEntity.getContent();
                }
                // read TimeUtils.displayDurationHHMM(questionEntity.time == null ? "" : questionEntity.time)
                chatTimeDisplayDurationHHMMTime = com.talkfun.common.utils.TimeUtils.displayDurationHHMM(questionEntityGetTime == null ? "" : questionEntityGetTime);
                // read ExpressionUtil.getExpressionString(getRoot().getContext(), questionEntity.content == null ? "" : questionEntity.content, "mipmap")
                message = cn.mirifen.core.util.ExpressionUtil.getExpressionString(getRoot().getContext(), questionEntityGetContent == null ? "" : questionEntityGetContent, "mipmap");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ansMsg, message);
            // The time view gets the displayDurationHHMM result of the time string, or of "" when
            // the time is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chatTimeDisplayDurationHHMMTime);
            // The nickname is set directly, so a null entity or nickname gives the view null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, questionEntityGetNickname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionEntity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
