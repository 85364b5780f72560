// Stand-in for XTabLayout, which no registry serves: a material TabLayout with the XTabLayout listener types and display-count setting.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip built on the material TabLayout. setupWithViewPager is inherited: it takes the titles
 * from the adapter's getPageTitle and keeps tabs and pages in step both ways.
 */
public class XTabLayout extends TabLayout {

    /** Callbacks for tab selection changes, fired for taps and for paging the linked ViewPager. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab as seen by OnTabSelectedListener. */
    public static final class Tab {
        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    private OnTabSelectedListener listener;
    private int displayNum;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) listener.onTabSelected(new Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (listener != null) listener.onTabUnselected(new Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (listener != null) listener.onTabReselected(new Tab(tab));
            }
        });
    }

    /** Replaces the listener set before, if any. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** At most this many tabs share the width; with more tabs the strip scrolls. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        applyDisplayNum();
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyDisplayNum();
    }

    private void applyDisplayNum() {
        if (displayNum > 0) {
            setTabMode(getTabCount() > displayNum ? MODE_SCROLLABLE : MODE_FIXED);
        }
    }
}
