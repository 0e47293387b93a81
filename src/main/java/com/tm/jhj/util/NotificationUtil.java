/*
 * Posts and removes status-bar notifications. The lazily created instance holds the application
 * context, which removeNotifcation uses, while Notifction uses the context passed to it.
 * Notifction builds a notification that plays the default sound and clears when tapped, and wraps
 * an intent that launches targetClass in a PendingIntent. Posting again with the same notif_id
 * replaces the earlier notification, and removeNotifcation with that id cancels it.
 */
package com.tm.jhj.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;

/**
 * 通知工具栏管理
 */
public class NotificationUtil {
    Context context;
    private static NotificationUtil util;

    public NotificationUtil(Context c) {
        context = c;
    }

    public static NotificationUtil GetInstance() {

        if (util == null) {
            util = new NotificationUtil(APPlication.getApplication());
        }
        return util;
    }

    public void removeNotifcation(int id) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * 创建一个通知栏
     *
     * @param context
     * @param targetClass 要跳转的目标activity
     * @param targetIntent  跳转目标activity的意图
     * @param notif_id    标识,用来删除某一条通通知栏
     * @param title       通知栏的内容
     */
    public synchronized void Notifction(Context context , Class<?> targetClass,
                                        Intent targetIntent , int notif_id , String title) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 定义Notification的各种属性
        Notification notification = new Notification(R.drawable.ic_logo , title , System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;//点击后自动清除
        notification.defaults |= Notification.DEFAULT_SOUND;//铃声提醒

        //用于跳转Activity
        if (targetIntent == null) {
            // A null intent gets a plain ACTION_MAIN intent, so callers can pass only a target
            // class.
            targetIntent = new Intent(Intent.ACTION_MAIN);
        }
        //设置启动为指定的类的intent
        targetIntent.setClass(context , targetClass);

        targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 加上启动Home的Category和FLAG 返回的时候可以回到Launcher
        targetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // setFlags replaces any flags set before it, so the intent ends up carrying NEW_TASK,
        // which is required to start an activity from a non-activity context, and
        // RESET_TASK_IF_NEEDED.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // 用于包装notification的Intent
        PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name,
                targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(context, "示例应用" , title , contentIntent);
        notificationManager.notify(notif_id, notification);
        Log.d("======notify=====", "------notify-----");
    }
}
