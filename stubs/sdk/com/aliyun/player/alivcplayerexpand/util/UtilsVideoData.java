// Stand-in for the Aliyun player demo module alivcplayerexpand (not served by any registry): SharedPreferences writer.
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsVideoData {
    private final SharedPreferences sp;

    private UtilsVideoData(SharedPreferences sp) {
        this.sp = sp;
    }

    public static UtilsVideoData getPreference(Context context, String file) {
        return new UtilsVideoData(context.getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
