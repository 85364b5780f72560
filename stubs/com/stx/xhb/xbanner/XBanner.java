// Stand-in for XBanner, which no registry serves: a swipeable ViewPager of one ImageView per banner item.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner holding a ViewPager. setBannerData sets the items; loadImage makes one ImageView per item
 * and hands each to the adapter to fill. Tapping a page reports it to the item click listener.
 */
public class XBanner extends RelativeLayout {

    /** Fills the page view (an ImageView) of one item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the items; the pages are made by the next loadImage call. */
    public void setBannerData(List<? extends SimpleBannerInfo> data) {
        items.clear();
        if (data != null) items.addAll(data);
    }

    /** Makes one ImageView per item, lets the adapter load each, and shows them from the first. */
    public void loadImage(XBannerAdapter adapter) {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final Object model = items.get(i);
            final ImageView page = new ImageView(getContext());
            page.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(this, model, page, position);
            });
            pages.add(page);
            if (adapter != null) adapter.loadBanner(this, model, page, i);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(0, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
