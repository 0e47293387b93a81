package com.tm.jhj.bean;

/**
 * Message of the old message screens, kept per user with its read state: its title, time ("yyyy-MM-dd HH:mm:ss") and content, the
 * address of the page that shows it.
 */
public class Msg {
    /**
     * id, userid and read have no getters; read is only ever written.
     */
    private int id;
    private String userid;//用户
    private boolean read;//已读
    private String name;//标题
    /**
     * Text; parse it with "yyyy-MM-dd HH:mm:ss" to sort or compare.
     */
    private String time;//时间
    /**
     * Holds the page address, not the message text.
     */
    private String content;//内容地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
