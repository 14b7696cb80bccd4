/*
 * Loader in the chain that hands out the shared SearchManager's videos one per call, removing each
 * once it has been reported. The first call with an empty map answers code 1 with an empty label
 * and a decrypted message instead of delegating; later calls with an empty map pass to the next
 * loader. Each video is wrapped as a TypedItem of site type 3 and labelled with a prefix plus its
 * source's name.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视频加载器，用于加载视频列表数据。
 */
 public final class VideoLoader extends BaseLoader {
        /**
         * Counts calls that got past the first-call check; once nonzero, an empty map always leads
         * to delegation.
         */
        public int visitCount;

        @Override
        public void load(Function1<? super LoadResult, Unit> callback) {
            // Creates the shared manager on first use so the map lookup below finds an instance.
            if (SearchManager.instance == null) {
                SearchManager.instance = new SearchManager();
            }
            LinkedHashMap<String, Movie.Video> map = SearchManager.instance != null ? SearchManager.instance.getVideoMap() : null;
            // 还没取过视频时才去搜索；取过的视频已从表中移除
            if (map != null && map.isEmpty() && visitCount == 0) {
                if (callback != null) {
                    callback.invoke(new LoadResult(1, "", StringDecryptor.decrypt("", "")));
                }
                return;
            }
            visitCount++;
            if (map == null || map.isEmpty()) {
                BaseLoader next = nextLoader;
                if (next != null) {
                    Intrinsics.checkNotNull(next);
                    next.load(callback);
                } else if (callback != null) {
                    callback.invoke(new LoadResult(1, null, null));
                }
                return;
            }
            // LinkedHashMap iterates in insertion order, so videos come out in the order the
            // searches stored them.
            Collection<Movie.Video> values = map != null ? map.values() : null;
            Iterator<Movie.Video> iterator = values != null ? values.iterator() : null;
            if (iterator != null && iterator.hasNext()) {
                Object next = iterator.next();
                // Sits outside the try, so a null value in the map throws out of load.
                Intrinsics.checkNotNull(next, StringDecryptor.decrypt("", ""));
                Movie.Video video = (Movie.Video) next;
                try {
                    if (callback != null) {
                        String prefix = StringDecryptor.decrypt("", "");
                        SourceBean source = ConfigManager.get().getSource(video.sourceKey);
                        // A source key unknown to ConfigManager gives the label the text "null"
                        // after the prefix.
                        callback.invoke(new LoadResult(0, prefix + (source != null ? source.getName() : null),
                                new TypedItem(TypedItem.getSiteType(), video)));
                    }
                    // Removal follows only a callback that returned normally; if getSource or the
                    // callback throws, the video stays and the next call reports it again.
                    iterator.remove();
                } catch (Exception e) {
                    // ignored
                }
            } else if (callback != null) {
                callback.invoke(new LoadResult(1, null, null));
            }
        }
    }
