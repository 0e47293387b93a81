package com.tm.jhj.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 回款日历 of a month or a day: the days with repayments, the amounts due and already paid, and
 * the repayments themselves.
 */
public class CalendarBean {
    public String repaymentDates;
    public BigDecimal repaymentTotal;
    public BigDecimal repaymentFinish;
    public List<Repayment> repaymentList;
}
