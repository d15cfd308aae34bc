/*
 * Binds the class-type screen's title text and tab layout into the activity and forwards debounced
 * back-icon clicks to its onclick. unbind reverses this and may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

import com.google.android.material.tabs.TabLayout;

public class ClassTypeListActivity_ViewBinding implements Unbinder {
  private ClassTypeListActivity target;

  private View ivBack;

  public ClassTypeListActivity_ViewBinding(ClassTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTypeListActivity_ViewBinding(final ClassTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_class, "field 'mTabLayout'", TabLayout.class);
    // The back icon has no field on the activity. Only the local ivBack reference is kept, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTypeListActivity target = this.target;
    // Throws if the bindings were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.mTabLayout = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
