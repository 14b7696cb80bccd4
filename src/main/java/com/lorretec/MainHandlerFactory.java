package com.lorretec;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory extends BaseLambda<Handler> implements NoArgFunction<Handler> {
   public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

   @Override
   public final Handler invoke() {
      return new Handler(Looper.getMainLooper());
   }

   public MainHandlerFactory() {
      super(0);
   }
}
