/*
 * Single-method contract for starting a refresh from a swipe gesture.
 */
package com.tm.jhj.refresh;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
