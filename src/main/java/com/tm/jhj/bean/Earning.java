/*
 * Holds one in-progress investment as the server's raw strings: product, card, state codes, times
 * and money amounts. Only quantity and expectedprofit get yuan views. Each of those divides the
 * stored amount by 100 on every call and hands the text to Tools.parse00DecimalFormat, while the
 * other getters return the stored string as is. Nothing is parsed on set, so a bad amount only
 * fails when its yuan getter is read.
 */
package com.tm.jhj.bean;

import com.tm.jhj.util.Tools;

import java.io.Serializable;

/**
 * 投资中
 */
public class Earning implements Serializable {

    /**
     * Every field stays null until its setter runs; the two yuan getters assume their field has
     * been set to numeric text.
     */
    private String productid;//产品标识
    private String startprofit;//起始收益
    private String endprofit;//结束收益
    private String createtime;//创建时间
    private String cardnumber;//卡号
    private String propertyid;//资产标识
    private String product;//产品名称
    private String producttype;//产品类型码表
    private String quantity;//交易量
    /**
     * Payment and asset states are kept as code strings with no mapping here, unlike Record, which
     * turns its codes into labels.
     */
    private String paystate;//支付状态
    private String propertystate;//资产状态
    private String actualprofit;//实际收益
    private String cashtime;//起息时间
    private String profitcurrent;//可提金额
    private String expectedprofit;//预期收益金额(分)
    private String tradetype;//交易类型
    private String ordercomplete;//完成订单
    private String timelimit;//还款时间

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getStartprofit() {
        return startprofit;
    }

    public void setStartprofit(String startprofit) {
        this.startprofit = startprofit;
    }

    public String getEndprofit() {
        return endprofit;
    }

    public void setEndprofit(String endprofit) {
        this.endprofit = endprofit;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Converts the stored amount from fen to yuan, so "12345" becomes 123.45. A null quantity
     * throws NullPointerException and non-numeric text throws NumberFormatException, both from
     * Double.valueOf.
     */
    public String getQuantityYuan() {
        double cash = Double.valueOf(quantity) / 100;
        // The double becomes text by string concatenation, so a stored "100" reaches the formatter
        // as "1.0" and "12345" as "123.45".
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPaystate() {
        return paystate;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getPropertystate() {
        return propertystate;
    }

    public void setPropertystate(String propertystate) {
        this.propertystate = propertystate;
    }

    public String getActualprofit() {
        return actualprofit;
    }

    public void setActualprofit(String actualprofit) {
        this.actualprofit = actualprofit;
    }

    public String getCashtime() {
        return cashtime;
    }

    public void setCashtime(String cashtime) {
        this.cashtime = cashtime;
    }

    public String getProfitcurrent() {
        return profitcurrent;
    }

    public void setProfitcurrent(String profitcurrent) {
        this.profitcurrent = profitcurrent;
    }

    public String getExpectedprofit() {
        return expectedprofit;
    }

    /**
     * Does the same fen-to-yuan step as getQuantityYuan, applied to expectedprofit; "5" gives
     * 0.05, and an unset value fails in Double.valueOf before the formatter is reached.
     */
    public String getExpectedprofitYuan() {
        double cash = Double.valueOf(expectedprofit) / 100;
        return Tools.parse00DecimalFormat(cash + "");
    }

    public void setExpectedprofit(String expectedprofit) {
        this.expectedprofit = expectedprofit;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getOrdercomplete() {
        return ordercomplete;
    }

    public void setOrdercomplete(String ordercomplete) {
        this.ordercomplete = ordercomplete;
    }

}
