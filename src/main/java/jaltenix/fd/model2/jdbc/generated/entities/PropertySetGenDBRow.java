/*
 * Typed access to one property set row across ten attributes. Each getter casts, and each setter
 * stores, the value at the slot given by PropertySetTableDef.AttributesEnum.attributeIndex,
 * through the attribute store that FlexDBRow provides. The no-argument constructor binds the row
 * to the PropertySetTableDef singleton, and readObject binds it again after deserialization. The
 * protected constructor takes a definition from the caller. The slot constants are computed from
 * the enum when this class initializes, so they follow the enum's order rather than fixed numbers.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PropertySetDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is PropertySetDBRow, so FlexDBRow is typed against that row subclass
 * rather than this generated one.
 */
public class PropertySetGenDBRow
                         extends
                            FlexDBRow<PropertySetDataObject, PropertySetDBRow>
{
   /**
    * A fixed serial version; changing it stops previously serialized rows of this class from
    * deserializing.
    */
   private static final long serialVersionUID = 1L;

   // ---------------------------------------------------------------
   // ---- Constants describing the column(s) using indexes and size
   // ---------------------------------------------------------------
   public static final int PROPERTYSETID_INDEX = PropertySetTableDef.AttributesEnum.PropertySetId.attributeIndex();
   /**
    * Each index constant comes from the enum's attributeIndex and each name constant from the enum
    * constant's name, resolved once when this class initializes.
    */
   public static final String PROPERTYSETID_NAME = PropertySetTableDef.AttributesEnum.PropertySetId.name();

   public static final int ISACTIVE_INDEX = PropertySetTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = PropertySetTableDef.AttributesEnum.IsActive.name();

   public static final int OWNERID_INDEX = PropertySetTableDef.AttributesEnum.OwnerId.attributeIndex();
   public static final String OWNERID_NAME = PropertySetTableDef.AttributesEnum.OwnerId.name();

   public static final int OWNERTYPE_INDEX = PropertySetTableDef.AttributesEnum.OwnerType.attributeIndex();
   public static final String OWNERTYPE_NAME = PropertySetTableDef.AttributesEnum.OwnerType.name();

   public static final int PROPERTYSETNAME_INDEX = PropertySetTableDef.AttributesEnum.PropertySetName.attributeIndex();
   public static final String PROPERTYSETNAME_NAME = PropertySetTableDef.AttributesEnum.PropertySetName.name();

   public static final int CREATEDON_INDEX = PropertySetTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = PropertySetTableDef.AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = PropertySetTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = PropertySetTableDef.AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = PropertySetTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = PropertySetTableDef.AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = PropertySetTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = PropertySetTableDef.AttributesEnum.UpdatedBy.name();

   public static final int VERSIONNUMBER_INDEX = PropertySetTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = PropertySetTableDef.AttributesEnum.VersionNumber.name();

   // ---------------------------------------------------------------
   // ---- Constructors
   // ---------------------------------------------------------------

   // During de-serialization, the pDef will be restored, but only the object
   // information.
   // The structure will be brought in again, but only using type and size we
   // need to set here.
   protected PropertySetGenDBRow()
   {
      // Rows built without an explicit definition all share the PropertySetTableDef singleton.
      super(PropertySetTableDef.singleton());
   }

   protected PropertySetGenDBRow(
                                   FlexDBTable<PropertySetDBRow> pDef)
   {
      // The supplied definition goes to FlexDBRow unchanged, while the accessors below still use
      // this class's slot constants.
      super(pDef);
   }

   /**
    * Returns the same singleton used by the no-argument constructor and readObject, so callers can
    * reach the definition without a row.
    */
   public static PropertySetTableDef getTableDef()
   {
      return PropertySetTableDef.singleton();
   }

   // ---------------------------------------------------------------
   // ---- Following are used in the Serializable process
   // ---------------------------------------------------------------
   private void readObject(ObjectInputStream in) throws IOException,
                                                ClassNotFoundException
   {
      // The default field state must be read first; the singleton definition is then reattached so
      // the restored row shares the one PropertySetTableDef instance.
      in.defaultReadObject();
      setDef(PropertySetTableDef.singleton());
   }

   // ---------------------------------------------------------------
   // ---- Following are attribute getters and settes
   // ---------------------------------------------------------------
   public Long getPropertySetId()
   {
      // PropertySetId and OwnerId are held as Long; an unset slot returns null, and a value of
      // another type in the slot would make the cast throw ClassCastException.
      return (Long)getAttributeValue(PROPERTYSETID_INDEX);
   }

   public void setPropertySetId(
                                 Long pPropertySetId)
   {
      setAttributeValue(PROPERTYSETID_INDEX, pPropertySetId);
   }

   public String getIsActive()
   {
      // IsActive is held as a String, and nothing here limits its length or values.
      return (String)getAttributeValue(ISACTIVE_INDEX);
   }

   public void setIsActive(
                            String pIsActive)
   {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }

   public Long getOwnerId()
   {
      return (Long)getAttributeValue(OWNERID_INDEX);
   }

   public void setOwnerId(
                           Long pOwnerId)
   {
      setAttributeValue(OWNERID_INDEX, pOwnerId);
   }

   public String getOwnerType()
   {
      // OwnerType is a free String here, with no check of its value against OwnerId.
      return (String)getAttributeValue(OWNERTYPE_INDEX);
   }

   public void setOwnerType(
                             String pOwnerType)
   {
      setAttributeValue(OWNERTYPE_INDEX, pOwnerType);
   }

   public String getPropertySetName()
   {
      return (String)getAttributeValue(PROPERTYSETNAME_INDEX);
   }

   public void setPropertySetName(
                                   String pPropertySetName)
   {
      setAttributeValue(PROPERTYSETNAME_INDEX, pPropertySetName);
   }

   public Timestamp getCreatedOn()
   {
      // Both timestamp attributes are held as java.sql.Timestamp.
      return (Timestamp)getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(
                             Timestamp pCreatedOn)
   {
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   public String getCreatedBy()
   {
      return (String)getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(
                             String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn()
   {
      return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(
                             Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy()
   {
      return (String)getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(
                             String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   public Integer getVersionNumber()
   {
      // VersionNumber is held as Integer, while the identifier attributes are held as Long.
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(
                                 Integer pVersionNumber)
   {
      // Every setter stores its argument, null included, and this class applies no type or size
      // check.
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
