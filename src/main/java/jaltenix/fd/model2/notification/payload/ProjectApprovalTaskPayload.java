/*
 * Builds the recipient list for a project approval task notification and gives templates the
 * task's workflow request. addRecipients chooses a path by event type. The pending-approval and
 * pre-deploy pending-review events go to the task's group. Any other event goes to subscribers of
 * the request's environment and status, and to the submitter if eligible. Both paths read the
 * request through getProjectWorkflowRequest, which queries the database on first use and caches
 * the result for later calls on the same payload.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationRoleNameEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectApprovalTaskPayload extends BaseHumanTaskPayload {
	/** Default generated serial version ID */
	private static final long serialVersionUID = -3460521305800800028L;
	
	private static final String CLZ_NAM = 
		ProjectApprovalTaskPayload.class.getName();	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Event types whose recipients come from the task's assigned group instead of subscriptions;
	 * wrapped unmodifiable so the shared static list cannot change at runtime.
	 */
	private static final List<NotificationEventTypeEnum> EVENTS_FOR_APPROVAL =
		Collections.unmodifiableList(Arrays.asList(
			NotificationEventTypeEnum.WORKFLOW_REQUEST_PENDING_APPROVAL,
			NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_PENDING_REVIEW));
	
	/**
	 * Cached request payload; null until getProjectWorkflowRequest sees a non-null workflow
	 * request id, then reused on every later call.
	 */
	private ProjectWorkflowRequestPayload mNotifWorkflowRequest;
	
	public ProjectApprovalTaskPayload(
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
			// Read before the branch, so a null request from getProjectWorkflowRequest throws here
			// even on the group path, and the catch below logs it with no recipients added.
			final String createdBy = getProjectWorkflowRequest().getCreatedBy();
			
			if (EVENTS_FOR_APPROVAL.contains(mNotificationEventTypeEnum)) {
				addRecipientsByGroupId(getGroupId());
			} else {
				final Long environmentId = getProjectWorkflowRequest().getEnvironment().getId();
				final String requestStatus = getProjectWorkflowRequest().getStatusCode();
				// Subscriptions match on environment id, request status code and the id of the
				// project's parent; the submitter is then checked under the role key SUBMITTER_
				// plus the status code, so status code S gives SUBMITTER_S.
				addRecipientsBySubscriptions(environmentId, requestStatus,
					getProjectWorkflowRequest().getProject().getParent().getId());
				// add request submitter if allowed
				addRecipientsByUserNameIfEligible(
					createdBy,
					NotificationRoleNameEnum.SUBMITTER.name() + "_" + getProjectWorkflowRequest().getStatusCode()
				);
			}
		}catch (Exception e){
			// Any failure, from the database or from null navigation, is logged with the task id
			// and swallowed, so callers see no exception and keep whatever recipients were added
			// before it.
			LOG.logWarning(methodName, 
				String.format("Exception while getting recipients %s", getId()), e);
		}
		
		LOG.logFinestExiting(methodName);
	} /* END addRecipients() Function */
	
	@SuggestionMethodMeta(
		description = "Returns the workflow request associated to this task.",
		params = { }
	)
	public ProjectWorkflowRequestPayload getProjectWorkflowRequest() throws SQLException {
		// Queries at most once per payload; with a null workflow request id nothing is loaded,
		// null is returned, and the lookup is tried again on the next call.
		if(mNotifWorkflowRequest == null && getWorkflowRequestId() != null) {
			WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(FlexDeployAPITransaction.getCurrent());
			WorkflowRequestDataObject wfDataObject = wfDbAccess.getWorkflowRequestById(getWorkflowRequestId());
			// The request payload reuses this task's attribute group name and event type.
			mNotifWorkflowRequest = new ProjectWorkflowRequestPayload(
				wfDataObject, this.mAttributeGroupName, this.mNotificationEventTypeEnum);
		}
		return mNotifWorkflowRequest;
	} /* END getProjectWorkflowRequest() Function */
	
	
	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	@SuggestionMethodMeta(
		description = "Returns a list of all available email attachments for this task.",
		params = { }
	)
	public List<EmailAttachment> getAttachments() throws SQLException {
		return super.getAttachments();
	} /* END getAttachments() Function */
	

	

} /* END ProjectApprovalTaskPayload() Class */
