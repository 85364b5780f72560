package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal progress bar of the note audio player: a thin line, filled up to progress / max,
 * with the elapsed time ("m:ss", from the seconds given to setProgress) drawn where the filled
 * part ends.
 */
public class NumberProgressBar extends View {
    private int max = 100;
    private int progress = 0;
    private int seconds = 0;
    private OnProgressBarListener listener;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(2);
        textGap = dp(4);
        reachedPaint.setColor(Color.parseColor("#FF2D55"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#FF2D55"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Sets the progress (clamped to 0..max) and the elapsed seconds shown as text. It does not
     * call the listener, so the listener may call it.
     */
    public void setProgress(int progress, int seconds) {
        this.progress = Math.max(0, Math.min(progress, max));
        this.seconds = Math.max(0, seconds);
        invalidate();
    }

    /**
     * Adds by to the progress, stopping at max, then tells the listener the new progress and the
     * max (so a last step that would pass max still reports current == max).
     */
    public void incrementProgressBy(int by) {
        if (by > 0) {
            progress = Math.min(progress + by, max);
            invalidate();
        }
        if (listener != null) {
            listener.onProgressChange(progress, max);
        }
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        float textWidth = textPaint.measureText(text);
        // The text sits between the filled and the empty part and moves with the progress.
        float barWidth = right - left - textWidth - 2 * textGap;
        float reachedEnd = left + (barWidth > 0 ? barWidth * progress / max : 0);
        float half = barHeight / 2f;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - half, reachedEnd, centerY + half, reachedPaint);
        }
        float textStart = reachedEnd + textGap;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        float unreachedStart = textStart + textWidth + textGap;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - half, right, centerY + half, unreachedPaint);
        }
    }
}
