/*
 * Finds a section row's tvTitle and tvNumber inside the row view and stores them in the holder.
 * unbind clears both fields and may run only once.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ChapterPractice2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterPractice2Adapter.MyViewHolder target;

  public ChapterPractice2Adapter$MyViewHolder_ViewBinding(ChapterPractice2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView throws here, with the field named in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterPractice2Adapter.MyViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNumber = null;
  }
}
