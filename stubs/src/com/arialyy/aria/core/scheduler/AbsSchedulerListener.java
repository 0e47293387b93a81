package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * Stand-in for Aria's AbsSchedulerListener, the base of the generated "$$DownloadListenerProxy"
 * classes. DownloadSchedulers calls these on the main thread; setListener hands over the object
 * that registered.
 */
public abstract class AbsSchedulerListener<TASK, ENTITY extends AbsNormalEntity> {

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void setListener(Object obj) {
    }
}
