/*
 * Finds the title, time, content and tvLook TextViews of a MessageCenterAdapter.MyViewHolder in
 * its item view and stores them in the holder, and nulls those fields again in unbind. A missing
 * id or a view of another type makes the constructor throw with the field's name.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MessageCenterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.MyViewHolder target;

  public MessageCenterAdapter$MyViewHolder_ViewBinding(MessageCenterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.MyViewHolder target = this.target;
    // target is nulled next, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
    target.tvLook = null;
  }
}
