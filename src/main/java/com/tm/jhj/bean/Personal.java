package com.tm.jhj.bean;

/**
 * 用户详细资料: real name, ID card, and the bank card's name and number.
 */
public class Personal {
    public String realityName;
    /**
     * Text as the server sends it; nothing here checks its form.
     */
    public String idCard;
    public String bankCardName;
    public String bankCardNo;
}
