package com.lorretec;

import java.util.LinkedList;

public final class TaskQueueFactory extends BaseLambda<LinkedList<Runnable>> implements NoArgFunction<LinkedList<Runnable>> {
   public static final TaskQueueFactory INSTANCE = new TaskQueueFactory();

   @Override
   public final LinkedList<Runnable> invoke() {
      return new LinkedList<>();
   }

   public TaskQueueFactory() {
      super(0);
   }
}
