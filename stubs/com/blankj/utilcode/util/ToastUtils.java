package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the utility library's ToastUtils (this member is not in the served library): shows a short Toast.
 */
public final class ToastUtils {
    public static void OooO0o0(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
