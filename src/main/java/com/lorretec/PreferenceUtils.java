package com.lorretec;

/**
 * 空值检查工具。
 */
public final class PreferenceUtils {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkValue(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void prepare(Object value) {
        checkNotNull(value, "value");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
