/*
 * Thin wrapper over one SharedPreferences file, with typed put and get methods.
 */
package cn.mirifen.elephant.util;

import android.content.Context;
import android.content.SharedPreferences;

//SharedPreferences 读写
public class UtilsData {

    private final SharedPreferences sp;

    private UtilsData(SharedPreferences sp) {
        this.sp = sp;
    }

    //默认文件
    public static UtilsData getPreference(Context context) {
        // The default file name is the package name followed by "_preferences".
        return getPreference(context, context.getPackageName() + "_preferences");
    }

    public static UtilsData getPreference(Context context, String file) {
        // Each call makes a new wrapper; MODE_PRIVATE keeps the file to this app.
        return new UtilsData(context.getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        // Each put makes its own edit and applies it, which writes to disk asynchronously.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // Missing keys give null, false or 0, so a stored 0 or false cannot be told apart from an
        // absent key.
        return sp.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInteger(String key) {
        return sp.getInt(key, 0);
    }
}
