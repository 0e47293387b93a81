package com.tm.jhj.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 产品. The old screens read it through getters (amounts in fen, turned into yuan by the *Yuan
 * getters); the new home list reads the public fields of the new API.
 */
public class Product implements Serializable {

    /**
     * New API: id, name, tag, expected yield in percent, lock time and its unit ("D", "M" or "Y"),
     * and the path of the detail page.
     */
    public long id;
    public String name;
    public String tag;
    /**
     * Percent, not a fraction: 6.5 means 6.5 % a year.
     */
    public BigDecimal expectYield;
    public int duration;
    /**
     * Unit of duration: 3 with "M" is three months.
     */
    public String durationType;
    public String detailUrl;

    /**
     * Serializable covers these old fields too, so both sets travel together in an extra.
     */
    private String productid;//产品标识
    private String product;//产品名称
    private String producttype;//产品类型码表
    private String productstate;//产品状态
    private String productdesc;//产品描述
    private String productagency;//发行机构
    private String profitpercentage;//年化收益率
    private String profittype;//收益方式
    private String risk;//风险等级
    /**
     * Days as text.
     */
    private String timelimit;//期限(天)
    private String startdate;//开始募集时间
    private String startprofit;//起息时间
    private String endprofit;//结束收益时间
    private String cashtime;//到账时间
    /**
     * The fen amounts from here to increament have no raw getter; they are read only through the
     * *Yuan getters.
     */
    private String summoney;//产品总额(分)
    private String totalsell;//已售金额(分)
    private String quantity;//可售金额(分)
    private String minamount;//起购金额(分)
    private String maxamount;//最大购买金额(分)
    private String increament;//递增金额(分)
    private String tokensdiscount;//抵扣
    private String agencyfee;//服务费
    private String buyer;//已购人数

    /**
     * Fen to yuan as the double's text: "150000" gives "1500.0".
     */
    private static String toYuan(String fen) {
        // Double division by 100: "150055" gives "1500.55". Null text throws NullPointerException,
        // and empty or "null" text throws NumberFormatException.
        return String.valueOf(Double.valueOf(fen) / 100);
    }

    /**
     * Fen to whole yuan, without a decimal point: "150000" gives "1500".
     */
    private static String toYuanNoPoint(String fen) {
        // The cast truncates toward zero: "150099" gives "1500", never "1501".
        return String.valueOf((long) (Double.valueOf(fen) / 100));
    }

    /**
     * Same id and productid: the new API tells products apart by id, the old one by productid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Product)) return false;
        Product other = (Product) o;
        // Both keys must match. Unset fields are 0 and null, so products compare equal only when
        // the same API filled them.
        return id == other.id
                && (productid == null ? other.productid == null : productid.equals(other.productid));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal products hash equal.
        return 31 * (int) (id ^ (id >>> 32)) + (productid == null ? 0 : productid.hashCode());
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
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

    public String getProductstate() {
        return productstate;
    }

    public void setProductstate(String productstate) {
        this.productstate = productstate;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductagency() {
        return productagency;
    }

    public void setProductagency(String productagency) {
        this.productagency = productagency;
    }

    public String getProfitpercentage() {
        return profitpercentage;
    }

    public void setProfitpercentage(String profitpercentage) {
        this.profitpercentage = profitpercentage;
    }

    public String getProfittype() {
        return profittype;
    }

    public void setProfittype(String profittype) {
        this.profittype = profittype;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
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

    public String getCashtime() {
        return cashtime;
    }

    public void setCashtime(String cashtime) {
        this.cashtime = cashtime;
    }

    /**
     * No guard here, unlike getTotalsellYuan: null or empty summoney throws.
     */
    public String getSummoneyYuan() {
        return toYuan(summoney);
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    /**
     * An empty amount, or the text "null" the old server sends for none, is handed back as it is;
     * the callers count it as nothing sold.
     */
    public String getTotalsellYuan() {
        // The null test comes first so that isEmpty is never called on null.
        if (totalsell == null || totalsell.isEmpty() || "null".equals(totalsell)) {
            return totalsell;
        }
        return toYuan(totalsell);
    }

    public void setTotalsell(String totalsell) {
        this.totalsell = totalsell;
    }

    public String getQuantityYuan() {
        return toYuan(quantity);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMinamountYuan() {
        return toYuan(minamount);
    }

    /**
     * Whole yuan for display: "100050" fen gives "1000".
     */
    public String getMinamountYuanNoPoint() {
        return toYuanNoPoint(minamount);
    }

    public void setMinamount(String minamount) {
        this.minamount = minamount;
    }

    public String getMaxamountYuan() {
        return toYuan(maxamount);
    }

    public void setMaxamount(String maxamount) {
        this.maxamount = maxamount;
    }

    public String getIncreamentYuan() {
        return toYuan(increament);
    }

    /**
     * Same truncation: "5099" fen gives "50".
     */
    public String getIncreamentYuanNoPoint() {
        return toYuanNoPoint(increament);
    }

    public void setIncreament(String increament) {
        this.increament = increament;
    }

    public String getTokensdiscount() {
        return tokensdiscount;
    }

    public void setTokensdiscount(String tokensdiscount) {
        this.tokensdiscount = tokensdiscount;
    }

    public String getAgencyfee() {
        return agencyfee;
    }

    public void setAgencyfee(String agencyfee) {
        this.agencyfee = agencyfee;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }
}
