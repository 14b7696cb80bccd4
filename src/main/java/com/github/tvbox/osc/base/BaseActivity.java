/*
 * Common base for the app's screens; each screen's Hawk key is built from its simple class name.
 */
package com.github.tvbox.osc.base;

import android.app.Activity;

public class BaseActivity extends Activity {
    // 与 getHawkKeys()[0] 拼成“引导层已显示”的 Hawk 键
    public String hawkKeySuffix = "_overlay_shown";

    public String[] getHawkKeys() {
        return new String[]{getClass().getSimpleName()};
    }
}
