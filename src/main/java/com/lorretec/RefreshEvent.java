/*
 * Event posted when playback switches; obj carries the new choice, and type tells which kind it
 * is.
 */
package com.lorretec;

/**
 * 21 换解析，22 换播放源，23 换站点。
 */
public final class RefreshEvent {
    public final int type;
    public final Object obj;

    public RefreshEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
