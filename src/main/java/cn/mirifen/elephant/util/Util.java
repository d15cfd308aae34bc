/*
 * Reads the app's version name from the package manager.
 */
package cn.mirifen.elephant.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

    //版本名
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }
}
