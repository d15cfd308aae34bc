/*
 * Connects FeedbackActivity to its layout. The constructor looks up the feedback field and the two
 * clickable views, and sends both clicks to the activity's single OnClick, which tells them apart
 * by view id. unbind reverses this and may run only once.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ivBack;

  private View tvSubmitFeed;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.ettFeed = Utils.findRequiredViewAsType(source, R.id.ett_feed, "field 'ettFeed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_feed, "method 'OnClick'");
    tvSubmitFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ettFeed = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvSubmitFeed.setOnClickListener(null);
    tvSubmitFeed = null;
  }
}
