package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * One partner dividend: id, the date of its rule, amount, and status (1, 2, 3 or 4).
 */
public class RewardItem {
    public long id;
    public String ruleDate;
    /**
     * BigDecimal keeps the amount exact for display and comparison.
     */
    public BigDecimal amount;
    public int status;
}
