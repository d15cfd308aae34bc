/*
 * Finds the avatar, name, time, content and image grid of a follow-up row and writes them into the
 * holder, then nulls them in unbind. The constructor binds everything up front. Unbind works only
 * once, because it clears target and a repeat call throws.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyQuestionDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyQuestionDetailAdapter.MyViewHolder target;

  public MyQuestionDetailAdapter$MyViewHolder_ViewBinding(MyQuestionDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The grid must be a GridView. The lookup throws, naming field gvImage, if the id is missing
    // or the view has another type.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionDetailAdapter.MyViewHolder target = this.target;
    // Refuses a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gvImage = null;
  }
}
