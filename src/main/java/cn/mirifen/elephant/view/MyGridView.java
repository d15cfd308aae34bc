/*
 * GridView that measures tall enough to show every row, for use inside a scrolling container.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//在滚动容器中展开全部内容的 GridView
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within the spec's size bits, and AT_MOST lets the
        // grid take the full height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
