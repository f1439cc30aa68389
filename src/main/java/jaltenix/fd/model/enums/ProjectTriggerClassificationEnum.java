/*
 * Classifies project triggers by pairing each constant with a display name, a project workflow
 * type and a trigger type. getEnumInstance goes the other way and resolves a workflow type and a
 * trigger type back to a single constant.
 */
package jaltenix.fd.model.enums;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;

public enum ProjectTriggerClassificationEnum {
	POLL_SCM("Poll SCM", Project.ProjectWFTypeEnum.BUILD, TriggerTypeEnum.POLL_SCM),
	SCHEDULED_BUILD("Scheduled Build", Project.ProjectWFTypeEnum.BUILD, TriggerTypeEnum.SCHEDULE),
	SCHEDULED_DEPLOY("Scheduled Deploy", Project.ProjectWFTypeEnum.DEPLOY, TriggerTypeEnum.SCHEDULE),
	SCHEDULED_EXECUTION("Scheduled Execution", Project.ProjectWFTypeEnum.UTILITY, TriggerTypeEnum.SCHEDULE),
	POST_BUILD("Post Build", Project.ProjectWFTypeEnum.DEPLOY, TriggerTypeEnum.POST_BUILD),
	WEBHOOK("Webhook", Project.ProjectWFTypeEnum.BUILD, TriggerTypeEnum.WEBHOOK),
	POPULATE("Populate", Project.ProjectWFTypeEnum.OTHER, TriggerTypeEnum.POPULATE),
	POPULATE_METADATA("Populate Metadata", Project.ProjectWFTypeEnum.OTHER, TriggerTypeEnum.POPULATE_METADATA),
	;

	private final String mDisplayName;
	private final Project.ProjectWFTypeEnum mWorkflowType;
	private final TriggerTypeEnum mTriggerType;

	private ProjectTriggerClassificationEnum(String pDisplayName, Project.ProjectWFTypeEnum pWorkflowType, TriggerTypeEnum pTriggerType) {
		mDisplayName = pDisplayName;
		mWorkflowType = pWorkflowType;
		mTriggerType = pTriggerType;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public Project.ProjectWFTypeEnum getWorkflowType() {
		return mWorkflowType;
	}

	public TriggerTypeEnum getTriggerType() {
		return mTriggerType;
	}

	/**
	 * SCHEDULE is the only trigger type shared by several constants, so it alone is resolved by
	 * workflow type. For example, (DEPLOY, SCHEDULE) gives SCHEDULED_DEPLOY, while (OTHER,
	 * SCHEDULE) throws FlexDeployFrameworkException.
	 */
	public static ProjectTriggerClassificationEnum getEnumInstance(Project.ProjectWFTypeEnum pWorkflowType, TriggerTypeEnum pTriggerType) {
		if (pTriggerType == TriggerTypeEnum.SCHEDULE) {
			if (pWorkflowType == Project.ProjectWFTypeEnum.BUILD) {
				return SCHEDULED_BUILD;
			}
			if (pWorkflowType == Project.ProjectWFTypeEnum.DEPLOY) {
				return SCHEDULED_DEPLOY;
			}
			if (pWorkflowType == Project.ProjectWFTypeEnum.UTILITY) {
				return SCHEDULED_EXECUTION;
			}
			throw new FlexDeployFrameworkException("Invalid Trigger Type and Workflow Type Combination");
		}
		// Every other trigger type is found by its constant name, and the workflow type is
		// ignored. MANUAL, REVERT, RELEASE and POST_REFRESH have no constant of the same name
		// here, so valueOf throws IllegalArgumentException for them, and a null trigger type
		// throws NullPointerException.
		return ProjectTriggerClassificationEnum.valueOf(pTriggerType.name());
	}

}
