/*
 * Thread-safe map from task class to result. StartupRunner writes it, possibly from pool threads,
 * and any caller may read it.
 */
package com.lorretec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各启动任务的结果，按任务类保存。
 */
public final class StartupResultStore {
    private static final Map<Class<?>, StartupResult> RESULTS = new ConcurrentHashMap<>();

    public static StartupResult get(Class<?> taskClass) {
        // Null until that task's create has finished.
        return RESULTS.get(taskClass);
    }

    static void put(Class<?> taskClass, StartupResult result) {
        RESULTS.put(taskClass, result);
    }
}
