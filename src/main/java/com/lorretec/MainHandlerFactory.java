/*
 * Creates a Handler bound to the main looper for SearchManager's lazy mainHandler, so tasks posted
 * through it run on the UI thread; INSTANCE holds no state.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
   public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

   @Override
   public final Handler invoke() {
      return new Handler(Looper.getMainLooper());
   }

   public MainHandlerFactory() {
      super(0);
   }
}
