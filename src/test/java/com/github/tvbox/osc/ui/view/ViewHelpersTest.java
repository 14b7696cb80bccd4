/*
 * Robolectric checks of view helpers: the search-history popup's fades and input-focus handling,
 * the overlay remover across two screens, and the reflective window reader. alphaAt samples an
 * animation's alpha at a given offset. altFocusable reads one window flag. contentWithOverlay adds
 * a tagged overlay plus a plain view to a screen's content.
 */
package com.github.tvbox.osc.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.lorretec.OverlayHolder;
import com.lorretec.OverlayRemover;
import com.lorretec.WindowManagerSpy;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private static float alphaAt(Animation animation, long time) {
        // Fixing the start at 0 turns time into an offset into the animation; getTransformation
        // then fills in the alpha for that moment.
        animation.setStartTime(0L);
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        return transformation.getAlpha();
    }

    private static boolean altFocusable(Activity activity) {
        // True when FLAG_ALT_FOCUSABLE_IM is set in the activity window's attributes.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) != 0;
    }

    @Test
    public void searchHistoryPopUpFadesAndHandlesInputFocus() {
        SearchHistoryPopUp popup = new SearchHistoryPopUp();
        AnimationSet show = (AnimationSet) popup.onCreateShowAnimation();
        AnimationSet dismiss = (AnimationSet) popup.onCreateDismissAnimation();
        // The show and dismiss sets must each hold exactly one animation, the fade.
        assertEquals(1, show.getAnimations().size());
        assertEquals(1, dismiss.getAnimations().size());
        // Show starts at alpha 0 and reaches 1 at 300 ms; dismiss is fully transparent by 300 ms.
        assertEquals(0F, alphaAt(show, 0L), 0.01F);
        assertEquals(1F, alphaAt(show, 300L), 0.01F);
        assertEquals(0F, alphaAt(dismiss, 300L), 0.01F);

        Activity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        popup.mContext = activity;
        popup.onShowing();
        // While the popup shows, its window is focusable and the activity window carries the
        // alt-focusable flag.
        assertTrue(popup.mPopupWindowProxy.isFocusable());
        assertTrue(altFocusable(activity));
        // A value is stored under this key so the test can see onDismiss clear the flag and remove
        // the entry.
        Hawk.put("", Boolean.TRUE);
        popup.onDismiss();
        assertFalse(altFocusable(activity));
        // onDismiss must have deleted that entry.
        assertNull(Hawk.get("", null));
    }

    private static ViewGroup contentWithOverlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = new View(activity);
        // The tagged view plays the overlay; the second, untagged view is ordinary content.
        overlay.setTag("");
        content.addView(overlay);
        content.addView(new View(activity));
        // The holder points at the last overlay added, so after two calls it refers to the search
        // screen's overlay.
        OverlayHolder.overlay = overlay;
        return content;
    }

    @Test
    public void overlayRemoverClearsTheOverlayOfEveryScreen() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        FastSearchActivity search = Robolectric.buildActivity(FastSearchActivity.class).setup().get();
        ViewGroup detailContent = contentWithOverlay(detail);
        ViewGroup searchContent = contentWithOverlay(search);
        // Run for the detail screen only.
        new OverlayRemover(detail).run();
        // Only the given screen loses its overlay view; the search screen keeps both children.
        assertEquals(1, detailContent.getChildCount());
        assertEquals(2, searchContent.getChildCount());
        // Every screen's views must still end up untagged, including the overlay left on the
        // search screen.
        for (ViewGroup content : new ViewGroup[]{detailContent, searchContent}) {
            for (int i = 0; i < content.getChildCount(); i++) {
                assertNull(content.getChildAt(i).getTag());
            }
        }
        assertNull(OverlayHolder.overlay);
        // The detail screen is recorded under its simple class name plus hawkKeySuffix,
        // "DetailActivity_overlay_shown".
        assertEquals(Boolean.TRUE, Hawk.get(detail.getHawkKeys()[0] + detail.hawkKeySuffix, null));
    }

    @Test
    public void windowManagerSpyReadsTheShownWindows() throws IllegalAccessException {
        Activity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // getValue yields the global window manager object, and the spy's Field objects read its
        // views and params lists.
        Object global = WindowManagerSpy.globalInstance.getValue();
        List<?> views = (List<?>) ((Field) WindowManagerSpy.viewsField.getValue()).get(global);
        List<?> params = (List<?>) ((Field) WindowManagerSpy.paramsField.getValue()).get(global);
        // The activity's decor view must be among the shown windows, with the window's own layout
        // params at the same index.
        int index = views.indexOf(activity.getWindow().getDecorView());
        assertTrue(index >= 0);
        assertSame(activity.getWindow().getAttributes(), params.get(index));
    }
}
