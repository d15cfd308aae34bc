/*
 * Defines the binding for the item_live_rtc_chat_right layout. It holds four views and two
 * bindable variables, a MemberRole and a ChatEntity. Each variable has a getter here and an
 * abstract setter, so a concrete subclass decides how setting either one reaches the views. Rows
 * are created through the static inflate factories or attached to an existing view through bind.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

import com.talkfun.sdk.consts.MemberRole;
import com.talkfun.sdk.module.ChatEntity;

public abstract class ItemLiveRtcChatRightBinding extends ViewDataBinding {
  public final ImageView iv1;

  public final ConstraintLayout rightLayout;

  public final TextView rightMsg;

  public final TextView tvNickname;

  /**
   * Kept separately from mChatEntity. getMemberRole returns only what the subclass setter stored,
   * or null until then.
   */
  @Bindable
  protected MemberRole mMemberRole;

  @Bindable
  protected ChatEntity mChatEntity;

  /**
   * The subclass must supply the views in this parameter order: iv1, rightLayout, rightMsg,
   * tvNickname.
   */
  protected ItemLiveRtcChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ConstraintLayout rightLayout, TextView rightMsg, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.rightLayout = rightLayout;
    this.rightMsg = rightMsg;
    this.tvNickname = tvNickname;
  }

  /**
   * Abstract, so how a role change reaches the views is defined by the subclass.
   */
  public abstract void setMemberRole(MemberRole memberRole);

  public MemberRole getMemberRole() {
    return mMemberRole;
  }

  /**
   * Also abstract, and independent of setMemberRole, so each variable is stored and read back on
   * its own.
   */
  public abstract void setChatEntity(ChatEntity chatEntity);

  public ChatEntity getChatEntity() {
    return mChatEntity;
  }

  /**
   * Default-component inflate. The row is attached to root only when attachToRoot is true.
   */
  public static ItemLiveRtcChatRightBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatRightBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatRightBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ItemLiveRtcChatRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatRightBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatRightBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_right, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ItemLiveRtcChatRightBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatRightBinding bind(View view, Object component) {
    return (ItemLiveRtcChatRightBinding)bind(component, view, R.layout.item_live_rtc_chat_right);
  }
}
