/*
 * Defines the binding for the item_live_rtc_chat_broadcast layout. It holds four views from the
 * layout and one bindable BroadcastEntity, and offers static factories that either inflate a new
 * row or wrap an existing one. Callers obtain a row, then pass an entity to setBroadcastEntity.
 * The concrete subclass writes that entity's message and time into the views on its next binding
 * pass, and the getter reads back the shared mBroadcastEntity field.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

import com.talkfun.sdk.module.BroadcastEntity;

public abstract class ItemLiveRtcChatBroadcastBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final LinearLayout llTop;

  public final TextView tvParams;

  public final TextView tvTime;

  /**
   * Written only through the abstract setter, so getBroadcastEntity returns the last entity stored
   * there, or null before any has been set.
   */
  @Bindable
  protected BroadcastEntity mBroadcastEntity;

  protected ItemLiveRtcChatBroadcastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llTop, TextView tvParams,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llTop = llTop;
    this.tvParams = tvParams;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the entity, marks the binding dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setBroadcastEntity(BroadcastEntity broadcastEntity);

  public BroadcastEntity getBroadcastEntity() {
    return mBroadcastEntity;
  }

  /**
   * Uses the default binding component. Root supplies layout parameters, and it receives the row
   * only when attachToRoot is true.
   */
  public static ItemLiveRtcChatBroadcastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatBroadcastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatBroadcastBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_broadcast, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static ItemLiveRtcChatBroadcastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatBroadcastBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatBroadcastBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_broadcast, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemLiveRtcChatBroadcastBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatBroadcastBinding bind(View view, Object component) {
    return (ItemLiveRtcChatBroadcastBinding)bind(component, view, R.layout.item_live_rtc_chat_broadcast);
  }
}
