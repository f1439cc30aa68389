/*
 * Typed access to one property key group row. Each getter casts, and each setter stores, the value
 * in one slot of the attribute store that FlexDBRow provides. The slot is given by an index
 * constant taken from PropertyKeyGroupTableDef.AttributesEnum. A row is bound to a table
 * definition in one of three ways: the no-argument constructor binds the PropertyKeyGroupTableDef
 * singleton, the protected constructor takes the caller's definition, and readObject binds the
 * singleton again after deserialization. Each index constant is an enum ordinal, so three things
 * must stay in the same order: the enum constants, the column list built from them, and the slots
 * used here.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertyKeyGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is PropertyKeyGroupDBRow, the class the table definition's
 * createRowInstance returns, so FlexDBRow is typed against that subclass.
 */
public class PropertyKeyGroupGenDBRow
                          extends
                             FlexDBRow<PropertyKeyGroupDataObject, PropertyKeyGroupDBRow>
{
   /**
    * A fixed serial version; changing it stops rows serialized under the old value from
    * deserializing into this class.
    */
   private static final long serialVersionUID = 1L;

   // ---------------------------------------------------------------
   // ---- Constants describing the column(s) using indexes and size
   // ---------------------------------------------------------------
   public static final int GROUPKEY_INDEX = PropertyKeyGroupTableDef.AttributesEnum.GroupKey.attributeIndex();
   /**
    * Each index constant is the enum constant's ordinal and each name constant is the enum
    * constant's name, both resolved when this class initializes; for example GROUPKEY_INDEX is 0
    * and GROUPKEY_NAME is "GroupKey".
    */
   public static final String GROUPKEY_NAME = PropertyKeyGroupTableDef.AttributesEnum.GroupKey.name();

   public static final int DESCRIPTION_INDEX = PropertyKeyGroupTableDef.AttributesEnum.Description.attributeIndex();
   public static final String DESCRIPTION_NAME = PropertyKeyGroupTableDef.AttributesEnum.Description.name();

   public static final int ICONLINK_INDEX = PropertyKeyGroupTableDef.AttributesEnum.IconLink.attributeIndex();
   public static final String ICONLINK_NAME = PropertyKeyGroupTableDef.AttributesEnum.IconLink.name();

   public static final int ISACTIVE_INDEX = PropertyKeyGroupTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = PropertyKeyGroupTableDef.AttributesEnum.IsActive.name();

   public static final int NAME_INDEX = PropertyKeyGroupTableDef.AttributesEnum.Name.attributeIndex();
   public static final String NAME_NAME = PropertyKeyGroupTableDef.AttributesEnum.Name.name();

   public static final int SORTNUMBER_INDEX = PropertyKeyGroupTableDef.AttributesEnum.SortNumber.attributeIndex();
   /**
    * SORTNUMBER_INDEX is 5 because SortNumber is the sixth enum constant, while the matching
    * column index in the table definition is 6.
    */
   public static final String SORTNUMBER_NAME = PropertyKeyGroupTableDef.AttributesEnum.SortNumber.name();

   public static final int CREATEDON_INDEX = PropertyKeyGroupTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = PropertyKeyGroupTableDef.AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = PropertyKeyGroupTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = PropertyKeyGroupTableDef.AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = PropertyKeyGroupTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = PropertyKeyGroupTableDef.AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = PropertyKeyGroupTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = PropertyKeyGroupTableDef.AttributesEnum.UpdatedBy.name();

   public static final int VERSIONNUMBER_INDEX = PropertyKeyGroupTableDef.AttributesEnum.VersionNumber.attributeIndex();
   /**
    * VERSIONNUMBER_INDEX is 10, the last of the eleven slots.
    */
   public static final String VERSIONNUMBER_NAME = PropertyKeyGroupTableDef.AttributesEnum.VersionNumber.name();

   // ---------------------------------------------------------------
   // ---- Constructors
   // ---------------------------------------------------------------

   // During de-serialization, the pDef will be restored, but only the object
   // information.
   // The structure will be brought in again, but only using type and size we
   // need to set here.
   protected PropertyKeyGroupGenDBRow()
   {
      // Every row built without an explicit definition shares the one PropertyKeyGroupTableDef
      // instance created at that class's static initialization.
      super(PropertyKeyGroupTableDef.singleton());
   }

   protected PropertyKeyGroupGenDBRow(
                                       FlexDBTable<PropertyKeyGroupDBRow> pDef)
   {
      // The supplied definition is passed to FlexDBRow as given, and the getters below read slots
      // at the fixed indexes of this class whatever structure pDef describes.
      super(pDef);
   }

   /**
    * Returns the same singleton the constructors and readObject use, for callers that need the
    * table definition without holding a row.
    */
   public static PropertyKeyGroupTableDef getTableDef()
   {
      return PropertyKeyGroupTableDef.singleton();
   }

   // ---------------------------------------------------------------
   // ---- Following are used in the Serializable process
   // ---------------------------------------------------------------
   private void readObject(ObjectInputStream in) throws IOException,
                                                ClassNotFoundException
   {
      // The default field state is read first, and only then is the shared singleton definition
      // reattached, so a deserialized row addresses its slots through the same definition object
      // as a freshly built one.
      in.defaultReadObject();
      setDef(PropertyKeyGroupTableDef.singleton());
   }

   // ---------------------------------------------------------------
   // ---- Following are attribute getters and settes
   // ---------------------------------------------------------------
   public String getGroupKey()
   {
      // Casting null yields null, so an unset slot returns null; a non-String value in slot 0
      // would make this cast throw ClassCastException.
      return (String)getAttributeValue(GROUPKEY_INDEX);
   }

   public void setGroupKey(
                            String pGroupKey)
   {
      setAttributeValue(GROUPKEY_INDEX, pGroupKey);
   }

   public String getDescription()
   {
      return (String)getAttributeValue(DESCRIPTION_INDEX);
   }

   public void setDescription(
                               String pDescription)
   {
      setAttributeValue(DESCRIPTION_INDEX, pDescription);
   }

   public String getIconLink()
   {
      return (String)getAttributeValue(ICONLINK_INDEX);
   }

   public void setIconLink(
                            String pIconLink)
   {
      setAttributeValue(ICONLINK_INDEX, pIconLink);
   }

   public String getIsActive()
   {
      // IS_ACTIVE is declared as a one-character CHAR column in the table definition but is
      // exposed as a String, and nothing here limits its length or values.
      return (String)getAttributeValue(ISACTIVE_INDEX);
   }

   public void setIsActive(
                            String pIsActive)
   {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }

   public String getName()
   {
      return (String)getAttributeValue(NAME_INDEX);
   }

   public void setName(
                        String pName)
   {
      setAttributeValue(NAME_INDEX, pName);
   }

   public Integer getSortNumber()
   {
      // Returned as Integer to match the FlexIntegerDBColumn that the table definition uses for
      // SORT_NUMBER.
      return (Integer)getAttributeValue(SORTNUMBER_INDEX);
   }

   public void setSortNumber(
                              Integer pSortNumber)
   {
      setAttributeValue(SORTNUMBER_INDEX, pSortNumber);
   }

   public Timestamp getCreatedOn()
   {
      // Both timestamp slots hold java.sql.Timestamp, matching the FlexTimestampDBColumn entries
      // for CREATED_ON and UPDATED_ON.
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
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(
                                 Integer pVersionNumber)
   {
      // Each setter stores its argument, null included, and this class applies no type, size or
      // required-value check.
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
