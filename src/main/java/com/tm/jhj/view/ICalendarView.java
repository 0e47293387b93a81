/*
 * Loading view callback that receives one CalendarBean result.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.CalendarBean;

public interface ICalendarView extends ILoadingView{
    void onResult(CalendarBean cb);
}
