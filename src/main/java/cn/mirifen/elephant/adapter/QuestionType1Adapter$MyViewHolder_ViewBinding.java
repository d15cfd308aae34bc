/*
 * Binds a section header's title and redo text views, and its nested question RecyclerView, into
 * the holder, and nulls them on unbind. The constructor does every lookup. Unbind runs only once,
 * because it clears target and throws on a repeat call.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionType1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionType1Adapter.MyViewHolder target;

  public QuestionType1Adapter$MyViewHolder_ViewBinding(QuestionType1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    // rvQuestion must be a RecyclerView, or the lookup throws naming the field.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionType1Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgain = null;
    target.rvQuestion = null;
  }
}
