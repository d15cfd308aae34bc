/*
 * PopupWindow that inflates a layout at full width and wrap-content height and shows it at the
 * bottom of the activity's window.
 */
package cn.mirifen.elephant.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

//底部弹出窗
public class ShopCarPopupWindow extends PopupWindow {

    private final Activity activity;
    private final View rootView;

    public ShopCarPopupWindow(Activity activity, @LayoutRes int layout) {
        super(View.inflate(activity, layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        rootView = getContentView();
        // A background is set together with outside touchability so that a tap outside the window
        // dismisses it; the transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Gives callers the inflated layout so they can find and bind its child views.
     */
    public View getRootView() {
        return rootView;
    }

    public void showPopupWindow() {
        // Anchored to the decor view with BOTTOM gravity and zero offsets.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void shareClose() {
        dismiss();
    }
}
