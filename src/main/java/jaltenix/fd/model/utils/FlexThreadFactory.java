/*
 * Names threads with a fixed prefix and a running number and applies one daemon setting to them
 * all, for use by executors.
 */
package jaltenix.fd.model.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class FlexThreadFactory implements ThreadFactory
{
  private String                mPrefix;
  private boolean               mDaemon;
  /**
   * Starts at 1 and is atomic, so concurrent newThread calls get distinct numbers.
   */
  private final AtomicInteger   mThreadNumber   = new AtomicInteger(1);

  public FlexThreadFactory(String pPrefix, boolean pDaemon)
  {
    // Example: prefix "worker" names threads "worker-1", "worker-2" and so on.
    mPrefix = pPrefix + "-";
    mDaemon = pDaemon;
  }

  @Override
  public Thread newThread(Runnable r)
  {
    Thread t = new Thread(r, mPrefix + mThreadNumber.getAndIncrement());

             // Daemon threads do not keep the JVM alive once the other threads end.
             t.setDaemon(mDaemon);

    return t;
  }
}
