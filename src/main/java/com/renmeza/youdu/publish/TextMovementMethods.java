/*
 * Routes touches on a TextView's spannable text to TextClickSpans. On a press it finds the span
 * under the finger, marks it pressed and selects its text range. On release it fires the span's
 * click and clears the pressed state and the selection. isSpanClick records whether the last press
 * landed on a span, and mTextClickSpan carries that span from press to release. Every event is
 * then handed to Touch.onTouchEvent for scrolling, and the superclass handler is never called.
 */
package com.renmeza.youdu.publish;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextMovementMethods extends LinkMovementMethod {

    private TextClickSpans mTextClickSpan;
    private boolean isSpanClick; //span点击为true   span外点击为false

    public boolean isSpanClick() {
        return isSpanClick;
    }

    public void setSpanClick(boolean spanClick) {
        isSpanClick = spanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTextClickSpan = getTextSpan(widget, buffer, event);
            if (mTextClickSpan != null) {
                setSpanClick(true);
                mTextClickSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mTextClickSpan),
                        buffer.getSpanEnd(mTextClickSpan));
            } else {
                setSpanClick(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Fires the span recorded at the press wherever the finger is lifted, since
                    // moves never re-check the position.
                    if (mTextClickSpan != null) {
                        mTextClickSpan.onClick(widget);
                        mTextClickSpan.setPressed(false);
                        mTextClickSpan = null;
                    }
                    Selection.removeSelection(buffer);
        } else {
            // Any other action also fires the held span's click before clearing it, except a
            // cancel, which only clears it, as the finger was never lifted on the span.
            if (mTextClickSpan != null) {
                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                    mTextClickSpan.onClick(widget);
                }
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
            }
            Selection.removeSelection(buffer);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

    private TextClickSpans getTextSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
        // For example, a touch at x 50 with left padding 10 and scrollX 0 becomes 40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        // Gives the nearest character offset, so a touch past the end of a line maps to that
        // line's last offset.
        int off = layout.getOffsetForHorizontal(line, x);
        TextClickSpans[] links = buffer.getSpans(off, off, TextClickSpans.class);
        TextClickSpans link = null;
        if (links.length > 0) {
            // When spans overlap at that offset, the first one returned wins; with none, the
            // result is null.
            link = links[0];
        }
        return link;
    }
}
