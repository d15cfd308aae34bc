/*
 * Binds the type-name and content text views of a wrong-question row into the holder and clears
 * both on unbind. Unbind works only once: after target is cleared, a second call throws.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionWrongAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionWrongAdapter.MyViewHolder target;

  public QuestionWrongAdapter$MyViewHolder_ViewBinding(QuestionWrongAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or the view has another type.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionWrongAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvContent = null;
  }
}
