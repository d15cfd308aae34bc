/*
 * View that fills its area with one color and curves its bottom edge downward in a quadratic arc.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

//底部带弧形的背景
public class IArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public IArcView(Context context) {
        this(context, null);
    }

    public IArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default fill color until setToColor replaces it.
        paint.setColor(Color.parseColor("#16B45D"));
    }

    public void setToColor(int color) {
        paint.setColor(color);
        // invalidate schedules a redraw so the new color shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Example with h = 100: arc is 20, the sides stop at 80 and the control point sits at 120,
        // so the curve's midpoint lands at (80 + 2*120 + 80) / 4 = 100, exactly on the bottom
        // edge.
        int arc = h / 5;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
