/*
 * Helpers for reading the user's chosen search sites from Hawk and for creating an activity's
 * cache directory.
 */
package com.lorretec;

import android.app.Activity;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public final class FileUtils {
    // 用户选定的搜索源（key -> 名称）在 Hawk 中的键
    public static final String SELECTED_SOURCES = "search_selected_sources";

    // 用户选定的搜索源，未选择时为 null
    public static HashMap<String, String> getSelectedSources() {
        // Hawk returns the stored map, or the null default; SearchManagerTest stores a map here to
        // limit which sites are searched.
        return Hawk.get(SELECTED_SOURCES, null);
    }

    // 准备页面使用的缓存目录
    public static void init(Activity activity, boolean createCacheDir) {
        if (createCacheDir) {
            activity.getCacheDir().mkdirs();
        }
    }
}
