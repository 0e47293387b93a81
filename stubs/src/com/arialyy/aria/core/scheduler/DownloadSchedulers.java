/*
 * Each task reports only its end, as complete or failed, to the registered proxies; Aria also
 * calls the proxies when a task starts and while it runs.
 */
package com.arialyy.aria.core.scheduler;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Aria's DownloadSchedulers: keeps the listener proxy of each registered object, runs
 * tasks on a background thread and reports each outcome to every registered proxy on the main thread
 * (the proxies filter by task key themselves).
 */
public class DownloadSchedulers {

    private static final Map<Object, AbsSchedulerListener<DownloadTask, AbsNormalEntity>> listeners =
            new WeakHashMap<Object, AbsSchedulerListener<DownloadTask, AbsNormalEntity>>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadSchedulers() {
    }

    /** Creates obj's "$$DownloadListenerProxy" (as Aria does) and keeps it; an object without one is ignored. */
    @SuppressWarnings("unchecked")
    public static synchronized void register(Object obj) {
        if (listeners.containsKey(obj)) return;
        String proxyName = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            Class<?> proxyClass = Class.forName(proxyName, true, obj.getClass().getClassLoader());
            AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener =
                    (AbsSchedulerListener<DownloadTask, AbsNormalEntity>) proxyClass.getDeclaredConstructor().newInstance();
            listener.setListener(obj);
            listeners.put(obj, listener);
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("Aria", "no listener proxy " + proxyName);
        }
    }

    public static void start(final DownloadTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean ok = task.download();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener : currentListeners()) {
                            if (ok) {
                                listener.onTaskComplete(task);
                            } else {
                                listener.onTaskFail(task);
                            }
                        }
                    }
                });
            }
        });
    }

    private static synchronized List<AbsSchedulerListener<DownloadTask, AbsNormalEntity>> currentListeners() {
        return new ArrayList<AbsSchedulerListener<DownloadTask, AbsNormalEntity>>(listeners.values());
    }
}
