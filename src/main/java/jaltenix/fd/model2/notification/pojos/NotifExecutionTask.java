/*
 * Adapts one row of the project workflow execution tasks query into values for notification
 * templates. Most getters return a single column as is. getType and getAction derive display text
 * from several columns and cache it in fields on first call, so later calls return the same text
 * without re-evaluating. getTargetDate derives its text on every call. Dates use the pattern dd
 * MMM, yyyy HH:mm a z in the JVM default time zone.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowExecutionTasksQueryResultRow;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.Timestamp;
import java.util.TimeZone;

public class NotifExecutionTask extends BasePOJO {
	/** Default generated serial version ID */
	private static final long serialVersionUID = -6156062865119325224L;
	
	/**
	 * Source of every column getter; final, so text cached from it stays consistent with it.
	 */
	private final ProjectWorkflowExecutionTasksQueryResultRow mResultRow;
	/**
	 * Cache for getType; null means not yet computed.
	 */
	private String mTaskType;
	/**
	 * Cache for getAction; an empty string still counts as computed, so it is not rebuilt.
	 */
	private String mActionInfo;
	
	public NotifExecutionTask(
		ProjectWorkflowExecutionTasksQueryResultRow pRow
	){
		mResultRow = pRow;
	} /* END Constructor */
	
	@SuggestionMethodMeta(
		description = "Returns the type name of the task. <br><ul><li>Project Approval</li><li>Project Approval (External)</li><li>Project Schedule</li><li>Application Approval</li><li>Application Approval (External)</li><li>Application Schedule</li><li>Pipeline Approval</li><li>Pipeline Approval (External)</li><li>Pipeline Schedule</li><li>Review Task</li></ul>",
		params = { }
	)
	public String getType() {
		if(mTaskType == null) {
			// A workflow execution id marks a review task and takes precedence over every other
			// column.
			if(getWorkflowExecutionId() != null) {
				mTaskType = "Review Task";
			}else {
				// Scheduled time selects Schedule over Approval; either pipeline stage exec id
				// marks a pipeline task.
				boolean scheduleTask = getScheduledTime() != null;
				boolean pipelineExec = (getPipelineStageGateExecId() != null || getPipelineStageStepExecId() != null);
				boolean external = getExternalId() != null;
				if(pipelineExec) {
					mTaskType = scheduleTask ? "Pipeline Schedule" : "Pipeline Approval";
				}else if(getFolderRequestId() != null) {
					mTaskType = scheduleTask ? "Application Schedule" : "Application Approval";
				}else {
					mTaskType = scheduleTask ? "Project Schedule" : "Project Approval";
				}
				// The External suffix is added only to approval names. Example: no execution id,
				// gate exec id set, no scheduled time, external id set gives Pipeline Approval
				// (External); the same row with a scheduled time gives Pipeline Schedule.
				if(external && !scheduleTask) {
					mTaskType += " (External)";
				}
			}
		}
		return mTaskType;
	} /* END getType() Method */

	@SuggestionMethodMeta(
		description = "Returns the status name of the task.",
		params = { }
	)
	public String getStatus() {
		return mResultRow.getTaskStatus();
	} /* END getStatus() Method */

	@SuggestionMethodMeta(
		description = "Returns the target date and time the task will be completed if the task is an scheduled task; otherwise returns \"On Approval\".",
		params = { }
	)
	public String getTargetDate() {
		// Tasks without a scheduled time have no target time to show.
		if(getScheduledTime() == null) {
			return "On Approval";
		}
		return FlexDateTimeUtils.dateToString(
			getScheduledTime(),
			"dd MMM, yyyy HH:mm a z",
			TimeZone.getDefault());
	} /* END getTargetDate() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the last action that was performed on this task (e.g. \"Approved by Sally On 07 JUL 2021 2:00 PM CST\").",
		params = { }
	)
	public String getAction() {
		if(mActionInfo == null) {
			final String actionBy = getActionBy();
			final Timestamp schTime = getScheduledTime();
			StringBuilder builder = null;
			// Three cases: an actor with no schedule is an approval; a scheduled time is an
			// override when the override flag is Y, otherwise completion on schedule; neither
			// gives an empty string.
			if(FlexCommonUtils.isNotEmpty(actionBy) && schTime == null) {
				builder = new StringBuilder("Approved by ");
				// The two monitor account names are shown as External System instead of a user
				// name.
				if("fd_sched_monitor".equals(getActionBy()) || "fd_monitor".equals(getActionBy())) {
					builder.append("External System");
				}else {
					builder.append(getActionBy());
				}
				builder.append(" On ");
				// Action time comes from getActionOn, formatted with the same pattern and default
				// zone as getTargetDate.
				builder.append(FlexDateTimeUtils.dateToString(getActionOn(),
					"dd MMM, yyyy HH:mm a z",
					TimeZone.getDefault()));
			}else if(schTime != null) {
				if("Y".equals(getOverrideFlag())) {
					builder = new StringBuilder("Schedule Override by ");
					if("fd_sched_monitor".equals(getActionBy()) || "fd_monitor".equals(getActionBy())) {
						builder.append("External System");
					}else {
						builder.append(getActionBy());
					}
					builder.append(" On ");
					builder.append(FlexDateTimeUtils.dateToString(getActionOn(),
						"dd MMM, yyyy HH:mm a z",
						TimeZone.getDefault()));
				}else {
					// A scheduled task without the override flag names no user or time.
					builder = new StringBuilder("Completed On Schedule");
				}
			}else {
				builder = new StringBuilder("");
			}
			// Cached even when empty, so the row is evaluated only once per object.
			mActionInfo = builder.toString();
		}
		return mActionInfo;
	} /* END getAction() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the timestamp of when the last action was performed on this task. Null if no action was performed.",
		params = { }
	)
	public Timestamp getActionOn() {
		return mResultRow.getActionOn();
	} /* END getActionOn() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the name of the user who performed the last action on the task. Null if no action performed.",
		params = { }
	)
	public String getActionBy() {
		return mResultRow.getActionBy();
	} /* END getActionBy() Method */
	
	@SuggestionMethodMeta(
		description = "Returns timestamp of when this task is scheduled to complete. Null if not a scheduled task.",
		params = { }
	)
	public Timestamp getScheduledTime() {
		return mResultRow.getScheduledTime();
	} /* END getScheduledTime() Method */
	
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public String getOverrideFlag() {
		return mResultRow.getOverrideFlag();
	} /* END getOverrideFlag() Method */
	
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public String getExternalId() {
		return mResultRow.getExternalId();
	} /* END getExternalId() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the name of the group that this task is assigned to.",
		params = { }
	)
	public String getGroupName() {
		return mResultRow.getGroupName();
	} /* END getGroupName() Method */
	
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public Long getGroupId() {
		return mResultRow.getGroupId();
	} /* END getGroupId() Method */
	
	@SuggestionMethodMeta(
		description = "Returns any notes provided for this task.",
		params = { }
	)
	public String getNotes() {
		return mResultRow.getTaskNotes();
	} /* END getNotes() Method */
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public Long getWorkflowExecutionId() {
		// A non-null value here makes getType return Review Task.
		return mResultRow.getWorkflowExecutionId();
	}
	@SuggestionMethodMeta(
		description = "Returns the timestamp of when this task was created.",
		params = { }
	)
	public Timestamp getCreatedOn() {
		return mResultRow.getCreatedOn();
	}

	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public Long getWorkflowRequestId() {
		return mResultRow.getWorkflowRequestId();
	}

	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public Long getFolderRequestId() {
		return null;
	}
	
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public Long getPipelineStageGateExecId() {
		return mResultRow.getPipelineStageGateExecId();
	}

	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)	
	public Long getPipelineStageStepExecId() {
		return mResultRow.getPipelineStageStepExecId();
	}

} /* END NotifExecutionTask() Class */
