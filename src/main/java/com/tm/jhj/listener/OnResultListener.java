/*
 * Declares one callback, onComplete, which takes no arguments and returns nothing.
 */
package com.tm.jhj.listener;

public interface OnResultListener {
    void onComplete();
}
