/*
 * Fills the four view fields of a CourseTeacherAdapter.MyViewHolder from its item view, and sets
 * them back to null on unbind. The holder is kept in target so that unbind can find it, and unbind
 * may run only once for each binding.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseTeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseTeacherAdapter.MyViewHolder target;

  public CourseTeacherAdapter$MyViewHolder_ViewBinding(CourseTeacherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The quoted text
    // names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseTeacherAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvIntro = null;
  }
}
