/*
 * Names the three states a scan can report: running, success or failed.
 */
package jaltenix.fd.model.enums;

public enum ScanStatusEnum {
	RUNNING, SUCCESS, FAILED
}
