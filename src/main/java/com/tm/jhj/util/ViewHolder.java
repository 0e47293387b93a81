package com.tm.jhj.util;

import android.util.SparseArray;
import android.view.View;

/**
 * List-row view lookup: the views found in a row are kept in the row's tag, so a recycled row
 * finds each child by id only once.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be free for this map. A row tagged with anything else throws
        // ClassCastException here.
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        // A null result is cached too, so an id missing from the row is searched again on every
        // call.
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
