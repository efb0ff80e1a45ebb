/*
 * Creates threads named by a prefix, which the daemon flag selects, plus a counter per factory
 * that starts at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final boolean daemon;
  public final AtomicInteger threadCounter;

  public NamedThreadFactory2(boolean daemon) {
    this.daemon = daemon;
    this.threadCounter = new AtomicInteger(0);
  }

  /**
   * The thread factory method
   *
   * @param r Runnable to run
   * @return the thread
   */
  @Override
  public final Thread newThread(Runnable r) {
    String prefix = this.daemon ? "WM.task-" : "androidx.work-";
    // The atomic counter gives concurrent calls distinct numbers; the third thread of a factory
    // built with true is named "WM.task-3".
    return new Thread(r, StringBuilderFactory.newBuilder(prefix).append(this.threadCounter.incrementAndGet()).toString());
  }
}
