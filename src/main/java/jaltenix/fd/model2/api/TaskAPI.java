/*
 * Carries out user and scheduler actions on approval, review, manual-step and scheduled tasks:
 * approve, reject, assign, unassign, monitor, query, and approve or reject by email reply. Each
 * public method opens a FlexDeployAPITransaction with initiateTransaction, hands the work to a DB
 * access class, and passes any exception to handleException. Only the methods that change state
 * call commit. Approve and reject read the task row first, check the caller's permission, then
 * route on the task's kind. Some follow-up calls run only after the transaction block has closed.
 * The email path replaces the user name and roles in FlexContext, calls approveTask, rejectTask or
 * an async pipeline call, then restores the original user in a finally block.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.approval.CompletedProjectScheduledTask;
import jaltenix.fd.model.pojos.email.ApprovalEmailResponse;
import jaltenix.fd.model.pojos.email.EmailActionEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.EmailApprovalDBAccess;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.PipelineTaskDBAccess;
import jaltenix.fd.model2.jdbc.TaskDBAccess;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.TaskRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.TaskOptions;
import jaltenix.fd.model2.pojo.TaskQueryArguments;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class TaskAPI extends AbstractFlexDeployAPI {
	
	private static final String CLZ_NAM = TaskAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Key of the named FlexContext context that approveOrRejectByEmail fills with GroupId or
	 * UserId. It is removed again in that method's finally block.
	 */
	private static final String EMAIL_CONTEXT = "fd.email.reply";
	/**
	 * Approve a task.
	 * @param pTaskId - id of the task to approve
	 * @param pTaskNotes - optional notes.
	 * @param pOptions - task options
	 */
	public void approveTask(Long pTaskId, String pTaskNotes, TaskOptions pOptions) {
		
		String methodName = "approveTask";
		LOG.logInfoEntering(methodName, new Object[] {pTaskId, pTaskNotes, pOptions});
		
		// These three values are declared outside the try block because the follow-up work after
		// the transaction needs them.
		boolean reviewTask = false;
		WorkflowRequestDataObject wfRequestObj = null;
		Long pipelineStageStepExecId = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			
			TaskDBAccess taskDBA = new TaskDBAccess(transaction);
			
			// The row's runtime type drives the casts below: HumanTaskDBRow for review, approval
			// and manual-step tasks, and ScheduledTaskDBRow for the remaining pipeline tasks.
			TaskRow taskRow = taskDBA.getTaskDBRow(pTaskId);
			
			//Check user has permission to approve/reject task
			checkApproveRejectPermission(transaction, taskRow);
			
			// The review check comes first in the if/else chain, so a review task never reaches
			// the pipeline or project branches, whatever its other flags.
			reviewTask = taskRow.isPredeployReviewTask();
			pipelineStageStepExecId = taskRow.getPipelineStageStepExecId(); 
			
			if (reviewTask) {
				HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)taskRow;				
				//Complete approval
				wfRequestObj = taskDBA.approveReviewTask(humanTaskRow, pTaskNotes);
			} else if (taskRow.isPipelineExecutionTask()) {
				// Pipeline execution tasks split three ways: approval gates, manual steps, and
				// everything else, which is treated as a scheduled gate or step.
				if (taskRow.isApprovalTask()) {
					HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)taskRow;	
					
					//Flag to determine if its external approval model
					if (humanTaskRow.getExternalId() != null) {
						// A non-null external id selects the external approval model. The boolean
						// true marks this as an approval; rejectTask passes false to the same
						// methods.
						new PipelineTaskDBAccess(transaction).approveOrRejectExternalApprovalGateTask(humanTaskRow, true, pTaskNotes);
					} else {
						//Handle as old approval model
						new PipelineTaskDBAccess(transaction).approveOrRejectApprovalGateTask(humanTaskRow, true, pTaskNotes);
					}
					 
				} else if (taskRow.isManualStepTask()) {
					HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)taskRow;	
					//Handle as manual step
					AsyncAPICall.singleton().completeManualStep(humanTaskRow.getPipelineStageExecId(), humanTaskRow.getPipelineStageStepExecId());
				} else {
					ScheduledTaskDBRow scheduledTaskRow =  (ScheduledTaskDBRow)taskRow;	
					
					//Handle manual intervention / overridable gate and step
					boolean isGate = scheduledTaskRow.getPipelineStageGateExecId() != null;
					if (isGate) {
						// The same override call serves both cases: the second argument is the
						// gate or step execution id, and isGate tells which one it is.
						AsyncAPICall.singleton().overrideScheduleStageGateOrStep(scheduledTaskRow.getPipelineStageExecId(), scheduledTaskRow.getPipelineStageGateExecId(), isGate, pTaskNotes);
					} else {
						AsyncAPICall.singleton().overrideScheduleStageGateOrStep(scheduledTaskRow.getPipelineStageExecId(), scheduledTaskRow.getPipelineStageStepExecId(), isGate, pTaskNotes);
					}
						
				}
			} else if (taskRow.isProjectExecutionTask()) {
				// Only project tasks receive pOptions. The pipeline branches ignore it.
				taskDBA.approveProjectTask(taskRow, pTaskNotes, pOptions);
			} else {
				// Any task that is none of review, pipeline or project is refused with FDML-26504
				// and its id.
				throw new FlexDeployAPIException("FDML-26504", pTaskId);
			}
			// Commit is reached only if no branch threw, so a failed permission check or refused
			// task leaves nothing written.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		
		// The follow-up runs after the transaction block. A review task with no pipeline step
		// execution id starts its workflow request's status, but only if approveReviewTask
		// returned a request object. A review task tied to a pipeline step instead tells that step
		// it is complete.
		if (reviewTask) {
			if (pipelineStageStepExecId == null) {
				if (wfRequestObj != null) {
					WorkflowRequestAPI wfReqApi = new WorkflowRequestAPI();
					wfReqApi.initializeWorkflowRequestStatus(wfRequestObj);
				}
			} else {
				PipelineStageStepExecutionAPI stgStepExecAPI = new PipelineStageStepExecutionAPI();  
				stgStepExecAPI.triggerStepCompletedForPredeployReviewTasks(pipelineStageStepExecId);
			}
		
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	
	/**
	 * Reject a task.
	 * @param pTaskId - id of the task to reject
	 * @param pTaskNotes - optional notes.
	 */
	public void rejectTask(Long pTaskId, String pTaskNotes) {
		
		String methodName = "rejectTask";
		LOG.logInfoEntering(methodName, new Object[] {pTaskId, pTaskNotes});
		
		boolean reviewTask = false; 
		Long pipelineStageStepExecId = null, workflowExecutionId = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			
			
			TaskDBAccess taskDBA = new TaskDBAccess(transaction);
			
			TaskRow taskRow = taskDBA.getTaskDBRow(pTaskId);	
			//Check user has permission to approve/reject task
			checkApproveRejectPermission(transaction, taskRow);
			
			// Like approveTask, the flags and ids are read before branching so the follow-up after
			// the transaction can use them.
			reviewTask = taskRow.isPredeployReviewTask();
			pipelineStageStepExecId = taskRow.getPipelineStageStepExecId();
			workflowExecutionId = taskRow.getWorkflowExecutionId();
			
			if (reviewTask) {
				
				HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)taskRow;	
				//Reject task
				taskDBA.rejectReviewTask(humanTaskRow, pTaskNotes);
			} else if (taskRow.isPipelineExecutionTask()) {
				if (taskRow.isApprovalTask()) {
					HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)taskRow;	
					
					//Flag to determine if its external approval model
					if (humanTaskRow.getExternalId() != null) {
						new PipelineTaskDBAccess(transaction).approveOrRejectExternalApprovalGateTask(humanTaskRow, false, pTaskNotes);
					} else {
						//Handle as old approval model
						new PipelineTaskDBAccess(transaction).approveOrRejectApprovalGateTask(humanTaskRow, false, pTaskNotes);
					}
					
				} else if (taskRow.isManualStepTask()) {
					// Manual steps can only be completed, so rejecting one fails with FDML-26507.
					throw new FlexDeployAPIException("FDML-26507");
				} else {
					ScheduledTaskDBRow scheduledTaskRow =  (ScheduledTaskDBRow)taskRow;	
					//Handle manual intervention / overridable gate and step
					boolean isGate = scheduledTaskRow.getPipelineStageGateExecId() != null;
					// Scheduled gates and steps can be overridden by approval but never rejected.
					// Each kind fails with its own code: FDML-26503 for gates and FDML-26502 for
					// steps.
					if (isGate) {
						throw new FlexDeployAPIException("FDML-26503");
					} else {
						throw new FlexDeployAPIException("FDML-26502");
					}
				}
			} else if (taskRow.isProjectExecutionTask()) {
				taskDBA.rejectProjectTask(taskRow, pTaskNotes);
			} else {
				throw new FlexDeployAPIException("FDML-26504", pTaskId);
			}
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		
		// Unlike approval, rejection starts no workflow request status. Only review tasks tied to
		// a pipeline step get the step-completed trigger.
		if (reviewTask && pipelineStageStepExecId != null) {
			PipelineStageStepExecutionAPI stgStepExecAPI = new PipelineStageStepExecutionAPI();  
			stgStepExecAPI.triggerStepCompletedForPredeployReviewTasks(pipelineStageStepExecId);
		}
		
		LOG.logInfoExiting(methodName);
	}

	
	/**
	 * For a human task, the caller must be an admin or a member of the group whose name is looked
	 * up from the row's group id. Otherwise FDML-98517 is thrown with the task id. Any other row
	 * needs create/update access on SCHEDULEDTASK. Approve, reject, assign and unassign all call
	 * this before touching the task.
	 */
	private void checkApproveRejectPermission(FlexDeployAPITransaction pTxn, TaskRow pTaskRow) throws SQLException {
		
		if (pTaskRow instanceof HumanTaskDBRow) {
			HumanTaskDBRow humanTaskRow = (HumanTaskDBRow)pTaskRow;
			
			if (!(FlexDeploySecurityUtil.isAdminGroup() || FlexDeploySecurityUtil.isUserInGroup(new GroupDBAccess(pTxn).getGroupNameById(humanTaskRow.getGroupId())))) {
				throw new FlexDeploySecurityViolationException("FDML-98517",pTaskRow.getTaskId());
			}
		} else {
			//Scheduled tasks need create/update access
			checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.SCHEDULEDTASK);
		}
	}
	
	/**
	 * Monitor project scheduled tasks
	 */
	public void monitorProjectScheduledTasks() {
		String methodName = "monitorProjectScheduledTasks";
		LOG.logInfoEntering(methodName);
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			// Delegates the scan of project scheduled tasks to TaskDBAccess and commits whatever
			// it changed in one transaction.
			dbAccess.monitorProjectScheduledTasks();
			transaction.commit();

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Monitor Project external approvals
	 */
	public void monitorProjectExternalApprovals() {
		String methodName = "monitorProjectExternalApprovals";
		LOG.logInfoEntering(methodName);
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			// Same pattern as the other monitors: one transaction around the DB-level check of all
			// project external approvals, then commit.
			dbAccess.monitorProjectExternalApprovals();
			transaction.commit();

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Monitor Project external approvals for a single request
	 */
	public void monitorProjectExternalApprovalForRequest(Long pRequestId) {
		String methodName = "monitorProjectExternalApprovalForRequest";
		LOG.logInfoEntering(methodName, new Object[] {pRequestId});
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			// Narrows the project external-approval check to the single request pRequestId.
			dbAccess.monitorProjectExternalApprovalForRequest(pRequestId);
			transaction.commit();

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * Monitor pipeline external approvals
	 */
	public void monitorPipelineExternalApprovals() {
		String methodName = "monitorPipelineExternalApprovals";
		LOG.logInfoEntering(methodName);
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			// Checks pipeline external approvals in one committed transaction.
			dbAccess.monitorPipelineExternalApprovals();
			transaction.commit();

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	
	/**
	 * 
	 * @param pTaskId
	 */
	public TasksQueryExtResultRow getTaskByTaskId(Long pTaskId) {
		String methodName = "getTaskByTaskId";
		LOG.logInfoEntering(methodName, new Object[] {pTaskId});
		
		// The read-only queries never call commit. The transaction is simply closed by
		// try-with-resources.
		TasksQueryExtResultRow result = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			
			
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			result = dbAccess.getTaskByTaskId(pTaskId);

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	
public List<TasksQueryExtResultRow> getTasksIN(List<Long> pKeys) {
		
		String methodName = "getTasksIn";
		LOG.logInfoEntering(methodName, new Object[] {pKeys});
		
		List<TasksQueryExtResultRow> result = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			
			TaskDBAccess dbAccess = new TaskDBAccess(transaction);
			
			// The tasks whose ids are in pKeys are fetched in one DB access call.
			result = dbAccess.getTasksIN(pKeys);

		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, result);
		return result;
		
	}

/**
 * 
 * @param pQueryCriteria - FlexDBQueryCriteria
 * @param pOrderByCriteria - FlexDBOrderByCriteria
 * @param pPageInput - FlexPageInput
 * @param pTaskArgs - TaskQueryArguments
 */
public  PaginatedResponse<TasksQueryExtResultRow> getTasksByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria
		,  FlexPageInput pPageInput,  TaskQueryArguments pTaskArgs ) {
	
	String methodName = "getTasksByQueryAndOrderCriteria";
	LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput, pTaskArgs });
	
	PaginatedResponse<TasksQueryExtResultRow> result = null;
	
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		
		TaskDBAccess dbAccess = new TaskDBAccess(transaction);
		
		// Filtering, ordering and paging are all applied by TaskDBAccess. This method only wraps
		// the call in a transaction.
		result = dbAccess.getTasksByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput, pTaskArgs );

	} catch (Exception e) {
		handleException(e);
	}

	LOG.logInfoExiting(methodName, result);
	return result;
}

