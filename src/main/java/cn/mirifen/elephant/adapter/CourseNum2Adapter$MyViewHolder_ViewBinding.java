/*
 * Finds a chapter row's tvName and nested rvCourseList inside the row view for CourseNum2Adapter's
 * holder. unbind nulls both fields and may run once only.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNum2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNum2Adapter.MyViewHolder target;

  public CourseNum2Adapter$MyViewHolder_ViewBinding(CourseNum2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseNum2Adapter.MyViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvCourseList = null;
  }
}
