/*
 * Carries the parameters of a paged comment query: which business item, the sort field, the page
 * window and a total count.
 */
package com.tm.jhj.bean;

/**
 * 点评参数
 */
public class ExCommentPara {
    private String busi_type;//业务类型
    private String busi_id;//业务id
    /**
     * With these defaults, a fresh instance asks for the first page of 10 comments sorted by
     * "time" without any setter being called.
     */
    private String order_by = "time";//排序字段
    private int page_index = 1;//页数  默认第一页
    private int page_size = 10;//每页条数
    /**
     * Has no default, so it reads 0 until setCount_total stores a total.
     */
    private int count_total;//总条数

    public String getBusi_type() {
        return busi_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    public String getBusi_id() {
        return busi_id;
    }

    public void setBusi_id(String busi_id) {
        this.busi_id = busi_id;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCount_total() {
        return count_total;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }
}
