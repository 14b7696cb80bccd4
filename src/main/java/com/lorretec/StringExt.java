package com.lorretec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串扩展方法；最后的 int 参数是未使用的默认值掩码。
 */
public final class StringExt {
    public static CharSequence trim(String value) {
        return value.trim();
    }

    public static boolean contains(String value, String other, boolean ignoreCase, int mask) {
        return ignoreCase ? value.toLowerCase().contains(other.toLowerCase()) : value.contains(other);
    }

    public static String replace(String value, String oldValue, String newValue, boolean ignoreCase, int mask) {
        int flags = Pattern.LITERAL | (ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        return Pattern.compile(oldValue, flags).matcher(value).replaceAll(Matcher.quoteReplacement(newValue));
    }
}
