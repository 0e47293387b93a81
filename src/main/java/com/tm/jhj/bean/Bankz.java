/*
 * Holds one bank's display data (name, code, single-payment and daily limits, and icon URL) as
 * plain strings, and is Serializable so it can be passed around as one object.
 */
package com.tm.jhj.bean;

import java.io.Serializable;

public class Bankz implements Serializable {
	/**
	 * Fields are public as well as having accessors, so callers may read or write them either way;
	 * no value is checked or converted.
	 */
	public String bankname;//银行名字
	public String code;//代码
	public String singlelimit;//单笔限额
	public String onedaylimit;//每日限额
	public String imgurl;//图标
	public String getBankname() {
		return bankname;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getSinglelimit() {
		return singlelimit;
	}
	public void setSinglelimit(String singlelimit) {
		this.singlelimit = singlelimit;
	}
	public String getOnedaylimit() {
		return onedaylimit;
	}
	public void setOnedaylimit(String onedaylimit) {
		this.onedaylimit = onedaylimit;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	
	
	
}
