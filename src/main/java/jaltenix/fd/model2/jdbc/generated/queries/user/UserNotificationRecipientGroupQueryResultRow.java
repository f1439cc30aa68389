/*
 * Wraps one result row of the notification recipient query as three string values, read from a
 * value array sized to the query's AttributesEnum and indexed by each constant's ordinal.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class UserNotificationRecipientGroupQueryResultRow extends FlexDBQueryResultRow {
   
   /**
    * Each INDEX constant is the 0-based attributeIndex, so EMAIL_INDEX is 0, FIRSTNAME_INDEX is 1
    * and LASTNAME_INDEX is 2; each NAME constant is the enum constant's name, such as Email.
    */
   public static final int EMAIL_INDEX = UserNotificationRecipientGroupQuery.AttributesEnum.Email.attributeIndex();
   public static final String EMAIL_NAME = UserNotificationRecipientGroupQuery.AttributesEnum.Email.name();
   public static final int FIRSTNAME_INDEX = UserNotificationRecipientGroupQuery.AttributesEnum.FirstName.attributeIndex();
   public static final String FIRSTNAME_NAME = UserNotificationRecipientGroupQuery.AttributesEnum.FirstName.name();
   public static final int LASTNAME_INDEX = UserNotificationRecipientGroupQuery.AttributesEnum.LastName.attributeIndex();
   public static final String LASTNAME_NAME = UserNotificationRecipientGroupQuery.AttributesEnum.LastName.name();
   
   public UserNotificationRecipientGroupQueryResultRow() {
      super();
      this.mValues = new Serializable[UserNotificationRecipientGroupQuery.AttributesEnum.values().length];
   }
   
   public String getEmail() {
      return (String) this.getAttributeValue(EMAIL_INDEX);
   }
   
   public String getFirstName() {
      return (String) this.getAttributeValue(FIRSTNAME_INDEX);
   }
   
   public String getLastName() {
      return (String) this.getAttributeValue(LASTNAME_INDEX);
   }
}
