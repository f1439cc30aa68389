/*
 * Defines three approval states as plain constants with no attached data.
 */
package jaltenix.fd.model.enums;

public enum ApprovalStatusEnum {
  PENDING_APPROVAL,
  SCHEDULED,
  READY;

}
