/*
 * Stores and reads string values in the app's private "SharedPreferences" file through one lazily
 * created instance.
 */
package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmeza.youdu.MyAppliaction;

/**
 * The app's saved values (session and order number), in one private preferences file.
 */
public class SpUtil {
    private static SpUtil sInstance;

    public static SpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }

    /**
     * Looked up through MyAppliaction.getInstance() at every call, so this class keeps no
     * reference of its own.
     */
    private SharedPreferences preferences() {
        return MyAppliaction.getInstance().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        // A key never saved reads as "", not null.
        return preferences().getString(key, "");
    }

    public void setStringValue(String key, String value) {
        // apply writes to disk in the background; later reads see the value at once.
        preferences().edit().putString(key, value).apply();
    }
}
