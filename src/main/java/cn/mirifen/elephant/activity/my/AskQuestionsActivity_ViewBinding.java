/*
 * Wires the ask-question screen's views into the activity's fields and sends clicks on the submit
 * text and the back icon to its onclick method, following ButterKnife's Unbinder contract. The
 * constructor does every lookup. unbind may run only once after that, and it clears each field and
 * listener the constructor set.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class AskQuestionsActivity_ViewBinding implements Unbinder {
  private AskQuestionsActivity target;

  private View ivBackView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so each bound id has to exist somewhere in
   * the activity's full view tree.
   */
  public AskQuestionsActivity_ViewBinding(AskQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskQuestionsActivity_ViewBinding(final AskQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.ettQuestion = Utils.findRequiredViewAsType(source, R.id.ett_question, "field 'ettQuestion'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The submit view is looked up once and serves both as a field and as a click source. Its
    // reference is kept in tvSubmitView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    AskQuestionsActivity target = this.target;
    // A second call fails here rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettQuestion = null;
    target.tvNum = null;
    target.rvImage = null;
    target.tvSubmit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
