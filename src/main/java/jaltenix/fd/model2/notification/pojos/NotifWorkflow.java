/*
 * Presents a project workflow record to notifications: the id and type code are read straight from
 * the wrapped data object, while the name and the type enum are worked out on first request and
 * then kept. The name comes from the shared workflow cache, and the display type is derived from
 * the type enum.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * @fdSuggestionModelObject Workflow
 * 
 */
public class NotifWorkflow extends BasePOJO {
	
	private static final long serialVersionUID = -7780661903477511028L;
	private final ProjectWorkflowDataObject mDataObject;
	private String mWorkflowName;
	private Project.ProjectWFTypeEnum mWorkflowTypeEnum;
	
	public NotifWorkflow(ProjectWorkflowDataObject pDataObject) {
		mDataObject = pDataObject;
	}
	
	@SuggestionMethodMeta(description = "Returns the internal identifier of the workflow.", params = {})
	public Long getId() {
		return mDataObject.getWorkflowId();
	}
	
	@SuggestionMethodMeta(description = "Returns the name of the workflow.", params = {})
	public String getName() {
		// The cache lookup runs only while no name is held, so repeated calls after a successful
		// lookup reuse the stored name.
		if (mWorkflowName == null) {
			WorkflowDetails workflowDetails = WorkflowCache.singleton().getWorkflowDetailsByID(getId());
			mWorkflowName = workflowDetails.getWorkflowName();
		}
		return mWorkflowName;
	}
	
	@SuggestionMethodMeta(description = "Returns the type name of the workflow (e.g. BUILD, DEPLOY).", params = {})
	public String getTypeCode() {
		return mDataObject.getProjectWorkflowType();
	}
	
	@SuggestionMethodMeta(description = "Returns the type enum of the workflow (e.g. BUILD, DEPLOY).", params = {})
	public Project.ProjectWFTypeEnum getTypeEnum() {
		// Any exception from valueOf, such as an unrecognized or null type code, makes the enum
		// fall back to TEST, and that fallback is then kept for later calls.
		try {
			if (mWorkflowTypeEnum == null) {
				mWorkflowTypeEnum = Project.ProjectWFTypeEnum.valueOf(getTypeCode());
			}
		} catch (Exception e) {
			mWorkflowTypeEnum = Project.ProjectWFTypeEnum.TEST;
		}
		return mWorkflowTypeEnum;
	}
	
	@SuggestionMethodMeta(description = "Returns the type display name of the workflow (e.g. Build, Deploy).", params = {})
	public String getType() {
		// Because of the TEST fallback, an unrecognized type code yields TEST's display name
		// rather than an error.
		return getTypeEnum().getDisplayName();
	}
	
}
