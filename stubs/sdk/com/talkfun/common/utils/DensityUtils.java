// Stand-in for the TalkFun live SDK (not served by any registry): dp to px and screen size.
package com.talkfun.common.utils;

import android.content.Context;

public class DensityUtils {
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
