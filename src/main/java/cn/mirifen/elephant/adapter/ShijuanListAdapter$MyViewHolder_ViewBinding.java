/*
 * Wires and clears the two TextView fields of ShijuanListAdapter.MyViewHolder. The constructor
 * looks both views up in the row view, and unbind nulls them exactly once.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ShijuanListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShijuanListAdapter.MyViewHolder target;

  public ShijuanListAdapter$MyViewHolder_ViewBinding(ShijuanListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the id is absent from the row or the view
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShijuanListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
  }
}
