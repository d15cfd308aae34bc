/*
 * Fills the chapter title TextView and the nested video RecyclerView of a
 * MyCourseVideoChapter1Adapter.MyViewHolder, and clears both on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyCourseVideoChapter1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseVideoChapter1Adapter.MyViewHolder target;

  public MyCourseVideoChapter1Adapter$MyViewHolder_ViewBinding(MyCourseVideoChapter1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    // The nested list must be a RecyclerView in the layout, or this lookup throws.
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseVideoChapter1Adapter.MyViewHolder target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.rvGroupList = null;
  }
}
