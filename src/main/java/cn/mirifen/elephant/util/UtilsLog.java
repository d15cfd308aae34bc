/*
 * Routes error logs through Log.e with a given tag and message.
 */
package cn.mirifen.elephant.util;

import android.util.Log;

public class UtilsLog {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
