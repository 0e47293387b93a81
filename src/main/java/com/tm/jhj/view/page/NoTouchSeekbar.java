package com.tm.jhj.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Seek bar that only shows a progress (such as the part of a product sold): touches do not move it.
 */
public class NoTouchSeekbar extends SeekBar {

    public NoTouchSeekbar(Context context) {
        super(context);
    }

    public NoTouchSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is not consumed, so it goes on to the parent (such as a list row) and the
        // progress never moves.
        return false;
    }
}
