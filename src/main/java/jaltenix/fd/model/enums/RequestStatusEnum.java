/*
 * Lists request statuses, each with a display name. It also gives static checks for the completed,
 * aborted and failed statuses that accept either a constant or its name.
 */
package jaltenix.fd.model.enums;

public enum RequestStatusEnum {
	INITIATED("Initiated"),
	PENDING_APPROVAL("Pending Approval"),
	SCHEDULED("Scheduled"),
	REJECTED("Rejected"),
	READY("Ready"),
	SUBMITTED("Submitted"),
	COMPLETED("Completed"),
	ABORTED("Aborted"),
	FAILED("Failed"),
	;

	private final String mDisplayName;

	RequestStatusEnum(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	/**
	 * Calling equals on COMPLETED makes a null argument return false instead of throwing; the
	 * aborted and failed checks work the same way.
	 */
	public static boolean isCompletedRequestStatus(RequestStatusEnum pEnumValue) {
		return COMPLETED.equals(pEnumValue);
	}

	/**
	 * The string is matched against constant names such as "COMPLETED", not display names. valueOf
	 * throws for any other text, including "Completed", and throws for null.
	 */
	public static boolean isCompletedRequestStatus(String pValue) {
		return isCompletedRequestStatus(RequestStatusEnum.valueOf(pValue));
	}

	public static boolean isAbortedRequestStatus(RequestStatusEnum pEnumValue) {
		return ABORTED.equals(pEnumValue);
	}

	public static boolean isAbortedRequestStatus(String pValue) {
		return isAbortedRequestStatus(RequestStatusEnum.valueOf(pValue));
	}

	public static boolean isFailedRequestStatus(RequestStatusEnum pEnumValue) {
		return FAILED.equals(pEnumValue);
	}

	public static boolean isFailedRequestStatus(String pValue) {
		return isFailedRequestStatus(RequestStatusEnum.valueOf(pValue));
	}
}
