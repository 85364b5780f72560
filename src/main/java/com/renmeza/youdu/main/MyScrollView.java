/*
 * A ScrollView whose height can be capped by a layout attribute: content taller than the cap
 * scrolls, and shorter content keeps its own height.
 */
package com.renmeza.youdu.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.renmeza.youdu.R;

//当ScrollView里的控件的高超过设定的最大高度后,出现滚动条
public class MyScrollView extends ScrollView {

    private int mMaxHeight;

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and no cap applies.
     */
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyScrollView);
        // Reads the first attribute of the MyScrollView styleable and keeps 0 when it is absent.
        // match_parent and wrap_content give negative values, which onMeasure ignores like 0.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    /**
     * With a 300 px cap and 800 px of content, the AT_MOST spec limits the view to 300 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置了最大高度时，用最大高度的 AT_MOST measureSpec 限制View的高度
        if (mMaxHeight > 0)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
