package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the utility library's ToastUtils, which needs AndroidX (not served here): shows a short Toast.
 */
public final class ToastUtils {
    public static void showShort(CharSequence text) {
        // Unlike the library, this does not switch to the main thread.
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
