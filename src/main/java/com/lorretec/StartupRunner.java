/*
 * For each task in argument order, runs create and stores String.valueOf of its result under the
 * task's class. The task's hooks decide whether create runs inline or on its executor, and whether
 * the loop waits for it.
 */
package com.lorretec;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 按顺序运行启动任务，并保存各自的结果。
 */
public final class StartupRunner {
    public static void run(Context context, BaseStartupTask<?>... tasks) {
        for (BaseStartupTask<?> task : tasks) {
            // A null result is stored as the string "null"; a later task of the same class
            // overwrites the earlier result.
            Runnable create = () -> StartupResultStore.put(task.getClass(),
                    new StartupResult(String.valueOf(task.create(context))));
            // Inline tasks finish before the next task starts.
            if (task.callCreateOnMainThread()) {
                create.run();
                continue;
            }
            FutureTask<Void> future = new FutureTask<>(create, null);
            task.createExecutor().execute(future);
            // Without this wait, later tasks may run before this result is stored, and an
            // exception from create stays inside the future.
            if (task.waitOnMainThread()) {
                try {
                    future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupted or failed create aborts the rest of the run.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
