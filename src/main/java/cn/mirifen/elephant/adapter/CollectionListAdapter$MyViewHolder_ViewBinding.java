/*
 * Fills the six view fields of a CollectionListAdapter.MyViewHolder by looking up each id in the
 * row view, and nulls them all again in unbind. The fields are the course image and the title,
 * lesson count, duration, price and buyer count labels. The holder's ButterKnife.bind call
 * constructs this, so every id must exist in the inflated row layout.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CollectionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectionListAdapter.MyViewHolder target;

  public CollectionListAdapter$MyViewHolder_ViewBinding(CollectionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseKeshi = Utils.findRequiredViewAsType(source, R.id.tv_course_keshi, "field 'tvCourseKeshi'", TextView.class);
    target.tvCourseShichang = Utils.findRequiredViewAsType(source, R.id.tv_course_shichang, "field 'tvCourseShichang'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseRenNum = Utils.findRequiredViewAsType(source, R.id.tv_course_ren_num, "field 'tvCourseRenNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionListAdapter.MyViewHolder target = this.target;
    // Unbind works only once: target is cleared first, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseTitle = null;
    target.tvCourseKeshi = null;
    target.tvCourseShichang = null;
    target.tvCoursePrice = null;
    target.tvCourseRenNum = null;
  }
}
