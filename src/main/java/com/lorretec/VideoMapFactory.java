/*
 * Creates an empty LinkedHashMap from source key to video for SearchManager's lazy videoMap; the
 * map keeps insertion order, and a repeated key replaces its value.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoMapFactory extends Lambda<LinkedHashMap<String, Movie.Video>>
        implements Function0<LinkedHashMap<String, Movie.Video>> {
   public static final VideoMapFactory INSTANCE = new VideoMapFactory();

   @Override
   public final LinkedHashMap<String, Movie.Video> invoke() {
      return new LinkedHashMap<>();
   }

   public VideoMapFactory() {
      super(0);
   }
}
