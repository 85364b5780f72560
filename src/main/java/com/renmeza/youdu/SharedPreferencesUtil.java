package com.renmeza.youdu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every key shares the one private preferences file "welcomePage".
 */
public class SharedPreferencesUtil {
    // 首次开启
    public static final String FIRST_OPEN = "first_open";

    // 配置文件名
    private static final String spFileName = "welcomePage";

    /**
     * 获取配置文件的布尔值
     *
     * @param context 上下文
     * @param key     配置对应的键
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // defValue is returned when the key is absent. A null defValue is unboxed and throws
        // NullPointerException.
        return sharedPreferences.getBoolean(key, defValue);

    }

    /**
     * 设置配置文件的值
     *
     * @param context 上下文
     * @param key     配置对应的键
     * @param value   值
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks the caller until the file is saved.
        editor.commit();
    }
}
