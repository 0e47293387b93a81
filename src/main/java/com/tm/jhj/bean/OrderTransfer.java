package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 转让订单: a holding that can be transferred, or a transfer under way or done. Times are
 * "yyyy-MM-dd HH:mm:ss" text. Two orders with the same id are the same row.
 */
public class OrderTransfer {
    public long id;
    public String productName;
    /**
     * 转让金额
     */
    public BigDecimal amount;
    /**
     * 预期收益
     */
    public BigDecimal expectedIncome;
    /**
     * 已转让金额
     */
    public BigDecimal finishAmount;
    public String transferBegin;
    public String transferEnd;
    /**
     * 到期日
     */
    public String expiryDate;

    /**
     * Equality and hash use id only, so a refreshed row matches the old one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderTransfer)) return false;
        return id == ((OrderTransfer) o).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
