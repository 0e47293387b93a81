package com.easemob.chat;

/**
 * Stand-in for Easemob's OnMessageNotifyListener: builds the texts of new-message notifications.
 */
public interface OnMessageNotifyListener {

    String onNewMessageNotify(EMMessage message);

    String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum);

    String onSetNotificationTitle(EMMessage message);

    int onSetSmallIcon(EMMessage message);
}
