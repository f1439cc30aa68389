/*
 * Ties each notification medium to the components it is built from; the only medium, EMAIL, holds
 * a body and a subject.
 */
package jaltenix.fd.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum NotificationMediumEnum
{
  EMAIL(NotificationComponentEnum.EMAIL_BODY, NotificationComponentEnum.EMAIL_SUBJECT);

  /**
   * Filled once by the constructor in argument order, so EMAIL lists EMAIL_BODY before
   * EMAIL_SUBJECT.
   */
  private List<NotificationComponentEnum> mMediumComponents = new ArrayList<>();

  NotificationMediumEnum(NotificationComponentEnum... pNotificationMediumEnum)
  {

    for( int i = 0; i < pNotificationMediumEnum.length; i++)
    {
      mMediumComponents.add(pNotificationMediumEnum[i]);
    }
  }

  /**
   * Returns a fresh copy on each call, so callers can change the list without touching the
   * constant's own list.
   */
  public List<NotificationComponentEnum> getComponents() {
    return new ArrayList<>(mMediumComponents);
  }


  public static NotificationMediumEnum getInstance(String pMediumType) {
    for (NotificationMediumEnum t : NotificationMediumEnum.values()) {
      if (t.name().equals(pMediumType)) {
        return t;
      }
    }
    return null;
  }


}
