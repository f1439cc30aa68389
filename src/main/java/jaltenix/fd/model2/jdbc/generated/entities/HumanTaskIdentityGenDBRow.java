/*
 * Gives typed access to one row of the human task identity table, which pairs a TaskId with a
 * String TaskIdentifier and carries the same audit and version columns as the human task row.
 * Column indexes and names come from HumanTaskIdentityTableDef.AttributesEnum at class
 * initialization. Accessors cast values from the inherited getAttributeValue or pass them to
 * setAttributeValue by those indexes. Deserialization binds the row to
 * HumanTaskIdentityTableDef.singleton() again after the default fields are restored.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.HumanTaskIdentityDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.HumanTaskIdentityDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class HumanTaskIdentityGenDBRow extends FlexDBRow<HumanTaskIdentityDataObject, HumanTaskIdentityDBRow> {
   private static final long serialVersionUID = 1L;
   /**
    * Indexes are looked up once, when the class initializes, so every accessor below uses the slot
    * the identity table definition assigns to that attribute.
    */
   public static final int TASKIDENTITYID_INDEX = HumanTaskIdentityTableDef.AttributesEnum.TaskIdentityId.attributeIndex();
   public static final String TASKIDENTITYID_NAME = HumanTaskIdentityTableDef.AttributesEnum.TaskIdentityId.name();
   public static final int TASKID_INDEX = HumanTaskIdentityTableDef.AttributesEnum.TaskId.attributeIndex();
   public static final String TASKID_NAME = HumanTaskIdentityTableDef.AttributesEnum.TaskId.name();
   public static final int TASKIDENTIFIER_INDEX = HumanTaskIdentityTableDef.AttributesEnum.TaskIdentifier.attributeIndex();
   public static final String TASKIDENTIFIER_NAME = HumanTaskIdentityTableDef.AttributesEnum.TaskIdentifier.name();
   public static final int CREATEDON_INDEX = HumanTaskIdentityTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = HumanTaskIdentityTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = HumanTaskIdentityTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = HumanTaskIdentityTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = HumanTaskIdentityTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = HumanTaskIdentityTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = HumanTaskIdentityTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = HumanTaskIdentityTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = HumanTaskIdentityTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = HumanTaskIdentityTableDef.AttributesEnum.VersionNumber.name();

   /**
    * The no-argument form binds the shared identity table singleton, and the protected form lets a
    * subclass supply its own FlexDBTable of HumanTaskIdentityDBRow rows.
    */
   protected HumanTaskIdentityGenDBRow() {
      super(HumanTaskIdentityTableDef.singleton());
   }

   protected HumanTaskIdentityGenDBRow(FlexDBTable<HumanTaskIdentityDBRow> pDef) {
      super(pDef);
   }

   public static HumanTaskIdentityTableDef getTableDef() {
      return HumanTaskIdentityTableDef.singleton();
   }

   /**
    * setDef is called after defaultReadObject so the restored fields cannot override the binding
    * to the singleton definition.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      this.setDef(HumanTaskIdentityTableDef.singleton());
   }

   public Long getTaskIdentityId() {
      return (Long)this.getAttributeValue(TASKIDENTITYID_INDEX);
   }

   public void setTaskIdentityId(Long pTaskIdentityId) {
      this.setAttributeValue(TASKIDENTITYID_INDEX, pTaskIdentityId);
   }

   /**
    * TaskId is a Long here as in the human task row; a null slot reads as null, and a stored value
    * of another type throws ClassCastException at this cast.
    */
   public Long getTaskId() {
      return (Long)this.getAttributeValue(TASKID_INDEX);
   }

   public void setTaskId(Long pTaskId) {
      this.setAttributeValue(TASKID_INDEX, pTaskId);
   }

   /**
    * TaskIdentifier is a String stored as given; this class does not check that it is unique or
    * non-empty.
    */
   public String getTaskIdentifier() {
      return (String)this.getAttributeValue(TASKIDENTIFIER_INDEX);
   }

   public void setTaskIdentifier(String pTaskIdentifier) {
      this.setAttributeValue(TASKIDENTIFIER_INDEX, pTaskIdentifier);
   }

   public Timestamp getCreatedOn() {
      return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(Timestamp pCreatedOn) {
      this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   public String getCreatedBy() {
      return (String)this.getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(String pCreatedBy) {
      this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn() {
      return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(Timestamp pUpdatedOn) {
      this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy() {
      return (String)this.getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(String pUpdatedBy) {
      this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * VersionNumber is boxed as Integer, so a row whose version was never set returns null rather
    * than 0.
    */
   public Integer getVersionNumber() {
      return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(Integer pVersionNumber) {
      this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
