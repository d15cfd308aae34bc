/*
 * Looks up the four views of a learning-record row and stores them in the holder's fields, then
 * clears them again on unbind. The constructor does every lookup at once. Unbind may run only
 * once, because it sets target to null and a second call throws.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyLearingCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyLearingCourseAdapter.MyViewHolder target;

  public MyLearingCourseAdapter$MyViewHolder_ViewBinding(MyLearingCourseAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, and the
    // quoted field name goes into that error.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearingCourseAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second release is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvVideoTitle = null;
    target.tvTime = null;
  }
}
