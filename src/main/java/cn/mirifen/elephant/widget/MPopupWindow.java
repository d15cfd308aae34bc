/*
 * PopupWindow whose single-anchor drop-down first sets its height to the screen space below the
 * anchor. The popup then reaches from the anchor's bottom edge to the bottom of the display.
 */
package cn.mirifen.elephant.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

//7.0 以上 showAsDropDown 时高度铺满锚点以下
public class MPopupWindow extends PopupWindow {

    public MPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // The visible rect is in screen coordinates. For example, a display height of 1920 and a
        // visible anchor bottom of 400 give a popup height of 1520.
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        super.showAsDropDown(anchor);
    }
}
