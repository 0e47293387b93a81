package com.tm.jhj.listener;

/**
 * The default refresh listener, without any actual functionality.
 */
public class DefaultOnRefreshListener implements OnRefreshListener {

    /**
     * Left empty so that a subclass can override only the callback it uses.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
