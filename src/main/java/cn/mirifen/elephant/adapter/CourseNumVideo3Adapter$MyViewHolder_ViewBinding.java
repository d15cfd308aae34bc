/*
 * Binds a CourseNumVideo3Adapter.MyViewHolder to the four ids its row uses: the lock image and the
 * trial, name and free labels. Each found view is stored in the holder, and unbind clears them.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNumVideo3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNumVideo3Adapter.MyViewHolder target;

  public CourseNumVideo3Adapter$MyViewHolder_ViewBinding(CourseNumVideo3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is created if the row layout lacks this id or holds a different view
    // class there.
    target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseNumVideo3Adapter.MyViewHolder target = this.target;
    // Dropping the target before nulling the fields means a second unbind throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuo = null;
    target.tvShiting = null;
    target.tvName = null;
    target.tvFree = null;
  }
}
