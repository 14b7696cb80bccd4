package com.lorretec;

import com.github.tvbox.osc.bean.Movie;

import java.util.LinkedHashMap;

public final class VideoMapFactory extends BaseLambda<LinkedHashMap<String, Movie.Video>>
        implements NoArgFunction<LinkedHashMap<String, Movie.Video>> {
   public static final VideoMapFactory INSTANCE = new VideoMapFactory();

   @Override
   public final LinkedHashMap<String, Movie.Video> invoke() {
      return new LinkedHashMap<>();
   }

   public VideoMapFactory() {
      super(0);
   }
}
