package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 合伙人收益账户: this month's reward, amounts settled and not yet settled, and the numbers of
 * direct and indirect recommendations.
 */
public class ParterAccount {
    public BigDecimal currentMonthReward;
    public BigDecimal notSettledAmount;
    public BigDecimal settledAmount;
    /**
     * Counts are ints. The amounts are BigDecimal and stay null when the answer leaves them out.
     */
    public int directCount;
    public int indirectCount;
}
