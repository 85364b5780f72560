/*
 * Measures itself for a fixed row of 16dp per letter, but draws by splitting whatever height it
 * actually gets evenly between the letters. Drawing is centred both ways, in columns and in rows,
 * inside the padding.
 */
package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The A–Z index column beside the contact lists: draws the letters A to Z and "#" one under the
 * other, spread over its height. No screen listens to it yet, so it only shows the index.
 */
public class SideBar extends View {
    /**
     * Array order is top-to-bottom drawing order, and the length (27) sets both the wanted height
     * and the number of cells.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only for the wanted height in onMeasure; onDraw works from the real height instead.
     */
    private final float letterHeight;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Given in sp, so the letters follow the user's font-size setting while the row height
        // (dp) does not.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        letterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())
                + getPaddingLeft() + getPaddingRight();
        // At density 2 this is 32px × 27 = 864px plus vertical padding; resolveSize lets an exact
        // or at-most parent spec override it.
        int height = (int) (letterHeight * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        // Example: 540px of height with no padding gives 20px per cell, so a short parent squeezes
        // the letters rather than clipping them.
        float cell = (getHeight() - top - getPaddingBottom()) / (float) LETTERS.length;
        // Horizontal middle of the content area, which Align.CENTER needs as the text's anchor.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Ascent is negative and descent positive, so this drops the baseline to centre the glyphs
        // in a cell; e.g. ascent -20, descent 5 gives cell/2 + 7.5.
        float baseline = cell / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], x, top + cell * i + baseline, paint);
        }
    }
}
