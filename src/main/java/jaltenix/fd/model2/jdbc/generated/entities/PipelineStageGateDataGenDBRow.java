/*
 * A typed view of one FD.PIPELINE_STAGE_GATE_DATA row that keeps its values in the FlexDBRow base,
 * addressed by attribute index. Each property pairs an index constant and a name constant, both
 * taken from PipelineStageGateDataTableDef.AttributesEnum, with a getter that casts the stored
 * value and a setter that stores it. The table definition is attached at construction and again
 * after deserialization, so every row created through these paths refers to a definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageGateDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageGateDataGenDBRow extends FlexDBRow<PipelineStageGateDataDataObject,PipelineStageGateDataDBRow> {
  private static final long serialVersionUID = 1L;

  /**
   * Indices are the zero-based ordinals of the table definition's enum, so this constant is 0 and
   * VERSIONNUMBER_INDEX is 8. They change automatically if the enum is reordered.
   */
  public static final int          PIPELINESTAGEGATEDATAID_INDEX = PipelineStageGateDataTableDef.AttributesEnum.PipelineStageGateDataId.attributeIndex();
  public static final String       PIPELINESTAGEGATEDATAID_NAME  = PipelineStageGateDataTableDef.AttributesEnum.PipelineStageGateDataId.name();
  public static final int          GATEDATA_INDEX                = PipelineStageGateDataTableDef.AttributesEnum.GateData.attributeIndex();
  public static final String       GATEDATA_NAME                 = PipelineStageGateDataTableDef.AttributesEnum.GateData.name();
  public static final int          PIPELINESTAGEGATEID_INDEX     = PipelineStageGateDataTableDef.AttributesEnum.PipelineStageGateId.attributeIndex();
  public static final String       PIPELINESTAGEGATEID_NAME      = PipelineStageGateDataTableDef.AttributesEnum.PipelineStageGateId.name();
  public static final int          SEQUENCENUMBER_INDEX          = PipelineStageGateDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
  public static final String       SEQUENCENUMBER_NAME           = PipelineStageGateDataTableDef.AttributesEnum.SequenceNumber.name();
  public static final int          CREATEDON_INDEX               = PipelineStageGateDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String       CREATEDON_NAME                = PipelineStageGateDataTableDef.AttributesEnum.CreatedOn.name();
  public static final int          CREATEDBY_INDEX               = PipelineStageGateDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String       CREATEDBY_NAME                = PipelineStageGateDataTableDef.AttributesEnum.CreatedBy.name();
  public static final int          UPDATEDON_INDEX               = PipelineStageGateDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String       UPDATEDON_NAME                = PipelineStageGateDataTableDef.AttributesEnum.UpdatedOn.name();
  public static final int          UPDATEDBY_INDEX               = PipelineStageGateDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String       UPDATEDBY_NAME                = PipelineStageGateDataTableDef.AttributesEnum.UpdatedBy.name();
  public static final int          VERSIONNUMBER_INDEX           = PipelineStageGateDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String       VERSIONNUMBER_NAME            = PipelineStageGateDataTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Binds the row to the shared table definition. Being protected, this constructor can be called
   * only by subclasses or by code in the same package.
   */
  protected PipelineStageGateDataGenDBRow() {
    super(PipelineStageGateDataTableDef.singleton());
  }

  /**
   * Allows a table definition other than the singleton to be supplied. The accessors still use the
   * index constants taken from the singleton's enum.
   */
  protected PipelineStageGateDataGenDBRow(FlexDBTable<PipelineStageGateDataDBRow> pDef) {
    super(pDef);
  }

  /**
   * Static access to the shared definition, so callers do not need an instance.
   */
  public static PipelineStageGateDataTableDef getTableDef() {
    return PipelineStageGateDataTableDef.singleton();
  }

  /**
   * Custom deserialization hook. After the default field restore, it reattaches the shared
   * singleton definition, so a deserialized row points at the same definition object as rows built
   * with the no-argument constructor.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(PipelineStageGateDataTableDef.singleton());
  }

  /**
   * The cast to Long matches the FlexLongDBColumn registered for this attribute. A value of
   * another type stored at this index would make the cast throw ClassCastException.
   */
  public Long getPipelineStageGateDataId() {
    return (Long) getAttributeValue(PIPELINESTAGEGATEDATAID_INDEX);
  }

  public void setPipelineStageGateDataId(Long pPipelineStageGateDataId) {
    setAttributeValue(PIPELINESTAGEGATEDATAID_INDEX, pPipelineStageGateDataId);
  }

  public String getGateData() {
    return (String) getAttributeValue(GATEDATA_INDEX);
  }

  /**
   * Stores the value with no length or null check in this class; GATE_DATA's column is declared
   * with the numeric argument 4000.
   */
  public void setGateData(String pGateData) {
    setAttributeValue(GATEDATA_INDEX, pGateData);
  }

  public Long getPipelineStageGateId() {
    return (Long) getAttributeValue(PIPELINESTAGEGATEID_INDEX);
  }

  public void setPipelineStageGateId(Long pPipelineStageGateId) {
    setAttributeValue(PIPELINESTAGEGATEID_INDEX, pPipelineStageGateId);
  }

  /**
   * SEQUENCE_NUMBER is a FlexIntegerDBColumn, so the value is read as Integer rather than Long.
   */
  public Integer getSequenceNumber() {
    return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
  }

  /**
   * CREATED_ON and UPDATED_ON are FlexTimestampDBColumn columns, so java.sql.Timestamp is the
   * expected stored type.
   */
  public Timestamp getCreatedOn() {
    return (Timestamp) getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy() {
    return (String) getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  public String getUpdatedBy() {
    return (String) getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * VERSION_NUMBER is the one column whose second flag is false in the table definition; the
   * accessors here treat it like any other attribute.
   */
  public Integer getVersionNumber() {
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
