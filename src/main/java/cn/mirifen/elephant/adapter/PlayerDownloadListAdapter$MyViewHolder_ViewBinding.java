/*
 * Fills the holder's name and state text views from the row view, and nulls them on unbind. Unbind
 * works only once, because target is cleared and a second call throws.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class PlayerDownloadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayerDownloadListAdapter.MyViewHolder target;

  public PlayerDownloadListAdapter$MyViewHolder_ViewBinding(PlayerDownloadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerDownloadListAdapter.MyViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
  }
}
