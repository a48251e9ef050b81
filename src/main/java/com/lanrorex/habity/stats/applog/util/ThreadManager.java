package com.lanrorex.habity.stats.applog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志上报等后台任务的线程池
 */
public class ThreadManager {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
