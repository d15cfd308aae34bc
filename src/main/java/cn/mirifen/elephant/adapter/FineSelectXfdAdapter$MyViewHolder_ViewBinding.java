/*
 * Looks up the six row views of a FineSelectXfdAdapter.MyViewHolder in its item view and stores
 * them in the holder's fields, then clears those fields again in unbind. The constructor does
 * every lookup at once, so the holder's fields are ready as soon as ButterKnife.bind returns.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class FineSelectXfdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FineSelectXfdAdapter.MyViewHolder target;

  public FineSelectXfdAdapter$MyViewHolder_ViewBinding(FineSelectXfdAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout or the
    // view found has another type.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseKeshi = Utils.findRequiredViewAsType(source, R.id.tv_course_keshi, "field 'tvCourseKeshi'", TextView.class);
    target.tvCourseShichang = Utils.findRequiredViewAsType(source, R.id.tv_course_shichang, "field 'tvCourseShichang'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseRenNum = Utils.findRequiredViewAsType(source, R.id.tv_course_ren_num, "field 'tvCourseRenNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineSelectXfdAdapter.MyViewHolder target = this.target;
    // Because target is nulled below, a second unbind on the same binding ends here with an
    // exception.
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
