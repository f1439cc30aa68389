/*
 * Typed row wrapper for the work item status table. Each getter and setter reads or writes one
 * slot in the inherited attribute store, at a position taken from
 * FlxWorkItemStatusTableDef.AttributesEnum. The index and name constants are fixed when the class
 * loads, so they follow that enum's order. Rows use the shared table definition singleton unless a
 * subclass passes its own, and after deserialization the definition in use is always the
 * singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemStatusDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemStatusGenDBRow extends FlexDBRow<FlxWorkItemStatusDataObject, FlxWorkItemStatusDBRow> {

   private static final long       serialVersionUID          = 1L;
   /**
    * Each INDEX constant is the zero-based attribute slot: IsActive has ordinal 2, so
    * ISACTIVE_INDEX is 2, while its columnIndex would be 3. Each NAME constant is the enum
    * constant's name, such as "IsActive", not the SQL column name.
    */
   public static final int         STATUSID_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.StatusId.attributeIndex();
   public static final String      STATUSID_NAME = FlxWorkItemStatusTableDef.AttributesEnum.StatusId.name();
   public static final int         DESCRIPTION_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.Description.attributeIndex();
   public static final String      DESCRIPTION_NAME = FlxWorkItemStatusTableDef.AttributesEnum.Description.name();
   public static final int         ISACTIVE_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String      ISACTIVE_NAME = FlxWorkItemStatusTableDef.AttributesEnum.IsActive.name();
   public static final int         NAME_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.Name.attributeIndex();
   public static final String      NAME_NAME = FlxWorkItemStatusTableDef.AttributesEnum.Name.name();
   public static final int         SORTNUMBER_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.SortNumber.attributeIndex();
   public static final String      SORTNUMBER_NAME = FlxWorkItemStatusTableDef.AttributesEnum.SortNumber.name();
   public static final int         CREATEDON_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String      CREATEDON_NAME = FlxWorkItemStatusTableDef.AttributesEnum.CreatedOn.name();
   public static final int         CREATEDBY_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String      CREATEDBY_NAME = FlxWorkItemStatusTableDef.AttributesEnum.CreatedBy.name();
   public static final int         UPDATEDON_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String      UPDATEDON_NAME = FlxWorkItemStatusTableDef.AttributesEnum.UpdatedOn.name();
   public static final int         UPDATEDBY_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String      UPDATEDBY_NAME = FlxWorkItemStatusTableDef.AttributesEnum.UpdatedBy.name();
   public static final int         VERSIONNUMBER_INDEX = FlxWorkItemStatusTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String      VERSIONNUMBER_NAME = FlxWorkItemStatusTableDef.AttributesEnum.VersionNumber.name();

   /*==============================================================*/
   /*                      Constructors                            */
   /*==============================================================*/

   protected FlxWorkItemStatusGenDBRow () {
      // Binds new rows to the single shared table definition, so every row built this way uses one
      // column layout.
      super( FlxWorkItemStatusTableDef.singleton());
   }

   /**
    * Lets a subclass supply another definition, but readObject replaces it with the singleton once
    * the row is deserialized.
    */
   protected FlxWorkItemStatusGenDBRow (final FlexDBTable<FlxWorkItemStatusDBRow> pDef) {
      super(pDef);
   }


   /*==============================================================*/
   /*                      Static Methods                          */
   /*==============================================================*/

   public static FlxWorkItemStatusTableDef getTableDef () {
      // Returns the same eagerly created instance on every call.
      return FlxWorkItemStatusTableDef.singleton();
   }

   /**
    * Serialization hook that runs the default field restore first and then binds the row to the
    * singleton definition, whatever definition it had when written.
    */
   private void readObject (final ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      setDef( FlxWorkItemStatusTableDef.singleton());
   }

   /*==============================================================*/
   /*                      Generated Methods                       */
   /*==============================================================*/

   public Long getStatusId () {
      // The cast is not checked at compile time, so a value of another type in this slot throws
      // ClassCastException here, while a null slot value comes back as null.
      return (Long)( getAttributeValue( STATUSID_INDEX));
   }
   public void setStatusId ( final Long pStatusId) {
      setAttributeValue(STATUSID_INDEX, pStatusId);
   }

   public String getDescription () {
      return (String)( getAttributeValue( DESCRIPTION_INDEX));
   }
   public void setDescription ( final String pDescription) {
      setAttributeValue(DESCRIPTION_INDEX, pDescription);
   }

   /**
    * The active flag is held as a String, not a Boolean, matching the CHAR column in the table
    * definition.
    */
   public String getIsActive () {
      return (String)( getAttributeValue( ISACTIVE_INDEX));
   }
   public void setIsActive ( final String pIsActive) {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }

   public String getName () {
      return (String)( getAttributeValue( NAME_INDEX));
   }
   public void setName ( final String pName) {
      setAttributeValue(NAME_INDEX, pName);
   }

   /**
    * Integer here because the table definition maps this column with FlexIntegerDBColumn, while
    * the id column uses Long.
    */
   public Integer getSortNumber () {
      return (Integer)( getAttributeValue( SORTNUMBER_INDEX));
   }
   public void setSortNumber ( final Integer pSortNumber) {
      setAttributeValue(SORTNUMBER_INDEX, pSortNumber);
   }

   public Timestamp getCreatedOn () {
      return (Timestamp)( getAttributeValue( CREATEDON_INDEX));
   }
   public void setCreatedOn ( final Timestamp pCreatedOn) {
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   public String getCreatedBy () {
      return (String)( getAttributeValue( CREATEDBY_INDEX));
   }
   public void setCreatedBy ( final String pCreatedBy) {
      setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn () {
      return (Timestamp)( getAttributeValue( UPDATEDON_INDEX));
   }
   public void setUpdatedOn ( final Timestamp pUpdatedOn) {
      setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy () {
      return (String)( getAttributeValue( UPDATEDBY_INDEX));
   }
   public void setUpdatedBy ( final String pUpdatedBy) {
      setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * Stored and read like any other attribute; nothing in this class changes it on its own.
    */
   public Integer getVersionNumber () {
      return (Integer)( getAttributeValue( VERSIONNUMBER_INDEX));
   }
   public void setVersionNumber ( final Integer pVersionNumber) {
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }

}
