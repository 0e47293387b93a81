package com.tm.jhj.bean;

/**
 * Size of the partner's team and how many joined yesterday.
 */
public class TeamCount {
    public int total;
    /**
     * Plain ints, so both read 0 if never set.
     */
    public int yesterdayCount;
}
