/*
 * Receives one source's search response, reads the body as a string and passes it, with the source
 * and keyword given at construction, to SearchManager.loadSource for JSON parsing and matching;
 * errors go to the base callback after a null check.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class JsonSearchCallback extends HttpCallback {
    public final SearchManager searchManager;
    public final SourceBean sourceBean;
    public final String keyword;

    public JsonSearchCallback(SearchManager searchManager, SourceBean sourceBean, String keyword) {
        this.searchManager = searchManager;
        this.sourceBean = sourceBean;
        this.keyword = keyword;
    }

    @Override
    public void onError(HttpResult result) {
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode("", ""));
        super.onError(result);
    }

    @Override
    public void onSuccess(HttpResult result) {
        // A null result gives a null body; loadSource catches the failure this causes and returns
        // null.
        String body = result != null ? (String) result.data : null;
        Intrinsics.checkNotNullExpressionValue(this.sourceBean, StringDecoder.decode("", ""));
        this.searchManager.loadSource(body, this.sourceBean, this.keyword);
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, StringDecoder.decode("", ""));
        return response.body().string();
    }
}
