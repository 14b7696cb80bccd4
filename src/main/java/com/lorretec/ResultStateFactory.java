package com.lorretec;

public final class ResultStateFactory extends BaseLambda<VideoLoader> implements NoArgFunction<VideoLoader> {
   public static final ResultStateFactory INSTANCE = new ResultStateFactory();

   @Override
   public final VideoLoader invoke() {
      return new VideoLoader();
   }

   public ResultStateFactory() {
      super(0);
   }
}
