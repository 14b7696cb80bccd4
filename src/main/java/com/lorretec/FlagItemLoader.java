/*
 * Steps through the play-source flags of the current video held in App.instance.vodInfo, handing
 * one flag per load call to the callback and passing the same callback down the loader chain once
 * the flags run out. flagIndex is the only state, and it is advanced before each read. Code 0
 * carries a label and a TypedItem of flag type 2; code 1 means nothing is left.
 */
package com.lorretec;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分集播放源加载器。
 */

public final class FlagItemLoader extends BaseLoader {
    /**
     * Index of the flag reported last; because it is incremented first, a loader starting at 0
     * first reports index 1.
     */
    public int flagIndex;

    @Override
    public void load(Function1<? super LoadResult, Unit> callback) {
        flagIndex++;
        // A missing App instance, vodInfo or flag list counts as size 0, so any index ends the
        // walk; with 3 flags, reaching flagIndex 3 ends it.
        if (flagIndex >= (App.instance != null && App.instance.vodInfo != null && App.instance.vodInfo.seriesFlags != null ? App.instance.vodInfo.seriesFlags.size() : 0)) {
            // Delegating lets the next loader answer this same request; with no next loader, code
            // 1 tells the caller the chain is exhausted.
            BaseLoader next = nextLoader;
            if (next != null) {
                Intrinsics.checkNotNull(next);
                next.load(callback);
            } else if (callback != null) {
                callback.invoke(new LoadResult(1, null, null));
            }
            return;
        }
        if (callback != null) {
            try {
                // The label is the decrypted prefix joined to the flag name, so a missing flag or
                // name yields the text "null" after the prefix.
                String prefix = StringDecryptor.decrypt("", "");
                String flagName = null;
                if (App.instance != null && App.instance.vodInfo != null && App.instance.vodInfo.seriesFlags != null
                        && App.instance.vodInfo.seriesFlags.get(flagIndex) != null) {
                    flagName = App.instance.vodInfo.seriesFlags.get(flagIndex).name;
                }
                int flagType = TypedItem.getFlagType();
                VodInfo.VodSeriesFlag flag = null;
                if (App.instance != null && App.instance.vodInfo != null && App.instance.vodInfo.seriesFlags != null) {
                    flag = App.instance.vodInfo.seriesFlags.get(flagIndex);
                }

                // Any exception while building the result or inside the callback is swallowed, so
                // the callback may not be invoked for this index.
                callback.invoke(new LoadResult(0, prefix + flagName,
                        new TypedItem(flagType, flag)));
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
