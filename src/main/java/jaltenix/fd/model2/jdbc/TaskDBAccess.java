/*
 * Data access for approval tasks, which live in two tables: human tasks and scheduled tasks. Every
 * helper access object is built on the transaction from getTransaction(), so all reads and writes
 * in one call share it. Approving or rejecting a task is carried onto its owner. A rejection voids
 * the sibling pending tasks and marks the workflow request or execution rejected. An approval
 * recomputes the request status from the tasks still pending. Polling entry points scan pending
 * scheduled tasks and pending externally approved human tasks, and resolve each one from its time,
 * cron window or change-management ticket. Change management systems are cached per instance id
 * for the life of the object.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Environment;
import jaltenix.fd.model.enums.ProjectReviewStatusEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.pojos.approval.CompletedProjectScheduledTask;
import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CmsTicketDBRow;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.TaskRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingExternalHumanPipelineRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingExternalHumanPipelineRequestTasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingExternalHumanProjectRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingExternalHumanProjectRequestTasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingScheduledProjectRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingScheduledProjectRequestTasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserGroupsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserGroupsQueryResultRow;
import jaltenix.fd.model2.pojo.TaskOptions;
import jaltenix.fd.model2.pojo.TaskQueryArguments;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TaskDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = TaskDBAccess.class.getName();
	private static final FlexLogger	LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Cache of change management systems keyed by instance id, not by CMS id. It is filled lazily
	 * by getChangeManagementSystem, and only non-null results are stored.
	 */
	private Map<Long,ChangeManagementSystem> mCmsMap = new HashMap<>();
	public TaskDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction){
		super(pFlexDeployAPITransaction);
	}
	/**
	 * Looks in the human task table first and falls back to the scheduled task table. It returns
	 * null when the id is in neither. If both tables held the id, the human row would be returned.
	 */
	public TaskRow getTaskDBRow(Long pTaskId) throws SQLException {
		final String methodName = "getTaskDBRow";
		LOG.logFinerEntering(methodName, pTaskId);
		TaskRow taskRow = HumanTaskDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTaskId);
		if(taskRow == null) {
			taskRow = ScheduledTaskDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTaskId);
		}
		LOG.logFinerExiting(methodName, taskRow);
		return taskRow;
	}
	/**
	 * Rejects the given task, voids every other pending task of the same workflow request, and
	 * then marks the request REJECTED. Any row that is not a HumanTaskDBRow is cast to
	 * ScheduledTaskDBRow, so only these two row types are accepted.
	 */
	public void rejectProjectTask(TaskRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "rejectProjectTask";
		LOG.logFinerEntering(methodName, pTaskRow, pTaskNotes);
		HumanTaskDBAccess humanTaskDbAccess = new HumanTaskDBAccess(getTransaction());
		ScheduledTaskDBAccess scheduledTaskDbAccess = new ScheduledTaskDBAccess(getTransaction());
		// Both pending lists are read before the reject, so they may still contain the task being
		// rejected. The task id checks in the two loops below keep that task from being voided on
		// top of its rejection.
		List<HumanTaskDBRow> humanTaskRows = humanTaskDbAccess.getPendingWorkflowRequestTaskRows(pTaskRow.getWorkflowRequestId());
		List<ScheduledTaskDBRow> scheduledTaskRows = scheduledTaskDbAccess.getPendingWorkflowRequestTaskRows(pTaskRow.getWorkflowRequestId());
		if(pTaskRow instanceof HumanTaskDBRow) {
			humanTaskDbAccess.rejectTask((HumanTaskDBRow)pTaskRow, pTaskNotes);
		}else {
			scheduledTaskDbAccess.rejectTask((ScheduledTaskDBRow)pTaskRow, pTaskNotes);
		}
		for(HumanTaskDBRow humanTaskRow : humanTaskRows) {
			if(! humanTaskRow.getTaskId().equals(pTaskRow.getTaskId())) {
				humanTaskDbAccess.voidTask(humanTaskRow);
			}
		}
		for(ScheduledTaskDBRow scheduledTaskRow : scheduledTaskRows) {
			if(! scheduledTaskRow.getTaskId().equals(pTaskRow.getTaskId())) {
				scheduledTaskDbAccess.voidTask(scheduledTaskRow);
			}
		}
		// The request is marked rejected only after all sibling tasks are voided, whichever table
		// the rejected task came from.
		new WorkflowRequestDBAccess(getTransaction()).updateWorkflowRequestStatus(pTaskRow.getWorkflowRequestId(), RequestStatusEnum.REJECTED);
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Returns the deploy request created by the last approval of a project (non-pipeline)
	 * pre-deploy review, or null in every other case. checkReviewTask runs before any write, so a
	 * task with no workflow execution fails without changing anything.
	 */
	public WorkflowRequestDataObject approveReviewTask(HumanTaskDBRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "approveReviewTask";
		LOG.logInfoEntering(methodName, pTaskRow, pTaskNotes);
		checkReviewTask(pTaskRow);
		WorkflowRequestDataObject wfRequestObj = null;
		HumanTaskDBAccess humanTaskDbAccess = new HumanTaskDBAccess(getTransaction());
		humanTaskDbAccess.approveTask(pTaskRow, pTaskNotes);
		// The task just approved is excluded by id, so the check does not rely on its new status
		// being visible to the query.
		boolean allReviewTasksApproved  = areAllProjectReviewTasksApproved(pTaskRow.getWorkflowExecutionId(), pTaskRow.getTaskId()); 
		if(allReviewTasksApproved) {
			new WorkflowExecutionDBAccess(getTransaction()).updateReviewStatus(pTaskRow.getWorkflowExecutionId(), ProjectReviewStatusEnum.APPROVED);
		}
		// Pipeline review tasks carry a stage step execution id and never create a deploy request
		// here. For them, only the review status of the execution is updated.
		if(pTaskRow.getPipelineStageStepExecId() == null) { 		
			if(allReviewTasksApproved){		
				LOG.logFine(methodName, "Project deployment will be submitted as all review tasks are approved - {0}", allReviewTasksApproved);
				ProjectPreDeployRequestDBAccess preDeployRequest = new ProjectPreDeployRequestDBAccess(getTransaction());
				wfRequestObj = preDeployRequest.createDeployRequestPostPreDeployReview(pTaskRow.getWorkflowExecutionId());
				LOG.logInfo(methodName, "Deploy submitted, wfrequest id {0}", wfRequestObj.getWorkflowRequestId());
			}
		}
		LOG.logFinerExiting(methodName, wfRequestObj );
		return wfRequestObj;
	}
	/**
	 * After the rejection, the sibling tasks to void are chosen by scope. Pipeline step tasks are
	 * voided across every execution that shares the step. Project review tasks are voided only
	 * within the same request and execution. The rejected task's own execution is then marked
	 * REJECTED.
	 */
	public void rejectReviewTask(HumanTaskDBRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "rejectReviewTask";
		LOG.logInfoEntering(methodName, pTaskRow, pTaskNotes);
		checkReviewTask(pTaskRow);
		HumanTaskDBAccess humanTaskDbAccess = new HumanTaskDBAccess(getTransaction());
		humanTaskDbAccess.rejectTask(pTaskRow, pTaskNotes);
		if (pTaskRow.getPipelineStageStepExecId() != null) {
			voidPendingStageStepExecutionTasks(pTaskRow);
		} else {
			voidPendingProjectReviewTasks(pTaskRow);
		}
		new WorkflowExecutionDBAccess(getTransaction()).updateReviewStatus(pTaskRow.getWorkflowExecutionId(), ProjectReviewStatusEnum.REJECTED);
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Voids every other pending human task on the same pipeline stage step execution, even when it
	 * belongs to another workflow execution. Each such other execution is marked VOIDED once.
	 * Example: the rejected task A is in execution 10, B is in 10, and C and D are in 11. B is
	 * voided with no status change for 10. C is voided and 11 becomes VOIDED. D is voided, and 11
	 * is skipped because it is already listed.
	 */
	private void voidPendingStageStepExecutionTasks(HumanTaskDBRow pRejectedTaskRow) throws SQLException {
		final String methodName = "voidPendingStageStepExecutionTasks";
		LOG.logFinerEntering(methodName, pRejectedTaskRow);
		HumanTaskDBAccess htDBA = new HumanTaskDBAccess(getTransaction());
		List<Long> processedExecutionIds = new ArrayList<>();
		// The rejected task's own execution is listed in advance, so it is never marked VOIDED.
		// The caller marks it REJECTED instead.
		processedExecutionIds.add(pRejectedTaskRow.getWorkflowExecutionId());
		FlexDBQueryCriteria criteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(HumanTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX,  pRejectedTaskRow.getPipelineStageStepExecId());
		criteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX,  TaskStatusEnum.PENDING.name());
		List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), criteria);
		for(HumanTaskDBRow row : humanTaskRows) {
			if(! row.getTaskId().equals(pRejectedTaskRow.getTaskId())) {
				htDBA.voidTask(row);
				if(!processedExecutionIds.contains(row.getWorkflowExecutionId())) {
					processedExecutionIds.add(row.getWorkflowExecutionId());
					new WorkflowExecutionDBAccess(getTransaction()).updateReviewStatus(row.getWorkflowExecutionId(), ProjectReviewStatusEnum.VOIDED);					
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Voids the other pending human tasks that match both the workflow request and the workflow
	 * execution of the rejected task. Tasks in other executions of the same request are left
	 * alone.
	 */
	private void voidPendingProjectReviewTasks(HumanTaskDBRow pRejectedTaskRow) throws SQLException {
		final String methodName = "voidPendingProjectReviewTasks";
		LOG.logFinerEntering(methodName, pRejectedTaskRow);
		HumanTaskDBAccess htDBA = new HumanTaskDBAccess(getTransaction());
		FlexDBQueryCriteria criteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX,  pRejectedTaskRow.getWorkflowRequestId());
		criteria.andEqual(HumanTaskDBRow.WORKFLOWEXECUTIONID_INDEX,  pRejectedTaskRow.getWorkflowExecutionId());
		criteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX,  TaskStatusEnum.PENDING.name());
		List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), criteria);
		for(HumanTaskDBRow row : humanTaskRows) {
			if(! row.getTaskId().equals(pRejectedTaskRow.getTaskId())) {
				htDBA.voidTask(row);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Returns true when no task in the execution, other than pApprovedTaskId, has a status other
	 * than APPROVED. A VOIDED or REJECTED sibling therefore makes the result false. An execution
	 * with no other tasks gives true. selectOne is used only to test whether such a row exists.
	 */
	private boolean areAllProjectReviewTasksApproved(Long pWorkflowExecutionId, Long pApprovedTaskId) throws SQLException {
		final String methodName = "areAllProjectReviewTasksApproved";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId, pApprovedTaskId);
		boolean allTasksApproved = false;
		FlexDBQueryCriteria criteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(HumanTaskDBRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId); 
		criteria.andNotEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.APPROVED.name());
		criteria.andNotEqual(HumanTaskDBRow.TASKID_INDEX, pApprovedTaskId);
		HumanTaskDBRow humanTaskRow = HumanTaskDBRow.getTableDef().selectOne(getTransaction(), criteria);
		allTasksApproved = (humanTaskRow == null);
		LOG.logFinerExiting(methodName, allTasksApproved);
		return allTasksApproved;
	}
	public List<PendingScheduledProjectRequestTasksQueryResultRow> getScheduledProjectRequestTasksRows() throws SQLException {
		final String methodName = "getScheduledProjectRequestTasksRows";
		LOG.logFinerEntering(methodName);
		PendingScheduledProjectRequestTasksQuery query = new PendingScheduledProjectRequestTasksQuery();
		List<PendingScheduledProjectRequestTasksQueryResultRow> resultRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, resultRows);
		return resultRows;
	}
	/**
	 * Each pending scheduled project task is handled on its own. A failure is logged as a warning
	 * and the loop moves on, so one bad task does not block the rest. Only the initial query can
	 * raise an error out of this method.
	 */
	public void monitorProjectScheduledTasks() throws SQLException, ParseException {
		final String methodName = "monitorProjectScheduledTasks";
		LOG.logFinerEntering(methodName);
		List<PendingScheduledProjectRequestTasksQueryResultRow> scheduleProjReqTaskRows = getScheduledProjectRequestTasksRows();
		for (PendingScheduledProjectRequestTasksQueryResultRow row : scheduleProjReqTaskRows) {
			try {
				monitorProjectScheduledTask(row);
			}catch(Exception e) {
				LOG.logWarning(methodName, "Error processing project scheduled task " + row.getTaskId(), e);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Approves a pending scheduled task once its time is reached. Tasks with a cron expression are
	 * first aligned to the cron window.
	 */
	private void monitorProjectScheduledTask(PendingScheduledProjectRequestTasksQueryResultRow pScheduledProjectReqTaskRow) throws SQLException, ParseException {
		final String methodName = "monitorProjectScheduledTask";
		LOG.logFinerEntering(methodName, pScheduledProjectReqTaskRow);
		Long taskId = pScheduledProjectReqTaskRow.getTaskId();
		Long requestId = pScheduledProjectReqTaskRow.getWorkflowRequestId();
		Timestamp scheduledTime = pScheduledProjectReqTaskRow.getScheduledTime();
		ScheduledTaskDBRow taskRow = null;
		LOG.logInfo(methodName,"Processing scheduled task with id {0} project workflow Request {1}", taskId,requestId);
		ScheduledTaskDBAccess scheduledTaskDBAccess = new ScheduledTaskDBAccess(getTransaction());
		// With a cron expression, a scheduled time that the expression does not match is moved to
		// cronExpression.getNextTime(). This happens only when the override flag is "N". Any other
		// flag keeps the stored time, and the flag must be non-null because equals is called on
		// it.
		if (FlexCommonUtils.isNotEmpty(pScheduledProjectReqTaskRow.getCronExpression())) {
			// Cron Expression, if the scheduled time is outside the window, move it to the next window time.
			LOG.logFinest(methodName, "Scheduled task is setup with Cron Expression {0}", pScheduledProjectReqTaskRow.getCronExpression());
			FlexCronExpression cronExpression = new FlexCronExpression(pScheduledProjectReqTaskRow.getCronExpression());
			if(!cronExpression.isSatisfiedBy(scheduledTime.getTime())) {
				// The task row is loaded only when it has to be written. It is kept in taskRow so
				// the approval step below can reuse it without a second read.
				taskRow = scheduledTaskDBAccess.getScheduledTaskRowById(taskId);
				if(taskRow.getOverrideFlag().equals("N")) { // If not scheduled time override
					scheduledTime = new Timestamp(cronExpression.getNextTime());
					taskRow.setScheduledTime(scheduledTime);	
					LOG.logInfo(methodName,"Adjusting scheduled task {0} scheduled time to {1}", taskId,scheduledTime);
					taskRow.update(getTransaction());
				} 

			}
		}
		// The one-second margin counts a task that is due within the next second as already due.
		// Example: with a scheduled time of 12:00:00.500 and a current time of 12:00:00.000, the
		// limit is 12:00:01.000, so the task is approved now. A time just moved to the next cron
		// window is normally later than this, so such a task waits for a later poll.
		long currentTime = (new Date()).getTime()+1000; // added 1 sec
		if (scheduledTime.before(new Timestamp(currentTime))) {
			if(taskRow==null) {
				taskRow = scheduledTaskDBAccess.getScheduledTaskRowById(taskId);
			}
			LOG.logInfo(methodName,"Approving scheduled task {0} as Scheduled time {1} is in window or in past", taskId,scheduledTime);
			// The status is set directly on the row, not through ScheduledTaskDBAccess. The
			// request status is then recomputed from the tasks still pending.
			taskRow.setTaskStatus(TaskStatusEnum.APPROVED.toString());
			taskRow.update(getTransaction());
			// Adjust status for request based on other pending tasks
			processProjectTaskStatusChangeToApproved(requestId, taskId);
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Sets the request status from which pending tasks remain, ignoring pTaskId in case it still
	 * reads as pending. Human and scheduled pending means no change. Only scheduled pending gives
	 * SCHEDULED. Only human pending gives PENDING_APPROVAL. Nothing pending gives READY. Example:
	 * if the only other pending task is scheduled, the request becomes SCHEDULED. The four
	 * branches cover every combination of the two flags.
	 */
	private void processProjectTaskStatusChangeToApproved(Long pRequestId, Long pTaskId) throws SQLException {
		final String methodName = "processProjectTaskStatusChangeToApproved";
		LOG.logFinerEntering(methodName, pRequestId, pTaskId);
		HumanTaskDBAccess humanTaskDbAccess = new HumanTaskDBAccess(getTransaction());
		ScheduledTaskDBAccess scheduledTaskDbAccess = new ScheduledTaskDBAccess(getTransaction());
		List<HumanTaskDBRow> pendingHumanTaskRows =  humanTaskDbAccess.getPendingWorkflowRequestTaskRows(pRequestId);
		List<ScheduledTaskDBRow> pendingScheduledTaskRows =  scheduledTaskDbAccess.getPendingWorkflowRequestTaskRows(pRequestId);
		boolean pendingHumanTasks = false;
		boolean pendingScheduledTasks = false;
		for (HumanTaskDBRow humanTaskRow: pendingHumanTaskRows) {
			if (!pTaskId.equals(humanTaskRow.getTaskId())) {
				pendingHumanTasks = true;
				break;
			}
		}
		for (ScheduledTaskDBRow scheduledTaskRow: pendingScheduledTaskRows) {
			if (!pTaskId.equals(scheduledTaskRow.getTaskId())) {
				pendingScheduledTasks = true;
				break;
			}
		}
		WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(getTransaction());
		if (pendingHumanTasks && pendingScheduledTasks) {
			LOG.logFine(methodName,"Pending human and scheduled tasks, so no need to do any update on Request Status");
		} else if (!pendingHumanTasks && pendingScheduledTasks) {
			LOG.logFine(methodName,"Pending scheduled task but no human task, so update Request Status to SCHEDULED");
			dbAccess.updateWorkflowRequestStatus(pRequestId, RequestStatusEnum.SCHEDULED);
		} else if (pendingHumanTasks && !pendingScheduledTasks) {
			LOG.logFine(methodName,"Pending human and no scheduled tasks, so update Request Status to PENDING_APPROVAL");
			dbAccess.updateWorkflowRequestStatus(pRequestId, RequestStatusEnum.PENDING_APPROVAL);
		} else if (!pendingHumanTasks && !pendingScheduledTasks) {
			LOG.logFine(methodName,"No pending scheduled task or human task, so update Request Status to READY");
			dbAccess.updateWorkflowRequestStatus(pRequestId, RequestStatusEnum.READY);
		}
		LOG.logFinerExiting(methodName);
	}
	private List<PendingExternalHumanProjectRequestTasksQueryResultRow> getPendingExternalHumanTaskRows() throws SQLException {
		final String methodName = "getPendingExternalHumanTaskRows";
		LOG.logFinerEntering(methodName);
		PendingExternalHumanProjectRequestTasksQuery query = new PendingExternalHumanProjectRequestTasksQuery();
		List<PendingExternalHumanProjectRequestTasksQueryResultRow> resultRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, resultRows);
		return resultRows;
	}
	/**
	 * Polls every pending externally approved human task on project requests. As with the
	 * scheduled tasks, a failure on one row is logged with its task id and does not stop the loop.
	 */
	public void monitorProjectExternalApprovals() throws SQLException {
		final String methodName = "monitorProjectExternalApprovals";
		LOG.logFinerEntering(methodName);
		List<PendingExternalHumanProjectRequestTasksQueryResultRow> pendingExternalHumanTasks = getPendingExternalHumanTaskRows();
		for (PendingExternalHumanProjectRequestTasksQueryResultRow row : pendingExternalHumanTasks) {
			try {
				monitorProjectExternalApproval(row);
			}catch(Exception e) {
				LOG.logWarning(methodName, "Error processing project external approval task " + row.getTaskId(), e);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Same polling as monitorProjectExternalApprovals, but the criteria narrow it to the pending
	 * external tasks of one workflow request.
	 */
	public void monitorProjectExternalApprovalForRequest(Long pRequestId) throws SQLException {
		final String methodName = "monitorProjectExternalApprovalForRequest";
		LOG.logFinerEntering(methodName, pRequestId);
		PendingExternalHumanProjectRequestTasksQuery query = new PendingExternalHumanProjectRequestTasksQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(PendingExternalHumanProjectRequestTasksQueryResultRow.WORKFLOWREQUESTID_INDEX, pRequestId);
		List<PendingExternalHumanProjectRequestTasksQueryResultRow> pendingExternalHumanTasks = query.selectAll(getTransaction(), -1);
		for (PendingExternalHumanProjectRequestTasksQueryResultRow row : pendingExternalHumanTasks) {
			try {
				monitorProjectExternalApproval(row);
			}catch(Exception e) {
				LOG.logWarning(methodName, "Error processing project external approval task " + row.getTaskId(), e);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Resolves a project human task from its change-management ticket. A missing ticket row is
	 * logged and the task stays pending. An approved ticket approves the task and recomputes the
	 * request status. A rejected ticket goes through rejectProjectTask, which voids the siblings
	 * and rejects the request. A ticket that is neither, or a failed ticket lookup, leaves the
	 * task for the next poll.
	 */
	private void monitorProjectExternalApproval(PendingExternalHumanProjectRequestTasksQueryResultRow pPendingExternalHumanTaskRow) throws SQLException {
		final String methodName = "monitorProjectExternalApproval";
		LOG.logFinerEntering(methodName, pPendingExternalHumanTaskRow);
		Long taskId = pPendingExternalHumanTaskRow.getTaskId();
		Long environmentId = pPendingExternalHumanTaskRow.getEnvironmentId();
		LOG.logInfo(methodName,"Processing external approval task with id {0} project workflow Request {1}", taskId, pPendingExternalHumanTaskRow.getWorkflowRequestId());
		HumanTaskDBRow humanTaskRow = new HumanTaskDBAccess(getTransaction()).getHumanTaskRowById(taskId);
		Long cmsTicketId = humanTaskRow.getCmsTicketId();
		CmsTicketDBRow cmsTicketRow = new CmsTicketDBAccess(getTransaction()).getCmsTicketDBRowById(cmsTicketId);
		if (cmsTicketRow == null) {
			LOG.logWarning(methodName, "CMS Ticket Row not found for CmsTicketId {0}, ignoring human task {1}", cmsTicketId, humanTaskRow);
		} else {
			// have a ticket, let's see if it's approved.
			Long instanceId = cmsTicketRow.getInstanceId();
			Long cmsId = cmsTicketRow.getCmsId();
			// Throws when no CMS exists for the instance. The calling loop catches the error and
			// logs it as a warning for this task.
			ChangeManagementSystem cms = getChangeManagementSystem(cmsId, instanceId);
			if(cms.isDoPolling()) {
				// The code is null when the environment is not in the cache. It is passed to the
				// CMS checks unchanged.
				String envCode = getEnvironmentCode(environmentId);
				String ticketNumber = cmsTicketRow.getTicketNumber();
				CMSObject ticket = getCmsObjectByTicketNumber(cms, ticketNumber);
				if (ticket != null) {
					// Approval is checked before rejection, so a ticket that reports both is
					// treated as approved.
					if (cms.isTicketApproved(ticket, envCode)) {
						LOG.logInfo(methodName, "Approving task for row {0} with ticket number {1}", taskId,  ticketNumber);
						// ticket is approved, approve human task
						approveProjectTask(humanTaskRow, getTaskNotesFromScript(cms, ticket, envCode));
					} else if (cms.isTicketRejected(ticket, envCode)) {
						LOG.logInfo(methodName, "Rejecting task for row {0} with ticket number {1}", taskId, ticketNumber);
						// ticket is rejected
						rejectProjectTask(humanTaskRow, getTaskNotesFromScript(cms, ticket, envCode));
					}
				}
			}else {
				LOG.logInfo(methodName, "CMS {0} is not setup for Polling, skip checking for task {1}", cms, taskId);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * An ApiException is logged and turned into a null result, which callers treat as "no decision
	 * yet". Other exceptions propagate.
	 */
	private CMSObject getCmsObjectByTicketNumber(ChangeManagementSystem pCmsImpl, String pTicketNumber) {
		final String methodName = "getCmsObjectByTicketNumber";
		LOG.logFinerEntering(methodName, pCmsImpl, pTicketNumber);
		CMSObject ticket = null;
		try {
			LOG.logInfo(methodName, "Get ticket information for {0} from {1}", pTicketNumber, pCmsImpl);
			ticket = pCmsImpl.findCMSObjectByType(pTicketNumber, ChangeManagementSystem.CMSObjectType.TICKET);
		} catch (ApiException e) {
			LOG.logWarning(methodName, String.format("Exception finding ticket [%s], error: [%s]", pTicketNumber, e.getMessage()), e);
		}
		LOG.logFinerExiting(methodName,ticket);
		return ticket;
	}
	/**
	 * Reads the environment from EnvironmentCache and returns its code, or null when the id is not
	 * cached.
	 */
	private String getEnvironmentCode(Long pEnvironmentId) {
		final String methodName = "getEnvironmentCode";
		LOG.logFinerEntering(methodName, pEnvironmentId);
		Environment env = EnvironmentCache.singleton().getEnvironmentByID(pEnvironmentId);
		String envCode = null;
		if (env != null) {
			envCode = env.getCode();
		}
		LOG.logFinerExiting(methodName,envCode);
		return envCode;
	}
	/**
	 * An option value of "NEXTWINDOW" reschedules before approving. Null options or any other
	 * value give a plain approval. In the reschedule branch pOptions is always non-null, because
	 * optionValue can only equal "NEXTWINDOW" when it was read from pOptions.
	 */
	public void approveProjectTask(TaskRow pTaskRow, String pTaskNotes, TaskOptions pOptions) throws SQLException {
		final String methodName = "approveProjectTask";
		LOG.logFinerEntering(methodName, pTaskRow, pTaskNotes);
		String optionValue = pOptions != null ? pOptions.getOptionValue() : null;
		if ("NEXTWINDOW".equals(optionValue)) {
			updateScheduleAndApproveTask(pTaskRow, pTaskNotes, pOptions);
		} else {
			approveProjectTask(pTaskRow, pTaskNotes);
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Human tasks are approved. Scheduled tasks are approved through overrideScheduledTask, so
	 * they run without waiting for their time. Other TaskRow types skip the task update but still
	 * recompute the request status.
	 */
	private void approveProjectTask(TaskRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "approveProjectTask";
		LOG.logFinerEntering(methodName, pTaskRow, pTaskNotes);
		if (pTaskRow instanceof HumanTaskDBRow) {
			HumanTaskDBRow humanTaskRow =  (HumanTaskDBRow) pTaskRow;
			new HumanTaskDBAccess(getTransaction()).approveTask(humanTaskRow, pTaskNotes);
		}else if(pTaskRow instanceof ScheduledTaskDBRow){
			ScheduledTaskDBRow scheduledTaskRow =  (ScheduledTaskDBRow) pTaskRow;
			new ScheduledTaskDBAccess(getTransaction()).overrideScheduledTask(scheduledTaskRow, pTaskNotes);
		}
		processProjectTaskStatusChangeToApproved(pTaskRow.getWorkflowRequestId(), pTaskRow.getTaskId());
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Returns the "notes" entry of the CMS's extra ticket info. It returns null when that map is
	 * empty or has no such key. Any exception is logged, and its message becomes the notes, so the
	 * approval or rejection still goes ahead.
	 */
	private String getTaskNotesFromScript(ChangeManagementSystem pCmsImpl, CMSObject pTicket, String pEnvCode) {
		final String methodName = "getTaskNotesFromScript";
		LOG.logFinerEntering(methodName, pCmsImpl, pTicket, pEnvCode);
		String notes = null;
		try {
			Map<String, String> ticketAttributes = pCmsImpl.getAdditionalTicketInfo(pTicket, pEnvCode);
			if (FlexCommonUtils.isNotEmpty(ticketAttributes) && ticketAttributes.containsKey("notes")) {
				notes = ticketAttributes.get("notes");
			}
		} catch (Exception e) {
			LOG.logInfo(methodName, "Ignore error in getTaskNotesFromScript for CMS", e);
			notes = e.getMessage();
		}
		LOG.logFinerExiting(methodName, notes);
		return notes;
	}
	private List<PendingExternalHumanPipelineRequestTasksQueryResultRow> getPendingExternalPipelineHumanTaskRows()
			throws SQLException {
		final String methodName = "getPendingExternalPipelineHumanTaskRows";
		LOG.logFinerEntering(methodName);
		PendingExternalHumanPipelineRequestTasksQuery query = new PendingExternalHumanPipelineRequestTasksQuery();
		List<PendingExternalHumanPipelineRequestTasksQueryResultRow> resultRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, resultRows);
		return resultRows;
	}
	/**
	 * Pipeline counterpart of the project polling loop. The warning for a failed row does not
	 * include the task id.
	 */
	public void monitorPipelineExternalApprovals() throws SQLException {
		final String methodName = "monitorPipelineExternalApprovals";
		LOG.logFinerEntering(methodName);
		List<PendingExternalHumanPipelineRequestTasksQueryResultRow> pendingExternalPipelineHumanTasks = getPendingExternalPipelineHumanTaskRows();
		for (PendingExternalHumanPipelineRequestTasksQueryResultRow row : pendingExternalPipelineHumanTasks) {
			try {
				monitorPipelineExternalApproval(row);
			}catch(Exception e) {
				LOG.logWarning(methodName, "Error processing pipeline external approval task", e);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Follows the same ticket flow as monitorProjectExternalApproval. Here, approval or rejection
	 * changes only the human task itself. No sibling tasks are voided and no workflow request
	 * status is updated.
	 */
	private void monitorPipelineExternalApproval(PendingExternalHumanPipelineRequestTasksQueryResultRow pPendingExternalPipelineHumanTaskRow) throws SQLException {
		final String methodName = "monitorPipelineExternalApproval";
		LOG.logFinerEntering(methodName, pPendingExternalPipelineHumanTaskRow);
		Long taskId = pPendingExternalPipelineHumanTaskRow.getTaskId();
		Long environmentId = pPendingExternalPipelineHumanTaskRow.getEnvironmentId();
		LOG.logInfo(methodName,"Processing external approval task with id {0} pipeline stage execution Id {1}", taskId, pPendingExternalPipelineHumanTaskRow.getPipelineStageExecId());
		HumanTaskDBRow humanTaskRow = new HumanTaskDBAccess(getTransaction()).getHumanTaskRowById(taskId);
		Long cmsTicketId = humanTaskRow.getCmsTicketId();
		CmsTicketDBRow cmsTicketRow = new CmsTicketDBAccess(getTransaction()).getCmsTicketDBRowById(cmsTicketId);
		if (cmsTicketRow == null) {
			LOG.logWarning(methodName, "CMS Ticket Row not found for CmsTicketId {0}, ignoring human task {1}", cmsTicketId, humanTaskRow);
		} else {
			// have a ticket, let's see if it's approved.
			Long instanceId = cmsTicketRow.getInstanceId();
			Long cmsId = cmsTicketRow.getCmsId();
			ChangeManagementSystem cms = getChangeManagementSystem(cmsId, instanceId);
			if(cms.isDoPolling()) {
				String envCode = getEnvironmentCode(environmentId);
				String ticketNumber = cmsTicketRow.getTicketNumber();
				CMSObject ticket = getCmsObjectByTicketNumber(cms, ticketNumber);
				if (ticket != null) {
					if (cms.isTicketApproved(ticket, envCode)) {
						LOG.logInfo(methodName, "Approving task for row {0} with ticket number {1}", taskId,  ticketNumber);
						// ticket is approved, approve human task
						approvePipelineApprovalTask(humanTaskRow, getTaskNotesFromScript(cms, ticket, envCode));
					} else if (cms.isTicketRejected(ticket, envCode)) {
						LOG.logInfo(methodName, "Rejecting task for row {0} with ticket number {1}", taskId, ticketNumber);
						// ticket is rejected
						rejectPipelineApprovalTask(humanTaskRow, getTaskNotesFromScript(cms, ticket, envCode));
					}
				}
			}else {
				LOG.logInfo(methodName, "CMS {0} is not setup for Polling, skip checking for task {1}", cms, taskId);
			}
		}
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Looks up by instance id only, so pCmsId is used only on the first lookup for an instance. A
	 * null result is not cached: each call queries again and then throws FDML-33509 with the
	 * instance id.
	 */
	private ChangeManagementSystem getChangeManagementSystem(Long pCmsId, Long pInstanceId)  throws SQLException {
		final String methodName = "getChangeManagementSystem";
		LOG.logFinerEntering(methodName, pCmsId, pInstanceId);
		ChangeManagementSystem cmsImpl = null;
		if(mCmsMap.containsKey(pInstanceId)) {
			cmsImpl = mCmsMap.get(pInstanceId);
		}else {
			cmsImpl = new CmsDBAccess(this.getTransaction()).getChangeManagementSystem(pCmsId, pInstanceId);
			if(cmsImpl!=null) {
				mCmsMap.put(pInstanceId,cmsImpl);	
			}
		}
		if(cmsImpl==null) {
			throw new FlexDeployAPIException("FDML-33509",pInstanceId);
		}
		LOG.logFinerExiting(methodName,cmsImpl);
		return cmsImpl;
	}
	private void approvePipelineApprovalTask(HumanTaskDBRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "approvePipelineApprovalTask";
		LOG.logFinerEntering(methodName, pTaskRow, pTaskNotes);
		new HumanTaskDBAccess(getTransaction()).approveTask(pTaskRow, pTaskNotes);
		LOG.logFinerExiting(methodName);
	}
	private void rejectPipelineApprovalTask(HumanTaskDBRow pTaskRow, String pTaskNotes) throws SQLException {
		final String methodName = "rejectPipelineApprovalTask";
		LOG.logFinerEntering(methodName, pTaskRow, pTaskNotes);
		new HumanTaskDBAccess(getTransaction()).rejectTask(pTaskRow, pTaskNotes);
		LOG.logFinerExiting(methodName);
	}
	/**
	 * Review tasks must belong to a workflow execution. Without one, a validation exception
	 * carrying the task id is thrown before any update.
	 */
	private void checkReviewTask(HumanTaskDBRow pTaskRow) {
		if (pTaskRow.getWorkflowExecutionId() == null) {
			throw new FlexDeployValidationException("FDML-05528", pTaskRow.getTaskId());
		}
	}
	public TasksQueryExtResultRow getTaskByTaskId(Long pTaskId) throws SQLException {
		final String methodName = "getTaskByTaskId";
		LOG.logFinerEntering(methodName,pTaskId);
		TasksQuery query = new TasksQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(TasksQueryResultRow.TASKID_INDEX, pTaskId);
		TasksQueryExtResultRow resultRow =query.selectOne(getTransaction());
		LOG.logFinerExiting(methodName,resultRow);
		return resultRow;

	}
	/**
	 * Selects task rows whose id is in pKeys, using the same query as getTaskByTaskId.
	 */
	public List<TasksQueryExtResultRow> getTasksIN(List<Long> pKeys) throws SQLException {
		final String methodName = "getTasksIn";
		LOG.logFinerEntering(methodName,pKeys);
		TasksQuery query = new TasksQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andIN(TasksQueryResultRow.TASKID_INDEX, pKeys);
		List<TasksQueryExtResultRow> resultRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName,resultRows);
		return resultRows;
	}
	/**
	 * Appends filters to the caller's pQueryCriteria, so that object is changed in place.
	 * pTaskArgs must be non-null. Status and type filters are combined so that a pending scheduled
	 * task matches only while its override flag is "N".
	 */
	@SuppressWarnings("unchecked")
	public PaginatedResponse<TasksQueryExtResultRow> getTasksByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput, TaskQueryArguments pTaskArgs) throws SQLException {
		final String methodName = "getTasksByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName,pQueryCriteria,pOrderByCriteria,pPageInput,pTaskArgs);
		TasksQuery query = new TasksQuery();
		if(pOrderByCriteria == null) {
			pOrderByCriteria = query.createOrderByCriteria();
		}
		if(pTaskArgs.isMyTasksOnly()){
			UserGroupsQuery userQuery = new UserGroupsQuery();
			// Group ids come from the user in the current FlexContext. A task matches when its
			// group is one of that user's groups.
			userQuery.setBindUserName(FlexContext.singleton().getUserProfile().getUserName());
			List<UserGroupsQueryResultRow> groupIdRows = userQuery.selectAll(getTransaction(), -1);
			List<Long> groupIds = groupIdRows.stream().map(UserGroupsQueryResultRow::getGroupId).collect(Collectors.toList());
			if(FlexDeploySecurityUtil.isPermitted(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_SCHEDULEDTASK,FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE,null)){
				//this condition is to add scheduled task which does not have groups mapped to it.
				pQueryCriteria.andStartParentheses();
				pQueryCriteria.andIsBlank(TasksQueryExtResultRow.GROUPID_INDEX);
				pQueryCriteria.orIN(TasksQueryExtResultRow.GROUPID_INDEX,groupIds.toArray());
				pQueryCriteria.endParentheses();
			} else {
				pQueryCriteria.andIN(TasksQueryExtResultRow.GROUPID_INDEX,groupIds.toArray());
			}
		}
		// A status list containing PENDING takes the type-aware path below. Any other non-empty
		// status list is applied later as a plain status IN filter. An empty list adds no status
		// filter at all.
		boolean pendingStatus= false, addStatusCriteria = false;
		if(FlexCommonUtils.isNotEmpty(pTaskArgs.getTaskStatus())){
			if(pTaskArgs.getTaskStatus().contains(TaskStatusEnum.PENDING.name())){
				pendingStatus = true;
			}else{
				addStatusCriteria= true;
			}
		}
		// With no task types and no PENDING status, no type filter is added. Only the status
		// filter at the end may apply.
		if(pendingStatus || FlexCommonUtils.isEmpty(pTaskArgs.getTaskTypes())){
			if(pendingStatus){
				List<String> taskTypes = pTaskArgs.getTaskTypes();
				if(FlexCommonUtils.isEmpty(taskTypes)){
					// An empty type list means every TaskTypeEnum value, so the scheduled-task
					// rules below still apply.
					taskTypes = Stream.of(TaskTypeEnum.values()).map(Enum::name).collect(Collectors.toList());
				}
				// Builds one parenthesised OR group. Example: statuses [PENDING, APPROVED] and
				// types [SCHEDULED, T] give (SCHEDULED and PENDING and override N) or (SCHEDULED
				// and APPROVED) or (T and status in PENDING, APPROVED).
				if(taskTypes.contains(TaskTypeEnum.SCHEDULED.name())){
					pQueryCriteria.andStartParentheses();
					pQueryCriteria.andEqual(TasksQueryExtResultRow.TASKTYPE_INDEX, TaskTypeEnum.SCHEDULED.name());
					pQueryCriteria.andEqual(TasksQueryExtResultRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
					pQueryCriteria.andEqual(TasksQueryExtResultRow.OVERRIDEFLAG_INDEX, "N");
					// PENDING is known to be in the list, so a size above one means at least one
					// other status must also match scheduled tasks.
					if(pTaskArgs.getTaskStatus().size() > 1){
						pQueryCriteria.orStartParentheses();
						List<String> nonPendingStatus= pTaskArgs.getTaskStatus().stream().filter(status -> !TaskStatusEnum.PENDING.name().equals(status)).collect(Collectors.toList());
						pQueryCriteria.andEqual(TasksQueryExtResultRow.TASKTYPE_INDEX, TaskTypeEnum.SCHEDULED.name());
						pQueryCriteria.andIN(TasksQueryExtResultRow.TASKSTATUS_INDEX,nonPendingStatus.toArray());
						pQueryCriteria.endParentheses();
					}
					// Adds one OR branch for each non-scheduled type, matched against every
					// requested status. SCHEDULED is skipped because it was handled above.
					for (int index = 0; index < taskTypes.size(); index++) {
						String taskType = taskTypes.get(index);
						switch (TaskTypeEnum.getTaskType(taskType)){
							case SCHEDULED:
								break;
							default:
								pQueryCriteria.orStartParentheses();
								pQueryCriteria.andEqual(TasksQueryExtResultRow.TASKTYPE_INDEX,taskType);
								pQueryCriteria.andIN(TasksQueryExtResultRow.TASKSTATUS_INDEX,pTaskArgs.getTaskStatus().toArray());
								pQueryCriteria.endParentheses();
						}
					}
					pQueryCriteria.endParentheses();
				}else{
					// With no scheduled type requested, pending needs no special case. The types
					// become a plain IN filter, and the statuses are added after this block.
					addStatusCriteria = true;
					pQueryCriteria.andIN(TasksQueryExtResultRow.TASKTYPE_INDEX,taskTypes.toArray());
				}
			}
		}else{
			// Task types given and PENDING not requested: filter by type here, and by status below
			// if any statuses were given.
			pQueryCriteria.andIN(TasksQueryExtResultRow.TASKTYPE_INDEX, pTaskArgs.getTaskTypes().toArray());
		}
		if(addStatusCriteria){
			pQueryCriteria.andIN(TasksQueryExtResultRow.TASKSTATUS_INDEX, pTaskArgs.getTaskStatus().toArray());
		}
		// Newest tasks come first when the caller supplies no ordering.
		if(pOrderByCriteria.isEmpty()){
			pOrderByCriteria.descending(TasksQueryExtResultRow.CREATEDON_INDEX);
		}
		query.setQueryCriteria(pQueryCriteria);
		query.setOrderByCriteria(pOrderByCriteria);
		// selectAll2 applies pPageInput and returns one page of rows in a PaginatedResponse.
		PaginatedResponse <TasksQueryExtResultRow> resultRows = query.selectAll2(getTransaction(), pPageInput);
		LOG.logFinerExiting(methodName,resultRows);
		return resultRows;
	}
	/**
	 * Returns null when the query finds no row for the request. Otherwise only the task id and the
	 * cron expression are copied into the result.
	 */
	public CompletedProjectScheduledTask getScheduledTaskForLastApprovalTask(Long pWorkflowRequestId) throws SQLException {
		final String methodName = "getScheduledTaskForLastApprovalTask";
		LOG.logFinerEntering(methodName,pWorkflowRequestId);
		CompletedProjectScheduledTask scheduledTask=null;
		CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery query = new CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery();
		query.setBindWorkflowRequestId(pWorkflowRequestId);
		CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow projectScheduleRow=query.selectOne(getTransaction());
		if(projectScheduleRow!=null){
			scheduledTask= new CompletedProjectScheduledTask();
			scheduledTask.setTaskId(projectScheduleRow.getScheduleTaskId());
			scheduledTask.setCronExpression(projectScheduleRow.getCronExpression());
		}
		LOG.logFinerExiting(methodName,scheduledTask);
		return scheduledTask;
	}
	/**
	 * Only project execution tasks are accepted. For any other task, FDML-26504 is thrown before
	 * anything is written. The scheduled task named in pOptions, not necessarily pTaskRow, is
	 * moved to the next time with the notes. pTaskRow is then approved as usual. When either
	 * option value is missing, the task is approved without rescheduling.
	 */
	private void updateScheduleAndApproveTask(TaskRow pTaskRow, String pNotes, TaskOptions pOptions) throws SQLException {
		final String methodName = "updateScheduleAndApproveTask";
		LOG.logFinerEntering(methodName,pTaskRow, pNotes);
		// override scheduled task for project
		if (pTaskRow.isProjectExecutionTask()) {
			// if scheduled task id and next time available - update next scheduled time for task
			if (pOptions.getScheduledTaskId() != null && pOptions.getNextTime() != null) {
				ScheduledTaskDBAccess dbAccess = new ScheduledTaskDBAccess(getTransaction());
				ScheduledTaskDBRow schTaskRow = dbAccess.getScheduledTaskRowById(pOptions.getScheduledTaskId());
				if (schTaskRow == null) {
					LOG.logWarning(methodName, "ScheduledTask row not found for {1}", pOptions.getScheduledTaskId());
					// A scheduled task id that matches no row stops the whole approval, so
					// pTaskRow is not approved.
					throw new FlexDeployAPIException("FDML-26505", pTaskRow.getTaskId());
				} else {
					dbAccess.updateScheduledTask(schTaskRow, new Timestamp(pOptions.getNextTime().getTime()), pNotes);
				}
			} else {
				LOG.logInfo(methodName, "Schedule task id and next time not available, workflow request will run immediately for (0) ", pTaskRow.getWorkflowRequestId());
			}
			approveProjectTask(pTaskRow, pNotes);
			LOG.logFinerExiting(methodName);
		 } else {
			LOG.logWarning(methodName, "Project task excepted but Unknown Task Type returned for (0)", pTaskRow);
			throw new FlexDeployAPIException("FDML-26504", pTaskRow.getTaskId());
		}
	}
	/**
	 * Returns a pending human task of the request when one exists. It falls back to a pending
	 * scheduled task, and returns null when neither table has one.
	 */
	public TaskRow getAnyPendingTaskRowForWorkflowRequest(Long pWorkflowRequestId) throws SQLException {
		final String methodName = "getAnyPendingTaskRowForWorkflowRequest";
		LOG.logFinerEntering(methodName,pWorkflowRequestId);
		FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX,pWorkflowRequestId);
		queryCriteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
		TaskRow taskRow = HumanTaskDBRow.getTableDef().selectOne(getTransaction(),queryCriteria);
		if(taskRow ==null) {
			queryCriteria = ScheduledTaskDBRow.getTableDef().createQueryCriteria();
			queryCriteria.andEqual(ScheduledTaskDBRow.WORKFLOWREQUESTID_INDEX,pWorkflowRequestId);
			queryCriteria.andEqual(ScheduledTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
			taskRow=ScheduledTaskDBRow.getTableDef().selectOne(getTransaction(),queryCriteria);
		}
		LOG.logFinerExiting(methodName,taskRow);
		return taskRow;
	}
	/**
	 * Only human tasks can be assigned. The cast fails with ClassCastException for any other
	 * TaskRow.
	 */
	public void assignTask(TaskRow pTaskRow) throws SQLException {
		final String methodName = "assignTask";
		LOG.logFinerEntering(methodName,pTaskRow);
		HumanTaskDBRow humanTaskRow =  (HumanTaskDBRow) pTaskRow;
		new HumanTaskDBAccess(getTransaction()).assignTask(humanTaskRow);
		LOG.logFinerExiting(methodName);	
	}
	/**
	 * Same rule as assignTask: the row must be a HumanTaskDBRow.
	 */
	public void unassignTask(TaskRow pTaskRow) throws SQLException {
		final String methodName = "unassignTask";
		LOG.logFinerEntering(methodName,pTaskRow);
		HumanTaskDBRow humanTaskRow =  (HumanTaskDBRow) pTaskRow;
		new HumanTaskDBAccess(getTransaction()).unassignTask(humanTaskRow);
		LOG.logFinerExiting(methodName);	
	}
}
