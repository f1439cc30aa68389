/*
 * Three message severities, INFO, WARNING and ERROR, in rising order of severity.
 */
package jaltenix.fd.model.enums;

public enum MessageSeverityEnum {
  INFO,
  WARNING,
  ERROR;

}
