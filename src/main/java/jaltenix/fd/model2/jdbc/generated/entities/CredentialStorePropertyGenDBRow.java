package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStorePropertyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialStorePropertyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 *
 * The Credential Store Properties contain the actual connection properties for the Credential Store
 *
 */

public class CredentialStorePropertyGenDBRow extends FlexDBRow<CredentialStorePropertyDataObject, CredentialStorePropertyDBRow>
{
    /**
     * Fixed at 1 so serialized rows stay readable; the table definition is not part of the
     * restored state and is reattached in readObject.
     */
    private static final long serialVersionUID = 1L;



    /**
     * The Credential Store Property ID is a unique identifier for a Credential Store Property
     *
     */
    public static final int CREDENTIALSTOREPROPERTYID_INDEX = CredentialStorePropertyTableDef.AttributesEnum.CredentialStorePropertyId.attributeIndex();
    /**
     * The name is the enum constant name, not the database column name; the column name lives in
     * the table definition.
     */
    public static final String CREDENTIALSTOREPROPERTYID_NAME = CredentialStorePropertyTableDef.AttributesEnum.CredentialStorePropertyId.name();

    /**
     * The ID of the Credential Store
     *
     */
    public static final int CREDENTIALSTOREID_INDEX = CredentialStorePropertyTableDef.AttributesEnum.CredentialStoreId.attributeIndex();
    public static final String CREDENTIALSTOREID_NAME = CredentialStorePropertyTableDef.AttributesEnum.CredentialStoreId.name();

    /**
     * The Id from the Credential Store Definition that is used
     *
     */
    public static final int CREDENTIALSTOREPROPDEFID_INDEX = CredentialStorePropertyTableDef.AttributesEnum.CredentialStorePropDefId.attributeIndex();
    public static final String CREDENTIALSTOREPROPDEFID_NAME = CredentialStorePropertyTableDef.AttributesEnum.CredentialStorePropDefId.name();

    /**
     * If the property value is encrypted
     *
     */
    public static final int ISENCRYPTED_INDEX = CredentialStorePropertyTableDef.AttributesEnum.IsEncrypted.attributeIndex();
    public static final String ISENCRYPTED_NAME = CredentialStorePropertyTableDef.AttributesEnum.IsEncrypted.name();

    /**
     * The Value of the property.
     *
     */
    public static final int PROPERTYVALUE_INDEX = CredentialStorePropertyTableDef.AttributesEnum.PropertyValue.attributeIndex();
    public static final String PROPERTYVALUE_NAME = CredentialStorePropertyTableDef.AttributesEnum.PropertyValue.name();

    /**
     * The Date and Time when this record was first created
     *
     */
    public static final int CREATEDON_INDEX = CredentialStorePropertyTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = CredentialStorePropertyTableDef.AttributesEnum.CreatedOn.name();

    /**
     * The User Name that created this record
     *
     */
    public static final int CREATEDBY_INDEX = CredentialStorePropertyTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = CredentialStorePropertyTableDef.AttributesEnum.CreatedBy.name();

    /**
     * The Date and Time when was last updated this record
     *
     */
    public static final int UPDATEDON_INDEX = CredentialStorePropertyTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = CredentialStorePropertyTableDef.AttributesEnum.UpdatedOn.name();

    /**
     * The User Name that updated this record
     *
     */
    public static final int UPDATEDBY_INDEX = CredentialStorePropertyTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = CredentialStorePropertyTableDef.AttributesEnum.UpdatedBy.name();

    /**
     * The version number of this row.
     *
     */
    public static final int VERSIONNUMBER_INDEX = CredentialStorePropertyTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = CredentialStorePropertyTableDef.AttributesEnum.VersionNumber.name();

    /**
     * The default constructor always binds the row to the shared table definition singleton.
     */
    protected CredentialStorePropertyGenDBRow()
    {
        super(CredentialStorePropertyTableDef.singleton());
    }

