/*
 * Binds the single tvTitle field of SubjectMaxAdapter.MyViewHolder to the row's tv_title view, and
 * clears it again on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class SubjectMaxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectMaxAdapter.MyViewHolder target;

  public SubjectMaxAdapter$MyViewHolder_ViewBinding(SubjectMaxAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectMaxAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
