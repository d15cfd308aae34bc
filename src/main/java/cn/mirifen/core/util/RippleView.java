/*
 * Draws three circles that grow from the center to half the shorter side and fade as they grow,
 * staggered by a third of a 1.5 s cycle. It redraws every frame while shown.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import cn.mirifen.elephant.R;

/**
 * 从中心向外扩散的水波纹，显示时一直播放
 */
public class RippleView extends View {
    private static final int PERIOD = 1500;
    private static final int COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.core_ripple));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < COUNT; i++) {
            // Progress of circle i through the cycle, from 0 to 1. At time 1000 ms, i=1 gives
            // (1000+500)%1500=0 and i=2 gives 500/1500≈0.33, which draws alpha 170 at a third of
            // the radius.
            float fraction = ((time + i * PERIOD / COUNT) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // Once hidden, it stops scheduling frames; it draws again only after something else
        // invalidates the view.
        if (isShown()) postInvalidateOnAnimation();
    }
}
