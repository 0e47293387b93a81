/*
 * Callback contract for swipe stages: prepare, move, release, complete and reset.
 */
package com.tm.jhj.refresh;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
