/*
 * A ScrollView that takes every touch away from its children and scrolls itself by hand from
 * finger movement. onInterceptTouchEvent claims all events, and onTouchEvent turns each move into
 * a scrollBy of the vertical distance since the previous event. The two position fields carry that
 * previous Y between events. Whether the gesture is kept depends on the first child being taller
 * than the view.
 */
package com.renmeza.youdu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class TextScrollView extends ScrollView {
    public TextScrollView(Context context) {
        super(context);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //当前Y轴位置
    private float mCurrentMoveY = 0;
    //记录上一次Y轴位置
    private float mProMoveY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event means children never receive touches, clicks included.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mCurrentMoveY = ev.getY();
                //scrollBy 滑动方法
                scrollBy(0, (int) (mProMoveY - mCurrentMoveY));
                mProMoveY=mCurrentMoveY;
                break;

            case MotionEvent.ACTION_DOWN:
                mProMoveY=ev.getY();
                break;
            default:
                break;
        }
        // ScrollView's own onTouchEvent is never called, so there is no fling. Returning false on
        // ACTION_DOWN when the content fits means the view gets no further events from that
        // gesture.
        if (canScroll()) {
            return true;
        }
        return false;
    }

    private boolean canScroll(){
        boolean can=false;
        View childAt=getChildAt(0);
        if(childAt!=null){
            int childHeight=childAt.getHeight();
            if(getHeight()<childHeight){
                can=true;
            }
        }
        return can;
    }
}
