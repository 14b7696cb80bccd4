/*
 * Runs Cancelable tasks on fixed pools, keeping one pool per thread count. A task computes in the
 * background, then posts its result to the main looper, where onSuccess runs only if the task has
 * not been canceled by then. cancel marks the task and interrupts its future; onComplete only
 * marks it.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 后台任务：doInBackground 在线程池中执行，onSuccess 在主线程回调（已取消则不回调）。
 */
public final class ThreadPool {
    private static final Map<Integer, ExecutorService> POOLS = new ConcurrentHashMap<>();

    public static ExecutorService getPool(int threads) {
        // One pool per size, made on first request and kept for reuse: getPool(3) called twice
        // returns the same pool.
        return POOLS.computeIfAbsent(threads, Executors::newFixedThreadPool);
    }

    public static <T> void execute(ExecutorService pool, Cancelable<T> task) {
        // The future is stored only after submit returns, so a cancel in between sets canceled but
        // cannot interrupt the run.
        task.future = pool.submit(task::run);
    }

    public static void cancel(Cancelable<?> task) {
        if (task != null) {
            task.cancel();
        }
    }

    public abstract static class Cancelable<T> {
        public volatile boolean canceled;
        private volatile Future<?> future;

        public abstract T doInBackground();

        public abstract void onSuccess(T result);

        private void run() {
            T result = doInBackground();
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked on the main thread at delivery, so cancel or onComplete called before
                // then drops the result even when doInBackground has already finished.
                if (!canceled) {
                    onSuccess(result);
                }
            });
        }

        public void cancel() {
            canceled = true;
            if (future != null) {
                // true interrupts a running doInBackground; a task that ignores interrupts runs to
                // its end, but its result is still dropped.
                future.cancel(true);
            }
        }

        // 提前结束：不再回调结果
        public void onComplete() {
            canceled = true;
        }
    }
}
