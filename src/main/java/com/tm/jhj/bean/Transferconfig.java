/*
 * Holds the transfer settings: the lowest and highest discount rates and the fee base, step and
 * maximum, plus an id and timestamps, all kept as strings that callers must parse.
 */
package com.tm.jhj.bean;

public class Transferconfig {
    public String id;

    /**
     * 最低折让费率
     */
    public String minIncomeDiscount;

    /**
     * 最高折让费率
     */
    public String maxIncomeDiscount;

    /**
     * 转让手续费基数
     */
    public String feeBase;

    /**
     * 转让手续费增量(递增倍率)
     */
    public String feeIncrement;

    /**
     * 最大手续费基数(最大倍率)
     */
    public String feeMax;

    public String createTime;
    public String updateTime;
}
