/*
 * Loader in the chain that walks the parse-bean list from ConfigManager, reporting one entry per
 * call as a TypedItem of parse type 1 with a prefixed name label, and passing the callback on when
 * disabled or past its limit.
 */
package com.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParseBeanLoader extends BaseLoader {
        /**
         * When false the loader skips itself at once and index is left unchanged.
         */
        public boolean enabled;
        public boolean switched;
        /**
         * Incremented before each read, so the first entry read is at index plus one.
         */
        public int index;

        @Override
        public void load(Function1<? super LoadResult, Unit> callback) {
            if (!enabled) {
                BaseLoader next = nextLoader;
                if (next != null) {
                    Intrinsics.checkNotNull(next);
                    next.load(callback);
                } else if (callback != null) {
                    callback.invoke(new LoadResult(1, null, null));
                }
                return;
            }
            index++;
            // The walk stops past index 3: with ten beans and index starting at 0, calls read 1, 2
            // and 3 and the fourth call delegates; with two beans only index 1 is read.
            if (index >= ConfigManager.get().getParseBeanList().size() || index > 3) {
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
                    // Exceptions from the list lookup, getName or the callback are swallowed,
                    // leaving the callback uninvoked.
                    callback.invoke(new LoadResult(0, StringDecryptor.decrypt("", "") + ConfigManager.get().getParseBeanList().get(index).getName(),
                            new TypedItem(TypedItem.getParseType(), ConfigManager.get().getParseBeanList().get(index))));
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }
