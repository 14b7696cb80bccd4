package com.lorretec;

/**
 * NONE：不加锁。
 */
public enum LazyMode {
    NONE
}
