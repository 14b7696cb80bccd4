/*
 * Runs a GET through one shared OkHttpClient. The collected params are added to the URL as query
 * parameters, the call is enqueued, and the outcome goes to an HttpCallback. Conversion runs on
 * OkHttp's thread, while success and failure are both posted to the main looper. A non-2xx status,
 * a network failure and an IOException from convertResponse all end in onError with null data.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET 请求，参数作为查询串。
 */
public final class HttpGetRequest<T> extends HttpRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HttpGetRequest(String url) {
        super(url);
    }

    public void execute(HttpCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before anything
        // is enqueued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        Request request = new Request.Builder().url(builder.build()).tag(tag).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new HttpResult(null)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including after a failed
                // conversion.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        // Sends an error status down the same path as a network failure.
                        throw new IOException("HTTP " + body.code());
                    }
                    HttpResult result = new HttpResult(callback.convertResponse(body));
                    main.post(() -> callback.onSuccess(result));
                } catch (IOException e) {
                    // Reuses the failure branch, so the callback gets a single onError with null
                    // data.
                    onFailure(call, e);
                }
            }
        });
    }
}
