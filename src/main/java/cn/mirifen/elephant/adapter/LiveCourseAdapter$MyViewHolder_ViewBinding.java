/*
 * Fills the title, time and status TextViews of a LiveCourseAdapter.MyViewHolder from its item
 * view, and clears them on unbind.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class LiveCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveCourseAdapter.MyViewHolder target;

  public LiveCourseAdapter$MyViewHolder_ViewBinding(LiveCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The quoted field
    // name goes into the error.
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCourseAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.tvLiveStatus = null;
  }
}
