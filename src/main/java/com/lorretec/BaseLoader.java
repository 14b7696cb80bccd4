/*
 * A loader reports its outcome to the callback as a LoadResult; nextLoader links to the following
 * loader.
 */
package com.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 切换链中的一环，处理不了时交给下一环。
 */
public abstract class BaseLoader {
    public BaseLoader nextLoader;

    public abstract void load(Function1<? super LoadResult, Unit> callback);
}
