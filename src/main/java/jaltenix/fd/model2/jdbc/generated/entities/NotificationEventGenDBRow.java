/*
 * Typed row for the notification-event table. Each getter and setter reads or writes one slot of
 * FlexDBRow's generic attribute storage, and the slot is picked by an index from
 * NotificationEventTableDef.AttributesEnum. A row is bound to the single NotificationEventTableDef
 * instance when it is built with the no-argument constructor. It is bound to that instance again
 * in readObject after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotificationEventDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.NotificationEventDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * The type parameters pair this row with NotificationEventDataObject and with
 * NotificationEventDBRow, the row type that the table definition creates.
 */
public class NotificationEventGenDBRow extends
                  FlexDBRow<NotificationEventDataObject, NotificationEventDBRow>
{
   private static final long serialVersionUID = 1L;

   /**
    * Attribute indexes are enum ordinals, so NOTIFICATIONEVENTID_INDEX is 0 and
    * VERSIONNUMBER_INDEX below is 7. Each _NAME is the constant's own name, the same string that
    * initStructure passes as a column's last argument.
    */
   public static final int NOTIFICATIONEVENTID_INDEX = NotificationEventTableDef.AttributesEnum.NotificationEventId.attributeIndex();
   public static final String NOTIFICATIONEVENTID_NAME = NotificationEventTableDef.AttributesEnum.NotificationEventId.name();
   public static final int EVENTCODE_INDEX = NotificationEventTableDef.AttributesEnum.EventCode.attributeIndex();
   public static final String EVENTCODE_NAME = NotificationEventTableDef.AttributesEnum.EventCode.name();
   public static final int NOTIFICATIONID_INDEX = NotificationEventTableDef.AttributesEnum.NotificationId.attributeIndex();
   public static final String NOTIFICATIONID_NAME = NotificationEventTableDef.AttributesEnum.NotificationId.name();
   public static final int CREATEDON_INDEX = NotificationEventTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = NotificationEventTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = NotificationEventTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = NotificationEventTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = NotificationEventTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = NotificationEventTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = NotificationEventTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = NotificationEventTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = NotificationEventTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = NotificationEventTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Binds the new row to the shared definition; code needing a different definition must use the
    * protected constructor that takes one.
    */
   protected NotificationEventGenDBRow()
   {
      super(NotificationEventTableDef.singleton());
   }

   protected NotificationEventGenDBRow( FlexDBTable<NotificationEventDBRow> pDef )
   {
      super(pDef);
   }

   public static NotificationEventTableDef getTableDef()
   {
      return(NotificationEventTableDef.singleton());
   }

   /**
    * Default deserialization restores the fields first. The definition is then set again to the
    * current singleton, so a deserialized row refers to the same definition object as newly built
    * rows.
    */
   private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      setDef(NotificationEventTableDef.singleton());
   }

   /**
    * The cast assumes the slot holds a Long. A null value passes through as null, while any other
    * type stored in that slot would raise ClassCastException here.
    */
   public Long getNotificationEventId()
   {
      return( (Long)getAttributeValue( NOTIFICATIONEVENTID_INDEX ));
   }

   /**
    * The value is handed straight to setAttributeValue with no check in this method, and null is
    * passed on unchanged.
    */
   public void setNotificationEventId( Long pNotificationEventId )
   {
      setAttributeValue( NOTIFICATIONEVENTID_INDEX, pNotificationEventId );
   }
   
   public String getEventCode()
   {
      return( (String)getAttributeValue( EVENTCODE_INDEX ));
   }

   public void setEventCode( String pEventCode )
   {
      setAttributeValue( EVENTCODE_INDEX, pEventCode );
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
    * Same cast pattern as the other getters; CreatedOn and UpdatedOn are the two Timestamp
    * attributes of this row.
    */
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
    * VersionNumber is the one Integer-typed attribute, matching the FlexIntegerDBColumn declared
    * for it in NotificationEventTableDef, while the two ids use Long.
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
