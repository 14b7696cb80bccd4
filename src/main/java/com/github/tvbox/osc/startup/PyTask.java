/*
 * Startup task that runs on the shared executor rather than the main thread. It gives PythonLoader
 * the application instance, then returns the result already stored for PlayerTask. The main thread
 * still waits for this task to finish, so the Python setup is done before startup moves on.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import com.lorretec.BaseStartupTask;
import com.lorretec.StringDecryptor;
import com.lorretec.ExecutorProvider;
import com.lorretec.StartupResultStore;
import com.github.tvbox.osc.base.App;
import com.undcover.freedom.pyramid.PythonLoader;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class PyTask extends BaseStartupTask<String> {
    @Override
    public Executor createExecutor() {
        return ExecutorProvider.getInstance().executor;
    }

    @Override
    public String create(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt("", ""));
        PythonLoader.getInstance().setApplication(App.instance);
        return StartupResultStore.get(PlayerTask.class).getValue();
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
