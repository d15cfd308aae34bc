/*
 * Finds the logo, course name, expiry and tvToLearn views of a MyCourseAdapter.MyViewHolder in its
 * item view and stores them in the holder, then nulls them in unbind. The constructor throws,
 * naming the field, if an id is missing or a view has another type.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.MyViewHolder target;

  public MyCourseAdapter$MyViewHolder_ViewBinding(MyCourseAdapter.MyViewHolder target,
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
    MyCourseAdapter.MyViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvDaoqiTime = null;
    target.tvToLearn = null;
  }
}
