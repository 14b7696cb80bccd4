package com.lorretec;

public final class ProgressStateFactory extends BaseLambda<FlagItemLoader> implements NoArgFunction<FlagItemLoader> {
   public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();

   @Override
   public final FlagItemLoader invoke() {
      return new FlagItemLoader();
   }

   public ProgressStateFactory() {
      super(0);
   }
}