/**
 * 
 * @param pWorkflowRequestId
 * @return CompletedProjectScheduledTask - Completed scheduled task if found, else null.
 */
public CompletedProjectScheduledTask getScheduledTaskForLastApprovalTask(Long pWorkflowRequestId) {
	String methodName = "getScheduledTaskForLastApprovalTask";
	LOG.logInfoEntering(methodName, new Object[] {pWorkflowRequestId});
	
	CompletedProjectScheduledTask scheduledTask = null;
	
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		
		TaskDBAccess dbAccess = new TaskDBAccess(transaction);
		
		// The DB access returns the completed scheduled task behind the last approval task of the
		// workflow request, or null if there is none.
		scheduledTask = dbAccess.getScheduledTaskForLastApprovalTask(pWorkflowRequestId);

	} catch (Exception e) {
		handleException(e);
	}
	
	LOG.logInfoExiting(methodName, scheduledTask);
	return scheduledTask;
}

/**
 * The permission check runs before the type check, so a non-human task is first checked for
 * scheduled-task create/update access. Only then is it refused with FDML-26506.
 */
public void assignTask(Long pTaskId) {
	String methodName = "assignTask";
	LOG.logInfoEntering(methodName);
	
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

		TaskDBAccess taskDBA = new TaskDBAccess(transaction);
		
		TaskRow taskRow = taskDBA.getTaskDBRow(pTaskId);
		
		//Check user has permission to assign the human task
		checkApproveRejectPermission(transaction, taskRow);
		
		if (!(taskRow instanceof HumanTaskDBRow)) {
			throw new FlexDeployAPIException("FDML-26506", pTaskId);
		}
		
		TaskDBAccess dbAccess = new TaskDBAccess(transaction);
		
		// Assignment is written through TaskDBAccess and made permanent by the commit that
		// follows.
		dbAccess.assignTask(taskRow);

		transaction.commit();
	} catch (Exception e) {
		handleException(e);
	}
	
	LOG.logInfoExiting(methodName);
}

