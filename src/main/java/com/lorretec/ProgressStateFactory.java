/*
 * Creates a new FlagItemLoader on each call; SearchManager hands INSTANCE to LazyKt.lazy, so its
 * flagLoader is built once on first access.
 */
package com.lorretec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressStateFactory extends Lambda<FlagItemLoader> implements Function0<FlagItemLoader> {
   public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();

   @Override
   public final FlagItemLoader invoke() {
      return new FlagItemLoader();
   }

   public ProgressStateFactory() {
      super(0);
   }
}
