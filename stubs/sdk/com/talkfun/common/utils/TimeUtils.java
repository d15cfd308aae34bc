// Stand-in for the TalkFun live SDK (not served by any registry): seconds shown as HH:MM or HH:MM:SS.
package com.talkfun.common.utils;

import java.util.Locale;

public class TimeUtils {
    public static String displayDurationHHMM(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    // 非数字（如空串）显示为空
    public static String displayDurationHHMM(String seconds) {
        try {
            return displayDurationHHMM(Integer.parseInt(seconds.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String displayHHMMSS(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
