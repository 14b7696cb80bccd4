package com.lorretec;

/**
 * 延迟计算的值，只计算一次。
 */
public final class LazyValue {
    private final NoArgFunction<?> initializer;
    private final boolean synchronizedAccess;
    private boolean initialized;
    private Object value;

    public LazyValue(NoArgFunction<?> initializer, boolean synchronizedAccess) {
        this.initializer = initializer;
        this.synchronizedAccess = synchronizedAccess;
    }

    public Object getValue() {
        if (!synchronizedAccess) {
            return compute();
        }
        synchronized (this) {
            return compute();
        }
    }

    private Object compute() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
        }
        return value;
    }
}
