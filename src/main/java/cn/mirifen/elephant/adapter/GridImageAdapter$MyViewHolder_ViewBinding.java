/*
 * Fills ivImage and tvAdd of a GridImageAdapter.MyViewHolder from its item view, and clears them
 * on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class GridImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridImageAdapter.MyViewHolder target;

  public GridImageAdapter$MyViewHolder_ViewBinding(GridImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridImageAdapter.MyViewHolder target = this.target;
    // target is set to null first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvAdd = null;
  }
}
