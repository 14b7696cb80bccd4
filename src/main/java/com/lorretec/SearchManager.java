/*
 * Collects videos that match a keyword from several sources' search results and starts the loader
 * chain that switches to them. Search callbacks pass parsed results to addMatchingVideos or
 * loadSource, which keep exact-name matches in videoMap, one per source key and at most five;
 * after that, further matches cancel pendingRequest. While pendingSearch is set, the first stored
 * match clears it, dismisses the progress dialog and calls dispatchTasks. That method either
 * queues and posts a run of the parse, flag and video loader chain with ResultHandler as callback,
 * or releases everything when a stored Boolean setting is off. One shared instance lives in a
 * static field until release clears it.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.bean.AbsJson;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 搜索管理类，负责处理多站点视频搜索任务，管理搜索状态、加载对话框和结果展示
 */
public final class SearchManager {
    // 单例实例
    public static SearchManager instance;

    // 当前执行中的搜索任务
    public ThreadPool.Cancelable<Object> pendingRequest;

    // 是否存在待处理的搜索请求标记
    public boolean pendingSearch;

    // 进度对话框引用
    public LoadingDialog progressDialog;

    // 换解析的加载器
    public final Lazy parseLoader;

    // 换播放源的加载器
    public final Lazy flagLoader;

    // 换站点的加载器
    public final Lazy videoLoader;

    // 主线程 Handler，用于处理 UI 相关任务
    public final Lazy mainHandler;

    // 任务队列，存储待执行的搜索任务
    public final Lazy taskQueue;

    // 存储搜索结果视频数据的映射表（key: 源 key，value: Video）
    public final Lazy videoMap;

