/*
 * A relative layout that adds a back text filling its height at the left and forwards that text's
 * clicks to one listener as action 1 with a null extra.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mirifen.elephant.R;

/**
 * 标题栏：左侧返回，点击回调 action 1
 */
public class CommonTitleBar extends RelativeLayout {
    private OnTitleBarListener listener;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = new TextView(context);
        back.setText(R.string.core_title_back);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener, or after it is set to null, are dropped.
                if (listener != null) listener.onClicked(v, 1, null);
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(OnTitleBarListener listener) {
        // Holds a single listener; each call replaces the previous one.
        this.listener = listener;
    }
}
