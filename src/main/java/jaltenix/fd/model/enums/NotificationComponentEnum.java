/*
 * Names the parts of an email notification and parses a constant name, returning null for unknown
 * or null input.
 */
package jaltenix.fd.model.enums;

public enum NotificationComponentEnum
{
  EMAIL_SUBJECT,
  EMAIL_BODY;

  public static NotificationComponentEnum getInstance(String pComponentType) {
    for (NotificationComponentEnum t : NotificationComponentEnum.values()) {
      if (t.name().equals(pComponentType)) {
        return t;
      }
    }
    return null;
  }


}
