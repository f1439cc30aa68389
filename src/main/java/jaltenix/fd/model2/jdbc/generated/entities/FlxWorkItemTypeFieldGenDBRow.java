/*
 * Typed row wrapper for the work item type field table, pairing a String type code with a Long
 * property definition id plus audit and version values. Each accessor reads or writes one slot of
 * the inherited attribute store, at a position taken from
 * FlxWorkItemTypeFieldTableDef.AttributesEnum and captured into static constants when the class
 * loads. Rows start on the shared table definition singleton unless a subclass passes another, and
 * deserialization always binds them back to that singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeFieldDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeFieldDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemTypeFieldGenDBRow extends FlexDBRow<FlxWorkItemTypeFieldDataObject, FlxWorkItemTypeFieldDBRow> {

   private static final long       serialVersionUID          = 1L;
   /**
    * Slots follow enum ordinals: WORKITEMTYPECODE_INDEX is 0, PROPERTYDEFINITIONID_INDEX is 1 and
    * VERSIONNUMBER_INDEX is 6. Each NAME constant is the enum name, such as
    * "PropertyDefinitionId", not the SQL column name.
    */
   public static final int         WORKITEMTYPECODE_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.WorkItemTypeCode.attributeIndex();
   public static final String      WORKITEMTYPECODE_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.WorkItemTypeCode.name();
   public static final int         PROPERTYDEFINITIONID_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.PropertyDefinitionId.attributeIndex();
   public static final String      PROPERTYDEFINITIONID_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.PropertyDefinitionId.name();
   public static final int         CREATEDON_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String      CREATEDON_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.CreatedOn.name();
   public static final int         CREATEDBY_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String      CREATEDBY_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.CreatedBy.name();
   public static final int         UPDATEDON_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String      UPDATEDON_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.UpdatedOn.name();
   public static final int         UPDATEDBY_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String      UPDATEDBY_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.UpdatedBy.name();
   public static final int         VERSIONNUMBER_INDEX = FlxWorkItemTypeFieldTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String      VERSIONNUMBER_NAME = FlxWorkItemTypeFieldTableDef.AttributesEnum.VersionNumber.name();

   /*==============================================================*/
   /*                      Constructors                            */
   /*==============================================================*/

   protected FlxWorkItemTypeFieldGenDBRow () {
      // Shares one definition object across all rows created through this constructor.
      super( FlxWorkItemTypeFieldTableDef.singleton());
   }

   /**
    * Alternative definition for subclasses; it lasts only until the row is deserialized, when
    * readObject swaps in the singleton.
    */
   protected FlxWorkItemTypeFieldGenDBRow (final FlexDBTable<FlxWorkItemTypeFieldDBRow> pDef) {
      super(pDef);
   }


   /*==============================================================*/
   /*                      Static Methods                          */
   /*==============================================================*/

   public static FlxWorkItemTypeFieldTableDef getTableDef () {
      return FlxWorkItemTypeFieldTableDef.singleton();
   }

   /**
    * Serialization hook that restores fields with the default mechanism first and then points the
    * row at the singleton definition, regardless of what it used before writing.
    */
   private void readObject (final ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      setDef( FlxWorkItemTypeFieldTableDef.singleton());
   }

   /*==============================================================*/
   /*                      Generated Methods                       */
   /*==============================================================*/

   public String getWorkItemTypeCode () {
      // The cast throws ClassCastException if the slot holds something other than a String; a null
      // slot yields null.
      return (String)( getAttributeValue( WORKITEMTYPECODE_INDEX));
   }
   public void setWorkItemTypeCode ( final String pWorkItemTypeCode) {
      setAttributeValue(WORKITEMTYPECODE_INDEX, pWorkItemTypeCode);
   }

   /**
    * Long because the definition maps this column with FlexLongDBColumn; a value of another
    * numeric type in this slot, such as an Integer, would make this cast throw.
    */
   public Long getPropertyDefinitionId () {
      return (Long)( getAttributeValue( PROPERTYDEFINITIONID_INDEX));
   }
   public void setPropertyDefinitionId ( final Long pPropertyDefinitionId) {
      setAttributeValue(PROPERTYDEFINITIONID_INDEX, pPropertyDefinitionId);
   }

   /**
    * CreatedOn and UpdatedOn use java.sql.Timestamp, matching the TIMESTAMP columns in the table
    * definition.
    */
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
    * Read and written through the attribute store like the other attributes; this class never
    * increments it itself.
    */
   public Integer getVersionNumber () {
      return (Integer)( getAttributeValue( VERSIONNUMBER_INDEX));
   }
   public void setVersionNumber ( final Integer pVersionNumber) {
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }

}
