/*
 * Looks up a chapter row's tvTitle, tvNumber and nested rvSection list inside the row view, and
 * stores them in the holder. unbind sets those three fields to null.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ChapterPractice1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterPractice1Adapter.MyViewHolder target;

  public ChapterPractice1Adapter$MyViewHolder_ViewBinding(ChapterPractice1Adapter.MyViewHolder target,
      View source) {
    // There are no click targets here, so unlike the activity bindings this one keeps no view
    // references of its own.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterPractice1Adapter.MyViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNumber = null;
    target.rvSection = null;
  }
}
