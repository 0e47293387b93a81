package com.easemob.chat;

/**
 * Stand-in for Easemob's EMConversation: a conversation's type and unread count. None exist here,
 * since there is no chat server.
 */
public class EMConversation {

    private EMConversationType type = EMConversationType.Chat;
    private int unreadMsgCount;

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }
}
