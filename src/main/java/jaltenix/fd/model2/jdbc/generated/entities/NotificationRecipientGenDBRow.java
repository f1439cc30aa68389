/*
 * Typed row for notification recipients with eleven attributes. Each getter casts the value at its
 * slot to the declared type, and each setter stores its argument there. The slot numbers come from
 * NotificationRecipientTableDef.AttributesEnum. GroupId, UserId and NotificationId are Long
 * attributes alongside the String attributes Recipient and Type. The shared definition is attached
 * by the no-argument constructor and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotificationRecipientDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.NotificationRecipientDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * The type parameters tie this row to NotificationRecipientDataObject and
 * NotificationRecipientDBRow.
 */
public class NotificationRecipientGenDBRow extends
                  FlexDBRow<NotificationRecipientDataObject, NotificationRecipientDBRow>
{
   /**
    * A fixed serial version keeps serialized rows readable after recompiling, as long as the field
    * layout stays compatible.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Resolved once when this class initializes, from NotificationRecipientTableDef.AttributesEnum,
    * so these stay in step with that enum without edits here.
    */
   public static final int NOTIFICATIONRECIPIENTID_INDEX = NotificationRecipientTableDef.AttributesEnum.NotificationRecipientId.attributeIndex();
   public static final String NOTIFICATIONRECIPIENTID_NAME = NotificationRecipientTableDef.AttributesEnum.NotificationRecipientId.name();
   public static final int GROUPID_INDEX = NotificationRecipientTableDef.AttributesEnum.GroupId.attributeIndex();
   public static final String GROUPID_NAME = NotificationRecipientTableDef.AttributesEnum.GroupId.name();
   public static final int NOTIFICATIONID_INDEX = NotificationRecipientTableDef.AttributesEnum.NotificationId.attributeIndex();
   public static final String NOTIFICATIONID_NAME = NotificationRecipientTableDef.AttributesEnum.NotificationId.name();
   public static final int RECIPIENT_INDEX = NotificationRecipientTableDef.AttributesEnum.Recipient.attributeIndex();
   public static final String RECIPIENT_NAME = NotificationRecipientTableDef.AttributesEnum.Recipient.name();
   public static final int TYPE_INDEX = NotificationRecipientTableDef.AttributesEnum.Type.attributeIndex();
   public static final String TYPE_NAME = NotificationRecipientTableDef.AttributesEnum.Type.name();
   public static final int USERID_INDEX = NotificationRecipientTableDef.AttributesEnum.UserId.attributeIndex();
   public static final String USERID_NAME = NotificationRecipientTableDef.AttributesEnum.UserId.name();
   public static final int CREATEDON_INDEX = NotificationRecipientTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = NotificationRecipientTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = NotificationRecipientTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = NotificationRecipientTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = NotificationRecipientTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = NotificationRecipientTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = NotificationRecipientTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = NotificationRecipientTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = NotificationRecipientTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = NotificationRecipientTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Rows created this way all share NotificationRecipientTableDef.singleton() as their
    * definition.
    */
   protected NotificationRecipientGenDBRow()
   {
      super(NotificationRecipientTableDef.singleton());
   }

   protected NotificationRecipientGenDBRow( FlexDBTable<NotificationRecipientDBRow> pDef )
   {
      super(pDef);
   }

   /**
    * Static shortcut to the same definition that the no-argument constructor uses, reachable
    * without a row instance.
    */
   public static NotificationRecipientTableDef getTableDef()
   {
      return(NotificationRecipientTableDef.singleton());
   }

   /**
    * Restores the fields with the default mechanism, then reattaches the singleton definition.
    * Without the setDef call, a deserialized row would keep the definition as defaultReadObject
    * left it.
    */
   private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      setDef(NotificationRecipientTableDef.singleton());
   }

   public Long getNotificationRecipientId()
   {
      return( (Long)getAttributeValue( NOTIFICATIONRECIPIENTID_INDEX ));
   }

   public void setNotificationRecipientId( Long pNotificationRecipientId )
   {
      setAttributeValue( NOTIFICATIONRECIPIENTID_INDEX, pNotificationRecipientId );
   }
   
   public Long getGroupId()
   {
      return( (Long)getAttributeValue( GROUPID_INDEX ));
   }

   public void setGroupId( Long pGroupId )
   {
      setAttributeValue( GROUPID_INDEX, pGroupId );
   }
   
   public Long getNotificationId()
   {
      return( (Long)getAttributeValue( NOTIFICATIONID_INDEX ));
   }

   public void setNotificationId( Long pNotificationId )
   {
      setAttributeValue( NOTIFICATIONID_INDEX, pNotificationId );
   }
   
   /**
    * Recipient and Type are plain Strings, and neither accessor checks their content or length.
    */
   public String getRecipient()
   {
      return( (String)getAttributeValue( RECIPIENT_INDEX ));
   }

   public void setRecipient( String pRecipient )
   {
      setAttributeValue( RECIPIENT_INDEX, pRecipient );
   }
   
   public String getType()
   {
      return( (String)getAttributeValue( TYPE_INDEX ));
   }

   public void setType( String pType )
   {
      setAttributeValue( TYPE_INDEX, pType );
   }
   
   /**
    * UserId, like GroupId, is a Long. A null in the slot comes back as null, not 0, because the
    * wrapper type is returned without unboxing.
    */
   public Long getUserId()
   {
      return( (Long)getAttributeValue( USERID_INDEX ));
   }

   public void setUserId( Long pUserId )
   {
      setAttributeValue( USERID_INDEX, pUserId );
   }
   
   public java.sql.Timestamp getCreatedOn()
   {
      return( (java.sql.Timestamp)getAttributeValue( CREATEDON_INDEX ));
   }

   public void setCreatedOn( java.sql.Timestamp pCreatedOn )
   {
      setAttributeValue( CREATEDON_INDEX, pCreatedOn );
   }
   
   public String getCreatedBy()
   {
      return( (String)getAttributeValue( CREATEDBY_INDEX ));
   }

   public void setCreatedBy( String pCreatedBy )
   {
      setAttributeValue( CREATEDBY_INDEX, pCreatedBy );
   }
   
   /**
    * UpdatedOn and UpdatedBy are set like any other attribute, and nothing in this class fills
    * them in automatically.
    */
   public java.sql.Timestamp getUpdatedOn()
   {
      return( (java.sql.Timestamp)getAttributeValue( UPDATEDON_INDEX ));
   }

   public void setUpdatedOn( java.sql.Timestamp pUpdatedOn )
   {
      setAttributeValue( UPDATEDON_INDEX, pUpdatedOn );
   }
   
   public String getUpdatedBy()
   {
      return( (String)getAttributeValue( UPDATEDBY_INDEX ));
   }

   public void setUpdatedBy( String pUpdatedBy )
   {
      setAttributeValue( UPDATEDBY_INDEX, pUpdatedBy );
   }
   
   /**
    * The value is cast to Integer. Storing a Long in this slot through other code would make this
    * getter throw ClassCastException.
    */
   public Integer getVersionNumber()
   {
      return( (Integer)getAttributeValue( VERSIONNUMBER_INDEX ));
   }

   public void setVersionNumber( Integer pVersionNumber )
   {
      setAttributeValue( VERSIONNUMBER_INDEX, pVersionNumber );
   }
}
