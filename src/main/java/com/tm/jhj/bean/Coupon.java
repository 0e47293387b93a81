package com.tm.jhj.bean;

/**
 * 优惠券: amount and name, category ("1" a trial coupon with interestPeriod days, otherwise a
 * minimum investment minCharge), what it applies to, its end date, and status ("Used",
 * "Expire", ...). Two coupons with the same id are the same row.
 */
public class Coupon {
    public long id;
    public String name;
    public double amount;
    public String category;
    /**
     * Counts only for category "1"; minCharge counts for the others.
     */
    public int interestPeriod;
    public double minCharge;
    public String content;
    public String validEndTime;
    public String currentStatus;

    /**
     * Equality and hash use id only, so contains/remove match a coupon even when its other fields
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coupon)) return false;
        return id == ((Coupon) o).id;
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves of the long, as Long.hashCode does.
        return (int) (id ^ (id >>> 32));
    }
}
