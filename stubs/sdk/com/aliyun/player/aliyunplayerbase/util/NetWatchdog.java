// Stand-in for the Aliyun player demo module aliyunplayerbase (not served by any registry): network type check.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {
    // 当前联网方式是否为移动数据
    public static boolean is4GConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
