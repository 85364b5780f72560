// Stand-in for SmartRefreshLayout 1.x, which no registry serves: the refresh layout's interface, the type its setters return
// and its listener receives.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends the refresh now, so a new pull can start one. */
    RefreshLayout finishRefresh();

    /** Ends the refresh after this many milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load, so reaching the end again can start one. */
    RefreshLayout finishLoadMore();
}
