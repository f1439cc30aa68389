/*
 * Runs a long-lived loop that turns due continuous integration schedules into worker tasks. run
 * loads every schedulable project trigger into CISchedulesCache. It then repeatedly takes the due
 * schedules, marks each one submitted and hands it to a fixed thread pool as a worker chosen by
 * trigger kind. After a sleep, it folds project trigger changes back into the cache. The
 * mKeepRunning flag is read through synchronized keepRunning and cleared by setStopRunning from
 * another thread; it ends both the initial-load retry and the main loop, after which the pool is
 * shut down.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model.pojos.continuous.CISchedule;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.pojos.continuous.ReleaseCISchedule;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.cache.UpdateForCIPollerCache;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The CIDispatcher class is responsible for checking all the configured
 * continuous integration schedulers.
 * 
 *         Developer Notes: Registers the schedules and lazily just looks at the
 *         next execution time. Once that is known, we can try to load and
 *         execute, in case of failure we will just run on next check.
 * 
 */

public class CIDispatcher implements Runnable {
  private static final String CLZ_NAM = CIDispatcher.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created eagerly; with the private constructor, singleton() is the only way to reach it, so the
   * run flag and the failed-update list belong to this one instance.
   */
  private static CIDispatcher sSingleton = new CIDispatcher();

  /**
   * Guarded by this object's monitor through keepRunning and setStopRunning, so a stop request
   * made on another thread is seen by the loop.
   */
  private boolean mKeepRunning = true;
  /**
   * Ids of projects whose refresh threw. Only checkForProjectUpdates touches this list, on the
   * dispatcher thread, and it retries these ids on the next pass.
   */
  private List<Long> mFailedUpdates = new ArrayList<Long>();
  /**
   * Stays null until run creates the pool; the null check at shutdown covers a failure before that
   * point.
   */
  private ExecutorService mWorkerExecutor = null;

  private CIDispatcher() {
  }

  public static CIDispatcher singleton() {
    return sSingleton;
  }

  @Override
  public void run() {
    final String methodName = "run";
    LOG.logInfoEntering( methodName );

    // Work done on this thread runs under this user name in the shared context; the finally block
    // removes the root context again.
    FlexContext.singleton().getUserProfile().setUserName( "CIDispatcher" );
    try {
      FlexDeployContext.singleton().initiateInternalExecution();
      // A configured size of zero or less makes newFixedThreadPool throw IllegalArgumentException.
      // The outer catch logs it and the thread ends.
      int threadpoolSize = FlexDeploySettings.singleton().getContinuousIntegrationThreads();
      LOG.logConfig( methodName, "{0} continuous integration threads configured", new Object[]{ threadpoolSize } );
      mWorkerExecutor = Executors.newFixedThreadPool( threadpoolSize,
          new FlexThreadFactory( "ContinuousIntegration", true ) );

      // Blocks until the initial load succeeds or a stop is requested; with a stop pending, the
      // loop below is skipped.
      initializeAllSchedules();
      while ( keepRunning() ) {
        try {
          // Returns only due, not yet submitted schedules, in next-run order.
          List<CISchedule> schedules = CISchedulesCache.singleton().getNextSchedules();
          for ( CISchedule schedule : schedules ) {
            // Set submitted = true, this should always be done when scheduling
            // the worker.
            schedule.setSubmitted( true );
            if ( schedule instanceof ProjectCISchedule ) {
              ProjectCISchedule pSchedule = ( ProjectCISchedule )schedule;
              if( LOG.isInfo() ) {
                LOG.logInfo( methodName, "Schedule found for " + pSchedule.getProjectTriggerSchedule( ).getProjectId( ) + " at " + schedule.getNextRun( ) );
              }
              // Picks the worker by the first matching trigger flag, in this order: build (polling
              // or plain), deploy, utility, populate, populate metadata. A build trigger with
              // pollSCM set gets a PollingWorker even if later flags are also set.
              if ( pSchedule.getProjectTriggerSchedule().isBuild() ) {
                if ( pSchedule.getProjectTriggerSchedule().isPollSCM() ) {
                  mWorkerExecutor.execute( new PollingWorker( pSchedule ) );
                }
                else {
                  mWorkerExecutor.execute( new BuildWorker( pSchedule ) );
                }
              }
              else if ( pSchedule.getProjectTriggerSchedule().isDeploy() ) {
                mWorkerExecutor.execute( new DeployWorker( pSchedule ) );
              }
              else if ( pSchedule.getProjectTriggerSchedule().isUtility() ) {
                mWorkerExecutor.execute( new ExecuteUtilityWorker( pSchedule ) );
              }
              else if ( pSchedule.getProjectTriggerSchedule().isPopulate() ) {
                mWorkerExecutor.execute( new DiscoverFilesWorker( pSchedule ) );
              }
              else if ( pSchedule.getProjectTriggerSchedule().isPopulateMetadata() ) {
                mWorkerExecutor.execute( new DiscoverMetadataWorker( pSchedule ) );
              }
            }
            else {
              // Any schedule that is not a ProjectCISchedule is cast as a release schedule; the
              // cache creates only these two kinds.
              ReleaseCISchedule rSchedule = ( ReleaseCISchedule )schedule;
              mWorkerExecutor.execute( new ReleaseScheduledBuildWorker( rSchedule ) );
            }
          }

          // Sleep longer while schedules exist, shorter when the cache is empty.
          if ( CISchedulesCache.singleton().hasSchedules() ) {
            // 30000 ms is 30 s and the empty-cache wait below is 10 s, so a trigger added to an
            // empty cache by a project update is picked up sooner.
            sleep( 30000 );
          }
          else {
            sleep( 10000 );
          }

          // Check for any projects that have updated 
          checkForProjectUpdates( );
        }
        catch ( Throwable t ) {
          // A failure in one pass, including one from checkForProjectUpdates, is logged and
          // followed by a 30 s pause, so a persistent error does not spin the loop.
          LOG.logInfo( methodName, "Ignoring exception in CIDispatcher loop.", t );
          sleep( 30000 );
        }
      }

    }
    catch ( Throwable t ) {
      // Reached for failures outside the loop, such as context setup, pool creation or initial
      // loading.
      LOG.logInfo( methodName, "Ignoring exception, CIDispatcher thread will end now.", t );
    }
    finally {
      FlexDeployContext.singleton().endInternalExecution();
      FlexContext.singleton().removeRootContext();
    }

    LOG.logInfo( methodName, "CIDispatcher is shutting down, shutdown worker threads" );
    if ( mWorkerExecutor != null ) {
      // shutdown accepts no new workers but lets queued and running ones finish; this line is
      // reached whether the loop stopped normally or failed.
      mWorkerExecutor.shutdown();
    }

    LOG.logInfoExiting( methodName );
  }

