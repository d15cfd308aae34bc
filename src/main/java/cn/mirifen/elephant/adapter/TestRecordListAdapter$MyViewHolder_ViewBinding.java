/*
 * Looks up the three TextViews of TestRecordListAdapter.MyViewHolder in the row view and assigns
 * them to its fields. unbind nulls all three and makes the binding unusable.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class TestRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TestRecordListAdapter.MyViewHolder target;

  public TestRecordListAdapter$MyViewHolder_ViewBinding(TestRecordListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    TestRecordListAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
  }
}
