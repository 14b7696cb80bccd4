package com.lorretec;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
