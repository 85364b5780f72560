package com.renmeza.youdu.publish;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable span that shows a light background while it is pressed; subclasses say what a tap does.
 */
public abstract class TextClickSpans extends ClickableSpan {
    private boolean mPressed;

    public void setPressed(boolean pressed) {
        mPressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.bgColor = mPressed ? Color.parseColor("#DDDDDD") : Color.TRANSPARENT;
        ds.setUnderlineText(false);
    }
}
