package com.easemob.chat;

/**
 * Stand-in for Easemob's EMMessage: a chat message; only its sender is kept. No message arrives
 * here, since there is no chat server.
 */
public class EMMessage {

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
