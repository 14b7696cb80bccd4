/*
 * Creates a new VideoLoader on each call; SearchManager hands INSTANCE to LazyKt.lazy, so its
 * videoLoader is built on first use.
 */
package com.lorretec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultStateFactory extends Lambda<VideoLoader> implements Function0<VideoLoader> {
   public static final ResultStateFactory INSTANCE = new ResultStateFactory();

   @Override
   public final VideoLoader invoke() {
      return new VideoLoader();
   }

   public ResultStateFactory() {
      super(0);
   }
}
