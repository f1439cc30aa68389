/*
 * Four review states: PENDING_APPROVAL, APPROVED, REJECTED and VOIDED.
 */
package jaltenix.fd.model.enums;

public enum ProjectReviewStatusEnum {
  PENDING_APPROVAL,
  APPROVED,
  REJECTED,
  VOIDED
}
