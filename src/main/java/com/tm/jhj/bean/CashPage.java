package com.tm.jhj.bean;

/**
 * 提现页: the card the cash goes to and the balance that may be drawn, as text.
 */
public class CashPage {
    public String bankName;
    public String cardNo;
    /**
     * Text; parse it before comparing with the amount to withdraw.
     */
    public String balances;
}
