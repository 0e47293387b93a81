package com.tm.jhj.widget.calender;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one calendar cell; convertView is the cell's previous view or null.
 */
public interface CalendarAdapter {
    /**
     * bean.mothFlag tells whether the cell is in the shown month or a neighbouring one.
     */
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
