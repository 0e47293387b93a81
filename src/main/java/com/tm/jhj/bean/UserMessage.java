/*
 * One user message with its id, subject, status, send time and body text; apart from the int id,
 * every field is a string.
 */
package com.tm.jhj.bean;

public class UserMessage {
    public int id;
    /**
     * 消息主题
     */
    public String subject;

    /**
     * 消息状态
     */
    public String currentStatus;

    /**
     * 发送时间
     */
    public String sendTime;

    /**
     * 内容
     */
    public String content;
}
