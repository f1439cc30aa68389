/*
 * Offers three version filter choices: ALL, DIFFERENT and SAME.
 */
package jaltenix.fd.model.enums;

public enum EnvironmentDiscrepanciesVersionsFilterEnum {
  ALL,
  DIFFERENT,
  SAME;

}
