package com.tm.jhj.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 回款日历 of a month or a day: the days with repayments, the amounts due and already paid, and
 * the repayments themselves. The amounts start at zero: the list's header shows them before the
 * first answer.
 */
public class CalendarBean {
    /**
     * One text for all the days with repayments.
     */
    public String repaymentDates;
    public BigDecimal repaymentTotal = BigDecimal.ZERO;
    public BigDecimal repaymentFinish = BigDecimal.ZERO;
    /**
     * No default, unlike the amounts: null until an answer sets it.
     */
    public List<Repayment> repaymentList;
}
