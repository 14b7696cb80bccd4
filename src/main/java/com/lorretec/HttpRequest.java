/*
 * Base for request builders: url is fixed, while params and tag are added fluently and read by
 * HttpGetRequest.execute.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.List;

public class HttpRequest<T> {
    public final String url;
    public final List<String[]> params = new ArrayList<>();
    public Object tag;

    public HttpRequest(String url) {
        this.url = url;
    }

    // 键或值为 null 时跳过
    public HttpRequest<T> params(String key, String value) {
        if (key != null && value != null) {
            // Duplicate keys are kept and sent in the order added.
            params.add(new String[]{key, value});
        }
        return this;
    }

    public HttpRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }
}
