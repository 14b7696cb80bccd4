/*
 * Creates an empty LinkedList of Runnables that SearchManager lazily adopts as its task queue;
 * dispatchTasks adds to and polls it, and release clears it.
 */
package com.lorretec;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskQueueFactory extends Lambda<LinkedList<Runnable>> implements Function0<LinkedList<Runnable>> {
   public static final TaskQueueFactory INSTANCE = new TaskQueueFactory();

   @Override
   public final LinkedList<Runnable> invoke() {
      return new LinkedList<>();
   }

   public TaskQueueFactory() {
      super(0);
   }
}
