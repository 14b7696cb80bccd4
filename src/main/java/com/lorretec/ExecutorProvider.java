/*
 * Shared cached thread pool, the default executor for start-up tasks that run off the main thread;
 * threads are made on demand and reused.
 */
package com.lorretec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    public static final ExecutorProvider DEFAULT = new ExecutorProvider();
    public final Executor executor = Executors.newCachedThreadPool();

    public static ExecutorProvider getInstance() {
        return DEFAULT;
    }
}
