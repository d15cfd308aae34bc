/*
 * Binds GoodListActivity's hint layout and back button to its view tree. The constructor finds
 * each required view by id, fills the llHint field, and forwards debounced back clicks to
 * target.onclick. The back view is kept so that unbind can clear the field and detach its
 * listener.
 */
package cn.mirifen.elephant.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  private View backView;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's content
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // Unbinding works only once, because target is set to null first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHint = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
