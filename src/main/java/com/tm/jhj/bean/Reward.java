package com.tm.jhj.bean;

/**
 * One row of the reward list: its id, date, the total as text, and status ("1", "2" or "3").
 */
public class Reward {
    public long id;
    public String date;
    /**
     * Held as text, so it is shown as received rather than reformatted.
     */
    public String totalReward;
    public String status;
}
