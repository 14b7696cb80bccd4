/*
 * Reacts to the result of the loader chain that SearchManager.dispatchTasks starts. A code of 1
 * takes one of two fallbacks: if the data equals a fixed string, it searches other sources in the
 * background for the current video's name; otherwise it opens the fast search screen and clears
 * the task queue. Any other code carries a TypedItem: the handler drops the head of the task
 * queue, shows the message and posts a RefreshEvent chosen by the item's type, resetting loader
 * indices when a site item arrives.
 */
package com.lorretec;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    public final SearchManager searchManager;

    public final void invoke(LoadResult resultMessage) {
        Intrinsics.checkNotNullParameter(resultMessage, StringDecoder.decode("", ""));
        boolean noChoiceLeft = resultMessage.code == 1;
        if (noChoiceLeft) {
            boolean needsSearch = Intrinsics.areEqual(resultMessage.data, StringDecoder.decode("", ""));
            String sourceKey = null;
            if (needsSearch) {
                SearchManager manager = this.searchManager;
                App app = App.instance;
                VodInfo vodInfo;
                String name;
                // Name and source key come from the app's current vodInfo; each stays null when
                // the app or its vodInfo is missing.
                if (app != null && (vodInfo = app.vodInfo) != null) {
                    name = vodInfo.name;
                } else {
                    name = null;
                }
                if (app != null) {
                    VodInfo currentInfo = app.vodInfo;
                    if (currentInfo != null) {
                        sourceKey = currentInfo.sourceKey;
                    }
                }
                Objects.requireNonNull(manager);

                // 首页源排在最前，排除当前源
                ArrayList<SourceBean> sources = new ArrayList<>();
                List<SourceBean> sourceBeanList = ConfigManager.get().getSourceBeanList();
                Intrinsics.checkNotNullExpressionValue(sourceBeanList, StringDecoder.decode("", ""));
                sources.addAll(sourceBeanList);
                SourceBean homeSourceBean = ConfigManager.get().getHomeSourceBean();
                // Removing and then inserting at 0 moves the home source to the front without a
                // duplicate, and the current source is dropped last: [A, B, H, C] with home H and
                // current B becomes [H, A, C].
                sources.remove(homeSourceBean);
                Intrinsics.checkNotNullExpressionValue(homeSourceBean, StringDecoder.decode("", ""));
                sources.add(0, homeSourceBean);
                sources.remove(ConfigManager.get().getSource(sourceKey));

                ArrayList<String> sourceKeys = new ArrayList<>();
                HashMap<String, String> selectedSources = FileUtils.getSelectedSources();
                for (SourceBean bean : sources) {
                    // A source is kept only if it is searchable and, when a selection map exists,
                    // listed in that map by key; a null map admits every searchable source.
                    if (!bean.isSearchable() || selectedSources != null && !selectedSources.containsKey(bean.getKey())) {
                        continue;
                    }
                    sourceKeys.add(bean.getKey());
                }

                SourceSearchTask searchTask = new SourceSearchTask(sourceKeys, this.searchManager, name);
                // Stored so addMatchingVideos, loadSource and release can cancel this search.
                manager.pendingRequest = searchTask;
                ThreadPool.execute(ThreadPool.getPool(3), searchTask);

                // Shows the dialog only if it is not already showing; exceptions, such as one from
                // a dialog already nulled by release, are ignored so the search still runs.
                try {
                    LoadingDialog dialog = this.searchManager.progressDialog;
                    Dialog content = dialog.dialog;
                    if (!(content != null && content.isShowing())) {
                        dialog.canceled = false;
                        dialog.dialog.show();
                    }
                } catch (Exception e) {
                }
                // With this flag set, the first match SearchManager stores clears it, dispatches
                // the loader chain again and dismisses the dialog.
                this.searchManager.pendingSearch = true;
                return;
            }

            ToastUtils.showShort(StringDecoder.decode("", ""));

            App app = App.instance;
            String searchWord = null;
            if (app != null) {
                VodInfo vodInfo = app.vodInfo;
                if (vodInfo != null) {
                    searchWord = vodInfo.name;
                }
            }

            Intent intent = new Intent(app, FastSearchActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), searchWord);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppContext.startActivity(intent);
            if (AppContext.getCurrentActivity() instanceof DetailActivity) {
                AppContext.getCurrentActivity().finish();
            }
            // Discards any loader-chain runs still queued.
            this.searchManager.getTaskQueue().clear();
        } else {
            Object data = resultMessage.data;
            Intrinsics.checkNotNull(data, StringDecoder.decode("", ""));
            TypedItem item = (TypedItem) data;
            // Every result with a code other than 1 removes the head of the queue before the type
            // is handled.
            this.searchManager.getTaskQueue().poll();

            // 使用 Toast 显示消息
            ToastUtils.showShort(resultMessage.message);

            // Event numbers follow the item type: 21 for parse, 22 for flag (with the parse loader
            // re-enabled), and 23 for site.
            int type = item.getType();
            if (type == TypedItem.getParseType()) {
                EventBus.getDefault().post(new RefreshEvent(21, item.getData()));
            } else if (type == TypedItem.getFlagType()) {
                this.searchManager.getParseLoader().enabled = true;
                EventBus.getDefault().post(new RefreshEvent(22, item.getData()));
            } else if (type == TypedItem.getSiteType()) {
                SearchManager manager = this.searchManager;
                // A site item dismisses a visible progress dialog, then disables the parse loader
                // and sets both its index and the flag loader's flagIndex back to 0.
                Dialog dialog = manager.progressDialog.dialog;
                boolean isProgressVisible = dialog != null && dialog.isShowing();
                if (isProgressVisible) {
                    manager.progressDialog.dismiss();
                }

                EventBus.getDefault().post(new RefreshEvent(23, item.getData()));
                ParseBeanLoader parseBeanLoader = manager.getParseLoader();
                parseBeanLoader.enabled = false;
                parseBeanLoader.index = 0;
                FlagItemLoader flagItemLoader = (FlagItemLoader) manager.flagLoader.getValue();
                flagItemLoader.flagIndex = 0;
            }
        }
    }

    @Override
    public Object invoke(Object resultMessage) {
        // Bridges the untyped Function1 call to the typed overload; any argument that is not a
        // LoadResult throws ClassCastException.
        invoke((LoadResult) resultMessage);
        return Unit.INSTANCE;
    }

    public ResultHandler(SearchManager searchManager) {
        super(1);
        this.searchManager = searchManager;
    }
}
