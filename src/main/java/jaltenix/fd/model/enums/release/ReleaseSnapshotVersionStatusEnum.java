/*
 * Status values for a snapshot version, without labels or methods; unlike the snapshot status it
 * has EXISTING and SUBMITTED.
 */
package jaltenix.fd.model.enums.release;

public enum ReleaseSnapshotVersionStatusEnum {
	PENDING,
	COMPLETED, 
	FAILED,
	EXISTING,
	SUBMITTED,
	CURRENT;
}