/**
 * Mirrors assignTask: same permission check, same rule that only HumanTaskDBRow tasks qualify,
 * same error code.
 */
public void unassignTask(Long pTaskId) {
	String methodName = "unassignTask";
	LOG.logInfoEntering(methodName);
	
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		
		TaskDBAccess taskDBA = new TaskDBAccess(transaction);
		
		TaskRow taskRow = taskDBA.getTaskDBRow(pTaskId);
		
		//Check user has permission to unassign the human task
		checkApproveRejectPermission(transaction, taskRow);
		
		if (!(taskRow instanceof HumanTaskDBRow)) {
			throw new FlexDeployAPIException("FDML-26506", pTaskId);
		}
		TaskDBAccess dbAccess = new TaskDBAccess(transaction);
		
		dbAccess.unassignTask(taskRow);

		transaction.commit();
	} catch (Exception e) {
		handleException(e);
	}
	
	LOG.logInfoExiting(methodName);
}


public void approveOrRejectByEmail(ApprovalEmailResponse pResponse) {

	String methodName = "approveOrRejectByEmail";
	LOG.logInfoEntering(methodName, new Object[] {pResponse});

	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		
		EmailApprovalDBAccess dbAccess = new EmailApprovalDBAccess(transaction);
		
		// The email response is processed in its own transaction before any task action, and no
		// commit is called in this block.
		dbAccess.processApproveOrRejectEmailResponse(pResponse);
	} catch (Exception e) {
		handleException(e);
	}
	/*Email approval is done as a task completion with user based context and security
	  The current user's context is stored and reset after processing this request.
	 */
	if (pResponse.getTargetUser() != null) {
		
		// The current user name and roles are saved here so the finally block can restore them,
		// whatever happens during the task action.
		String currentUserName = FlexContext.singleton().getUserProfile().getUserName();
		Collection<String> currentUserRoles = FlexContext.singleton().getUserProfile().getRoles();
		
		try {
			// While the action runs, the thread's user profile is the email's target user, with
			// that user's groups set as roles.
			FlexContext.singleton().getUserProfile().setUserName(pResponse.getTargetUser().getUserName());
			FlexContext.singleton().getUserProfile().setRoles(pResponse.getTargetUserGroups());
			
			// The named context is fetched for EMAIL_CONTEXT, and the task or gate path writes
			// either GroupId or UserId into it.
			NamedContext emailContext = FlexContext.singleton().getContext(EMAIL_CONTEXT);
			
			// COMPLETED is handled like APPROVED for tasks, and it is the only action acted on for
			// manual steps.
			boolean isApprove = pResponse.getAction().equals(EmailActionEnum.APPROVED);
			boolean isReject = pResponse.getAction().equals(EmailActionEnum.REJECTED);
			boolean isComplete = pResponse.getAction().equals(EmailActionEnum.COMPLETED);
			
			// The three payloads are tried in order: task, then gate execution, then step
			// execution. Only the first one that is non-null is used.
			if (pResponse.getTaskDataObject() != null) {
				//Pass the task's group id on the email context
				emailContext.putLong("GroupId", pResponse.getTaskDataObject().getGroupId());
	
				if (isApprove || isComplete) {
					// approveTask and rejectTask are called here, so they open their own
					// transactions and run their own permission checks under the swapped user. A
					// null TaskOptions is passed.
					approveTask(pResponse.getTaskDataObject().getTaskId(), pResponse.getNotes(), null);
				} 	else if (isReject) {
					rejectTask(pResponse.getTaskDataObject().getTaskId(), pResponse.getNotes());
				}
			} else if (pResponse.getGateExecDataObject() != null) {
				Long stageExecId = pResponse.getGateExecDataObject().getPipelineStageExecId();
				Long stageGateExecId = pResponse.getGateExecDataObject().getPipelineStageGateExecId();
				//Pass the target user id on the email context
				emailContext.putLong("UserId", pResponse.getTargetUser().getUserId());
				
				if (isApprove) {
					// Gate responses go straight to the async model-1 approval-gate calls, not
					// through approveTask. An action of COMPLETED does nothing on this path.
					AsyncAPICall.singleton().approveStageApprovalGateHumanTaskModel1(stageExecId, stageGateExecId, pResponse.getNotes());
				} else if (isReject) {
					AsyncAPICall.singleton().rejectStageApprovalGateHumanTaskModel1(stageExecId, stageGateExecId, pResponse.getNotes());
				}
				
			} else if (pResponse.getStepExecDataObject() != null) {
				Long stageExecId = pResponse.getStepExecDataObject().getPipelineStageExecId();
				Long stageStepExecId = pResponse.getStepExecDataObject().getPipelineStageStepExecId(); 
				
				// For a step execution, only COMPLETED triggers anything. APPROVED or REJECTED
				// replies are ignored.
				if (isComplete) {
					AsyncAPICall.singleton().completeManualStep(stageExecId, stageStepExecId);
				}
				
			}
		} finally {
			//Remove email context from thread
			FlexContext.singleton().removeContext(EMAIL_CONTEXT);
			
			//Fall back to the original user
			FlexContext.singleton().getUserProfile().setUserName(currentUserName);
			// Both name and roles are restored after the email context is removed, so later work
			// on this thread runs as the original user again.
			FlexContext.singleton().getUserProfile().setRoles(currentUserRoles);
		}
	}
	
	LOG.logInfoExiting(methodName);
}

}
