package com.undcover.freedom.pyramid;

import android.app.Application;

/**
 * Stand-in for the Python runtime's loader (not served): it keeps the Application it is given.
 */
public final class PythonLoader {
    private static final PythonLoader INSTANCE = new PythonLoader();
    public Application application;

    public static PythonLoader getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
