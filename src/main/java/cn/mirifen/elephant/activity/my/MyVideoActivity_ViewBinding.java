/*
 * Connects MyVideoActivity to its layout: it fills eleven fields, including the course ViewPager,
 * the TabLayout, several TextViews and the Aliyun player view. Three of those TextViews (tvTiwen,
 * tvCourseFocusOn, tvSwitch) also get click listeners that call the activity's single onClick,
 * which tells the clicks apart by the view passed in. unbind nulls every field, removes the three
 * listeners, and can succeed only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  /**
   * The three clickable views are kept here as well, so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View tvTiwenView;

  private View tvCourseFocusOnView;

  private View tvSwitchView;

  /**
   * The decor view serves as root, so the lookups search the whole window.
   */
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    target.vpFragmentCourse = Utils.findRequiredViewAsType(source, R.id.vp_fragment_course, "field 'vpFragmentCourse'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_course, "field 'mTabLayout'", TabLayout.class);
    View view;
    // The same view becomes the field and receives the listener. The description string names both
    // uses in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'tvTiwen'", TextView.class);
    tvTiwenView = view;
    // Debouncing collapses a rapid double tap into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
    target.mDownloadImageView = Utils.findRequiredViewAsType(source, R.id.tv_course_download, "field 'mDownloadImageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_focus_on, "field 'tvCourseFocusOn' and method 'onClick'");
    target.tvCourseFocusOn = Utils.castView(view, R.id.tv_course_focus_on, "field 'tvCourseFocusOn'", TextView.class);
    tvCourseFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvNian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tvNian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails with an exception if the layout has no view with this id of this type.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunVodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    MyVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragmentCourse = null;
    target.mTabLayout = null;
    target.tvTiwen = null;
    target.tvCourseName = null;
    target.tvEffectiveTime = null;
    target.mDownloadImageView = null;
    target.tvCourseFocusOn = null;
    target.tvYear = null;
    target.tvNian = null;
    target.tvSwitch = null;
    target.mAliyunVodPlayerView = null;

    // Listeners are removed before the references are dropped, so these views no longer point back
    // to the activity through the listeners.
    tvTiwenView.setOnClickListener(null);
    tvTiwenView = null;
    tvCourseFocusOnView.setOnClickListener(null);
    tvCourseFocusOnView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
