/*
 * Connects a CourseNum3Adapter.MyViewHolder to its row: the constructor finds the lock image and
 * the three labels by id and stores them in the holder. unbind first drops its own reference to
 * the holder and then nulls each field.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class CourseNum3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseNum3Adapter.MyViewHolder target;

  public CourseNum3Adapter$MyViewHolder_ViewBinding(CourseNum3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw with the field name in the
    // message.
    target.ivSuo = Utils.findRequiredViewAsType(source, R.id.iv_suo, "field 'ivSuo'", ImageView.class);
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseNum3Adapter.MyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuo = null;
    target.tvShiting = null;
    target.tvName = null;
    target.tvFree = null;
  }
}
