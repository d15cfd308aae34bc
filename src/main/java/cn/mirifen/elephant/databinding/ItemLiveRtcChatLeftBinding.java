/*
 * Defines the binding for the item_live_rtc_chat_left layout. It holds six views and one bindable
 * ChatEntity, plus static inflate and bind factories. Once setChatEntity has been called and a
 * binding pass runs, the concrete subclass fills these views from the entity: avatar, nickname,
 * role badge, time, and either the message text or an image. The entity is kept in mChatEntity for
 * the getter.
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

import cn.mirifen.core.util.round.RoundTextView;
import cn.mirifen.elephant.R;

import com.talkfun.sdk.module.ChatEntity;

public abstract class ItemLiveRtcChatLeftBinding extends ViewDataBinding {
  public final ImageView iv1;

  public final ImageView leftImage;

  public final TextView leftMsg;

  public final ConstraintLayout rightLayout;

  public final TextView tvNickname;

  public final RoundTextView tvRole;

  /**
   * Only the setter writes this field. Null is allowed and yields a row built from empty values.
   */
  @Bindable
  protected ChatEntity mChatEntity;

  /**
   * The subclass passes bindings slots 1, 6, 5, 0, 2 and 3 in this parameter order, so rightLayout
   * is slot 0, the root view.
   */
  protected ItemLiveRtcChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView leftImage, TextView leftMsg, ConstraintLayout rightLayout,
      TextView tvNickname, RoundTextView tvRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.leftImage = leftImage;
    this.leftMsg = leftMsg;
    this.rightLayout = rightLayout;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
  }

  /**
   * The subclass implements this by storing the entity, setting dirty bit 0x1 and requesting a
   * rebind.
   */
  public abstract void setChatEntity(ChatEntity chatEntity);

  public ChatEntity getChatEntity() {
    return mChatEntity;
  }

  /**
   * Uses the default component. Root gives layout parameters and receives the row only if
   * attachToRoot is true.
   */
  public static ItemLiveRtcChatLeftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatLeftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatLeftBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_left, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, leaving placement to the caller.
   */
  public static ItemLiveRtcChatLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatLeftBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatLeftBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_left, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static ItemLiveRtcChatLeftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatLeftBinding bind(View view, Object component) {
    return (ItemLiveRtcChatLeftBinding)bind(component, view, R.layout.item_live_rtc_chat_left);
  }
}
