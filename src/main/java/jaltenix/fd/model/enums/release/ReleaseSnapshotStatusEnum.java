/*
 * Snapshot status values with no labels or methods, so any display text must come from elsewhere.
 */
package jaltenix.fd.model.enums.release;

public enum ReleaseSnapshotStatusEnum {
	PENDING, 
	COMPLETED, 
	FAILED,
	INITIATED,
	FAILED_TO_INITIATE,
	CURRENT;
}
