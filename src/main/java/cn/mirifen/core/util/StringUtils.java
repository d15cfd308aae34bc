/*
 * Helpers that show short toasts from a string or a string resource, and that turn text into int
 * or long values, cutting at the first dot and returning the caller's default when the text is
 * empty or does not parse.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class StringUtils {

    public static void tip(Context context, int resId) {
        Toast.makeText(context, getString(context, resId), Toast.LENGTH_SHORT)
                .show();
    }

    public static void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                .show();
    }

    private static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }


    /**
     * Example: "12.7" becomes "12" and gives 12, and "-3.9" gives -3; ".5" leaves an empty string,
     * so parsing throws and forError comes back, as it does for letters or a value past the int
     * range.
     */
    public static int getInt(String str, int forError) {
        int intTmp = forError;
        try {
            if(TextUtils.isEmpty(str)) {
                return forError;
            }

            if(str.contains(".")) {
                str = str.substring(0, str.indexOf("."));
            }
            intTmp = Integer.parseInt(str);
        }catch (Exception ex){
            // not a number: fall back to the default
        }
        return intTmp;
    }

    /**
     * Same rules as getInt, with the long range as the overflow limit.
     */
    public static long getLong(String str, long forError) {
        long longTmp = forError;
        try{
            if(TextUtils.isEmpty(str)) {
                return forError;
            }
            if(str.contains(".")){
                str = str.substring(0, str.indexOf("."));
            }
            longTmp = Long.parseLong(str);
        }catch(Exception ex) {
            // not a number: fall back to the default
        }
        return longTmp;
    }

}
