/*
 * Replaces a plain color background with a same-colored shape whose corner radius follows half the
 * view's height, giving rounded ends. Other backgrounds are left as they are and never rounded.
 */
package cn.mirifen.core.util.round;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角文字：纯色背景画成两端半圆
 */
public class RoundTextView extends AppCompatTextView {
    private GradientDrawable roundBackground;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            roundBackground = new GradientDrawable();
            roundBackground.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(roundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a height of 40 px gives a radius of 20. The field is null when the
        // background was not a plain color, so nothing is updated.
        if (roundBackground != null) roundBackground.setCornerRadius(h / 2f);
    }
}
