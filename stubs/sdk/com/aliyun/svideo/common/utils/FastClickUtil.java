// Stand-in for the Aliyun short-video common module (not served by any registry): repeated-click guard.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long WINDOW_MS = 500;
    private static long lastClick = Long.MIN_VALUE / 2;

    // 距上次有效点击不足 WINDOW_MS 时返回 true
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < WINDOW_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
