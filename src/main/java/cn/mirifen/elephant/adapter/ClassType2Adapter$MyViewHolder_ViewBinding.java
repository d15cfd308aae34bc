/*
 * Fills the two TextView fields of a ClassType2Adapter.MyViewHolder from views found by id in the
 * row, and clears them on unbind. The holder's ButterKnife.bind call runs the constructor.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ClassType2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassType2Adapter.MyViewHolder target;

  public ClassType2Adapter$MyViewHolder_ViewBinding(ClassType2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvClassTypeName = Utils.findRequiredViewAsType(source, R.id.tv_class_type_name, "field 'tvClassTypeName'", TextView.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassType2Adapter.MyViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTypeName = null;
    target.tvLearn = null;
  }
}
