/*
 * Finds the logo, course name, expiry and tvToLearn views of a MyCoursePromoteAdapter.MyViewHolder
 * in its item view and stores them in the holder, then nulls them in unbind. A missing id or a
 * view of another type makes the constructor throw, naming the field.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyCoursePromoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCoursePromoteAdapter.MyViewHolder target;

  public MyCoursePromoteAdapter$MyViewHolder_ViewBinding(MyCoursePromoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'", TextView.class);
    target.tvToLearn = Utils.findRequiredViewAsType(source, R.id.tv_to_learn, "field 'tvToLearn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursePromoteAdapter.MyViewHolder target = this.target;
    // target is nulled just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvDaoqiTime = null;
    target.tvToLearn = null;
  }
}
