package com.lorretec;

public abstract class BaseLambda<R> {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
