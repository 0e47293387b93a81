package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

/**
 * Stand-in for Easemob's EMChatManager (SDK 2.x). There is no chat server here: it never connects,
 * login records the user name it was given and answers onError at once, and the conversation store
 * stays empty, so unread counts are 0.
 */
public class EMChatManager {

    /** The code passed to onError: the chat server cannot be reached. */
    public static final int ERROR_SERVER_UNREACHABLE = -1;

    private static final EMChatManager instance = new EMChatManager();

    private final EMChatOptions chatOptions = new EMChatOptions();
    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private String lastLoginUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public boolean isConnected() {
        return false;
    }

    public void login(String username, String password, EMCallBack callback) {
        lastLoginUser = username;
        // The callback runs on the caller's thread before login returns here, while the SDK
        // answers later from its own thread.
        callback.onError(ERROR_SERVER_UNREACHABLE, "cannot connect to the chat server");
    }

    /** The user name of the last login attempt. */
    public String getLastLoginUser() {
        return lastLoginUser;
    }

    public void loadAllConversations() {
    }

    /** Fails: the nick is kept on the chat server, which is not reachable. */
    public boolean updateCurrentUserNick(String nick) {
        return false;
    }
}
