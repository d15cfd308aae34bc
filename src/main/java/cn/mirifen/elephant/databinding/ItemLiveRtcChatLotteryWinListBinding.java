/*
 * Defines the binding for the item_live_rtc_chat_lottery_win_list layout, which exposes only a
 * LinearLayout and a nickname TextView. The layout has no bindable variables, so callers write the
 * nickname directly through tvWinListNickName. The static factories either inflate a new row or
 * wrap an existing view, and every one of them resolves to the same layout resource through
 * ViewDataBinding.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class ItemLiveRtcChatLotteryWinListBinding extends ViewDataBinding {
  public final LinearLayout ll;

  public final TextView tvWinListNickName;

  /**
   * Stores the two views handed in by the concrete subclass and passes the local field count to
   * ViewDataBinding unchanged.
   */
  protected ItemLiveRtcChatLotteryWinListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, TextView tvWinListNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvWinListNickName = tvWinListNickName;
  }

  /**
   * Default-component variant. The row is added to root only when attachToRoot is true.
   */
  public static ItemLiveRtcChatLotteryWinListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatLotteryWinListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemLiveRtcChatLotteryWinListBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_lottery_win_list, root, attachToRoot, component);
  }

  /**
   * Creates an unattached row with no parent layout parameters.
   */
  public static ItemLiveRtcChatLotteryWinListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRtcChatLotteryWinListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemLiveRtcChatLotteryWinListBinding>inflateInternal(inflater, R.layout.item_live_rtc_chat_lottery_win_list, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ItemLiveRtcChatLotteryWinListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of this layout.
   */
  @Deprecated
  public static ItemLiveRtcChatLotteryWinListBinding bind(View view, Object component) {
    return (ItemLiveRtcChatLotteryWinListBinding)bind(component, view, R.layout.item_live_rtc_chat_lottery_win_list);
  }
}
