/*
 * Shares one fixed-size thread pool, created on the first getAsyncPool call, for running Runnables
 * in the background; shutdownNow stops that pool.
 */
package com.tm.jhj.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步池
 * 需要调用newFixedThreadPool方法来生成ExecutorService对象
 */
public class AsyncPool {

    private static AsyncPool manager;

    private ExecutorService service;

    private AsyncPool() {
        int num = Runtime.getRuntime().availableProcessors();
        // The pool size is twice the core count, e.g. 4 cores give 8 threads.
        service = Executors.newFixedThreadPool(num * 2);
    }

    public static AsyncPool getAsyncPool() {
        if (manager == null) {
            manager = new AsyncPool();
        }
        return manager;
    }

    public void addTask(Runnable runnable) {
        service.submit(runnable);
    }

    public void shutdownNow() {
        service.shutdownNow();
    }

}
