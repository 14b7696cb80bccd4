/*
 * Creates a new ParseBeanLoader on each call; SearchManager hands INSTANCE to LazyKt.lazy, so
 * parseLoader is created on first use and then reused.
 */
package com.lorretec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchStateFactory extends Lambda<ParseBeanLoader> implements Function0<ParseBeanLoader> {
   public static final SearchStateFactory INSTANCE = new SearchStateFactory();

   @Override
   public final ParseBeanLoader invoke() {
      return new ParseBeanLoader();
   }

   public SearchStateFactory() {
      super(0);
   }
}
