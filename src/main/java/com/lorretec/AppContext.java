/*
 * Keeps a list of live activities through lifecycle callbacks, so code without an activity at hand
 * can find the foreground one or start a screen. A created activity is appended, a resumed one
 * moves to the end, and a destroyed one is removed, so the last entry is the most recently
 * resumed. register must run before startActivity, because application is only set there.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪打开的界面，最近恢复的界面为当前界面。
 */
public final class AppContext implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so the list handed out by getActivities can be iterated while callbacks
     * change it.
     */
    private static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();
    private static Application application;

    public static void register(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new AppContext());
    }

    /**
     * Returns the live list, not a copy; changes made through it alter the tracking.
     */
    public static List<Activity> getActivities() {
        return ACTIVITIES;
    }

    public static Activity getCurrentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public static void startActivity(Intent intent) {
        application.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Remove then add moves the activity to the end: with [A, B] and A resumed, the list
        // becomes [B, A] and A is current.
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
