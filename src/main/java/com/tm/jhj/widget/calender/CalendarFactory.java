package com.tm.jhj.widget.calender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the 42 cells (6 weeks, Sunday first) shown for a month and keeps them per month until
 * clean() is called.
 */
public class CalendarFactory {

    /**
     * Keyed "year-month" after rollover, so (2024, 13) and (2025, 1) share one entry. Every caller
     * for a month gets the same list object.
     */
    private static final Map<String, List<CalendarBean>> sCache = new HashMap<>();

    /**
     * Cells for the month; moth is 1-based and may run past 1-12 (it rolls over into other years).
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int moth) {
        Calendar calendar = Calendar.getInstance();
        // Drops the current time of day so that only the given date is set.
        calendar.clear();
        calendar.set(year, moth - 1, 1);
        // Read back the rolled-over values, so the key and the flags use the real month. For
        // example, month 0 of 2024 becomes 2023-12.
        year = calendar.get(Calendar.YEAR);
        moth = calendar.get(Calendar.MONTH) + 1;
        String key = year + "-" + moth;
        List<CalendarBean> list = sCache.get(key);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        // Step back to the Sunday on or before the 1st, then walk 42 days.
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int i = 0; i < 42; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            // The flag is -1 for an earlier month, 0 for the shown month and 1 for a later one. y
            // * 12 + m orders months across years: Dec 2023 is 24288 and Jan 2024 is 24289.
            int flag = y * 12 + m < year * 12 + moth ? -1 : (y == year && m == moth ? 0 : 1);
            list.add(new CalendarBean(y, m, calendar.get(Calendar.DAY_OF_MONTH), flag));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        sCache.put(key, list);
        return list;
    }

    public static void clean() {
        sCache.clear();
    }
}
