/*
 * Runs one scheduled deployment for a project trigger on a CI worker thread. run first checks that
 * the trigger's environment is active. It then builds a deploy request from the trigger's project,
 * stream, environment, package, inputs and flex fields, and submits it with trigger type SCHEDULE.
 * Whatever the outcome, the finally block records a message and severity on the trigger, hands the
 * schedule back to CISchedulesCache for its next run and ends the internal execution context.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.continuous.CISchedule;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAlreadyDeployedException;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DeployWorker extends AbstractCIWorker implements Runnable {
  private static final String CLZ_NAM = DeployWorker.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

  /**
   * Set in run and possibly replaced by deployProject; it holds the message stored on the trigger
   * at the end.
   */
  private String mLastExecMessage = null;
  /**
   * Kept so the same schedule object can be passed back to resubmitExistingSchedule.
   */
  private CISchedule mCISchedule = null;
  
  public DeployWorker(ProjectCISchedule pCISchedule) {
    super(pCISchedule.getProjectTriggerSchedule());
    mCISchedule = pCISchedule;
  }

  @Override
  public void run() {
    final String methodName = "run";
    LOG.logInfoEntering( methodName );
    LOG.logInfo( methodName, "Processing {0}", new Object[]{ mCISchedule } );

    FlexContext.singleton().getUserProfile().setUserName( "CIDeploy" );
    mLastExecMessage = null;
    MessageSeverityEnum messageSeverity = null;
    try {
      FlexDeployContext.singleton().initiateInternalExecution( );
      
      // An unknown or inactive environment is not treated as an error: it records a warning, and
      // the schedule is still resubmitted for its next interval.
      if( isEnvironmentActive( getProjectTriggerSchedule( ).getEnvironmentId( ) ) ) {
        mLastExecMessage = "Deploy request submitted.";
        messageSeverity = MessageSeverityEnum.INFO;
        deployProject( );
      }
      else {
        mLastExecMessage = "Environment was not found or is inactive.";
        messageSeverity = MessageSeverityEnum.WARNING;
        LOG.logInfo( methodName, "The environment {0} was not found or in inactive. The project will not be deployed at this time. {1}", new Object[]{ getProjectTriggerSchedule( ).getEnvironmentId( ), mCISchedule } );
      }
    }
    catch ( Throwable t ) {
      // Any failure, including one from deployProject, becomes an ERROR message taken from the
      // throwable.
      mLastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t, 4000);
      messageSeverity = MessageSeverityEnum.ERROR;
      LOG.logSevere( methodName, "Failure in Scheduled Deploy, ignore for now and this will execute on next interval.", t );
    }
    finally {
      updateLastExecInfoOnProjectTrigger( getProjectTriggerSchedule(), mLastExecMessage, messageSeverity );      
      
      // Runs even after a failure; without it the schedule would stay submitted and
      // getNextSchedules would skip it from then on.
      CISchedulesCache.singleton().resubmitExistingSchedule( mCISchedule );
      
      FlexDeployContext.singleton().endInternalExecution();
      FlexContext.singleton().removeRootContext();
    }

    LOG.logInfoExiting( methodName );
  }

  private void deployProject() {
    final String methodName = "deployProject";
    LOG.logFinestEntering( methodName );

    DeployWorkflowRequestInput deployPojo = new DeployWorkflowRequestInput();
    deployPojo.setProjectId( getProjectTriggerSchedule().getProjectId() );
    deployPojo.setProjectStreamId( getProjectTriggerSchedule().getProjectStreamId() );
    deployPojo.setEnvironmentId( getProjectTriggerSchedule().getEnvironmentId() );
    deployPojo.setPackageName( getProjectTriggerSchedule().getPackageName() );
    deployPojo.setInputs( getProjectTriggerSchedule().getInputs() );
    deployPojo.setFlexFields( getProjectTriggerSchedule().getFlexFields() );
    deployPojo.setTriggerType( TriggerTypeEnum.SCHEDULE.name() );

    try {
      new WorkflowRequestAPI().deployWorkflowRequest( deployPojo );
      LOG.logInfo( methodName, "Successfully submitted deploy request for {0}", new Object[]{ deployPojo.toString() } );
    }
    catch( FlexDeployAlreadyDeployedException e ) {
      mLastExecMessage = "Latest project version is already deployed, no deployment necessary.";
      LOG.logInfo( methodName, "Latest project version is already deployed, no deployment necessary for {0} ", new Object[]{ deployPojo.toString() } );
    }

    LOG.logInfoExiting( methodName );
  }
}
