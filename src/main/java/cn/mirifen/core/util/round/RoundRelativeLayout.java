/*
 * Replaces a plain color background set in layout with a rounded rectangle of the same color and
 * core_round_radius corners. Any other background, or none, is left as it is. The check runs only
 * at construction, so a background set later is not rounded.
 */
package cn.mirifen.core.util.round;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.mirifen.elephant.R;

/**
 * 圆角布局：纯色背景画成圆角矩形
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(((ColorDrawable) getBackground()).getColor());
            drawable.setCornerRadius(getResources().getDimension(R.dimen.core_round_radius));
            setBackground(drawable);
        }
    }
}
