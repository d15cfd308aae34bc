/*
 * Wires the back button of DownloadListViewActivity to its onclick method with a debounced click
 * listener, and removes that listener again in unbind. The single-argument constructor uses the
 * window's decor view as the root for the lookup.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class DownloadListViewActivity_ViewBinding implements Unbinder {
  private DownloadListViewActivity target;

  private View ivBackView;

  public DownloadListViewActivity_ViewBinding(DownloadListViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadListViewActivity_ViewBinding(final DownloadListViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back, so a missing view fails when binding
    // rather than on a click.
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
    DownloadListViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
