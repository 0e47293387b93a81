/*
 * Describes the device: type, brand, model and OS version, plus an integer id.
 */
package com.tm.jhj.bean;

import java.io.Serializable;

public class PhoneInfo implements Serializable {
    /**
     * Starts at 0 until set_id is called.
     */
    private int _id;
    /**
     * Type defaults to "Android" and the other strings to empty, so their getters return non-null
     * text unless a setter stores null.
     */
    private String mo_type = "Android";//手机类型
    private String mo_brand = "";//手机品牌
    private String mo_model = "";//手机型号
    private String os_version = "";//操作系统版本


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getMo_type() {
        return mo_type;
    }

    public void setMo_type(String mo_type) {
        this.mo_type = mo_type;
    }

    public String getMo_brand() {
        return mo_brand;
    }

    public void setMo_brand(String mo_brand) {
        this.mo_brand = mo_brand;
    }

    public String getMo_model() {
        return mo_model;
    }

    public void setMo_model(String mo_model) {
        this.mo_model = mo_model;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }
}
