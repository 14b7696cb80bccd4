/*
 * Sets up the process when the app starts. It records itself in instance, starts activity tracking
 * through AppContext, and loads the site and parser config from the bundled config.json asset. It
 * then runs PlayerTask and PyTask through StartupRunner, in that order.
 */
package com.github.tvbox.osc.base;

import android.app.Application;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.startup.PlayerTask;
import com.github.tvbox.osc.startup.PyTask;
import com.lorretec.AppContext;
import com.lorretec.ConfigManager;
import com.lorretec.StartupRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class App extends Application {
    public static App instance;
    public VodInfo vodInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.register(this);
        try (InputStream in = getAssets().open("config.json")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty asset
            // would make next() throw NoSuchElementException.
            ConfigManager.get().load(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            // A missing or unreadable config stops start-up instead of leaving ConfigManager with
            // its empty default lists.
            throw new IllegalStateException(e);
        }
        // StartupRunner handles tasks in argument order, so PlayerTask is handled before PyTask.
        StartupRunner.run(this, new PlayerTask(), new PyTask());
    }
}
