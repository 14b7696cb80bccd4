package com.lorretec;

public final class SearchStateFactory extends BaseLambda<ParseBeanLoader> implements NoArgFunction<ParseBeanLoader> {
   public static final SearchStateFactory INSTANCE = new SearchStateFactory();

   @Override
   public final ParseBeanLoader invoke() {
      return new ParseBeanLoader();
   }

   public SearchStateFactory() {
      super(0);
   }
}
