/*
 * Start-up task whose result is the simple name of MediaPlayer, "MediaPlayer", which StartupRunner
 * stores under this class.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorretec.BaseStartupTask;

/**
 * 选定播放器：本项目只有系统播放器。
 */
public final class PlayerTask extends BaseStartupTask<String> {
    @Override
    public String create(Context context) {
        return MediaPlayer.class.getSimpleName();
    }
}
