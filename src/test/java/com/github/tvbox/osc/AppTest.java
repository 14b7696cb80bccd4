/*
 * Robolectric checks of start-up and of the web page screen. The first test relies on App.onCreate
 * having run when Robolectric created the application: instance set, config asset loaded and both
 * start-up tasks done. The other tests drive H5Activity through its intent extra and its back
 * button.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.startup.PlayerTask;
import com.github.tvbox.osc.startup.PyTask;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.H5Activity;
import com.lorretec.AppContext;
import com.lorretec.ConfigManager;
import com.lorretec.StartupResultStore;
import com.undcover.freedom.pyramid.PythonLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startUpLoadsConfigAndRunsPlayerThenPythonTask() {
        // Robolectric creates the application before the test, so onCreate has already run.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        // Start-up must have handed the App to PythonLoader.
        assertSame(app, PythonLoader.getInstance().application);
        // The bundled config.json must yield four sites.
        assertEquals(4, ConfigManager.get().getSourceBeanList().size());
        String player = StartupResultStore.get(PlayerTask.class).getValue();
        assertEquals("MediaPlayer", player);
        // The Python task's stored value must equal the player name that PlayerTask stored before
        // it.
        assertEquals(player, StartupResultStore.get(PyTask.class).getValue());
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // setup creates and resumes the screen, so AppContext places it last.
        assertSame(screen, AppContext.getCurrentActivity());
    }

    @Test
    public void webPageLoadsTheUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra(H5Activity.EXTRA_URL, "https://example.org/a.html");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("https://example.org/a.html", shadowOf(page.webView).getLastLoadedUrl());
        // The page must enable JavaScript.
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertFalse(page.isFinishing());
        // Clicking the back button must finish the page.
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageWithoutUrlLoadsNothing() {
        H5Activity page = Robolectric.buildActivity(H5Activity.class).setup().get();
        // Without the url extra, the WebView loads nothing.
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
    }
}
