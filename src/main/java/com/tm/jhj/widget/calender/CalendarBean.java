package com.tm.jhj.widget.calender;

/**
 * One cell of the month grid. mothFlag is -1 for a day of the previous month, 0 for the shown
 * month and 1 for the next month; moth is 1-based.
 */
public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day, int mothFlag) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.mothFlag = mothFlag;
    }

    /** The day as "yyyy-MM-dd". */
    public String getDate() {
        // Zero-padded to match the "yyyy-MM-dd" strings that CalendarDateView keeps as marks.
        return String.format("%04d-%02d-%02d", year, moth, day);
    }
}
