/*
 * ViewGroup that places visible children left to right and starts a new row when the next child
 * would cross the right padding, with a fixed gap between children and between rows. onMeasure and
 * onLayout walk the children with the same rule, so the positions in layout match the height
 * computed in measure.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

//自动换行的标签布局
public class WordWrapView extends ViewGroup {

    private final int spacing;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted to pixels, used both between items on a row and between rows.
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child may be at most as wide as the inner width, and its height is
            // unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(maxRight - getPaddingLeft(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The first child on a row never wraps, so even a child as wide as the row is placed.
            // Example with inner width 300, no padding and spacing 30: widths 120 and 120 go at x
            // 0 and 150, then 300 + 100 > 300 sends the third child to a new row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width takes the spec size directly, while height is the last row's bottom plus the
        // bottom padding, resolved against the parent's spec.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit comes from the assigned bounds, and GONE children are skipped as in
        // onMeasure, so rows break where the measure pass broke them.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
