/*
 * Start-up task run by StartupRunner: create yields the result, and the other hooks choose the
 * thread and whether the caller waits.
 */
package com.lorretec;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * 启动任务：默认在主线程上创建。
 */
public abstract class BaseStartupTask<T> {
    public abstract T create(Context context);

    public Executor createExecutor() {
        return ExecutorProvider.getInstance().executor;
    }

    public boolean callCreateOnMainThread() {
        return true;
    }

    /**
     * Only read when callCreateOnMainThread returns false.
     */
    public boolean waitOnMainThread() {
        return false;
    }
}
