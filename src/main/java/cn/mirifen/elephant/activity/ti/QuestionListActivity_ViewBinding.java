/*
 * Binds QuestionListActivity's view fields to views in its layout and routes clicks on six views
 * to the activity's onclick method. The one-argument constructor searches from the window's decor
 * view, so the activity's content must already be set. Each required lookup throws at bind time if
 * the id is missing or the view has the wrong type. Each click goes through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes every binding and may
 * run only once.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners. Three of them (back, close
   * type and over) have no field on the activity and are reached only through these.
   */
  private View tvNumClickView;
  private View tvTitleType2ClickView;
  private View tvAgainType2ClickView;
  private View ivBackClickView;
  private View ivCloseTypeClickView;
  private View ivOverTiClickView;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    target.vpTiList = Utils.findRequiredViewAsType(source, R.id.vp_ti_list, "field 'vpTiList'", ViewPager.class);
    // Reused for each view that has both a field and a click handler: found once, cast for the
    // field, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onclick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCuoNum = Utils.findRequiredViewAsType(source, R.id.tv_cuo_num, "field 'tvCuoNum'", TextView.class);
    target.tvDuiNum = Utils.findRequiredViewAsType(source, R.id.tv_dui_num, "field 'tvDuiNum'", TextView.class);
    target.rvQuestionType_1 = Utils.findRequiredViewAsType(source, R.id.rv_question_type_1, "field 'rvQuestionType_1'", RecyclerView.class);
    target.rvQuestionType_2 = Utils.findRequiredViewAsType(source, R.id.rv_question_type_2, "field 'rvQuestionType_2'", RecyclerView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_type_2, "field 'tvTitleType_2' and method 'onclick'");
    target.tvTitleType_2 = Utils.castView(view, R.id.tv_title_type_2, "field 'tvTitleType_2'", TextView.class);
    tvTitleType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_type_2, "field 'tvAgainType_2' and method 'onclick'");
    target.tvAgainType_2 = Utils.castView(view, R.id.tv_again_type_2, "field 'tvAgainType_2'", TextView.class);
    tvAgainType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Only a click handler is bound for this id, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_type, "method 'onclick'");
    ivCloseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over_ti, "method 'onclick'");
    ivOverTiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.vpTiList = null;
    target.tvNum = null;
    target.tvCuoNum = null;
    target.tvDuiNum = null;
    target.rvQuestionType_1 = null;
    target.rvQuestionType_2 = null;
    target.rlType = null;
    target.tvTitleType_2 = null;
    target.tvAgainType_2 = null;
    target.tvTime = null;

    // Removing the listeners stops these views from calling onclick on an activity that is no
    // longer bound.
    tvNumClickView.setOnClickListener(null);
    tvNumClickView = null;
    tvTitleType2ClickView.setOnClickListener(null);
    tvTitleType2ClickView = null;
    tvAgainType2ClickView.setOnClickListener(null);
    tvAgainType2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCloseTypeClickView.setOnClickListener(null);
    ivCloseTypeClickView = null;
    ivOverTiClickView.setOnClickListener(null);
    ivOverTiClickView = null;
  }
}
