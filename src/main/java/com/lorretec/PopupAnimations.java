/*
 * Alpha animations for popups; each constant fixes its own start and end alpha.
 */
package com.lorretec;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 弹窗动画：SHOW 淡入，DISMISS 淡出。
 */
public enum PopupAnimations implements AnimationConfig {
    SHOW(0F, 1F),
    DISMISS(1F, 0F);

    private final float fromAlpha;
    private final float toAlpha;

    PopupAnimations(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public Animation buildAnimation(boolean show) {
        // The direction comes from the constant, not from show: DISMISS fades from 1 to 0 over 300
        // ms for either argument.
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(300L);
        return animation;
    }
}
