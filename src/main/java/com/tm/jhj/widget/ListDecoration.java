/*
 * Adds a fixed gap above RecyclerView items whose position is greater than a threshold, so the
 * leading items stay flush.
 */
package com.tm.jhj.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDecoration extends RecyclerView.ItemDecoration {
    private int space;
    /**
     * Defaults to 0, so with the one-argument constructor only position 0 lacks the gap; with pos
     * 2, items 0 to 2 stay flush and item 3 onward get space.
     */
    private int pos = 0;

    public ListDecoration(int space) {
        this.space = space;
    }

    public ListDecoration(int space, int pos) {
        this.space = space;
        this.pos = pos;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // items at or before pos get no top spacing
        if (parent.getChildPosition(view) > pos) {
            outRect.top = space;
        }
    }
}
