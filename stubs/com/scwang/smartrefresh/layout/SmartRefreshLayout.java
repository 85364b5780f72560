// Stand-in for SmartRefreshLayout 1.x, which no registry serves: a layout around one content view (such as a RecyclerView)
// that calls onRefresh when the content is pulled down from its top (an empty or hidden content included), and onLoadMore
// when the content reaches its end. A plain wrapper as content counts by the first vertical list inside it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    /** Finger travel down, from the content's top, that starts a refresh on release. */
    private final float refreshDistance;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshLoadMoreListener listener;

    private boolean refreshing;
    private boolean loading;

    private View content;
    private float downY;
    private boolean pulling;
    /** Load more starts at most once per touch gesture. */
    private boolean loadMoreArmed = true;

    private final Runnable endRefresh = () -> refreshing = false;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(endRefresh);
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        removeCallbacks(endRefresh);
        postDelayed(endRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** The first child is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null) {
            content = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(endWatcher);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(endWatcher);
            }
            content = null;
        }
    }

    /** Sees every event of a gesture, even after the content has asked not to be intercepted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                loadMoreArmed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag upward while the content is already at its end (or too short to scroll).
                if (downY - ev.getY() > touchSlop && content != null && !scrollable().canScrollVertically(1)) {
                    loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Takes over a downward drag that starts with the content at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (startsPull(ev)) {
            pulling = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A gesture that nothing inside takes (the content empty or hidden) is the layout's own, so its downward drag pulls too. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && canPull()) {
                return true;
            }
            if (!startsPull(ev)) {
                return super.onTouchEvent(ev);
            }
            pulling = true;
        }
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(Math.max(0f, pulled) / 2f);
                }
                break;
            case MotionEvent.ACTION_UP:
                endPull();
                if (pulled >= refreshDistance) {
                    refresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endPull();
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canPull() {
        return refreshEnabled && listener != null && !refreshing && !loading;
    }

    /** A drag downward past the touch slop with the content at its top. */
    private boolean startsPull(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop
                && content != null && !scrollable().canScrollVertically(-1);
    }

    /** The view whose scroll position counts: the content, or in a plain wrapper the first list inside it that scrolls vertically. */
    private View scrollable() {
        View list = verticalList(content);
        return list != null ? list : content;
    }

    private static View verticalList(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            if (manager != null && manager.canScrollVertically()) {
                return view;
            }
        } else if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View list = verticalList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private void endPull() {
        pulling = false;
        if (content != null) {
            content.setTranslationY(0f);
        }
    }

    private void refresh() {
        if (!canPull()) {
            return;
        }
        refreshing = true;
        listener.onRefresh(this);
    }

    private void loadMore() {
        if (!loadMoreEnabled || listener == null || loading || refreshing || !loadMoreArmed) {
            return;
        }
        loadMoreArmed = false;
        loading = true;
        listener.onLoadMore(this);
    }
}
