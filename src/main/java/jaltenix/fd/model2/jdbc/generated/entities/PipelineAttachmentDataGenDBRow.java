/*
 * Typed row for the PIPELINE_ATTACHMENT_DATA table. Each getter and setter reads or writes one
 * slot of the attribute storage inherited from FlexDBRow. The slot is addressed by an index
 * constant taken from PipelineAttachmentDataTableDef.AttributesEnum, so slot order follows that
 * enum and the column list built from it, not the order of the accessors here. Rows made with the
 * no-argument constructor and rows that are deserialized are both bound to the shared table
 * definition singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineAttachmentDataGenDBRow extends
    FlexDBRow<PipelineAttachmentDataDataObject, PipelineAttachmentDataDBRow> {
  private static final long serialVersionUID = 1L;

  /**
   * Each _INDEX constant is the enum's zero-based attributeIndex, so PipelineAttachmentDataId is 0
   * and VersionNumber is 8. Each _NAME constant is the enum constant's name, the same string the
   * table definition passes as the column's attribute name.
   */
  public static final int PIPELINEATTACHMENTDATAID_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.PipelineAttachmentDataId
      .attributeIndex();
  public static final String PIPELINEATTACHMENTDATAID_NAME = PipelineAttachmentDataTableDef.AttributesEnum.PipelineAttachmentDataId
      .name();
  public static final int DATAFRAGMENT_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.DataFragment
      .attributeIndex();
  public static final String DATAFRAGMENT_NAME = PipelineAttachmentDataTableDef.AttributesEnum.DataFragment.name();
  public static final int FILEID_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.FileId.attributeIndex();
  public static final String FILEID_NAME = PipelineAttachmentDataTableDef.AttributesEnum.FileId.name();
  public static final int SEQUENCENUMBER_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.SequenceNumber
      .attributeIndex();
  public static final String SEQUENCENUMBER_NAME = PipelineAttachmentDataTableDef.AttributesEnum.SequenceNumber.name();
  public static final int CREATEDON_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = PipelineAttachmentDataTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = PipelineAttachmentDataTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = PipelineAttachmentDataTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = PipelineAttachmentDataTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = PipelineAttachmentDataTableDef.AttributesEnum.VersionNumber
      .attributeIndex();
  public static final String VERSIONNUMBER_NAME = PipelineAttachmentDataTableDef.AttributesEnum.VersionNumber.name();

  // - Ctor(s) ---------------------------------------
  protected PipelineAttachmentDataGenDBRow() {
    // Binds the row to the one definition that PipelineAttachmentDataTableDef.singleton() hands
    // out.
    super(PipelineAttachmentDataTableDef.singleton());
  }

  /**
   * Lets a caller bind a different definition typed for PipelineAttachmentDataDBRow instead of the
   * singleton.
   */
  protected PipelineAttachmentDataGenDBRow(FlexDBTable<PipelineAttachmentDataDBRow> pDef) {
    super(pDef);
  }

  // - Utility(s) ------------------------------------
  public static PipelineAttachmentDataTableDef getTableDef() {
    // Static, so column metadata can be reached without a row instance.
    return PipelineAttachmentDataTableDef.singleton();
  }

  // Restores the table definition after deserialization
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // The serialized fields are read first. The definition is then set from the singleton rather
    // than from the stream, so deserialized rows share the same instance as rows built with the
    // no-argument constructor.
    in.defaultReadObject();
    setDef(PipelineAttachmentDataTableDef.singleton());
  }

  // - Accessor(s) -----------------------------------
  public Long getPipelineAttachmentDataId() {
    // Slot 0; the Long cast matches the FlexLongDBColumn declared for this attribute in the table
    // definition.
    return (Long) this.<Long> getAttributeValue(PIPELINEATTACHMENTDATAID_INDEX);
  }

  public void setPipelineAttachmentDataId(Long pPipelineAttachmentDataId) {
    setAttributeValue(PIPELINEATTACHMENTDATAID_INDEX, pPipelineAttachmentDataId);
  }

  public String getDataFragment() {
    // The table definition declares this as a VARCHAR column of size 4000, so longer content has
    // to be spread over several rows or kept elsewhere.
    return (String) this.<String> getAttributeValue(DATAFRAGMENT_INDEX);
  }

  public void setDataFragment(String pDataFragment) {
    setAttributeValue(DATAFRAGMENT_INDEX, pDataFragment);
  }

  public Long getFileId() {
    // FileId shares its attribute name with PipelineAttachmentGenDBRow, but its index here is 2
    // and comes from this table's own enum.
    return (Long) this.<Long> getAttributeValue(FILEID_INDEX);
  }

  public void setFileId(Long pFileId) {
    setAttributeValue(FILEID_INDEX, pFileId);
  }

  public Integer getSequenceNumber() {
    // Integer rather than Long, matching the FlexIntegerDBColumn declared with size 8 for
    // SEQUENCE_NUMBER.
    return (Integer) this.<Integer> getAttributeValue(SEQUENCENUMBER_INDEX);
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
  }

  public Timestamp getCreatedOn() {
    // CreatedOn and UpdatedOn hold java.sql.Timestamp values, matching the TIMESTAMP columns of
    // the definition.
    return (Timestamp) this.<Timestamp> getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy() {
    return (String) this.<String> getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp) this.<Timestamp> getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  public String getUpdatedBy() {
    return (String) this.<String> getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  public Integer getVersionNumber() {
    // Slot 8, the last one. VERSION_NUMBER is the only column whose second flag is false in the
    // table definition.
    return (Integer) this.<Integer> getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
