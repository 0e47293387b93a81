package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * One repayment of the calendar: product, date ("yyyy-MM-dd HH:mm:ss"), principal and income,
 * and status (1 still bearing interest, otherwise paid back).
 */
public class Repayment {
    /**
     * BigDecimal keeps the money exact; a double would drift when amounts are added.
     */
    public String productName;
    public String repaymentDate;
    public BigDecimal principal;
    public BigDecimal income;
    public int status;
}
