/*
 * Fills the avatar, name, time, content and reply-count views of a MyDaYiAdapter.MyViewHolder from
 * its item view, and sets all five back to null on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyDaYiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDaYiAdapter.MyViewHolder target;

  public MyDaYiAdapter$MyViewHolder_ViewBinding(MyDaYiAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDaYiAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvReplyNum = null;
  }
}
