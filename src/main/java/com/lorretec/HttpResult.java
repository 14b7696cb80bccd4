/*
 * Holds the converted response data, or null when the request failed.
 */
package com.lorretec;

public final class HttpResult {
    public final Object data;

    public HttpResult(Object data) {
        this.data = data;
    }
}
