/*
 * Binds AboutWeActivity's about text and back button. The constructor finds both by id and
 * forwards debounced back clicks to target.onclick. unbind nulls the tvAbout field and removes the
 * back listener.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View ivBackView;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // The decor view is used as the lookup root, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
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
    AboutWeActivity target = this.target;
    // Unbinding is one-time only: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
