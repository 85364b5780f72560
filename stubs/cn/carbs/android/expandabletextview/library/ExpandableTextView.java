// Stand-in for ExpandableTextView, which no registry serves: long text shows collapsed to a few lines and a tap expands or collapses it.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text, when it needs more than SHRINK_LINES lines at the given width, is cut to
 * those lines with an ellipsis; tapping it toggles between the cut and the full text.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int SHRINK_LINES = 2;
    private static final int STATE_EXPAND = 1;

    private boolean expandable;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text for a view that will be futureTextViewWidth pixels wide (the view may not be laid
     * out yet). expandState 1 starts expanded, anything else collapsed.
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        setText(text);
        int width = futureTextViewWidth - getPaddingLeft() - getPaddingRight();
        expandable = !TextUtils.isEmpty(text) && width > 0 && new StaticLayout(text, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(),
                getIncludeFontPadding()).getLineCount() > SHRINK_LINES;
        expanded = expandState == STATE_EXPAND;
        if (expandable) {
            setOnClickListener(v -> {
                expanded = !expanded;
                applyState();
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
        applyState();
    }

    private void applyState() {
        boolean shrink = expandable && !expanded;
        setMaxLines(shrink ? SHRINK_LINES : Integer.MAX_VALUE);
        setEllipsize(shrink ? TextUtils.TruncateAt.END : null);
    }
}