    /**
     * Lets a caller supply another definition for the same row type instead of the singleton.
     */
    protected CredentialStorePropertyGenDBRow(FlexDBTable<CredentialStorePropertyDBRow> pDef) 
    {
        super(pDef);
    }
    
    public static CredentialStorePropertyTableDef getTableDef()
    {
        return CredentialStorePropertyTableDef.singleton();
    }


    /**
     * After defaultReadObject the row has no table definition, so it is set back to the singleton;
     * any access through the definition before this step would see none.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        in.defaultReadObject();
        // set the def after de-serializing this object
        setDef(CredentialStorePropertyTableDef.singleton());
    }



   /**
     * The Credential Store Property ID is a unique identifier for a Credential Store Property
     *
     */
   public Long getCredentialStorePropertyId()
   {
      // The cast assumes the stored value is a Long or null, which holds while the column at this
      // index is a FlexLongDBColumn.
      return (Long)getAttributeValue(CREDENTIALSTOREPROPERTYID_INDEX);
   }
 
   public void setCredentialStorePropertyId(Long pCredentialStorePropertyId)
   {
      setAttributeValue(CREDENTIALSTOREPROPERTYID_INDEX,pCredentialStorePropertyId);
   }

   /**
     * The ID of the Credential Store
     *
     */
   public Long getCredentialStoreId()
   {
      return (Long)getAttributeValue(CREDENTIALSTOREID_INDEX);
   }
 
   public void setCredentialStoreId(Long pCredentialStoreId)
   {
      setAttributeValue(CREDENTIALSTOREID_INDEX,pCredentialStoreId);
   }

   /**
     * The Id from the Credential Store Definition that is used
     *
     */
   public Long getCredentialStorePropDefId()
   {
      return (Long)getAttributeValue(CREDENTIALSTOREPROPDEFID_INDEX);
   }
 
   public void setCredentialStorePropDefId(Long pCredentialStorePropDefId)
   {
      setAttributeValue(CREDENTIALSTOREPROPDEFID_INDEX,pCredentialStorePropDefId);
   }

   /**
     * If the property value is encrypted
     *
     */
   public String getIsEncrypted()
   {
      // Backed by a one-character CHAR column, so the value is a single-character flag string, not
      // a Boolean.
      return (String)getAttributeValue(ISENCRYPTED_INDEX);
   }
 
   public void setIsEncrypted(String pIsEncrypted)
   {
      setAttributeValue(ISENCRYPTED_INDEX,pIsEncrypted);
   }

   /**
     * The Value of the property.
     *
     */
   public String getPropertyValue()
   {
      // Values longer than 4000 characters exceed the declared column size; this is the only
      // non-audit column that may be null.
      return (String)getAttributeValue(PROPERTYVALUE_INDEX);
   }
 
   public void setPropertyValue(String pPropertyValue)
   {
      setAttributeValue(PROPERTYVALUE_INDEX,pPropertyValue);
   }

   /**
     * The Date and Time when this record was first created
     *
     */
   public Timestamp getCreatedOn()
   {
      return (Timestamp)getAttributeValue(CREATEDON_INDEX);
   }
 
   public void setCreatedOn(Timestamp pCreatedOn)
   {
      setAttributeValue(CREATEDON_INDEX,pCreatedOn);
   }

   /**
     * The User Name that created this record
     *
     */
   public String getCreatedBy()
   {
      return (String)getAttributeValue(CREATEDBY_INDEX);
   }
 
   public void setCreatedBy(String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
   }

   /**
     * The Date and Time when was last updated this record
     *
     */
   public Timestamp getUpdatedOn()
   {
      return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
   }
 
   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
   }

   /**
     * The User Name that updated this record
     *
     */
   public String getUpdatedBy()
   {
      return (String)getAttributeValue(UPDATEDBY_INDEX);
   }
 
   public void setUpdatedBy(String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
   }

   /**
     * The version number of this row.
     *
     */
   public Integer getVersionNumber()
   {
      // The column is nullable, so a new row can return null here rather than a number.
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }
 
   public void setVersionNumber(Integer pVersionNumber)
   {
      setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
   }


}
