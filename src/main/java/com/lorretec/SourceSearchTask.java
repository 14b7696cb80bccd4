/*
 * Runs one keyword search over the sources named in sourceKeys, in list order, on a background
 * thread. Each source is handled by its type: 0 and 1 become HTTP GET requests answered through
 * XmlSearchCallback, 3 calls the source's CSP searchContent synchronously and feeds the text to
 * SearchManager.loadSource, and 4 becomes a GET answered through JsonSearchCallback. Results
 * gather in the manager's video map; once it holds five entries the loop ends and completes the
 * manager's pending request. Sources of any other type are skipped.
 */
package com.lorretec;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 数据源搜索任务类
 */
public final class SourceSearchTask extends ThreadPool.Cancelable<Object> {
    /**
     * Each key is resolved through ConfigManager.getSource, whose result is used without a null
     * check.
     */
    public final ArrayList<String> sourceKeys;
    public final String keyword;
    public final SearchManager searchManager;

    public SourceSearchTask(ArrayList<String> keys, SearchManager searchManager, String query) {
        this.sourceKeys = keys;
        this.searchManager = searchManager;
        this.keyword = query;
    }

    @Override
    public Object doInBackground() {
        for (String key : sourceKeys) {
            // The cap is checked before each source and only sees results already stored; HTTP
            // callbacks that land later can still push the map beyond five.
            if (searchManager.getVideoMap().size() >= 5) { // 最多5条结果
                ThreadPool.Cancelable<Object> request = searchManager.pendingRequest;
                if (request != null) {
                    request.onComplete();
                }
                return null;
            }
            SourceBean source = ConfigManager.get().getSource(key);
            int type = source.getType();
            if (type == 0 || type == 1) {
                String api = source.getApi();
                // The keyword goes out under one fixed parameter name for both type 0 and type 1.
                HttpRequest request = new HttpGetRequest<>(api)
                        .params(StringDecryptor.decrypt("", ""), keyword);
                // Only type 1 gets a second parameter pair; for type 0 both key and value stay
                // null.
                String typeKey = source.getType() == 1 ? StringDecryptor.decrypt("", "") : null;
                String typeValue = null;
                if (source.getType() == 1) {
                    typeValue = StringDecryptor.decrypt("", "");
                }
                ((HttpGetRequest) request.params(typeKey, typeValue)
                        .tag(StringDecryptor.decrypt("", "")))
                        .execute(new XmlSearchCallback(source, searchManager, keyword));
            } else if (type == 3) {
                try {
                    // Blocks this loop until the CSP search returns, so later sources wait on it.
                    String result = ConfigManager.get().getCSP(source).searchContent(keyword, false);
                    // loadSource is called in every outcome, with the text on success and an empty
                    // string on empty output or any throwable, so the manager hears back from this
                    // source each time.
                    if (!TextUtils.isEmpty(result)) {
                        Intrinsics.checkNotNull(source, StringDecryptor.decrypt("", ""));
                        searchManager.loadSource(result, source, keyword);
                    } else {
                        Intrinsics.checkNotNull(source, StringDecryptor.decrypt("", ""));
                        searchManager.loadSource("", source, keyword);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Intrinsics.checkNotNull(source, StringDecryptor.decrypt("", ""));
                    searchManager.loadSource("", source, keyword);
                }
            } else if (type == 4) {
                // Type 4 sends the keyword plus two fixed parameter pairs.
                String api = source.getApi();
                ((HttpGetRequest) new HttpGetRequest<>(api)
                        .params(StringDecryptor.decrypt("", ""), keyword)
                        .params(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", ""))
                        .params(StringDecryptor.decrypt("", ""),
                        StringDecryptor.decrypt("", ""))
                        .tag(StringDecryptor.decrypt("", "")))
                        .execute(new JsonSearchCallback(searchManager, source, keyword));
            }
        }
        // The result is always null and onSuccess ignores it; the work happens through the
        // callbacks and the manager.
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
