/*
 * Puts the number and content text views of an answer-sheet list row into the holder, and nulls
 * them on unbind. A second unbind throws because target is already cleared.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionType3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionType3Adapter.MyViewHolder target;

  public QuestionType3Adapter$MyViewHolder_ViewBinding(QuestionType3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionType3Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvContent = null;
  }
}
