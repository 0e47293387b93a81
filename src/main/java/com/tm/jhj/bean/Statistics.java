package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 平台数据 shown on the home page, as of statDate; displayData is "true" when they may be shown.
 */
public class Statistics {
    public String statDate;
    /**
     * Text, not a boolean: test for the string "true" instead of parsing it.
     */
    public String displayData;
    public BigDecimal totalAmount;
    public BigDecimal totalFinanceCount;
    public BigDecimal currentBorrowBlance;
    public BigDecimal currentBorrowCount;
    public BigDecimal totalInvestCount;
    public BigDecimal totalBorrowerCount;
}
