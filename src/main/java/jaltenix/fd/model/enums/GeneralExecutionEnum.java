/*
 * Gives four execution outcomes, including FILTERED, as bare constants with no data.
 */
package jaltenix.fd.model.enums;

public enum GeneralExecutionEnum {
  SUCCESS,
  FAILED,
  PENDING,
  FILTERED;

}
