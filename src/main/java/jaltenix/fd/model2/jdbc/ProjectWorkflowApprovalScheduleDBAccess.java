/*
 * Works out the starting status of a workflow request and creates the approval human tasks and the
 * scheduled task that go with it. initializeWorkflowRequestStatus loads the request row into a
 * field, and the private helpers read their ids from that field. For types other than BUILD and
 * TEST it creates approval tasks first and records the groups they cover. It then checks the start
 * time against the deploy windows and creates a scheduled task, plus override approvals for groups
 * not yet covered. The combined status and the override flag are written back to the request.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.ApprovalStatusEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.tracker.FlexDeployTaskMonitorTrigger;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestCMSTicketsQueryResultRow;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployWindowApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.FolderDeployWindowsDataObject;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.ScheduledTaskDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * Important Workflow Request fields:
 * <ul>
 * <li>WORKFLOW-TYPE
 * <li>IS-EXCEPTION
 * <li>REQUESTED-START-TIME
 * 
 * </ul>
 * 
 * Process:
 * <ul>
 * <li>Check for Approval:
 * <ul>
 * <li>There is no Approval associated with the BUILD and TEST request. So they
 * are READY for execution. Else, if approval tasks are created, status is
 * PENDING_APPROVAL.
 * </ul>
 * <li>Check for Schedule:
 * <ul>
 * <li>If IS-EXCEPTION is Y, or the requested start time is outside all windows,
 * an override Approval (if not already created) is created and status is
 * PENDING_APPROVAL.
 * <li>Otherwise, if a window or a requested start time exists, status is
 * SCHEDULED, else READY.
 * </ul>
 * </ul>
 */
public class ProjectWorkflowApprovalScheduleDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = ProjectWorkflowApprovalScheduleDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Set by initializeWorkflowRequestStatus before any helper runs; the task-building methods take
   * the request, environment and start-time data from this row, so they only work after that call.
   */
  private WorkflowRequestDBRow mWorkflowRequestRow;
  /**
   * Groups for which approval tasks have already been created.
   */
  private Set<Long> mApprovalsCreatedForGroups = new HashSet<Long>();

  public ProjectWorkflowApprovalScheduleDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Returns the row produced by the final status update, so every path, including BUILD and TEST,
   * ends with one write of the status and the exception flag.
   */
  public WorkflowRequestDataObject initializeWorkflowRequestStatus(long pWorkflowRequestId) throws SQLException {
    String methodName = "initializeWorkflowRequestStatus";
    LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

    WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(getTransaction());
    mWorkflowRequestRow = wfDbAccess.getWorkflowRequestDBRowById(pWorkflowRequestId);

    boolean isExceptionOverride = false;
    RequestStatusEnum requestStatus = null;

    // Only BUILD and TEST skip approvals and windows; every other workflow type, including
    // predeploy types, goes through both checks.
    if (!mWorkflowRequestRow.getWorkflowType().equals(Project.ProjectWFTypeEnum.BUILD.name()) && !mWorkflowRequestRow.getWorkflowType().equals(Project.ProjectWFTypeEnum.TEST.name())) {
      ConfigureDeployApprovalDBAccess approvalDbAccess = new ConfigureDeployApprovalDBAccess(getTransaction());
      FolderDeployApprovalsDataObject approvalsDataObject = approvalDbAccess.getActiveDeployApprovalsForWorkflowRequest(mWorkflowRequestRow.getFolderId(),
          mWorkflowRequestRow.getEnvironmentId(), mWorkflowRequestRow.getWorkflowType());

      ConfigureDeployWindowDBAccess windowDbAccess = new ConfigureDeployWindowDBAccess(getTransaction());
      FolderDeployWindowsDataObject windowsDataObject = windowDbAccess.getDeployWindowsForWorkflowRequestRow(mWorkflowRequestRow.getFolderId(),
          mWorkflowRequestRow.getEnvironmentId(), mWorkflowRequestRow.getWorkflowType());

      // Must run before createTaskForWindow, because it fills mApprovalsCreatedForGroups, which
      // the window step reads to skip groups that already have an approval task.
      ApprovalStatusEnum approvalStatus = createTaskForApprovals(approvalsDataObject);

      Timestamp startTime;
      // Predeploy workflow types keep their requested start time in a separate column, so the
      // window check and the schedule use that value instead.
      if (Project.ProjectWFTypeEnum.isPreDeployProjectWFType(mWorkflowRequestRow.getWorkflowType())) {
        startTime = mWorkflowRequestRow.getPredeployRequestedStartTime();
      } else {
        startTime = mWorkflowRequestRow.getRequestedStartTime();
      }
      boolean isException = FlexDeployCommonUtils.yesNoStringToBoolean(mWorkflowRequestRow.getIsException());
      // Override is needed if the request is flagged Y, or a start time is given and matches no
      // window's cron. Example: start 03:00 with one window whose cron matches only 22:00 to 23:59
      // gives true. With no windows, isExceptionOverrideNeeded returns false, so only the flag can
      // force an override. A null start time skips the check.
      isExceptionOverride = isException || ((startTime != null) && isExceptionOverrideNeeded(startTime, windowsDataObject.getWindows()));

      // Returns null when there is neither a window nor a start time, which leads to READY below.
      ApprovalStatusEnum scheduledStatus = createTaskForWindow(windowsDataObject, startTime, isExceptionOverride);

      // Pending approvals take precedence over scheduling.
      if (ApprovalStatusEnum.PENDING_APPROVAL.equals(approvalStatus) || ApprovalStatusEnum.PENDING_APPROVAL.equals(scheduledStatus)) {
        // Example: no configured approvals, but the window step created override tasks; the status
        // is PENDING_APPROVAL even though a scheduled task was also stored.
        requestStatus = RequestStatusEnum.PENDING_APPROVAL;
      } else if (ApprovalStatusEnum.SCHEDULED.equals(scheduledStatus)) {
        requestStatus = RequestStatusEnum.SCHEDULED;
      } else {
        requestStatus = RequestStatusEnum.READY;
      }
    } else {
      // There is no Approval and Schedule associated with BUILD and TEST Load workflow
      // execution.
      // Return READY status.
      LOG.logInfo(methodName, "Build and Test workflow execution do not require any Approval or Schedule.");
      requestStatus = RequestStatusEnum.READY;
    }

    LOG.logInfo(methodName, "Setting status {0} for {1}", new Object[] { requestStatus, pWorkflowRequestId });

    // isExceptionOverride is still false for BUILD and TEST, so those requests are stored as not
    // exceptional.
    WorkflowRequestDataObject wfRequest = wfDbAccess.updateWorkflowRequestStatusAndIsException(pWorkflowRequestId, requestStatus, isExceptionOverride);
    LOG.logFinerExiting(methodName, wfRequest);
    return wfRequest;
  }

  /**
   * Saves every task built by populateHumanTasksForApprovals. Returns PENDING_APPROVAL if at least
   * one was built, and null otherwise, which leaves the decision to the window step.
   */
  private ApprovalStatusEnum createTaskForApprovals(FolderDeployApprovalsDataObject pApprovalsDataObject) throws SQLException {
    String methodName = "createTaskForApprovals";
    LOG.logFinerEntering(methodName, new Object[] { pApprovalsDataObject });
    ApprovalStatusEnum status = null;

    if (FlexCommonUtils.isNotEmpty(pApprovalsDataObject.getApprovals())) {
      List<HumanTaskDataObject> humanTasks = populateHumanTasksForApprovals(pApprovalsDataObject);

      HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(getTransaction());
      for (HumanTaskDataObject htDObj : humanTasks) {
        htDbAccess.createHumanTask(htDObj);
      }
      // The approvals list can be non-empty yet yield no tasks, for example an internal approval
      // with no groups; the status then stays null.
      if (humanTasks.size() > 0) {
        
        for (HumanTaskDataObject ht : humanTasks) {
          if (ht.getWorkflowRequestId()!=null && ht.getCmsTicketId()!=null)
          {
            // One trigger is added to the transaction's commit trackers for each task that carries
            // a CMS ticket, so a request with two tickets registers two triggers for the same
            // request id.
            getTransaction().addCommitTracker(new FlexDeployTaskMonitorTrigger(ht.getWorkflowRequestId()));
  }
        }        
        status = ApprovalStatusEnum.PENDING_APPROVAL;
      }
    } else {
      LOG.logInfo(methodName, "No approvals defined.");
    }
    LOG.logFinerExiting(methodName, status);
    return status;
  }

  /**
   * Builds task objects in memory without saving them. An external CMS approval yields one task
   * per user-supplied ticket for its default group, or a single task without a ticket if none were
   * given. An internal approval yields one task per approval group.
   */
  private List<HumanTaskDataObject> populateHumanTasksForApprovals(FolderDeployApprovalsDataObject pApprovalsDataObject) throws SQLException {
    String methodName = "populateHumanTasksForApprovals";
    LOG.logFinerEntering(methodName, new Object[] { pApprovalsDataObject });

    List<HumanTaskDataObject> humanTaskObjects = new ArrayList<>();

    for (DeployApprovalDataObject approvalDobj : pApprovalsDataObject.getApprovals()) {
      List<Long> groupIds = new ArrayList<>();
      List<WorkflowRequestCMSTicketsQueryResultRow> cmsTickets = null;
      if (approvalDobj.isExternalChangeManagementSystem()) {
        LOG.logFinest(methodName, "Found External approval.");
        WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(getTransaction());
        // Tickets the user attached to this request for this particular external system; they
        // decide how many external tasks are built below.
        cmsTickets = wfDbAccess.getWorkflowRequestTicketsForCmsId(mWorkflowRequestRow.getWorkflowRequestId(), approvalDobj.getExternalSystemId());
        LOG.logFinest(methodName, "User provided cms ticket numbers {0}", new Object[] { cmsTickets });
        groupIds.add(approvalDobj.getDefaultGroupId());
      } else {
        for (DeployApprovalGroupDataObject group : approvalDobj.getApprovalGroups()) {
          groupIds.add(group.getGroupId());
        }
        // Only internal approval groups are recorded, so an external approval's default group can
        // still get an override task in createTaskForWindow.
        mApprovalsCreatedForGroups.addAll(groupIds);
      }

      for (Long groupId : groupIds) {
        LOG.logFinest(methodName, "Create human task for group {0}", new Object[] { groupId });
        HumanTaskDataObject htDObj = new HumanTaskDataObject();
        htDObj.setWorkflowRequestId(mWorkflowRequestRow.getWorkflowRequestId());
        htDObj.setEnvironmentId(mWorkflowRequestRow.getEnvironmentId());
        htDObj.setGroupId(groupId);
        htDObj.setExternalSystemId(approvalDobj.getExternalSystemId());
        htDObj.setExternalSystemType(approvalDobj.getExternalSystemType());
        htDObj.setTaskType(TaskTypeEnum.APPROVAL.name());
        
        if (approvalDobj.isExternalChangeManagementSystem()) {
          if (FlexCommonUtils.isNotEmpty(cmsTickets)) {
            
            for (WorkflowRequestCMSTicketsQueryResultRow cmsTicket : cmsTickets) {
              LOG.logFinest(methodName, "Create human task for external ticket {0}", new Object[] { cmsTicket });
              // Each ticket gets its own copy that shares the common fields. Adding htDObj itself
              // would put the same object in the list repeatedly, holding only the last ticket.
              // Example: two tickets give two tasks with different external ids.
              HumanTaskDataObject htDObjWithCmsTicket = (HumanTaskDataObject) htDObj.clone();
              htDObjWithCmsTicket.setExternalId(cmsTicket.getTicketNumber());
              htDObjWithCmsTicket.setCmsTicketId(cmsTicket.getCmsTicketId());
              humanTaskObjects.add(htDObjWithCmsTicket);
            }
          } else {
            // An external approval with no tickets still blocks the request with one task that has
            // no external id or ticket id.
            humanTaskObjects.add(htDObj);
          }
        } else {
          humanTaskObjects.add(htDObj);
        }

      }
    }

    LOG.logFinerExiting(methodName, humanTaskObjects);
    return humanTaskObjects;
  }

  /**
   * Creates at most one scheduled task, and only when a window or a start time exists. It returns
   * PENDING_APPROVAL when override tasks were created, SCHEDULED when only the scheduled task was
   * created, and null when nothing was created.
   */
  private ApprovalStatusEnum createTaskForWindow(FolderDeployWindowsDataObject pWindosDataObject, Timestamp pStartTime, boolean pIsExceptionOverride) throws SQLException {
    String methodName = "createTaskForWindow";
    LOG.logFinerEntering(methodName, new Object[] { pWindosDataObject, pStartTime, pIsExceptionOverride });
    ApprovalStatusEnum status = null;
    List<HumanTaskDataObject> approvalTasks = new ArrayList<>();
    ScheduledTaskDataObject schObj = null;

    DeployWindowDataObject window = null;
    if (FlexCommonUtils.isNotEmpty(pWindosDataObject.getWindows())) {
      // Only the first window drives the schedule and the override groups; the other windows only
      // affect the override check in isExceptionOverrideNeeded.
      window = pWindosDataObject.getWindows().get(0);
    } else {
      LOG.logFinest(methodName, "No window defined.");
    }

    // If an override is flagged but there is no window, no override tasks are created and the
    // request is simply scheduled at its start time.
    if ((window != null) || (pStartTime != null)) {
      schObj = new ScheduledTaskDataObject();
      schObj.setWorkflowRequestId(mWorkflowRequestRow.getWorkflowRequestId());
      schObj.setEnvironmentId(mWorkflowRequestRow.getEnvironmentId());
      schObj.setTaskType(TaskTypeEnum.SCHEDULED.name());

      if (window != null) {
        // Create approvals if exception override is required and approvals were not already created.
        if (pIsExceptionOverride) {
          // Create Internal CMS approval
          CmsDBAccess cmsDbAccess = new CmsDBAccess(getTransaction());
          // Override approvals are tied to the CMS record with this name and stored with type CMS,
          // unlike configured approvals, which copy their own external system.
          CmsDBRow internalCmsRow = cmsDbAccess.getCmsDBRowByName("FlexDeploy CMS");

          for (DeployWindowApprovalGroupDataObject group : window.getDeployWindowApprovalGroups()) {
            // Example: internal approval groups {5, 7} and window groups {7, 9} give an override
            // task only for group 9, so no group gets two approval tasks.
            if (!mApprovalsCreatedForGroups.contains(group.getGroupId())) {
              HumanTaskDataObject htDObj = new HumanTaskDataObject();
              htDObj.setWorkflowRequestId(mWorkflowRequestRow.getWorkflowRequestId());
              htDObj.setEnvironmentId(mWorkflowRequestRow.getEnvironmentId());
              htDObj.setGroupId(group.getGroupId());
              htDObj.setExternalSystemId(internalCmsRow.getCmsId());
              htDObj.setExternalSystemType("CMS");
              htDObj.setTaskType(TaskTypeEnum.APPROVAL.name());
              approvalTasks.add(htDObj);
            }
          }

        }
      }
      // check If user has provided start time :
      if (pStartTime != null) {
        // An explicit start time wins over the window; in this case the window id and cron are not
        // stored on the scheduled task.
        schObj.setScheduledTime(pStartTime);
        LOG.logFinest(methodName, "Using scheduled time {0} based on user input", new Object[] { pStartTime });
      } else {
        // Reached only when pStartTime is null, so the outer condition guarantees that window is
        // not null here.
        schObj.setWindowId(window.getWindowId());
        schObj.setCronExpression(window.getCronExpression());
        // The next firing time of the window's cron becomes the scheduled time; getNextTime throws
        // if the cron is invalid or has no future time.
        Timestamp nextTime = new Timestamp(getNextTime(window.getCronExpression()));
        LOG.logFinest(methodName, "Using scheduled time {0} based on Window", new Object[] { nextTime });
        schObj.setScheduledTime(nextTime);
      }

      // The override tasks are saved before the scheduled task, and the scheduled task is created
      // in both branches.
      if (FlexCommonUtils.isNotEmpty(approvalTasks)) {
        HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(getTransaction());
        for (HumanTaskDataObject htDObj : approvalTasks) {
          htDbAccess.createHumanTask(htDObj);
        }
        status = ApprovalStatusEnum.PENDING_APPROVAL;
      } else {
        status = ApprovalStatusEnum.SCHEDULED;
      }

      ScheduledTaskDBAccess schDbAccess = new ScheduledTaskDBAccess(getTransaction());
      schDbAccess.createScheduledTask(schObj);
    }

    LOG.logFinerExiting(methodName, status);
    return status;
  }

  /**
   * Returns epoch milliseconds of the cron's next available time. A parse failure and a cron with
   * no next time both raise FlexDeployAPIException with code FDCR-05517. That exception is
   * unchecked, since no throws clause is declared.
   */
  private long getNextTime(String pCronExpression) {
    String methodName = "getNextTime";
    LOG.logFinerEntering(methodName, new Object[] { pCronExpression });

    Date nextTime = null;

    try {
      FlexCronExpression fce = new FlexCronExpression(pCronExpression);
      nextTime = fce.getNextAvailableTime();
    } catch (ParseException e) {
      LOG.logInfo(methodName, "Exception while parsing cron expression", e);
      throw new FlexDeployAPIException(e, "FDCR-05517", "Exception while parsing cron expression: " + e.getMessage());
    }

    if (nextTime == null) {
      throw new FlexDeployAPIException("FDCR-05517", "No available next time for cron expression: " + pCronExpression);
    }

    long time = nextTime.getTime();
    LOG.logFinerExiting(methodName, time);
    return time;

  }

  /**
   * The start time counts as inside a window only when the cron expression is satisfied by that
   * exact instant; an invalid cron raises the same FDCR-05517 error as getNextTime.
   */
  private boolean isStartTimeWithinWindow(Timestamp pStartTime, String pCronExpression) {
    String methodName = "isStartTimeWithinWindow";
    LOG.logFinerEntering(methodName, new Object[] { pStartTime, pCronExpression });

    boolean inWindow = false;

    try {
      FlexCronExpression fce = new FlexCronExpression(pCronExpression);
      if (fce.isSatisfiedBy(new Date(pStartTime.getTime()))) {
        inWindow = true;
      }
    } catch (ParseException e) {
      LOG.logInfo(methodName, "Exception while parsing cron expression", e);
      throw new FlexDeployAPIException(e, "FDCR-05517", "Exception while parsing cron expression: " + e.getMessage());
    }

    LOG.logFinerExiting(methodName, inWindow);
    return inWindow;

  }

  /**
   * Returns true only when at least one window exists and the start time matches none of them; a
   * null or empty list returns false.
   */
  private boolean isExceptionOverrideNeeded(Timestamp pStartTime, List<DeployWindowDataObject> pWindows) {
    String methodName = "isExceptionOverrideNeeded";
    LOG.logFinerEntering(methodName, new Object[] { pStartTime, pWindows });

    boolean isExceptionOverride = false;

    // If user has not selected a window, return false.
    if (FlexCommonUtils.isNotEmpty(pWindows)) {
      // Check for each window
      for (DeployWindowDataObject window : pWindows) {
        // The first matching window ends the search early, so windows after it are never parsed.
        if (isStartTimeWithinWindow(pStartTime, window.getCronExpression())) { //requested start time is inside this window.
          LOG.logFinerExiting(methodName, isExceptionOverride);
          return isExceptionOverride; // no override needed
        }
      }
      // outside all windows, so execution is exceptional
      isExceptionOverride = true;
    }

    LOG.logFinerExiting(methodName, isExceptionOverride);
    return isExceptionOverride;
  }
  
}
