/*
 * Binds a right-hand chat message item from a ChatEntity variable. setChatEntity stores the
 * entity, sets dirty bit 0x2, notifies property 3 and requests a rebind. executeBindings runs
 * whenever bit 0x2 or the full-invalidate bit 0x4 is set. It reads the avatar, nickname, time and
 * message, formats the time with TimeUtils.displayDurationHHMM and turns the message into a
 * SpannableString via ExpressionUtil. It then pushes the results to the avatar image, a private
 * time TextView, the message view and the nickname view.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveRtcChatRightBindingImpl extends ItemLiveRtcChatRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Because sViewsWithIds is null, no slot is found by id; all five views come from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemLiveRtcChatRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the ConstraintLayout root, index 1 is the ImageView, and indexes
        // 2 to 4 are TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLiveRtcChatRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1, 2 and 4 go to the superclass fields; slot 3 has no public field and is kept
        // here as mboundView3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's plain tag is cleared once it is mapped.
        this.iv1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightLayout.setTag(null);
        this.rightMsg.setTag(null);
        this.tvNickname.setTag(null);
        // Records this binding on the root so that bind() on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the table below, the full-invalidate bit, and it is inside the
                // 0x6 mask that executeBindings tests, so all four views refresh.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 3 are the binding ids for memberRole and chatEntity; any other id returns
        // false to show the variable does not belong to this layout.
        if (6 == variableId) {
            setMemberRole((com.talkfun.sdk.consts.MemberRole) variable);
        }
        else if (3 == variableId) {
            setChatEntity((com.talkfun.sdk.module.ChatEntity) variable);
        }
        else {
            // Reports the id as unknown so that the caller can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberRole(@Nullable com.talkfun.sdk.consts.MemberRole MemberRole) {
        this.mMemberRole = MemberRole;
    }

    @Override
    public void setChatEntity(@Nullable com.talkfun.sdk.module.ChatEntity ChatEntity) {
        this.mChatEntity = ChatEntity;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the next pass is sure to see it.
            mDirtyFlags |= 0x2L;
        }
        // 3 matches the chatEntity id in setVariable, so property-change listeners learn which
        // variable moved.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset the flags together; a setter call after this point sets fresh
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that the whole pass works from one entity even if setChatEntity
        // runs meanwhile.
        com.talkfun.sdk.module.ChatEntity chatEntity = mChatEntity;
        java.lang.String chatEntityAvatar = null;
        java.lang.String chatEntityNickname = null;
        java.lang.String chatEntityTime = null;
        java.lang.String chatEntityMsg = null;
        java.lang.String chatEntityTimeDisplay = null;
        android.text.SpannableString rightMsgExpressionString = null;

        // 0x6 covers chatEntity (0x2) and full invalidation (0x4). For example, after
        // setChatEntity alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the views update. On the
        // first pass the flags are all ones and also match.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity all four strings stay null: time and message fall back to ""
                // below, while the avatar and nickname reach their views as null.
                if (chatEntity != null) {
                    // read chatEntity.avatar
                    chatEntityAvatar = chatEntity.getAvatar();
                    // read chatEntity.nickname
                    chatEntityNickname = chatEntity.getNickname();
                    // read chatEntity.time
                    chatEntityTime = chatEntity.getTime();
                    // read chatEntity.msg
                    chatEntityMsg = chatEntity.getMsg();
                }
                // read TimeUtils.displayDurationHHMM(chatEntity.time == null ? "" : chatEntity.time)
                chatEntityTimeDisplay = com.talkfun.common.utils.TimeUtils.displayDurationHHMM(chatEntityTime == null ? "" : chatEntityTime);
                // read ExpressionUtil.getExpressionString(getRoot().getContext(), chatEntity.msg == null ? "" : chatEntity.msg, "mipmap")
                rightMsgExpressionString = cn.mirifen.core.util.ExpressionUtil.getExpressionString(getRoot().getContext(), chatEntityMsg == null ? "" : chatEntityMsg, "mipmap");
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            cn.mirifen.core.play.live.rtc.base.binding.ImageViewBindingAdapter.loadImage(this.iv1, chatEntityAvatar, true, 0, 0, 0);
            // mboundView3 shows the formatted time and is reachable only through this binding, not
            // through the superclass fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chatEntityTimeDisplay);
            // The message view gets the span-bearing string, not the raw text, so its expression
            // spans are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightMsg, rightMsgExpressionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, chatEntityNickname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberRole
        flag 1 (0x2L): chatEntity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
