/*
 * Binds ExchangeCourseActivity's card number field and connects its back and exchange buttons to
 * the single onclick method with debounced listeners. unbind clears the field and both listeners
 * and drops the target. The field has to be bound before any click, because onclick reads
 * etIdCard.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ExchangeCourseActivity_ViewBinding implements Unbinder {
  private ExchangeCourseActivity target;

  private View ivBackView;

  private View tvExchangeView;

  public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCourseActivity_ViewBinding(final ExchangeCourseActivity target, View source) {
    this.target = target;

    View view;
    // The cast to EditText is checked, so a view of another type with this id fails here instead
    // of inside onclick.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both buttons call the same onclick, which decides what to do from the view id.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onclick'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCourseActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field and listeners are cleared so the bindings hold no views after unbinding.
    target.etIdCard = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
