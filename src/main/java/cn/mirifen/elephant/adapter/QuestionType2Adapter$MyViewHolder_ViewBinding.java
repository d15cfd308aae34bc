/*
 * Fills a question-number cell's holder with its tv_position text view when constructed. unbind
 * clears that reference and throws IllegalStateException if the binding was already cleared.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionType2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionType2Adapter.MyViewHolder target;

  public QuestionType2Adapter$MyViewHolder_ViewBinding(QuestionType2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionType2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
  }
}
