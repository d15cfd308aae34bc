/*
 * Connects a download-list row's holder to its two text views: the constructor looks each one up
 * by id in the row view and stores it in the holder, and unbind later clears those references.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyDownLoadVideo2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDownLoadVideo2Adapter.MyViewHolder target;

  public MyDownLoadVideo2Adapter$MyViewHolder_ViewBinding(MyDownLoadVideo2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseChapterName = Utils.findRequiredViewAsType(source, R.id.tv_course_chapter_name, "field 'tvCourseChapterName'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDownLoadVideo2Adapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseChapterName = null;
    target.tvPlay = null;
  }
}
