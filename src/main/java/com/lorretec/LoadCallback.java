package com.lorretec;

public interface LoadCallback<P, R> {
    R invoke(P value);
}
