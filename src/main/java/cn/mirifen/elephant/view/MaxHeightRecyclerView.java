/*
 * RecyclerView whose height is capped at half the screen height.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

//限制最大高度(屏幕一半)的 RecyclerView
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        // The parent's height spec is replaced, not combined: with heightPixels 1920 the list may
        // grow to 960 pixels, and it stays shorter when its content is shorter.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