    // 初始化延迟属性和加载对话框
    public SearchManager() {
        // The dialog is bound to whichever activity is current when the manager is first created;
        // release later drops that context.
        Activity activity = AppContext.getCurrentActivity();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
        String label = StringDecoder.decode("", "");
        LoadingDialog.ContentDialog contentDialog = dialog.dialog;
        contentDialog.label = label;
        TextView labelView = contentDialog.labelView;
        if (labelView != null) {
            labelView.setText(label);
            contentDialog.labelView.setVisibility(View.VISIBLE);
        }
        dialog.setMessage(StringDecoder.decode("", ""));
        // Cancelling the dialog closes it, but with no listener set, pendingRequest keeps running.
        dialog.dialog.setCancelable(true);
        dialog.dialog.setOnCancelListener(null);
        dialog.mode = 1;
        dialog.dimAmount = 0.5F;
        this.progressDialog = dialog;
        // Each loader, the handler, the queue and the map are built on first access and then
        // reused for this instance.
        this.parseLoader = LazyKt.lazy(SearchStateFactory.INSTANCE);
        this.flagLoader = LazyKt.lazy(ProgressStateFactory.INSTANCE);
        this.videoLoader = LazyKt.lazy(ResultStateFactory.INSTANCE);
        this.mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);
        this.taskQueue = LazyKt.lazy(TaskQueueFactory.INSTANCE);
        this.videoMap = LazyKt.lazy(VideoMapFactory.INSTANCE);
    }

    // 单例获取方法
    public static final SearchManager getInstance() {
        // After release nulls the field, the next call builds a fresh manager with a new dialog.
        if (instance == null) {
            instance = new SearchManager();
        }
        return instance;
    }

    // 获取视频映射表
    public final LinkedHashMap<String, Movie.Video> getVideoMap() {
        return (LinkedHashMap) this.videoMap.getValue();
    }

    // 添加匹配关键词的视频到映射表
    public final void addMatchingVideos(AbsXml absXml, String sourceKey, String keyword) {
        LoadingDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setMessage(StringDecoder.decode("", "")
                    + ConfigManager.get().getSource(sourceKey).getName() + ")");
        }
        Movie movie = absXml.movie;
        if (movie != null) {
            List<Movie.Video> videos = movie.videoList;
            if (videos != null) {
                Intrinsics.checkNotNullExpressionValue(videos, StringDecoder.decode("", ""));
                ArrayList<Movie.Video> matchedVideos = new ArrayList<>();
                // Both sides are trimmed, so ' Foo ' matches 'Foo'; a null or empty keyword
                // matches nothing.
                for (Movie.Video video : videos) {
                    String name = video.name;
                    Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode("", ""));
                    String trimmedName = StringsKt.trim(name).toString();
                    String trimmedKeyword = keyword != null ? StringsKt.trim(keyword).toString() : null;
                    if (this.isKeywordMatch(trimmedName, trimmedKeyword)) {
                        matchedVideos.add(video);
                    }
                }

                for (Movie.Video video : matchedVideos) {
                    // The size is re-read for each video: with 4 entries held, a match from a new
                    // source brings the count to 5, and every later match only cancels
                    // pendingRequest.
                    int size = this.getVideoMap().size();
                    // 最多保留 5 条结果，超出后取消剩余搜索
                    int maxSearchResult = 5;
                    if (size < maxSearchResult) {
                        Map<String, Movie.Video> map = this.getVideoMap();
                        video.sourceKey = sourceKey;
                        Intrinsics.checkNotNullExpressionValue(video, StringDecoder.decode("", ""));
                        // Keyed by source, so a second match from the same source replaces the
                        // first and does not grow the map.
                        map.put(sourceKey, video);
                        // Clearing the flag before dispatching means only the first stored match
                        // triggers the loader chain.
                        if (this.pendingSearch) {
                            this.pendingSearch = false;
                            this.dispatchTasks();
                            if (this.progressDialog != null) {
                                this.progressDialog.dismiss();
                            }
                        }
                    } else {
                        ThreadPool.cancel(this.pendingRequest);
                    }
                }
            }
        }
    }

    // 分发搜索任务
    public final void dispatchTasks() {
        // The Hawk Boolean defaults to false; when it is not true, the manager releases itself
        // instead of queueing loaders.
        boolean autoSwitchEnabled = Hawk.get(StringDecoder.decode("", ""), Boolean.FALSE).booleanValue();
        if (!autoSwitchEnabled) {
            this.release();
            return;
        }
        getTaskQueue().add(new Runnable() {
            @Override
            public void run() {
                // 将加载器放入数组
                BaseLoader[] loaders = new BaseLoader[]{
                        getParseLoader(),
                        (FlagItemLoader) SearchManager.this.flagLoader.getValue(),
                        (VideoLoader) SearchManager.this.videoLoader.getValue()
                };

                ResultHandler resultHandler = new ResultHandler(SearchManager.this);
                Intrinsics.checkNotNullParameter(loaders, StringDecoder.decode("", ""));

                // 构建加载链（每个加载器指向下一个）
                for (int index = 0; index < 3; index++) {
                    BaseLoader currentLoader = loaders[index];
                    // Loader 0 points to loader 1, loader 1 to loader 2, and loader 2 ends the
                    // chain with null; load is then called on loader 0 with ResultHandler as its
                    // callback.
                    BaseLoader nextLoader = (index == 2) ? null : loaders[index + 1];
                    currentLoader.nextLoader = nextLoader;
                }

                Intrinsics.checkNotNullParameter(loaders, "<this>");
                // 从首个加载器开始执行，传入结果处理函数
                loaders[0].load(resultHandler);
            }
        });
        // poll takes the head, so if older runs are still queued, the oldest is posted rather than
        // the one just added.
        Runnable task = SearchManager.this.getTaskQueue().poll();
        if (task != null) {
            // Clearing all handler callbacks first leaves at most one run posted; it starts on the
            // main thread after 10 ms.
            this.getHandler().removeCallbacksAndMessages(null);
            this.getHandler().postDelayed(task, 10L);
        }
    }

    // 过滤匹配关键词的视频
    public final List<Movie.Video> filterVideos(AbsXml xml, String keyword) {
        // Applies the same trimmed exact-name test as addMatchingVideos, but only returns the
        // matches and touches neither the map nor the dialog; a missing movie or list gives an
        // empty list.
        Movie movie = xml.movie;
        if (movie != null) {
            List<Movie.Video> videos = movie.videoList;
            if (videos != null) {
                ArrayList<Movie.Video> filteredVideos = new ArrayList<>();
                for (Movie.Video video : videos) {
                    String name = video.name;
                    Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode("", ""));
                    String trimmedName = StringsKt.trim(name).toString();
                    String trimmedKeyword = keyword != null ? StringsKt.trim(keyword).toString() : null;
                    if (isKeywordMatch(trimmedName, trimmedKeyword)) {
                        Intrinsics.checkNotNullExpressionValue(video, StringDecoder.decode("", ""));
                        filteredVideos.add(video);
                    }
                }
                return filteredVideos;
            }
        }
        return new ArrayList<>();
    }

    // 释放资源（取消任务、关闭对话框等）
    public final void release() {
        ThreadPool.cancel(this.pendingRequest);
        ThreadPool.Cancelable<Object> request = this.pendingRequest;
        if (request != null) {
            request.cancel();
        }

        // 搜索已取消：之后到达的结果不再触发切换
        this.pendingSearch = false;
        // getInstance builds a new manager after this; the dialog is detached from its context and
        // dropped, so later calls on this object must null-check progressDialog.
        instance = null;
        getTaskQueue().clear();
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            loadingDialog.context = null;
            loadingDialog.dialog = null;
        }

        this.progressDialog = null;
        // Stops a chain run that was posted but has not yet started.
        this.getHandler().removeCallbacksAndMessages(null);
    }

    public final LinkedList<Runnable> getTaskQueue() {
        return (LinkedList) this.taskQueue.getValue();
    }

    public final Handler getHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    public final ParseBeanLoader getParseLoader() {
        return (ParseBeanLoader) this.parseLoader.getValue();
    }

    // 将 JSON 源数据解析为 AbsXml，并收集匹配关键词的视频
    public final AbsXml loadSource(String line, SourceBean sourceBean, String keyword) {
        // Parses one source's JSON with Gson into AbsJson and converts it to AbsXml; any failure,
        // including a null body or a progressDialog already released, is caught and null is
        // returned.
        AbsXml absXml;

        try {
            this.progressDialog.setMessage(StringDecoder.decode("", "") + sourceBean.getName() + ")");

            AbsJson absJson = (AbsJson) (new Gson()).fromJson(line, (new AbsJsonTypeToken()).getType());

            absXml = absJson.toAbsXml();
            Intrinsics.checkNotNullExpressionValue(absXml, StringDecoder.decode("", ""));
            // addMatchingVideos already stores matches under this key; the loop below puts the
            // same videos under the same key again, so the map size stays the same.
            this.addMatchingVideos(absXml, sourceBean.getKey(), keyword);
            List<Movie.Video> filteredVideos = this.filterVideos(absXml, keyword);

            for (Movie.Video video : filteredVideos) {
                if (this.getVideoMap().size() >= 5) {
                    ThreadPool.cancel(this.pendingRequest);
                } else {
                    this.getVideoMap().put(sourceBean.getKey(), video);
                    video.sourceKey = sourceBean.getKey();
                    if (this.pendingSearch) {
                        this.pendingSearch = false;
                        this.dispatchTasks();
                        if (this.progressDialog != null) {
                            this.progressDialog.dismiss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            absXml = null;
        }

        return absXml;
    }

    // 判断名称与关键词是否完全相同（两者都不能为空）
    public final boolean isKeywordMatch(String name, String keyword) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyword)) {
            return Intrinsics.areEqual(name, keyword);
        }
        return false;
    }
}
