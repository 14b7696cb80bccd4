package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Stand-in for the popup library's BasePopupWindow (these members are not in the served library).
 * OooOOO0 is its PopupWindow, OooOO0 its Activity (null when made without one), OooO never null;
 * onDismiss() is called when the PopupWindow is dismissed.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    public final PopupWindow OooOOO0 = new PopupWindow();
    public Activity OooOO0;
    public final Object OooO = new Object();

    public BasePopupWindow(Context context) {
        OooOO0 = context instanceof Activity ? (Activity) context : null;
        OooOOO0.setOnDismissListener(this);
    }

    // called with the content view once it is created
    public void OooOo0o(View contentView, boolean flag) {
    }

    // the show animation
    public Animation OooO0oO() {
        return null;
    }

    // the dismiss animation
    public Animation OooOO0() {
        return null;
    }

    // called as the popup shows
    public void OooOoOO() {
    }

    @Override
    public void onDismiss() {
    }
}
