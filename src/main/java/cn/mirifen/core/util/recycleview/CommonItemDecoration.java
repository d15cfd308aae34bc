/*
 * Gives each list item only left and top offsets. The item at adapter position 0 gets no left
 * space and topMargin above it; every other item gets the horizontal and vertical spacing.
 */
package cn.mirifen.core.util.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：项与项之间横向/纵向间距，第一项上方留 topMargin
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int topMargin;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    public CommonItemDecoration topMargin(int topMargin) {
        this.topMargin = topMargin;
        // Returns this for chaining, e.g. new CommonItemDecoration(8, 8).topMargin(16).
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item being removed reports NO_POSITION (-1), so it gets the ordinary spacing.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(first ? 0 : horizontalSpace, first ? topMargin : verticalSpace, 0, 0);
    }
}
