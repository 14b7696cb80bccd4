/*
 * Builds the animation used when a popup is shown or dismissed.
 */
package com.lorretec;

import android.view.animation.Animation;

public interface AnimationConfig {
    Animation buildAnimation(boolean show);
}
