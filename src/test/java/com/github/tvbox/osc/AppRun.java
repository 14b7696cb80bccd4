/*
 * Manual runner that asserts nothing. It starts the app under Robolectric, opens H5Activity on the
 * url system property, and prints the URL the WebView loaded and PyTask's stored start-up result.
 */
package com.github.tvbox.osc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.tvbox.osc.startup.PyTask;
import com.github.tvbox.osc.ui.activity.H5Activity;
import com.lorretec.StartupResultStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and opens the web page screen on -Durl=...
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() {
        // Without the property the extra is null; webPageWithoutUrlLoadsNothing shows that the
        // page then loads nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra(H5Activity.EXTRA_URL, System.getProperty("url"));
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        System.out.println("loaded: " + shadowOf(page.webView).getLastLoadedUrl());
        // get returns null if PyTask stored no result, and then this line throws.
        System.out.println("start-up: " + StartupResultStore.get(PyTask.class).getValue());
    }
}
