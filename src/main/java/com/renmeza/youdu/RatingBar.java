package com.renmeza.youdu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars for the trade score dialog: setStar shows a score (whole stars, 0-5), and when
 * the bar is clickable a tap on the n-th star sets the score to n and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    /** Told the new score after a tap on a star. */
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private OnRatingChangeListener onRatingChangeListener;
    private boolean clickable;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        setStar(count);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(count);
                        }
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        setStar(0);
    }

    /** Lights the first star count stars (rounded down, kept within 0-5). */
    public void setStar(float starCount) {
        int lit = Math.max(0, Math.min(STAR_COUNT, (int) starCount));
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < lit ? R.mipmap.zan_o_img : R.mipmap.fabulous_no);
        }
    }

    /** Whether taps on the stars change the score. */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
