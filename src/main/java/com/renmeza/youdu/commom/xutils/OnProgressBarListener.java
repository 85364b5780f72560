package com.renmeza.youdu.commom.xutils;

/**
 * Told by NumberProgressBar.incrementProgressBy of the progress after each step, together with the
 * bar's maximum.
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
