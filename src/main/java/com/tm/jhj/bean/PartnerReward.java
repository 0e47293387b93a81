package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 累计分红收益: amounts settled and not yet settled, and the rule for settling.
 */
public class PartnerReward {
    public BigDecimal settledAmount;
    public BigDecimal noSettledAmount;
    /**
     * Null when the answer carries no rule.
     */
    public SettledRule settledRule;
}
