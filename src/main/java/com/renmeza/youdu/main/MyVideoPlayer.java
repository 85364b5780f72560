package com.renmeza.youdu.main;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of the note lists and video pages: JiaoZi's standard player (setUp, startVideo,
 * thumbImageView, state, and the static pause, resume and release of the playing video).
 */
public class MyVideoPlayer extends JzvdStd {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
