package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

/**
 * Binds CollectionListActivity's views: the constructor finds the RecyclerView and hint layout in
 * the source view and wires the back button to target.OnClick through a debouncing click listener,
 * keeping that button so unbind can detach it. unbind clears the bound fields and the listener;
 * because target is then null, a second call throws IllegalStateException.
 */
public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  private View view2131231244;

  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or not of the given type, with the quoted field name in the
    // message.
    target.rvCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_collection_list, "field 'rvCollectionList'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectionList = null;
    target.llHint = null;

    view2131231244.setOnClickListener(null);
    view2131231244 = null;
  }
}
