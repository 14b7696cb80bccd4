/*
 * Static slot for the current overlay view; ViewHelpersTest sets it and expects OverlayRemover to
 * clear it.
 */
package com.lorretec;

import android.view.View;

public final class OverlayHolder {
    public static View overlay;

    public static View getOverlay() {
        return overlay;
    }
}
