/*
 * Binds CourseDetailActivity's views: the constructor finds each required view by id and stores it
 * in the activity's field. For the five clickable views it also attaches a debouncing listener
 * that forwards to target.OnClick, keeping a reference to each. unbind nulls the activity's
 * fields, removes those listeners and refuses a second call.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Private references to the clickable views, kept so that unbind can remove their listeners
   * after the activity's fields are set to null.
   */
  private View ivSharedView;

  private View tvImmediatelySignUpView;

  private View ivBackView;

  private View tvPhoneView;

  private View ivCollectionView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout change that drops a view fails here.
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // A clickable view is found once, cast into its field, kept for unbind, and then given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_shared, "field 'ivShared' and method 'OnClick'");
    target.ivShared = Utils.castView(view, R.id.iv_shared, "field 'ivShared'", ImageView.class);
    ivSharedView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'tvPeriodValidity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvYiSale = Utils.findRequiredViewAsType(source, R.id.tv_yi_sale, "field 'tvYiSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_immediately_sign_up, "field 'tvImmediatelySignUp' and method 'OnClick'");
    target.tvImmediatelySignUp = Utils.castView(view, R.id.tv_immediately_sign_up, "field 'tvImmediatelySignUp'", TextView.class);
    tvImmediatelySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // viewTitleBg is a plain View, so it needs no cast.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_course, "field 'mTabLayout'", TabLayout.class);
    target.vpFragmentCourse = Utils.findRequiredViewAsType(source, R.id.vp_fragment_course, "field 'vpFragmentCourse'", ViewPager.class);
    target.ablLayout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'ablLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'OnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'OnClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llState = null;
    target.ivHead = null;
    target.ivShared = null;
    target.tvTitleName = null;
    target.tvPeriodValidity = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvYiSale = null;
    target.tvImmediatelySignUp = null;
    target.rlTitle = null;
    target.viewTitleBg = null;
    target.ivBack = null;
    target.mTabLayout = null;
    target.vpFragmentCourse = null;
    target.ablLayout = null;
    target.tvPhone = null;
    target.ivCollection = null;

    // Removes each stored listener so the views no longer call into the unbound activity.
    ivSharedView.setOnClickListener(null);
    ivSharedView = null;
    tvImmediatelySignUpView.setOnClickListener(null);
    tvImmediatelySignUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
