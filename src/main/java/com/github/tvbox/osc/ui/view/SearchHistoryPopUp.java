/*
 * Popup shown from an Activity that builds its show and dismiss animations from PopupAnimations
 * configs and takes focus while visible. onShowing adds FLAG_ALT_FOCUSABLE_IM to the host
 * activity's window and onDismiss clears it again, so the two work as a pair. On dismissal the
 * popup also writes null under a Hawk key.
 */
package com.github.tvbox.osc.ui.view;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.lorretec.PopupAnimations;
import com.lorretec.StringDecryptor;
import com.lorretec.AnimationConfig;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import razerdp.basepopup.BasePopupWindow;

public final   class SearchHistoryPopUp extends BasePopupWindow {
    @Override
    public void onWindowFocusChanged(View view, boolean hasWindowFocus) {
    }

    @Override
    public Animation onCreateShowAnimation() {
        PopupAnimations config = PopupAnimations.SHOW;
        // The array is new, so the delete finds nothing and the append leaves exactly one entry,
        // keyed by the hash of the config class's string form; the loop below therefore adds one
        // animation.
        SparseArray array = new SparseArray<>();
        array.delete(String.valueOf(config.getClass()).hashCode());
        array.append(String.valueOf(config.getClass()).hashCode(), config);
        AnimationSet set = new AnimationSet(false);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                Animation animation = ((AnimationConfig) array.valueAt(i)).buildAnimation(true);
                // A fill setting is copied to the set only when the child has it, so otherwise the
                // set keeps its default; AnimationSet(false) lets each child keep its own
                // interpolator.
                if (animation.isFillEnabled()) {
                    set.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    set.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    set.setFillAfter(true);
                }
                set.addAnimation(animation);
            }
        }
        Intrinsics.checkNotNullExpressionValue(set, StringDecryptor.decrypt("", ""));
        return set;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        PopupAnimations config = PopupAnimations.DISMISS;
        SparseArray array = new SparseArray<>();
        array.delete(String.valueOf(config.getClass()).hashCode());
        array.append(String.valueOf(config.getClass()).hashCode(), config);
        AnimationSet set = new AnimationSet(false);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                // This is built the same way as the show animation, but from the DISMISS config
                // with buildAnimation given false.
                Animation animation = ((AnimationConfig) array.valueAt(i)).buildAnimation(false);
                if (animation.isFillEnabled()) {
                    set.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    set.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    set.setFillAfter(true);
                }
                set.addAnimation(animation);
            }
        }
        Intrinsics.checkNotNullExpressionValue(set, StringDecryptor.decrypt("", ""));
        return set;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // The popup becomes focusable, and the host window gets FLAG_ALT_FOCUSABLE_IM, which
        // inverts the window's usual relation to the soft keyboard while the popup is up.
        mPopupWindowProxy.setFocusable(true);
        Activity activity = mContext;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
            }

    }

    @Override
    public void onDismiss() {
        Activity activity = mContext;
                if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
            }
        // Null is written under this key each time the popup closes.
        Hawk.put(StringDecryptor.decrypt("", ""),null);
      Objects.requireNonNull(mHelper);
    }

    protected SearchHistoryPopUp() {
        super(null);

    }

}
