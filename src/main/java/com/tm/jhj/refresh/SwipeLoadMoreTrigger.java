/*
 * Single-method contract for starting a load-more from a swipe gesture.
 */
package com.tm.jhj.refresh;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();

}
