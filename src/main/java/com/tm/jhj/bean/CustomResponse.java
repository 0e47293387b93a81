package com.tm.jhj.bean;

/**
 * Envelope of every answer of the server's API (net.IUserAPI / net.IProductAPI): a status code
 * (200 means success), a message for the user when it failed, and the payload.
 */
public class CustomResponse<T> {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String msg;
    /**
     * 数据
     */
    public T data;
}
