/*
 * Turns a ChatEntity into a chat row. The setter and invalidateAll mark mDirtyFlags under the lock
 * and request a rebind. executeBindings then snapshots the entity, derives texts and visibilities
 * from its fields, and pushes them to the views in one batch. The role badge shows only for role
 * spadmin, and a message containing [IMG] hides the text and shows the image view instead. The
 * time is formatted by TimeUtils, the message is turned into a SpannableString by ExpressionUtil,
 * and null time and message fall back to empty strings.
 */
package cn.mirifen.elephant.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.util.ExpressionUtil;

import com.talkfun.common.utils.TimeUtils;
import com.talkfun.sdk.module.ChatEntity;

public class ItemLiveRtcChatLeftBindingImpl extends ItemLiveRtcChatLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No id-based lookup is used. All seven slots are reached by index in the constructor, and
    // each of those views has its tag cleared.
    sViewsWithIds = null;
  }

  /**
   * The time TextView in slot 4, which has no public field in the base class.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  // umbrella dirty flag
  private long mDirtyFlags = -1L;

  public ItemLiveRtcChatLeftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemLiveRtcChatLeftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (cn.mirifen.core.util.round.RoundTextView) bindings[3]
        );
    this.iv1.setTag(null);
    this.leftImage.setTag(null);
    this.leftMsg.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.rightLayout.setTag(null);
    this.tvNickname.setTag(null);
    this.tvRole.setTag(null);
    setRootTag(root);
    // Schedules a first pass so a freshly inflated row is filled even with no entity set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1 with only the invalidate bit, which still makes
      // hasPendingBindings true until a pass runs.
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
    // Id 3 matches notifyPropertyChanged(3) in the setter. Other ids report false, and a value for
    // id 3 that is not a ChatEntity throws ClassCastException.
    if (3 == variableId) {
      setChatEntity((ChatEntity) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setChatEntity(@Nullable ChatEntity ChatEntity) {
    this.mChatEntity = ChatEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and reset under the lock, so an update that arrives during this pass
      // schedules a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chatEntityAvatar = null;
    java.lang.String chatEntityMsg = null;
    java.lang.String chatEntityNickname = null;
    boolean chatEntityRoleEqualsSpAdmin = false;
    int tvRoleVisibility = 0;
    java.lang.String chatEntityRole = null;
    java.lang.String chatEntityImgUrl = null;
    boolean chatEntityMsgContainsIMG = false;
    int leftImageVisibility = 0;
    int leftMsgVisibility = 0;
    SpannableString leftMsgExpressionString = null;
    java.lang.String chatEntityTimeDisplay = null;
    java.lang.String chatEntityTime = null;
    boolean chatEntityMsgEmpty = false;
    boolean chatEntityTimeEmpty = false;
    ChatEntity chatEntity = mChatEntity;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null entity every string stays null. The badge then hides, the text view shows an
      // empty expression string, the image view hides, and the time is formatted from an empty
      // string.
      if (chatEntity != null) {
        // read chatEntity.time
        chatEntityTime = chatEntity.getTime();
        // read chatEntity.role
        chatEntityRole = chatEntity.getRole();
        // read chatEntity.avatar
        chatEntityAvatar = chatEntity.getAvatar();
        // read chatEntity.nickname
        chatEntityNickname = chatEntity.getNickname();
        // read chatEntity.msg
        chatEntityMsg = chatEntity.getMsg();
        // read chatEntity.imgUrl
        chatEntityImgUrl = chatEntity.getImgUrl();
      }

      // time == null ? true : false
      chatEntityTimeEmpty = chatEntityTime == null;
      // TextUtils.equals accepts null and compares exactly, so a null role or a differently cased
      // value such as SPADMIN keeps the badge hidden.
      chatEntityRoleEqualsSpAdmin = TextUtils.equals(chatEntityRole, "spadmin");
      // msg == null ? true : false
      chatEntityMsgEmpty = chatEntityMsg == null;

      if ((dirtyFlags & 0x3L) != 0) {
        if(chatEntityTimeEmpty) {
                    dirtyFlags |= 0x200L;
        }
        else {
                    dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(chatEntityRoleEqualsSpAdmin) {
                        dirtyFlags |= 0x20L;
        }
        else {
                        dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(chatEntityMsgEmpty) {
                        dirtyFlags |= 0x800L;
        }
        else {
                        dirtyFlags |= 0x400L;
        }
      }

      // The null check guards contains, so a null message counts as text, not as an image.
      if (chatEntityMsg != null) {
        // read chatEntity.msg.contains("[IMG]")
        chatEntityMsgContainsIMG = chatEntityMsg.contains("[IMG]");
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(chatEntityMsgContainsIMG) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
        }
        else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
        }
      }

      // For example, role spadmin with message "hi[IMG]" gives tvRole VISIBLE, leftMsg GONE and
      // leftImage VISIBLE.
      tvRoleVisibility = chatEntityRoleEqualsSpAdmin ? View.VISIBLE : View.GONE;
      // an image message shows the picture instead of the text
      leftMsgVisibility = chatEntityMsgContainsIMG ? View.GONE : View.VISIBLE;
      leftImageVisibility = chatEntityMsgContainsIMG ? View.VISIBLE : View.GONE;
    }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null time and message are replaced by empty strings before formatting.
            // ExpressionUtil receives the root view's context and the type name mipmap along with
            // the text.
            chatEntityTimeDisplay = TimeUtils.displayDurationHHMM(chatEntityTimeEmpty ? "" : chatEntityTime);
            leftMsgExpressionString = ExpressionUtil.getExpressionString(getRoot().getContext(), chatEntityMsgEmpty ? "" : chatEntityMsg, "mipmap");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both images go through the project's loadImage adapter, and the numeric arguments
            // are passed as they stand. The message image is loaded even when leftImage is set to
            // GONE, with a null URL for text messages.
            cn.mirifen.core.play.live.rtc.base.binding.ImageViewBindingAdapter.loadImage(this.iv1, chatEntityAvatar, true, 0, 0, 0);
            this.leftImage.setVisibility(leftImageVisibility);
            cn.mirifen.core.play.live.rtc.base.binding.ImageViewBindingAdapter.loadImage(this.leftImage, chatEntityImgUrl, false, 0, 1, 200);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftMsg, leftMsgExpressionString);
            this.leftMsg.setVisibility(leftMsgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, chatEntityTimeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, chatEntityNickname);
            this.tvRole.setVisibility(tvRoleVisibility);
        }
  }
}
