/*
 * Typed row for the PIPELINE_ATTACHMENT table. Each getter and setter reads or writes one slot of
 * the attribute storage inherited from FlexDBRow, addressed by an index constant computed once
 * from PipelineAttachmentTableDef.AttributesEnum. The index, not the accessor's position here,
 * picks the slot, so changing that enum changes where every value lives. Rows built with the
 * no-argument constructor, and rows restored by deserialization, are tied to the definition
 * singleton, which is also what getTableDef returns.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineAttachmentGenDBRow extends FlexDBRow<PipelineAttachmentDataObject, PipelineAttachmentDBRow> {
  private static final long serialVersionUID = 1L;

  /**
   * Each _INDEX constant is fixed at class load from
   * PipelineAttachmentTableDef.AttributesEnum.attributeIndex(). Getters and setters use these
   * constants, so they follow that enum rather than the member order below.
   */
  public static final int PIPELINEATTACHMENTID_INDEX = PipelineAttachmentTableDef.AttributesEnum.PipelineAttachmentId
      .attributeIndex();
  /**
   * The _NAME constants are the enum constants' own names, such as "PipelineAttachmentId", and
   * change only if a constant is renamed.
   */
  public static final String PIPELINEATTACHMENTID_NAME = PipelineAttachmentTableDef.AttributesEnum.PipelineAttachmentId
      .name();
  public static final int ATTACHMENTTYPE_INDEX = PipelineAttachmentTableDef.AttributesEnum.AttachmentType
      .attributeIndex();
  public static final String ATTACHMENTTYPE_NAME = PipelineAttachmentTableDef.AttributesEnum.AttachmentType.name();
  public static final int CONTENTTYPE_INDEX = PipelineAttachmentTableDef.AttributesEnum.ContentType.attributeIndex();
  public static final String CONTENTTYPE_NAME = PipelineAttachmentTableDef.AttributesEnum.ContentType.name();
  /**
   * This has the same name as FILEID_INDEX in PipelineAttachmentDataGenDBRow but comes from a
   * different enum. The two values are independent and must not be mixed between the row types.
   */
  public static final int FILEID_INDEX = PipelineAttachmentTableDef.AttributesEnum.FileId.attributeIndex();
  public static final String FILEID_NAME = PipelineAttachmentTableDef.AttributesEnum.FileId.name();
  public static final int FILENAME_INDEX = PipelineAttachmentTableDef.AttributesEnum.FileName.attributeIndex();
  public static final String FILENAME_NAME = PipelineAttachmentTableDef.AttributesEnum.FileName.name();
  public static final int NOTE_INDEX = PipelineAttachmentTableDef.AttributesEnum.Note.attributeIndex();
  public static final String NOTE_NAME = PipelineAttachmentTableDef.AttributesEnum.Note.name();
  public static final int PARENTID_INDEX = PipelineAttachmentTableDef.AttributesEnum.ParentId.attributeIndex();
  public static final String PARENTID_NAME = PipelineAttachmentTableDef.AttributesEnum.ParentId.name();
  public static final int PARENTTYPE_INDEX = PipelineAttachmentTableDef.AttributesEnum.ParentType.attributeIndex();
  public static final String PARENTTYPE_NAME = PipelineAttachmentTableDef.AttributesEnum.ParentType.name();
  public static final int CREATEDON_INDEX = PipelineAttachmentTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = PipelineAttachmentTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = PipelineAttachmentTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = PipelineAttachmentTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = PipelineAttachmentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = PipelineAttachmentTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = PipelineAttachmentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = PipelineAttachmentTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = PipelineAttachmentTableDef.AttributesEnum.VersionNumber
      .attributeIndex();
  public static final String VERSIONNUMBER_NAME = PipelineAttachmentTableDef.AttributesEnum.VersionNumber.name();

  // - Ctor(s) ---------------------------------------
  protected PipelineAttachmentGenDBRow() {
    // Binds the row to the definition shared through PipelineAttachmentTableDef.singleton().
    super(PipelineAttachmentTableDef.singleton());
  }

  /**
   * Accepts any definition typed for PipelineAttachmentDBRow, bypassing the singleton.
   */
  protected PipelineAttachmentGenDBRow(FlexDBTable<PipelineAttachmentDBRow> pDef) {
    super(pDef);
  }

  // - Utility(s) ------------------------------------
  public static PipelineAttachmentTableDef getTableDef() {
    // Static, so table metadata is available without creating a row.
    return PipelineAttachmentTableDef.singleton();
  }

  // Restores the table definition after deserialization
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Stream fields are restored first. The definition is then reset to the singleton, so a
    // deserialized row ends up bound to the same instance as one built with the no-argument
    // constructor.
    in.defaultReadObject();
    setDef(PipelineAttachmentTableDef.singleton());
  }

  // - Accessor(s) -----------------------------------
  public Long getPipelineAttachmentId() {
    // Each getter casts the stored value to its declared type, and the matching setter writes to
    // the same index. A getter and its setter must therefore keep using the same constant, or
    // values would land in one slot and be read from another.
    return (Long) this.<Long> getAttributeValue(PIPELINEATTACHMENTID_INDEX);
  }

  public void setPipelineAttachmentId(Long pPipelineAttachmentId) {
    setAttributeValue(PIPELINEATTACHMENTID_INDEX, pPipelineAttachmentId);
  }

  public String getAttachmentType() {
    // AttachmentType and ContentType are plain strings; nothing in this row checks them against
    // any fixed set of values.
    return (String) this.<String> getAttributeValue(ATTACHMENTTYPE_INDEX);
  }

  public void setAttachmentType(String pAttachmentType) {
    setAttributeValue(ATTACHMENTTYPE_INDEX, pAttachmentType);
  }

  public String getContentType() {
    return (String) this.<String> getAttributeValue(CONTENTTYPE_INDEX);
  }

  public void setContentType(String pContentType) {
    setAttributeValue(CONTENTTYPE_INDEX, pContentType);
  }

  public Long getFileId() {
    return (Long) this.<Long> getAttributeValue(FILEID_INDEX);
  }

  public void setFileId(Long pFileId) {
    setAttributeValue(FILEID_INDEX, pFileId);
  }

  public String getFileName() {
    return (String) this.<String> getAttributeValue(FILENAME_INDEX);
  }

  public void setFileName(String pFileName) {
    setAttributeValue(FILENAME_INDEX, pFileName);
  }

  public String getNote() {
    return (String) this.<String> getAttributeValue(NOTE_INDEX);
  }

  public void setNote(String pNote) {
    setAttributeValue(NOTE_INDEX, pNote);
  }

  /**
   * ParentId and ParentType live in separate slots and are set independently; nothing here keeps
   * them consistent with each other.
   */
  public Long getParentId() {
    return (Long) this.<Long> getAttributeValue(PARENTID_INDEX);
  }

  public void setParentId(Long pParentId) {
    setAttributeValue(PARENTID_INDEX, pParentId);
  }

  public String getParentType() {
    return (String) this.<String> getAttributeValue(PARENTTYPE_INDEX);
  }

  public void setParentType(String pParentType) {
    setAttributeValue(PARENTTYPE_INDEX, pParentType);
  }

  public Timestamp getCreatedOn() {
    // CreatedOn and UpdatedOn hold java.sql.Timestamp values, so callers holding other date types
    // must convert them before calling the setters.
    return (Timestamp) this.<Timestamp> getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy() {
    // CreatedBy and UpdatedBy are stored as given; the row itself fills in no audit values.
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
    return (Integer) this.<Integer> getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
