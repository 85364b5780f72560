package com.renmeza.youdu.commom.xutils;

import android.util.Log;

public class logXutis {
    /**
     * Gates every method in this class: while false, nothing is logged. It is public and static,
     * so any caller can switch logging on or off at runtime.
     */
    public static boolean isDeBug = true;
    /**
     * 打印内容
     *
     * @param memo 方法走到此处
     */
    public static void i(String memo) {
        if (isDeBug) {
            Log.i("鲸鱼测试i=", "==>" + memo);
        }
    }

    /**
     * @param flag string 自定义的头部
     * @param memo string 要输出的内容
     */
    public static void i(String flag, String memo) {
        if (isDeBug) {
            Log.i(flag + "==", "==>" + memo);
        }
    }

    public static void e(String memo) {
        if (isDeBug) {
            Log.e("鲸鱼测试e=", "==>" + memo);
        }
    }

    /**
     * Uses the same tag as e(String); only the longer arrow prefix tells these lines apart in the
     * log.
     */
    public static void e2(String memo) {
        if (isDeBug) {
            Log.e("鲸鱼测试e=", "====>" + memo);
        }
    }

    /**
     * @param flag string 自定义的头部
     * @param memo string 要输出的内容
     */
    public static void e(String flag, String memo) {
        if (isDeBug) {
            Log.e(flag + "==", "==>" + memo);
        }
    }

    /**
     * @param memo string 要输出的内容
     */
    public static void d(String memo) {
        if (isDeBug) {
            Log.d("鲸鱼测试d=", "==>" + memo);
        }
    }
}
