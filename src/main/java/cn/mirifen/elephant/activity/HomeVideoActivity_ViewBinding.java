/*
 * Wires HomeVideoActivity's four view fields and its click handler to the layout. The constructor
 * looks up each required view by id. The back button and the collect label each get a debounced
 * listener that forwards to target.onClick, which tells them apart by view id. Both clickable
 * views are kept in fields so that unbind can detach their listeners after nulling the activity's
 * fields.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

public class HomeVideoActivity_ViewBinding implements Unbinder {
  private HomeVideoActivity target;

  private View ivBackView;

  private View tvCourseFocusOnView;

  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeVideoActivity_ViewBinding(final HomeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunVodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // tv_course_focus_on is both a field and a click source, so it is found once, cast to TextView
    // for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_course_focus_on, "field 'tvCourseFocusOn' and method 'onClick'");
    target.tvCourseFocusOn = Utils.castView(view, R.id.tv_course_focus_on, "field 'tvCourseFocusOn'", TextView.class);
    tvCourseFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeVideoActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.tvCourseName = null;
    target.tvCourseFocusOn = null;
    target.tvEffectiveTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCourseFocusOnView.setOnClickListener(null);
    tvCourseFocusOnView = null;
  }
}
