/*
 * Typed row for the notification table with ten attributes. Each accessor pair maps a Java-typed
 * property onto one slot of FlexDBRow's attribute storage, using the index that
 * NotificationTableDef.AttributesEnum reports. A row gets NotificationTableDef's shared instance
 * at construction unless a definition is passed in, and it gets that instance again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotificationDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.NotificationDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * The type parameters pair this row with NotificationDataObject and NotificationDBRow.
 */
public class NotificationGenDBRow extends
                  FlexDBRow<NotificationDataObject, NotificationDBRow>
{
   private static final long serialVersionUID = 1L;

   /**
    * Indexes and names are read from NotificationTableDef.AttributesEnum once, at class
    * initialization, and the accessors below use only the _INDEX values. Each _NAME is the enum
    * constant's own name, for example "FolderId".
    */
   public static final int NOTIFICATIONID_INDEX = NotificationTableDef.AttributesEnum.NotificationId.attributeIndex();
   public static final String NOTIFICATIONID_NAME = NotificationTableDef.AttributesEnum.NotificationId.name();
   public static final int ENVIRONMENTID_INDEX = NotificationTableDef.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = NotificationTableDef.AttributesEnum.EnvironmentId.name();
   public static final int FOLDERID_INDEX = NotificationTableDef.AttributesEnum.FolderId.attributeIndex();
   public static final String FOLDERID_NAME = NotificationTableDef.AttributesEnum.FolderId.name();
   public static final int ISAPPLICATIONLEVEL_INDEX = NotificationTableDef.AttributesEnum.IsApplicationLevel.attributeIndex();
   public static final String ISAPPLICATIONLEVEL_NAME = NotificationTableDef.AttributesEnum.IsApplicationLevel.name();
   public static final int NOTIFICATIONNAME_INDEX = NotificationTableDef.AttributesEnum.NotificationName.attributeIndex();
   public static final String NOTIFICATIONNAME_NAME = NotificationTableDef.AttributesEnum.NotificationName.name();
   public static final int CREATEDON_INDEX = NotificationTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = NotificationTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = NotificationTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = NotificationTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = NotificationTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = NotificationTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = NotificationTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = NotificationTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = NotificationTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = NotificationTableDef.AttributesEnum.VersionNumber.name();

   protected NotificationGenDBRow()
   {
      super(NotificationTableDef.singleton());
   }

   /**
    * Binds the row to whatever definition is passed in; readObject still replaces it with the
    * singleton after deserialization.
    */
   protected NotificationGenDBRow( FlexDBTable<NotificationDBRow> pDef )
   {
      super(pDef);
   }

   public static NotificationTableDef getTableDef()
   {
      return(NotificationTableDef.singleton());
   }

   /**
    * Called by Java serialization. The fields come back first through defaultReadObject, and only
    * then is the definition set, so the row has its definition before anything else can use it.
    */
   private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      setDef(NotificationTableDef.singleton());
   }

   public Long getNotificationId()
   {
      return( (Long)getAttributeValue( NOTIFICATIONID_INDEX ));
   }

   public void setNotificationId( Long pNotificationId )
   {
      setAttributeValue( NOTIFICATIONID_INDEX, pNotificationId );
   }
   
   public Long getEnvironmentId()
   {
      return( (Long)getAttributeValue( ENVIRONMENTID_INDEX ));
   }

   public void setEnvironmentId( Long pEnvironmentId )
   {
      setAttributeValue( ENVIRONMENTID_INDEX, pEnvironmentId );
   }
   
   /**
    * FolderId is a Long like the other id attributes, and a null value passes through the cast
    * unchanged.
    */
   public Long getFolderId()
   {
      return( (Long)getAttributeValue( FOLDERID_INDEX ));
   }

   public void setFolderId( Long pFolderId )
   {
      setAttributeValue( FOLDERID_INDEX, pFolderId );
   }
   
   /**
    * IsApplicationLevel is held as a String, not a Boolean, and this accessor neither converts nor
    * checks the text.
    */
   public String getIsApplicationLevel()
   {
      return( (String)getAttributeValue( ISAPPLICATIONLEVEL_INDEX ));
   }

   public void setIsApplicationLevel( String pIsApplicationLevel )
   {
      setAttributeValue( ISAPPLICATIONLEVEL_INDEX, pIsApplicationLevel );
   }
   
   public String getNotificationName()
   {
      return( (String)getAttributeValue( NOTIFICATIONNAME_INDEX ));
   }

   public void setNotificationName( String pNotificationName )
   {
      setAttributeValue( NOTIFICATIONNAME_INDEX, pNotificationName );
   }
   
   /**
    * CreatedOn and UpdatedOn are the Timestamp pair; their setters store the given object with no
    * conversion in this class.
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
    * VersionNumber uses Integer, unlike the Long ids. A value of another type in that slot would
    * make this cast fail with ClassCastException.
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
