package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Stand-in for the popup library's BasePopupWindow, which needs AndroidX (not served here); members under the library's names.
 * mPopupWindowProxy is its PopupWindow, mContext its Activity (null when made without one), mHelper never null;
 * onDismiss() is called when the PopupWindow is dismissed.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    public final PopupWindow mPopupWindowProxy = new PopupWindow();
    public Activity mContext;
    public final Object mHelper = new Object();

    public BasePopupWindow(Context context) {
        // Only a direct Activity counts here, so a ContextWrapper around one gives null, whereas
        // the library unwraps it.
        mContext = context instanceof Activity ? (Activity) context : null;
        mPopupWindowProxy.setOnDismissListener(this);
    }

    public void onWindowFocusChanged(View popupDecorView, boolean hasWindowFocus) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    // called as the popup shows
    public void onShowing() {
    }

    @Override
    public void onDismiss() {
    }
}
