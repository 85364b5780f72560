package com.renmeza.youdu.commom.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renmeza.youdu.R;

/**
 * Loads images from a URL or file path into an ImageView with Glide. display is the plain load;
 * displayHeard is for avatars and cards: a grey placeholder while loading or when the load fails,
 * and no fade, which rounded image views do not draw well.
 */
public class ImgLoader {

    public static void display(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayHeard(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.hui_bg)
                .error(R.drawable.hui_bg)
                .dontAnimate()
                .into(imageView);
    }

    /** Glide refuses to start a load for a finished activity; such late callbacks are skipped. */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
