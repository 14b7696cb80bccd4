/*
 * Immutable string result of one start-up task, as kept by StartupResultStore.
 */
package com.lorretec;

public final class StartupResult {
    private final String value;

    public StartupResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
