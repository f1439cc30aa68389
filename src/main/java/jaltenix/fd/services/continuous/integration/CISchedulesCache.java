/*
 * Keeps the in-memory list of CI schedules, sorted by next run time, that the dispatcher polls and
 * workers resubmit. A project trigger without a release definition becomes its own
 * ProjectCISchedule, except a webhook trigger, which gets no schedule. Triggers that share a
 * release definition id are grouped into one ReleaseCISchedule. Public and package methods
 * synchronize on the singleton, so the dispatcher, worker and refresh calls all see one list. When
 * a next run is computed successfully the list is re-sorted, and getNextSchedules relies on that
 * order.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.continuous.CISchedule;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.pojos.continuous.ReleaseCISchedule;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The CISchedulesCache class is responsible for holding all the schedules for
 * project continuous integration activities, ordered by next run time.
 * 
 */

public class CISchedulesCache {
  private static final String CLZ_NAM = CISchedulesCache.class.getName( );
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

  private static CISchedulesCache sSingleton = new CISchedulesCache( );
  /**
   * Shared across threads; it is only accessed inside synchronized methods or in private helpers
   * called from them.
   */
  private List<CISchedule> mCISchedules = new ArrayList<CISchedule>( );
  /**
   * Time of the last full dump by printSchedules; it starts at creation, so without fine logging
   * the first dump comes an hour after startup.
   */
  private long mLastDebugPrint = System.currentTimeMillis( );
  
  private CISchedulesCache( ) {
  }
  
  public static CISchedulesCache singleton( ) {
    return sSingleton;
  }
  
  /**
   * Puts the earliest next run first; Collections.sort is stable, so schedules with equal times
   * keep their current order.
   */
  private void sortSchedule() {
    // Sort the schedule
    Collections.sort( mCISchedules, new Comparator<CISchedule>() {
      @Override
      public int compare(CISchedule pSchedule1, CISchedule pSchedule2) {
        return pSchedule1.getNextRun( ).compareTo( pSchedule2.getNextRun( ) );
      }
    });
  }
  
  /**
   * The dispatcher calls this when the initial load fails, so the retry starts from an empty list.
   */
  synchronized void clearAllTriggers() {
    final String methodName = "clearAllTriggers";
    LOG.logInfo( methodName, "Clearing all CI Triggers for initialization." );
    mCISchedules.clear();
  }
  
  /**
   * Replaces everything known for one project. Its project schedules are dropped, its triggers are
   * stripped from release schedules, and any release schedule left with no triggers is dropped.
   * The given triggers are then re-added through addProjectTrigger, and a null list only removes.
   * Example: a release schedule holding triggers of projects 3 and 5, refreshed for 3 with no
   * triggers, keeps only 5's trigger.
   */
  public synchronized void refreshProjectTriggers( Long pProjectId, List<ProjectTriggerSchedule> pUpdatedProjectTriggers ) {
    final String methodName = "refreshProjectTriggers";
    LOG.logFinestEntering( methodName, new Object[]{ pProjectId, pUpdatedProjectTriggers } );
    
    Iterator<CISchedule> it = mCISchedules.iterator( );
    while( it.hasNext( ) ) {
      CISchedule ciSchedule = it.next( );
      if ( ciSchedule instanceof ProjectCISchedule ) {
        ProjectCISchedule pSchedule = ( ProjectCISchedule )ciSchedule;
        // Compares long values, since == on two Long objects would compare references.
        if( pSchedule.getProjectTriggerSchedule( ).getProjectId( ).longValue( ) == pProjectId.longValue( ) ) {
          LOG.logFine( methodName, "Removing Project CI schedule {0}", new Object[]{ pSchedule } );
          it.remove( );
        }
      }
      else {
        ReleaseCISchedule rSchedule = ( ReleaseCISchedule )ciSchedule;
        rSchedule.removeProjectTriggers( pProjectId );
        if( rSchedule.getProjectTriggerSchedules( ).isEmpty( ) ) {
          LOG.logFine( methodName, "Removing Release CI schedule {0}", new Object[]{ rSchedule } );
          it.remove( );
        }
      }
    }
    
    if( pUpdatedProjectTriggers != null ) {
      for( ProjectTriggerSchedule projectTrigger : pUpdatedProjectTriggers ) {
        addProjectTrigger( projectTrigger );
      }
    }
    
   LOG.logFinestExiting( methodName );
  }
  
  /**
   * Linear search; returns null when no release schedule in the list has this id.
   */
  private ReleaseCISchedule findReleaseScheduleInCurrentList(Long pReleaseId) {
    for( CISchedule existing  : mCISchedules ) {
      if ( existing instanceof ReleaseCISchedule ) {
        ReleaseCISchedule rSchedule = ( ReleaseCISchedule )existing;
        if( rSchedule.getReleaseId().equals( pReleaseId ) ) {
          return rSchedule;
        }
      }
    }
    return null;
  }
  
