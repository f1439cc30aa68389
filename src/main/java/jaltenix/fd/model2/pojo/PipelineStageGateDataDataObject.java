/*
 * Holds one gate-data row as a mutable bean: a text payload, an ordering number, the id of its
 * gate, and audit fields. Each field sits behind a plain getter and setter with no checks. Every
 * field is an object type, so a fresh instance reads null everywhere until set, and the setters
 * may run in any order. The getter annotations only describe fields to the OpenAPI and GraphQL
 * schema layers.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageGateDataDataObject extends FlexDataObject {

  private static final long serialVersionUID = 8416990717182072689L;
  private Long mPipelineStageGateDataId;
  private String mGateData;
  /**
   * Same type and name as the key field of PipelineStageGateDataObject; nothing here checks that
   * the value matches an existing gate.
   */
  private Long mPipelineStageGateId;
  private Integer mSequenceNumber;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public PipelineStageGateDataDataObject() {
    super();
  }

  public Long getPipelineStageGateDataId() {
    return mPipelineStageGateDataId;
  }

  public void setPipelineStageGateDataId(Long pPipelineStageGateDataId) {
    mPipelineStageGateDataId = pPipelineStageGateDataId;
  }

  public String getGateData() {
    return mGateData;
  }

  public void setGateData(String pGateData) {
    mGateData = pGateData;
  }

  public Long getPipelineStageGateId() {
    return mPipelineStageGateId;
  }

  public void setPipelineStageGateId(Long pPipelineStageGateId) {
    mPipelineStageGateId = pPipelineStageGateId;
  }

  public Integer getSequenceNumber() {
    return mSequenceNumber;
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    mSequenceNumber = pSequenceNumber;
  }

  /**
   * READ_ONLY tells OpenAPI tooling that the field appears in responses but is not expected in
   * requests; the setter stays public, so server code can still fill it.
   */
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy) {
    mCreatedBy = pCreatedBy;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    mUpdatedOn = pUpdatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy) {
    mUpdatedBy = pUpdatedBy;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }
}
