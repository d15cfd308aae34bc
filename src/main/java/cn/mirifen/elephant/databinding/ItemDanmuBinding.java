/*
 * Gives typed access to the item_danmu layout, exposing its avatar ImageView and content TextView
 * as final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_danmu layout id, and the forms without a component pass DataBindingUtil's default one. The
 * bind overloads cast the binding the library returns for an existing item_danmu view.
 */
package cn.mirifen.elephant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

public abstract class ItemDanmuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  /**
   * Only stores the two views handed in by a subclass after mapping; the parameter order must
   * match that subclass's call.
   */
  protected ItemDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the item is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDanmuBinding>inflateInternal(inflater, R.layout.item_danmu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false return the item detached, as is usual before an adapter places it.
    return ViewDataBinding.<ItemDanmuBinding>inflateInternal(inflater, R.layout.item_danmu, null, false, component);
  }

  public static ItemDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDanmuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDanmuBinding)bind(component, view, R.layout.item_danmu);
  }
}
