// Replacement for SmartRefreshLayout's RefreshLayout: what a refresh or load-more listener may call
// on the layout that started it. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh(int delayed);

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void finishLoadMoreWithNoMoreData();

    void closeHeaderOrFooter();
}
