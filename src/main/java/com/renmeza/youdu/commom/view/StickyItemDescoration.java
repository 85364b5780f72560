package com.renmeza.youdu.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: the first row of each group (by the callback's group id) gets
 * a header strip above it with the callback's label, and the header of the top visible group stays
 * pinned to the top of the list until the next group's header pushes it up.
 */
public class StickyItemDescoration extends RecyclerView.ItemDecoration {

    /** Tells the decoration which group a row belongs to and the label of that group. */
    public interface DecorationCallback {
        long getGroupId(int position);

        String getGroupFirstLine(int position);
    }

    private final DecorationCallback callback;
    private final int headerHeight;
    private final int textLeft;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyItemDescoration(Context context, DecorationCallback callback) {
        this.callback = callback;
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || callback.getGroupId(position - 1) != callback.getGroupId(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        long drawnGroup = Long.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long groupId = callback.getGroupId(position);
            if (groupId == drawnGroup) {
                continue;
            }
            drawnGroup = groupId;
            int bottom;
            if (i == 0) {
                // The top visible group: pinned to the top, but pushed up by the last row of
                // the group as it scrolls out.
                bottom = Math.max(headerHeight, child.getTop());
                if (position + 1 < itemCount && callback.getGroupId(position + 1) != groupId && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            drawHeader(c, left, right, bottom, callback.getGroupFirstLine(position));
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, String text) {
        int top = bottom - headerHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);
        if (text != null) {
            float baseline = top + headerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            c.drawText(text, left + textLeft, baseline, textPaint);
        }
    }
}
