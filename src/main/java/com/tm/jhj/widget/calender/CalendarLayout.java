package com.tm.jhj.widget.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around the calendar part of the repayment calendar screen.
 */
public class CalendarLayout extends FrameLayout {

    /**
     * Behaves as a plain FrameLayout. The attrs constructor lets it be inflated from XML.
     */
    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
