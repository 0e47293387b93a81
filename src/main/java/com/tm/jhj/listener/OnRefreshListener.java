package com.tm.jhj.listener;

/**
 * A listener that will be notified about refreshing.
 */
public interface OnRefreshListener {

    /**
     * Called when a user has requested to refresh the list.
     */
    void onRefresh();

    /**
     * Callback for loading further items. Implementations that need neither callback can extend
     * DefaultOnRefreshListener.
     */
    void onLoadMore();
}
