package com.briteto.jyengine.utils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The engine's one worker pool, shared by Game, the signaling client and its websocket. Tasks may
 * sleep (waiting for the game screen, the stop message), so it grows a thread per waiting task
 * instead of queueing behind them.
 */
public class ThreadManager {
    /**
     * The SynchronousQueue holds no task: each submit takes an idle thread or starts a new one,
     * and idle threads end after 60 s.
     */
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "jyengine");
                // Daemon threads, so a waiting task never keeps the JVM alive.
                thread.setDaemon(true);
                return thread;
            });

    public static ThreadPoolExecutor getPool() {
        return POOL;
    }
}
