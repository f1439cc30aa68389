/*
 * Builds the recipient list for a review task notification and gives templates the workflow
 * request behind it. The task row holds only a workflow execution id. So getProjectWorkflowRequest
 * first maps that execution to a request id, then loads and caches the request payload and keeps
 * the request id in a field. addRecipients sends the pre-deploy pending-review event to the task's
 * group; every other event goes to the eligible submitter and to matching subscribers.
 * getWorkflowRequestId returns that stored field, so it stays null until getProjectWorkflowRequest
 * has run with a non-null execution id.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationRoleNameEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.List;

public class ProjectReviewTaskPayload extends BaseHumanTaskPayload {
	/** Default generated serial version ID */
	private static final long serialVersionUID = 806471378196692829L;
	
	private static final String CLZ_NAM = 
		ProjectReviewTaskPayload.class.getName();	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private ProjectWorkflowRequestPayload mNotifWorkflowRequest;
	/**
	 * Set only as a side effect of getProjectWorkflowRequest; code that needs the request id must
	 * trigger that load first.
	 */
	private Long mWorkflowRequestId;
	
	public ProjectReviewTaskPayload(
		HumanTaskDataObject pHumanTaskDataObject,
		String pAttributeGroupName,
		NotificationEventTypeEnum pNotificationEventTypeEnum
	){
		super(pHumanTaskDataObject, pAttributeGroupName, pNotificationEventTypeEnum);
	} /* END Constructor */

	
	/**
	 * {@inheritDoc}<br/>
	 */
	@Override
	@SuggestionMethodMeta(
		internalPublic = true,
		description = "Internal",
		params = { }
	)
	public void addRecipients(){
		String methodName = "addRecipients";
		LOG.logFinestEntering(methodName);
		
		try{
			// All three values are read before the branch, so even the group path needs the
			// request and its environment; a null request or environment throws and the catch logs
			// it with no recipients added.
			final Long environmentId = getProjectWorkflowRequest().getEnvironment().getId();
			final String requestStatus = getProjectWorkflowRequest().getStatusCode();
			final String createdBy = getProjectWorkflowRequest().getCreatedBy();

			// for fd-predeploy-review-pending, add recipients by group id
			if (NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_PENDING_REVIEW == mNotificationEventTypeEnum) {
				// Group id is taken straight from the human task data object.
				addRecipientsByGroupId(mHumanTaskDataObject.getGroupId());
			} else { // for assignable review task, send notification to submitter and those who subscriptions
				// add request submitter if allowed
				addRecipientsByUserNameIfEligible(
					createdBy,
					NotificationRoleNameEnum.SUBMITTER.name() + "_" + getProjectWorkflowRequest().getStatusCode()
				);
				// The submitter is added before subscribers here, the reverse of the approval
				// task's order; its role key is SUBMITTER_ plus the request status code.
				addRecipientsBySubscriptions(environmentId, requestStatus, getProjectWorkflowRequest().getProject().getParent().getId());
			}
		}catch (Exception e){
			// Failures are logged with the task id and not rethrown, so recipients added before
			// the failure remain.
			LOG.logWarning(methodName, 
				String.format("Exception while getting recipients %s", getId()), e);
		}
		
		LOG.logFinestExiting(methodName);
	} /* END addRecipients() Function */
	
	@SuggestionMethodMeta(
		description = "Returns the workflow request linked to this review task.",
		params = { }
	)
	public ProjectWorkflowRequestPayload getProjectWorkflowRequest() throws SQLException {
		final String methodName = "getProjectWorkflowRequest";
		LOG.logFinestEntering(methodName);
		
		// Loads only while nothing is cached and the task has an execution id; a task without one
		// always yields null and leaves mWorkflowRequestId null.
		if(mNotifWorkflowRequest == null && mHumanTaskDataObject.getWorkflowExecutionId() != null) {
			WorkflowExecutionDBAccess wfExecutionDb = new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
			// Two lookups in order, both in the current API transaction: execution id to request
			// id, then request id to the request row.
			mWorkflowRequestId = wfExecutionDb.getWorkflowRequestIdByExecutionId(mHumanTaskDataObject.getWorkflowExecutionId());
			
			final WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(FlexDeployAPITransaction.getCurrent());
			final WorkflowRequestDataObject wfDataObject = wfDbAccess.getWorkflowRequestById(mWorkflowRequestId);
			mNotifWorkflowRequest = new ProjectWorkflowRequestPayload(
				wfDataObject, this.mAttributeGroupName, this.mNotificationEventTypeEnum);
		}
		// Exit is logged with the result, which may be null.
		LOG.logFinestExiting(methodName, mNotifWorkflowRequest);
		
		return mNotifWorkflowRequest;
	} /* END getProjectWorkflowRequest() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	@SuggestionMethodMeta(
		description = "Returns the internal identifier of the worflow request linked to this review task.",
		params = { }
	)
	public Long getWorkflowRequestId() {
		// Overrides the inherited accessor with the id derived from the execution id; null before
		// the first successful getProjectWorkflowRequest call.
		return mWorkflowRequestId;
	} /* END getWorkflowRequestId() Function */
	
	
	/**
	 * {@inheritDoc}<br/>
	 */
	@Override
	@SuggestionMethodMeta(
		description = "Returns the list of all available email attachments for this task.",
		params = { }
	)
	public List<EmailAttachment> getAttachments() throws SQLException {
		return super.getAttachments();
	} /* END getAttachments() Function */
	

	

} /* END ProjectReviewTaskPayload() Class */
