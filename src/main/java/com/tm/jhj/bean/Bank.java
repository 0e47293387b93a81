package com.tm.jhj.bean;

/**
 * The user's bank card for pay-outs (User.bank): bank name, card number as the server shows it,
 * and the card type (card_type; "2" for a card bound directly).
 */
public class Bank {
    public String bankName;
    /**
     * Shown as received, not a number to parse.
     */
    public String cardNo;
    public String cardType;

    /**
     * The empty constructor leaves every field null.
     */
    public Bank() {
    }

    public Bank(String bankName, String cardNo, String cardType) {
        this.bankName = bankName;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }
}
