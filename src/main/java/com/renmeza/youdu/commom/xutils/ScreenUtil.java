package com.renmeza.youdu.commom.xutils;

import android.content.Context;

/**
 * Screen sizes for laying out dialogs and images.
 */
public class ScreenUtil {
    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
