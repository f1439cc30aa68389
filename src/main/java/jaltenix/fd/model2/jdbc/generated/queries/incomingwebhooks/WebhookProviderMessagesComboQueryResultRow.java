/*
 * Holds one row of the webhook messages query as a Serializable array with a slot for each of the
 * ten AttributesEnum constants, and exposes a typed getter per slot. The *_INDEX constants are
 * ordinals 0 to 9. The *_NAME constants are the matching enum names, identical to the attribute
 * names the query passes to select.
 */
package jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks.WebhookProviderMessagesComboQuery.AttributesEnum;

import java.io.Serializable;

public class WebhookProviderMessagesComboQueryResultRow
   extends FlexDBQueryResultRow
{
   /**
    * CREATEDBY_INDEX is 0, while CREATED_BY is selected at column 1; every index here is its
    * column position minus one.
    */
   public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
   
   public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
   
   public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
   
   public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
   
   public static final int INCOMINGURI_INDEX = AttributesEnum.IncomingUri.attributeIndex();
   
   public static final String INCOMINGURI_NAME = AttributesEnum.IncomingUri.name();
   
   public static final int MESSAGE_INDEX = AttributesEnum.Message.attributeIndex();
   
   public static final String MESSAGE_NAME = AttributesEnum.Message.name();
   
   public static final int STATUS_INDEX = AttributesEnum.Status.attributeIndex();
   
   public static final String STATUS_NAME = AttributesEnum.Status.name();
   
   public static final int WEBHOOKMESSAGEID_INDEX = AttributesEnum.WebhookMessageId.attributeIndex();
   
   public static final String WEBHOOKMESSAGEID_NAME = AttributesEnum.WebhookMessageId.name();
   
   public static final int NAME_INDEX = AttributesEnum.Name.attributeIndex();
   
   public static final String NAME_NAME = AttributesEnum.Name.name();
   
   public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
   
   public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
   
   public static final int PROVIDERID_INDEX = AttributesEnum.ProviderId.attributeIndex();
   
   public static final String PROVIDERID_NAME = AttributesEnum.ProviderId.name();
   
   /**
    * VERSIONNUMBER1_INDEX is 9, the last slot, so the array built in the constructor needs length
    * 10.
    */
   public static final int VERSIONNUMBER1_INDEX = AttributesEnum.VersionNumber1.attributeIndex();
   
   public static final String VERSIONNUMBER1_NAME = AttributesEnum.VersionNumber1.name();
   
   public WebhookProviderMessagesComboQueryResultRow()
   {
      super();
      // values().length is 10 here. A shorter array would leave the highest indexes out of range.
      mValues = (new Serializable[AttributesEnum.values().length]);
   }
   
   public String getCreatedBy()
   {
      return ((String)getAttributeValue(CREATEDBY_INDEX));
   }
   
   public java.sql.Timestamp getCreatedOn()
   {
      // The cast assumes the slot holds a java.sql.Timestamp or null, matching the query's
      // FlexTimestampDBColumn; any other type fails with ClassCastException.
      return ((java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX));
   }
   
   public String getIncomingUri()
   {
      return ((String)getAttributeValue(INCOMINGURI_INDEX));
   }
   
   public String getMessage()
   {
      return ((String)getAttributeValue(MESSAGE_INDEX));
   }
   
   public String getStatus()
   {
      return ((String)getAttributeValue(STATUS_INDEX));
   }
   
   public Long getWebhookMessageId()
   {
      return ((Long)getAttributeValue(WEBHOOKMESSAGEID_INDEX));
   }
   
   public String getName()
   {
      return ((String)getAttributeValue(NAME_INDEX));
   }
   
   public Integer getVersionNumber()
   {
      return ((Integer)getAttributeValue(VERSIONNUMBER_INDEX));
   }
   
   public Long getProviderId()
   {
      // ProviderId is cast to Long and the version numbers to Integer, mirroring the column
      // classes chosen in the query.
      return ((Long)getAttributeValue(PROVIDERID_INDEX));
   }
   
   public Integer getVersionNumber1()
   {
      return ((Integer)getAttributeValue(VERSIONNUMBER1_INDEX));
   }
   
}
