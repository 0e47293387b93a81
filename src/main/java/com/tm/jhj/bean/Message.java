package com.tm.jhj.bean;

/**
 * One row of the message centre: a notice, or one of the user's own messages (isMyMessage) made
 * from a UserMessage. Two messages with the same id are the same row.
 */
public class Message {
    /**
     * Text here, unlike the long ids of the other rows.
     */
    public String id;
    public String title;
    public String createTime;
    public String updateTime;
    public boolean isRead;
    public boolean isMyMessage;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message other = (Message) o;
        // Null-safe, so two messages without an id are equal.
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
