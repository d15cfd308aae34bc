/*
 * Binds the rvDayiList RecyclerView into the activity and forwards debounced back-icon clicks to
 * onclick. unbind reverses both and may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class MyAnsweringQuestionsActivity_ViewBinding implements Unbinder {
  private MyAnsweringQuestionsActivity target;

  private View ivBackView;

  public MyAnsweringQuestionsActivity_ViewBinding(MyAnsweringQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAnsweringQuestionsActivity_ViewBinding(final MyAnsweringQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field description, if rv_dayi_list is missing or
    // is not a RecyclerView.
    target.rvDayiList = Utils.findRequiredViewAsType(source, R.id.rv_dayi_list, "field 'rvDayiList'", RecyclerView.class);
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
    MyAnsweringQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as spent for the check above.
    this.target = null;

    target.rvDayiList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