  private void sleep( long millis ) {
    final String methodName = "sleep";
    try {
      // An interrupt just ends the wait early and is logged; the caller continues as after a
      // normal sleep.
      Thread.sleep( millis );
    }
    catch ( InterruptedException e ) {
      LOG.logFine( methodName, "Interrupted during sleep." );
    }
  }

  /**
   * Builds one list without duplicates: ids that failed last time come first, then newly reported
   * ids not already present. For each id, it reloads triggers through ProjectTriggerAPI and
   * replaces that project's entries in the cache. Example: failed [7] and updated [7, 9] give [7,
   * 9]; if 9 throws, mFailedUpdates becomes [9] and 9 is retried next pass even if it is not
   * reported again.
   */
  private void checkForProjectUpdates( ) throws FDProjectPollingException {
    final String methodName = "checkForProjectUpdates";
    
    // Merge the List of Id's that need to be refreshed
    List<Long> allUpdateProjectIds = new ArrayList<>();
    if( mFailedUpdates.size() > 0 ) {
      allUpdateProjectIds.addAll( mFailedUpdates );
      // Cleared before the loop, so an id stays listed only if it fails again below.
      mFailedUpdates.clear();
    }

    List<Long> updatedProjectIds = UpdateForCIPollerCache.singleton().getUpdatedProjects();
    for (Long projectId : updatedProjectIds) {
      if( !allUpdateProjectIds.contains( projectId ) ) {
        allUpdateProjectIds.add( projectId );
      }
    }
    
    // Now update each of them
    for ( Long projectId : allUpdateProjectIds ) {
      LOG.logInfo( methodName, "Updating CI Schedules for project {0}", new Object[]{ projectId } );
      try {
        ProjectTriggerAPI ptApi = new ProjectTriggerAPI( );
        List<ProjectTriggerSchedule> updatedTriggerData = ptApi.getScheduleableCIProjectTriggers( projectId );
        CISchedulesCache.singleton( ).refreshProjectTriggers( projectId, updatedTriggerData );
      }
      catch( Throwable t) {
        // The contains check keeps the retry list free of duplicates.
        if( ! mFailedUpdates.contains( projectId ) ) {
          mFailedUpdates.add( projectId );
        }
        LOG.logWarning( methodName, "Ignoring exception in refresh", t );
      }
    }
  }

  /**
   * Adds every trigger one by one. On any exception, it empties the cache so a retry leaves no
   * partial or duplicate entries, waits 60 s and tries again. The loop exits only on success or
   * when a stop is requested.
   */
  private void initializeAllSchedules() {
    final String methodName = "initializeAllSchedules";
    LOG.logInfoEntering( methodName );

    boolean success = false;
    while ( keepRunning() && !success ) {
      try {
        ProjectTriggerAPI ptApi = new ProjectTriggerAPI();
        List<ProjectTriggerSchedule> allProjectTriggers = ptApi
            .getScheduleableCIProjectTriggers();
        for ( ProjectTriggerSchedule triggerData : allProjectTriggers ) {
          CISchedulesCache.singleton().addProjectTrigger( triggerData );
        }
        success = true;
      }
      catch ( Exception e ) {
        LOG.logFine( methodName, "AM call failed, wait and retry", e );
        CISchedulesCache.singleton().clearAllTriggers();
        sleep(60000);
      }
    }

    LOG.logInfoExiting( methodName );
  }

  /**
   * Synchronized together with setStopRunning, so the value written by the stopping thread is
   * visible here.
   */
  public synchronized boolean keepRunning() {
    return mKeepRunning;
  }

  public synchronized void setStopRunning() {
    mKeepRunning = false;
  }
}
