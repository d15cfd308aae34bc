/*
 * A frame layout that lays a full-size text over its children to show an empty or error message.
 * The overlay is created on first use and then reused, and showContent only hides it.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.mirifen.elephant.R;

/**
 * 在内容之上显示空/错误状态，showContent 恢复内容
 */
public class MultipleStatusLayout extends FrameLayout {
    private TextView statusView;

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        showStatus(R.string.core_status_empty);
    }

    public void showError() {
        showStatus(R.string.core_status_error);
    }

    public void showContent() {
        // Does nothing before the first showEmpty or showError.
        if (statusView != null) statusView.setVisibility(View.GONE);
    }

    private void showStatus(int textId) {
        // The overlay is built once; later calls only change its text and visibility.
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(getResources().getColor(R.color.core_status_text));
            statusView.setBackgroundResource(R.color.core_status_bg);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        statusView.setText(textId);
        statusView.setVisibility(View.VISIBLE);
        // Raises the overlay above any children added after it was created.
        statusView.bringToFront();
    }
}
