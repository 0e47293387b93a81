package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 余额详情: the balance with the total topped up and the total withdrawn.
 */
public class BalancesDetail {
    /**
     * No defaults, so each stays null if the answer leaves it out.
     */
    public BigDecimal balance;
    public BigDecimal totalRecharge;
    public BigDecimal totalWithdraw;
}
