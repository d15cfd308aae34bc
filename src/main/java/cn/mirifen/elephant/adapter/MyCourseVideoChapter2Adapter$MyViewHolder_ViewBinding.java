/*
 * Fills the single video-title TextView of a MyCourseVideoChapter2Adapter.MyViewHolder from its
 * item view and clears it on unbind. Unbinding twice throws because target is nulled first.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyCourseVideoChapter2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseVideoChapter2Adapter.MyViewHolder target;

  public MyCourseVideoChapter2Adapter$MyViewHolder_ViewBinding(MyCourseVideoChapter2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is absent from the row layout or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseVideoChapter2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
