/*
 * Connects HomeSearchActivity to its layout. The constructor looks up each bound view by id in the
 * source view, stores it in the activity's field and wires tv_quxiao to the activity's onclick.
 * unbind reverses this by clearing those fields and the click listener, and it may run only once
 * per binding.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.view.WordWrapView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View quxiaoView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Without an explicit source view, the lookups search the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.wwViewResou = Utils.findRequiredViewAsType(source, R.id.wwv_view_resou, "field 'wwViewResou'", WordWrapView.class);
    target.wwView = Utils.findRequiredViewAsType(source, R.id.wwv_view, "field 'wwView'", WordWrapView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlHotSearchGoods = Utils.findRequiredViewAsType(source, R.id.rl_hot_search_goods, "field 'rlHotSearchGoods'", RelativeLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.ivHomeSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_home_search_delete, "field 'ivHomeSearchDelete'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onclick'");
    quxiaoView = view;
    // The debouncing listener drops further clicks that arrive right after one has been handled,
    // so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHint = null;
    target.etSearch = null;
    target.wwViewResou = null;
    target.wwView = null;
    target.mRefreshLayout = null;
    target.rlHotSearchGoods = null;
    target.rlSearchHistory = null;
    target.rvCourseList = null;
    target.ivHomeSearchDelete = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener after unbinding.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
  }
}
