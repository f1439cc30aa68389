/*
 * Holds one step-data row as a mutable bean: a text payload, an ordering number, the id of the
 * step it belongs to, and audit fields, each behind a getter and setter that store or return the
 * value unchanged. It mirrors the gate-data bean field for field, keyed by a step id instead of a
 * gate id. Fields start null and may be set in any order.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageStepDataDataObject extends FlexDataObject {

  private static final long serialVersionUID = -5877173337655452426L;
  private Long mPipelineStageStepDataId;
  /**
   * Same type and name as the key of PipelineStageStepDataObject; the match is not checked here.
   */
  private Long mPipelineStageStepId;
  /**
   * Integer with no GraphQL nullability flag, yet null on a fresh instance until set.
   */
  private Integer mSequenceNumber;
  private String mStepData;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public PipelineStageStepDataDataObject() {
    super();
  }

  public Long getPipelineStageStepDataId() {
    return mPipelineStageStepDataId;
  }

  public void setPipelineStageStepDataId(Long pPipelineStageStepDataId) {
    mPipelineStageStepDataId = pPipelineStageStepDataId;
  }

  public Long getPipelineStageStepId() {
    return mPipelineStageStepId;
  }

  public void setPipelineStageStepId(Long pPipelineStageStepId) {
    mPipelineStageStepId = pPipelineStageStepId;
  }

  public Integer getSequenceNumber() {
    return mSequenceNumber;
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    mSequenceNumber = pSequenceNumber;
  }

  public String getStepData() {
    return mStepData;
  }

  public void setStepData(String pStepData) {
    mStepData = pStepData;
  }

  /**
   * READ_ONLY affects only the OpenAPI description; the setter remains public for server-side
   * filling.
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
