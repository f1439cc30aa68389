/*
 * Wraps one result row of the recipient group query as three string values, kept in an array with
 * one slot per AttributesEnum constant and read by ordinal.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class UserRecipientGroupQueryResultRow extends FlexDBQueryResultRow {
   
   /**
    * The INDEX constants come from attributeIndex, so EMAIL_INDEX is 0, FIRSTNAME_INDEX is 1 and
    * LASTNAME_INDEX is 2, one less than the column positions 1 to 3 used in the query.
    */
   public static final int EMAIL_INDEX = UserRecipientGroupQuery.AttributesEnum.Email.attributeIndex();
   public static final String EMAIL_NAME = UserRecipientGroupQuery.AttributesEnum.Email.name();
   public static final int FIRSTNAME_INDEX = UserRecipientGroupQuery.AttributesEnum.FirstName.attributeIndex();
   public static final String FIRSTNAME_NAME = UserRecipientGroupQuery.AttributesEnum.FirstName.name();
   public static final int LASTNAME_INDEX = UserRecipientGroupQuery.AttributesEnum.LastName.attributeIndex();
   public static final String LASTNAME_NAME = UserRecipientGroupQuery.AttributesEnum.LastName.name();
   
   public UserRecipientGroupQueryResultRow() {
      super();
      this.mValues = new Serializable[UserRecipientGroupQuery.AttributesEnum.values().length];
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
