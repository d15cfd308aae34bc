/*
 * Binds the question-detail screen's reply list, head image, name, content, time, add-question
 * text, image grid and ViewPager into the activity's fields, and forwards debounced back-icon
 * clicks to onclick. unbind clears all eight fields and the listener, and it throws on a second
 * call.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyQuestionsDetailsActivity_ViewBinding implements Unbinder {
  private MyQuestionsDetailsActivity target;

  private View ivBackView;

  public MyQuestionsDetailsActivity_ViewBinding(MyQuestionsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionsDetailsActivity_ViewBinding(final MyQuestionsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    // The field ivHad is bound to R.id.iv_head. The field name and the id are matched only through
    // this line, so changing either one means updating it.
    target.ivHad = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHad'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddQuestion = Utils.findRequiredViewAsType(source, R.id.tv_add_question, "field 'tvAddQuestion'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    // The pager is the view with id vp.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes the check above reject any later call.
    this.target = null;

    target.rvReply = null;
    target.ivHad = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAddQuestion = null;
    target.gvImage = null;
    target.mViewPager = null;

    // The back icon has no activity field, so only its listener and the local reference are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
