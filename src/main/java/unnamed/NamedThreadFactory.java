/*
 * Thread factory that wraps each task in a PriorityRunnable, creates the thread with the platform
 * default factory, and names it from a counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

   public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
   /**
    * Starts at 0 and is atomic, so concurrent calls still get distinct numbers.
    */
   public final AtomicLong count = new AtomicLong();
   public final String name;
   public final int priority;
   public final StrictMode.ThreadPolicy threadPolicy;


   public NamedThreadFactory(String name, int priority, StrictMode.ThreadPolicy threadPolicy) {
      this.name = name;
      this.priority = priority;
      this.threadPolicy = threadPolicy;
   }

   public Thread newThread(Runnable runnable) {
      PriorityRunnable runnable2 = new PriorityRunnable(20, this, runnable);

      Thread thread = defaultFactory.newThread(runnable2);
      Locale locale = Locale.ROOT;
      long index = count.getAndIncrement();
      // For name "io" this gives "io Thread #0", then "io Thread #1".
      thread.setName("" + name +" Thread #"+ index);
      return thread;
   }

}
