/*
 * Single-method callback interface for reacting to a load-more request.
 */
package com.tm.jhj.refresh;

public interface OnLoadMoreListener {
    void onLoadMore();
}
