/*
 * Contract for HttpGetRequest: convertResponse turns the response into data, onSuccess receives
 * that data, and onError does nothing unless overridden.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Response;

/**
 * 请求回调：convertResponse 在请求线程中转换响应，onSuccess / onError 在主线程回调。
 */
public abstract class HttpCallback {
    public abstract Object convertResponse(Response response) throws IOException;

    public abstract void onSuccess(HttpResult result);

    public void onError(HttpResult result) {
    }
}
