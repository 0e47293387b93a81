package com.tm.jhj.bean;

/**
 * When dividends may be settled: the least amount, and the days of the month from beginDay to
 * endDay.
 */
public class SettledRule {
    /**
     * A whole number, so a fractional minimum cannot be expressed here.
     */
    public int minAmount;
    public int beginDay;
    public int endDay;
}
