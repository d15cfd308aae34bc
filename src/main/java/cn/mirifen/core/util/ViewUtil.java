/*
 * Places a view at x,y in a FrameLayout parent by turning its current layout params, which must
 * exist, into FrameLayout params with those left and top margins.
 */
package cn.mirifen.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewUtil {
    public static void setViewXY(View view, int x, int y){
        ViewGroup.MarginLayoutParams margin=new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.leftMargin=x;
        margin.topMargin=y;
        FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }
}
