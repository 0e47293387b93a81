package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * 债权转让信息: the holding to transfer, what of it can still be transferred, the least amount a
 * transfer takes, the transfer period and the discount range.
 */
public class TransferInfo {
    public String productName;
    /**
     * Exact BigDecimal money values; compare them with compareTo, since equals also checks scale.
     */
    public BigDecimal amount;
    public BigDecimal minTransferAmount;
    public BigDecimal canTransferAmount;
    public String transferPeriod;
    public Transferconfig transferconfig;
}
