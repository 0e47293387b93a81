package com.easemob.chat;

/**
 * Stand-in for Easemob's EMChatOptions: records the notification-text listener it is given.
 */
public class EMChatOptions {

    private OnMessageNotifyListener notifyListener;

    public void setNotifyText(OnMessageNotifyListener listener) {
        this.notifyListener = listener;
    }

    /** The listener last passed to setNotifyText. */
    public OnMessageNotifyListener getNotifyText() {
        return notifyListener;
    }
}
