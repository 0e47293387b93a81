package com.tm.jhj.bean;

import java.math.BigDecimal;

/**
 * A transfer on offer: product, term, expected profit, the discount ("" for none), the whole
 * amount and what is still left.
 */
public class Transfer {
    public long id;
    public String prodouctName;
    public String duration;
    public BigDecimal investExpectedProfit;
    /**
     * Text, and "" for no discount, so check for "" before parsing it.
     */
    public String discountScale;
    public BigDecimal amount;
    public BigDecimal surplusAmount;
}
