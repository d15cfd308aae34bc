/*
 * Finds the audition chapter row's tvName and nested rvCourseList inside the row view for
 * CourseNumVideo2Adapter's holder. unbind clears both fields and throws if called again.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNumVideo2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNumVideo2Adapter.MyViewHolder target;

  public CourseNumVideo2Adapter$MyViewHolder_ViewBinding(CourseNumVideo2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field named.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseNumVideo2Adapter.MyViewHolder target = this.target;
    // A repeated unbind fails, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvCourseList = null;
  }
}
