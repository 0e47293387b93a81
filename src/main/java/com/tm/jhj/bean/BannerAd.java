package com.tm.jhj.bean;

/**
 * Banner of the old home and more pages: picture, the link it opens, and the product it points
 * to.
 */
public class BannerAd {
    /**
     * Plain getters and setters; every field stays null until set.
     */
    private String pictureurl;//图片地址
    private String linkurl;//链接地址
    /**
     * Product code is text, as the old server sends it.
     */
    private String productcode;//产品编号

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }
}
