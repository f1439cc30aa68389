/*
 * Names four task states: pending, approved, rejected and voided.
 */
package jaltenix.fd.model.enums;

public enum TaskStatusEnum {
	PENDING,
	APPROVED,
	REJECTED,
	VOIDED
	;
}
