package com.lorretec;

public interface NoArgFunction<R> {
    R invoke();
}
