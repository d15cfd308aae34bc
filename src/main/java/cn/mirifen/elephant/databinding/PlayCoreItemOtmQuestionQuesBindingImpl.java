/*
 * Binds one question entry to a row layout. setQuestionEntity, or setVariable with id 7, stores
 * the entity, raises a dirty bit and requests a rebind; executeBindings later reads the entity's
 * avatar, nickname, time, content and role and writes them into the image, text views and role
 * label. The dirty state lives in mDirtyFlags, and every reader and writer of it holds
 * synchronized(this), so a setter that runs while a pass is pending is still seen by the next
 * pass. The constructor ends with invalidateAll, so the row is bound once even if no entity is
 * ever set.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mirifen.elephant.R;

public class PlayCoreItemOtmQuestionQuesBindingImpl extends PlayCoreItemOtmQuestionQuesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only view_line is located by its id, into slot 6; the other six of the seven slots are
        // located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 6);
    }
    /**
     * Time label in slot 4; it has no public field, so only this class writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public PlayCoreItemOtmQuestionQuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, seven
        // here; the private constructor then casts them into the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayCoreItemOtmQuestionQuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (cn.mirifen.core.util.round.RoundTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; view_line is
        // left alone because it was found by id.
        this.iv1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightLayout.setTag(null);
        this.rightMsg.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRole.setTag(null);
        setRootTag(root);
        // Forces the first full bind; without it nothing would be written until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 1 alone (0x2) falls inside the 0x3 mask that
                // executeBindings tests, so every expression is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from invalidateAll or from
            // setQuestionEntity; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the questionEntity variable. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type makes the cast throw ClassCastException.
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
        // The field is written before the lock and the flag inside it. notifyPropertyChanged(7)
        // informs listeners, then requestRebind schedules executeBindings. Setting the same entity
        // again still marks it dirty and rebinds.
        this.mQuestionEntity = QuestionEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so only the setter and
        // invalidateAll ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears under the lock, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talkfun.sdk.module.QuestionEntity questionEntity = mQuestionEntity;
        java.lang.String nicknameQuestionEntityGetNickname = null;
        java.lang.String time = null;
        java.lang.String questionEntityGetContent = null;
        java.lang.String questionEntityGetRole = null;
        java.lang.String questionEntityGetTime = null;
        java.lang.CharSequence message = null;
        java.lang.String avatarQuestionEntityGetAvatar = null;
        boolean flag2 = false;
        int boolean1VisibilityTvRole = 0;
        java.lang.CharSequence chatTimeDisplayDurationHHMMTime = null;
        boolean flag = false;
        boolean flag1 = false;

        // 0x3 covers flag 0 (entity set) and flag 1 (full invalidate); either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity all five reads stay null: time and content then fall back to
                // empty strings, the role test is false and the role label is hidden.
                if (questionEntity != null) {
                    // read questionEntity.time
                    questionEntityGetTime = questionEntity.getTime();
                    // read questionEntity.role
                    questionEntityGetRole = questionEntity.getRole();
                    // read questionEntity.nickname
                    nicknameQuestionEntityGetNickname = questionEntity.getNickname();
                    // read questionEntity.avatar
                    avatarQuestionEntityGetAvatar = questionEntity.getAvatar();
                    // read questionEntity.content
                    questionEntityGetContent = questionEntity.getContent();
                }

                // read questionEntity.time == null
                flag = questionEntityGetTime == null;
                // read TextUtils.equals(questionEntity.role, "spadmin")
                flag2 = android.text.TextUtils.equals(questionEntityGetRole, "spadmin");
                // read questionEntity.content == null
                flag1 = questionEntityGetContent == null;
            // Each of the three tests records in the local copy which branch its ternary took:
            // 0x80 or 0x40 for time, 0x8 or 0x4 for role, 0x20 or 0x10 for content.
            if((dirtyFlags & 0x3L) != 0) {
                if(flag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(flag2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(flag1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read questionEntity.time == null ? "" : questionEntity.time
                time = ((flag) ? ("") : (questionEntityGetTime));

                // read TimeUtils.displayDurationHHMM(time)
                chatTimeDisplayDurationHHMMTime = com.talkfun.common.utils.TimeUtils.displayDurationHHMM(time);
                // read (TextUtils.equals(questionEntity.role, "spadmin")) ? (View.VISIBLE) : (View.GONE)
                boolean1VisibilityTvRole = ((flag2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read questionEntity.content == null ? "" : questionEntity.content
                questionEntityGetContent = ((flag1) ? ("") : (questionEntityGetContent));

                // read ExpressionUtil.getExpressionString(getRoot().getContext(), questionEntity.content, "mipmap")
                message = cn.mirifen.core.util.ExpressionUtil.getExpressionString(getRoot().getContext(), questionEntityGetContent, "mipmap");
        }
        // Example: role "spadmin" makes tvRole VISIBLE, while any other role, including null,
        // makes it GONE; a null time reaches TimeUtils.displayDurationHHMM as "" rather than null.
        // All five views are written together whenever either low flag is set.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.mirifen.core.play.live.rtc.base.binding.ImageViewBindingAdapter.loadImage(this.iv1, avatarQuestionEntityGetAvatar, true, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, chatTimeDisplayDurationHHMMTime);
            // The content has already passed through ExpressionUtil.getExpressionString with the
            // root view's context and "mipmap", so rightMsg receives that CharSequence rather than
            // the raw string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightMsg, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nicknameQuestionEntityGetNickname);
            this.tvRole.setVisibility(boolean1VisibilityTvRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.equals(questionEntity.role, "spadmin") ? View.VISIBLE : View.GONE
        flag 3 (0x8L): TextUtils.equals(questionEntity.role, "spadmin") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): questionEntity.content == null ? "" : questionEntity.content
        flag 5 (0x20L): questionEntity.content == null ? "" : questionEntity.content
        flag 6 (0x40L): questionEntity.time == null ? "" : questionEntity.time
        flag 7 (0x80L): questionEntity.time == null ? "" : questionEntity.time
    flag mapping end*/
}
