/*
 * Lists task types with display names and resolves a type from either its constant name or its
 * display name.
 */
package jaltenix.fd.model.enums;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

public enum TaskTypeEnum {
	APPROVAL("Approval"),
	MANUAL_STEP("Manual Step"),
	PRE_DEPLOY_REVIEW("Pre-deploy Review"),
	SCHEDULED("Scheduled"),
	;

	private final String mDisplayName;

	private TaskTypeEnum(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	/**
	 * Each constant is tried against both its name and its display name, so "MANUAL_STEP" and
	 * "Manual Step" both resolve. Matching is case-sensitive, and any value with no match, null
	 * included, throws FlexRuntimeException.
	 */
	public static TaskTypeEnum getTaskType(String pTaskTypeCodeOrName) {
		for (TaskTypeEnum t : TaskTypeEnum.values()) {
			if (t.name().equals(pTaskTypeCodeOrName) || t.getDisplayName().equals(pTaskTypeCodeOrName)) {
				return t;
			}
		}
		throw new FlexRuntimeException("Invalid task type value[" + pTaskTypeCodeOrName + "], use APPROVAL, MANUAL_STEP, PRE_DEPLOY_REVIEW or SCHEDULED");
	}
}
