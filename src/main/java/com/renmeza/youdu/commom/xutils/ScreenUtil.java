package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renmeza.youdu.commom.view.Constellation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes for laying out dialogs and images, sizing of views from a design's width:height
 * proportions, and the star sign of a birthday.
 */
public class ScreenUtil {
    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen width in pixels. */
    public static int getScreenWidthPix(Context context) {
        return getScreenWidth(context);
    }

    /** The screen height in pixels. */
    public static int getScreenHeightPix(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sizes a banner: as wide as the screen less margin on each side, and half as high as wide.
     */
    public static void setViewHeight(View view, Context context, int margin) {
        int width = getScreenWidth(context) - 2 * margin;
        setSize(view, width, width / 2);
    }

    /**
     * Sizes one of count views that share a row: the screen width less space (the gaps and
     * margins of the row together) split count ways, with the height from the width:height
     * proportions.
     */
    public static void setViewHeight(View view, Context context, int space, int count, int width, int height) {
        int w = (getScreenWidth(context) - space) / Math.max(1, count);
        setSize(view, w, w * height / width);
    }

    /** Sizes a view to the screen width less margin, with the height from the width:height proportions. */
    public static void setViewHeightMain(View view, Context context, int margin, int width, int height) {
        int w = getScreenWidth(context) - margin;
        setSize(view, w, w * height / width);
    }

    /** Sizes a view to the screen width, with the height from the width:height proportions. */
    public static void setViewHeightLinear(View view, Context context, int width, int height) {
        int w = getScreenWidth(context);
        setSize(view, w, getViewHeightLinear(view, context, width, height));
    }

    /** Gives a view the height viewHeight and the width that keeps the width:height proportions. */
    public static void setViewHeightLinear(View view, Context context, int width, int height, int viewHeight) {
        setSize(view, viewHeight * width / height, viewHeight);
    }

    /**
     * The height setViewHeightLinear(view, context, width, height) gives: the screen width scaled
     * by height / width. The view is not changed.
     */
    public static int getViewHeightLinear(View view, Context context, int width, int height) {
        return getScreenWidth(context) * height / width;
    }

    /**
     * The height getViewHeightLinears gives: a screen-wide picture of the width:height
     * proportions plus extra. The view is not changed.
     */
    public static int getViewHeightLinear(View view, Context context, int width, int height, int extra) {
        return getViewHeightLinear(view, context, width, height) + extra;
    }

    /**
     * Sets the height of a view that holds a screen-wide picture of the width:height proportions
     * and extra pixels more; the width is left alone.
     */
    public static void getViewHeightLinears(View view, Context context, int width, int height, int extra) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.height = getViewHeightLinear(view, context, width, height, extra);
        view.setLayoutParams(params);
    }

    /** A "yyyy-MM-dd" date (the date picker's and the server's birthday form); null when it is not one. */
    public static Date StrToDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The star sign of a date (from the table in Constellation); "" for null. */
    public static String getConstellation(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Constellation.getXingzuo(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** The view's own layout params, so their type matches its parent; new ones when it has none yet. */
    private static ViewGroup.LayoutParams layoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }
}