  public synchronized void addProjectTrigger( ProjectTriggerSchedule pProjectTriggerData ) {
    final String methodName = "addProjectTrigger";
    LOG.logFinestEntering( methodName, new Object[]{ pProjectTriggerData } );
    
    try {
      CISchedule newSchedule = null;
      
      boolean add = false;
      // With no release definition, a plain project schedule is built starting from now, unless
      // the trigger type is a webhook.
      if ( pProjectTriggerData.getRelDefinitionId() == null ) {
        if ( pProjectTriggerData.getProjectTriggerClassification( ).getTriggerType( ).name( ).equals( TriggerTypeEnum.WEBHOOK.name( ) ) ) {
          //No schedules for webhooks
        }
        else {
          newSchedule = new ProjectCISchedule( pProjectTriggerData, new Date( ) );
          add = true;
        }
      }
      else {
        // A trigger with a release definition joins the existing schedule for that release, or
        // creates one whose cron expression comes from this trigger.
        newSchedule  = findReleaseScheduleInCurrentList( pProjectTriggerData.getRelDefinitionId() );
        if( newSchedule == null ) {
          newSchedule = new ReleaseCISchedule( pProjectTriggerData.getRelDefinitionId( ), pProjectTriggerData.getSchedulingData( ).getSchedulingInterval( ).getCronExpression( ), new Date( ) );
          add = true;
        }
        ((ReleaseCISchedule)newSchedule).addProjectTrigger( pProjectTriggerData );
      }
      
      if( newSchedule != null ) {
        // Recomputed even for an existing release schedule that just gained a trigger. A null
        // result means there is no future run, so a new schedule is not added. An exception is
        // caught below and only logged.
        newSchedule.adjustNextRun();
        if( newSchedule.getNextRun( ) == null ) {
          LOG.logInfo( methodName, "Ignoring schedule {0} as it does not have next run time, possibly setup for specific time which is now in past.", new Object[]{ newSchedule } );
        }
        else {
          // add is false for an existing release schedule; it is already in the list but is still
          // re-sorted because its next run may have moved.
          if( add ) {
            LOG.logInfo( methodName, "Adding CI Schedule {0}", new Object[]{ newSchedule } );
            mCISchedules.add( newSchedule );
          }
          sortSchedule( );
        }
      }


    } catch ( Exception e ) {
      LOG.logWarning( methodName, "Ignoring project trigger as next run could not be calculated.", e );
    }
    LOG.logFinestExiting( methodName );
  }

  /**
   * Called when a worker finishes. It clears submitted so getNextSchedules can return the schedule
   * again, advances the next run and re-sorts. If the next run cannot be computed, the schedule is
   * dropped from the cache.
   */
  public synchronized void resubmitExistingSchedule( CISchedule pCISchedule ) {
    final String methodName = "resubmitExistingSchedule";
    LOG.logFinestEntering( methodName, new Object[]{ pCISchedule } );

    pCISchedule.setSubmitted( false );
    try {
      // Set the next Schedule for execution
      pCISchedule.adjustNextRun();
      LOG.logFine( methodName, "Adjusted CI Schedule {0}", new Object[]{ pCISchedule } );
    }
    catch ( Exception e ) {
      LOG.logWarning( methodName, "Ignoring schedule as next run could not be calculated", e );
      mCISchedules.remove( pCISchedule );
    }
    sortSchedule( );

    LOG.logFinestExiting( methodName );
  }

  /**
   * Walks the sorted list and skips submitted entries. It collects unsubmitted entries due now or
   * earlier and stops at the first unsubmitted entry in the future, since later entries run later
   * still. Example: entries at now-60 s (submitted), now-5 s and now+120 s return only the now-5 s
   * entry.
   */
  public synchronized List<CISchedule> getNextSchedules( ) {
    final String methodName = "getNextSchedules";
    LOG.logInfoEntering( methodName );

    // Now get just the schedules which are to be processed.
    boolean keepCheckingSchedules = true;
    List<CISchedule> schedules = new ArrayList<CISchedule>( );
    
    printSchedules();
    if ( mCISchedules.size( ) > 0 ) {
      Iterator schedIter = mCISchedules.iterator( );
      while ( keepCheckingSchedules && schedIter.hasNext( ) ) {
        CISchedule tempSchedule = ( CISchedule )schedIter.next( );
        if ( tempSchedule.isSubmitted( ) ) {
          LOG.logFiner( methodName, "Skipping already submitted CISchedule {0}.", new Object[]{ tempSchedule } );
        }
        else {
          LOG.logFiner( methodName, "Processing CISchedule {0}.", new Object[]{ tempSchedule } );
          if ( ( tempSchedule.getNextRun( ).compareTo( new Date( ) ) ) <= 0 ) {
            LOG.logFiner( methodName, "adding CISchedule to return list." );
            schedules.add( tempSchedule );
          }
          else {
            LOG.logFiner( methodName, "Stop loop as first CISchedule {0} is in future.", new Object[]{ tempSchedule } );
            keepCheckingSchedules = false;
          }
        }
      }
    }

    if ( schedules.isEmpty( ) ) {
      LOG.logInfoExiting( methodName, "No Schedules to run now!!" );
    }
    else {
      LOG.logInfoExiting( methodName, schedules );
    }
    return schedules;
  }
  
  public synchronized boolean hasSchedules( ) {
    return mCISchedules.size( ) > 0;
  }
  
  /**
   * Logs the whole list at info level when fine logging is on; otherwise it logs at most once an
   * hour, meaning more than 3600000 ms since the last dump.
   */
  private void printSchedules( ) {
    final String methodName = "printSchedules";
    
    boolean log =LOG.isFine( );
    if ( ! log ) {
      log = System.currentTimeMillis( ) - mLastDebugPrint > 3600000;
    }
    
    if ( log ) {
      StringBuilder sb = null;
      if ( mCISchedules.isEmpty( ) ) {
        sb = new StringBuilder( "NO CI SCHEDULES" );
      }
      else {
        sb = new StringBuilder( "All Schedules in order..." );
        for ( CISchedule c : mCISchedules ) {
          sb.append( "\n" ); sb.append( c );
        }
      }
      LOG.logInfo( methodName, sb + "" );
      mLastDebugPrint = System.currentTimeMillis( );
    }
  }
}
