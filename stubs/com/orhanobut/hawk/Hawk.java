package com.orhanobut.hawk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Hawk key-value store (not served): values kept in memory; putting null removes the key.
 */
public final class Hawk {
    /**
     * Values are kept in memory only, while the library persists them to storage.
     */
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
