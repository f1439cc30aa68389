/*
 * Owns a single-thread executor that runs the CIDispatcher singleton's loop: start submits it, and
 * stop clears its run flag and then shuts the executor down.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CIDispatcherService {
  private static final String CLZ_NAM = CIDispatcherService.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
  
  private static CIDispatcherService sInstance = new CIDispatcherService();
  
  /**
   * With one thread, a second start call queues another run of the same dispatcher, and that run
   * begins only after the first one ends.
   */
  private ExecutorService mCIDispatchExecutor = Executors.newSingleThreadExecutor( new FlexThreadFactory( "CIDispatcher", true ) );

  private CIDispatcherService() {
  }
  
  public static CIDispatcherService getInstance() {
    return sInstance;
  }
  
  public void start() {
    final String methodName = "start";
    LOG.logInfoEntering( methodName );
    
    mCIDispatchExecutor.execute( CIDispatcher.singleton() );

    LOG.logInfoExiting( methodName );
  }
  
  public void stop() {
    final String methodName = "stop";
    LOG.logInfoEntering( methodName );

    LOG.logInfo( methodName, "Stopping {0}", new Object[]{ CIDispatcher.singleton( ) } );

    CIDispatcher.singleton().setStopRunning();
    // shutdown does not interrupt the running dispatcher; it ends once its current sleep or pass
    // finishes and it next checks keepRunning.
    mCIDispatchExecutor.shutdown();

    LOG.logInfoExiting( methodName );
  }
}
