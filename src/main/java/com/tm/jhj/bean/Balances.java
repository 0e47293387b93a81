package com.tm.jhj.bean;

/**
 * One row of the balance history: time, amount as text, type ("0" top-up to "4" reward
 * settlement), status ("0" failed) and the failure reason.
 */
public class Balances {
    public String createTime;
    /**
     * Kept as the text sent; parse it before any arithmetic.
     */
    public String changeAmount;
    public String type;
    public String status;
    public String detailDesc;
}
