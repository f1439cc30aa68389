/*
 * Two ways to express a schedule interval, CRON and MINUTE, as bare constants.
 */
package jaltenix.fd.model.enums;

public enum IntervalTypeEnum {
  CRON,
  MINUTE;

}
