/*
 * Outcome a loader hands to its callback; message is free text, and what data holds depends on
 * code.
 */
package com.lorretec;

/**
 * 加载结果：code 0 有下一个选择（data 为 TypedItem），1 没有。
 */
public final class LoadResult {
    public final int code;
    public final String message;
    public final Object data;

    public LoadResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
