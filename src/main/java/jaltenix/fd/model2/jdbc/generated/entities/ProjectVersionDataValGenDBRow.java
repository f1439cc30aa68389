/*
 * Gives typed access to one row of FD.PROJECT_VERSION_DATA_VAL on top of the generic FlexDBRow
 * value store. Each attribute's slot index and name are read once from
 * ProjectVersionDataValTableDef.AttributesEnum into static constants. Every getter and setter
 * passes its constant to getAttributeValue or setAttributeValue. The row is tied to the table
 * definition singleton both when built with the no-argument constructor and again after
 * deserialization, so rows made either way share one definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataValDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectVersionDataValDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectVersionDataValGenDBRow extends FlexDBRow<ProjectVersionDataValDataObject, ProjectVersionDataValDBRow> {
   private static final long serialVersionUID = 1L;
   
   /**
    * Slot indexes are zero-based enum ordinals, running from 0 for this id to 8 for VersionNumber.
    * The _NAME constants hold the enum constant names, which the table definition also passes to
    * its column descriptors as attribute names.
    */
   public static final int PROJECTVERSIONDATAVALID_INDEX = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataValId.attributeIndex();
   public static final String PROJECTVERSIONDATAVALID_NAME = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataValId.name();
   public static final int PROJECTVERSIONDATAID_INDEX = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataId.attributeIndex();
   public static final String PROJECTVERSIONDATAID_NAME = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataId.name();
   public static final int PROJECTVERSIONDATAVAL_INDEX = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataVal.attributeIndex();
   public static final String PROJECTVERSIONDATAVAL_NAME = ProjectVersionDataValTableDef.AttributesEnum.ProjectVersionDataVal.name();
   public static final int SEQUENCENUMBER_INDEX = ProjectVersionDataValTableDef.AttributesEnum.SequenceNumber.attributeIndex();
   public static final String SEQUENCENUMBER_NAME = ProjectVersionDataValTableDef.AttributesEnum.SequenceNumber.name();
   public static final int CREATEDON_INDEX = ProjectVersionDataValTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = ProjectVersionDataValTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = ProjectVersionDataValTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = ProjectVersionDataValTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = ProjectVersionDataValTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = ProjectVersionDataValTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = ProjectVersionDataValTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = ProjectVersionDataValTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = ProjectVersionDataValTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = ProjectVersionDataValTableDef.AttributesEnum.VersionNumber.name();
   
   /**
    * Binds the row to the shared ProjectVersionDataValTableDef instance.
    */
   protected ProjectVersionDataValGenDBRow() {super(ProjectVersionDataValTableDef.singleton());}   
   /**
    * Lets a subclass bind the row to a table definition supplied by the caller instead of the
    * singleton.
    */
   protected ProjectVersionDataValGenDBRow(FlexDBTable<ProjectVersionDataValDBRow> pDef) {super(pDef);}
   
   /**
    * Static shortcut to the same singleton that the no-argument constructor binds.
    */
   public static ProjectVersionDataValTableDef getTableDef() {
      return ProjectVersionDataValTableDef.singleton();
   }
   
   /**
    * Java serialization calls this private hook in place of plain field restoration when the row
    * is read from a stream.
    */
   private void readObject(ObjectInputStream in)
         throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // Re-binds the freshly read row to the shared definition once its fields are restored.
      // Deserialized rows then use the same definition object as rows constructed in this process.
      setDef(ProjectVersionDataValTableDef.singleton());
   }

   /**
    * Casts the stored value, so an empty slot returns null and a slot holding another type throws
    * ClassCastException.
    */
   public Long getProjectVersionDataValId() {
      return (Long) getAttributeValue(PROJECTVERSIONDATAVALID_INDEX);
   }
   public void setProjectVersionDataValId(Long pProjectVersionDataValId) {
      setAttributeValue(PROJECTVERSIONDATAVALID_INDEX,pProjectVersionDataValId);
   }
   public Long getProjectVersionDataId() {
      return (Long) getAttributeValue(PROJECTVERSIONDATAID_INDEX);
   }
   public void setProjectVersionDataId(Long pProjectVersionDataId) {
      setAttributeValue(PROJECTVERSIONDATAID_INDEX,pProjectVersionDataId);
   }
   /**
    * The matching descriptor gives this column a size of 4000; the setter passes the string to
    * setAttributeValue unchanged.
    */
   public String getProjectVersionDataVal() {
      return (String) getAttributeValue(PROJECTVERSIONDATAVAL_INDEX);
   }
   public void setProjectVersionDataVal(String pProjectVersionDataVal) {
      setAttributeValue(PROJECTVERSIONDATAVAL_INDEX,pProjectVersionDataVal);
   }
   /**
    * SequenceNumber and VersionNumber are handled as Integer, matching the integer descriptors in
    * the table definition, while the two ids are Long.
    */
   public Integer getSequenceNumber() {
      return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
   }
   public void setSequenceNumber(Integer pSequenceNumber) {
      setAttributeValue(SEQUENCENUMBER_INDEX,pSequenceNumber);
   }
   /**
    * The audit timestamps and user names share the same pattern: each typed setter stores into the
    * slot that the matching getter casts back.
    */
   public Timestamp getCreatedOn() {
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }
   public void setCreatedOn(Timestamp pCreatedOn) {
      setAttributeValue(CREATEDON_INDEX,pCreatedOn);
   }
   public String getCreatedBy() {
      return (String) getAttributeValue(CREATEDBY_INDEX);
   }
   public void setCreatedBy(String pCreatedBy) {
      setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
   }
   public Timestamp getUpdatedOn() {
      return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
   }
   public void setUpdatedOn(Timestamp pUpdatedOn) {
      setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
   }
   public String getUpdatedBy() {
      return (String) getAttributeValue(UPDATEDBY_INDEX);
   }
   public void setUpdatedBy(String pUpdatedBy) {
      setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
   }
   public Integer getVersionNumber() {
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
   }
   public void setVersionNumber(Integer pVersionNumber) {
      setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
   }
}
