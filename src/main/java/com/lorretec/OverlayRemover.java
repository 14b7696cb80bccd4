/*
 * Removes the first tagged child view from the content root of every activity that AppContext
 * lists, clears OverlayHolder.overlay, then records true in Hawk under a key made from the
 * activity's first Hawk key plus its suffix.
 */
package com.lorretec;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.tvbox.osc.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayRemover implements Runnable {
    public final BaseActivity activity;

    public OverlayRemover(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Fails before any view is touched if activity is null.
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt("", ""));
        OverlayHolder.getOverlay();
        for (Activity act : AppContext.getActivities()) {
            ViewGroup rootViewGroup = act.findViewById(android.R.id.content);
            int childCount = rootViewGroup.getChildCount();
            // Only the first child whose tag matches is removed per activity; breaking right after
            // removeView also keeps the loop from indexing past the shrunken child count.
            for (int i = 0; i < childCount; i++) {
                View childView = rootViewGroup.getChildAt(i);
                if (StringDecryptor.decrypt("", "").equals(childView.getTag())) {
                    rootViewGroup.removeView(childView);
                    break;
                }
            }
        }
        OverlayHolder.overlay = null;
        // Reads index 0 of getHawkKeys, so that array must not be empty.
        Hawk.put(activity.getHawkKeys()[0] + activity.hawkKeySuffix, Boolean.TRUE);
    }
}
