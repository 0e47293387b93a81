/*
 * Single-method callback interface for reacting to a refresh request.
 */
package com.tm.jhj.refresh;

public interface OnRefreshListener {
    void onRefresh();
}
