package com.tm.jhj.bean;

/**
 * 体验金: the detail answer fills the totals (trialAmount, trialIncome); each list row is one
 * ticket with its value, days, profit, income and dates. Two tickets with the same id are the
 * same row.
 */
public class GiftMoney {
    /**
     * One class serves two answers. The detail fills the totals and a row fills the ticket fields;
     * the rest stay 0 or null.
     */
    public long id;
    public double trialAmount;
    public double trialIncome;
    public String ticketName;
    public double value;
    public int duration;
    public double profit;
    public double income;
    public String effectiveDate;
    public String repaymentTime;
    public String closingDate;

    /**
     * Equality by id only, so detail answers without an id (0) all compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftMoney)) return false;
        return id == ((GiftMoney) o).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
