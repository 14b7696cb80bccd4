package com.lorretec;

/**
 * 切换链中的一环，处理不了时交给下一环。
 */
public abstract class BaseLoader {
    public BaseLoader nextLoader;

    public abstract void load(LoadCallback<? super LoadResult, UnitResult> callback);
}
