/*
 * Status bar helpers: one sets the system UI flags for text color and full-screen layout, the
 * other reads the bar's height.
 */
package cn.mirifen.elephant.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusBarUtil {

    //dark: 深色状态栏文字; fullScreen: 内容延伸到状态栏下
    public static void setLightStatusBar(Activity activity, boolean dark, boolean fullScreen) {
        // The resulting flags replace the decor view's visibility flags wholesale, so any flag set
        // elsewhere is cleared.
        int flags = fullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (dark) {
            // This flag asks for dark status bar icons suited to a light background.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
