/*
 * Carries the definition of one pipeline stage step as a mutable bean. It holds the step's key and
 * stage, its number, sequence, type and name, an optional parent step number, role ids, scheduling
 * and waiting settings, an estimated duration, audit fields, and a step-data string. Each field
 * has one getter and setter that store or return values unchanged, with no validation or derived
 * values, so setters may run in any order. Every field is an object type and reads null on a fresh
 * instance; nullable = true on a getter flags an optional field to the GraphQL layer.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageStepDataObject extends FlexDataObject {

  private static final long serialVersionUID = -6059068072088753208L;
  private Long mPipelineStageStepId;
  private String mCronExpression;
  private String mDescription;
  /**
   * No range check: negative values and null are stored as given.
   */
  private Integer mEstimatedDurationSecs;
  private String mName;
  /**
   * Points to another step's number rather than its id key; nothing here checks that such a step
   * exists.
   */
  private Long mParentStepNumber;
  private Long mPipelineRoleId;
  private Long mPipelineStageId;
  private Long mSchdOverridePipelineRoleId;
  private Long mStepNumber;
  private Integer mStepSequence;
  private String mStepType;
  /**
   * The wait settings are a duration in seconds and an absolute Timestamp; they are independent,
   * and neither is checked against the other here.
   */
  private Integer mWaitDurationSecs;
  /**
   * Stored by reference; the getter returns the same Timestamp instance.
   */
  private Timestamp mWaitTillDate;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  /**
   * Declared after the audit fields, and unlike most fields its getter carries no schema
   * annotation. It has the same name and type as the payload field of
   * PipelineStageStepDataDataObject, but nothing here copies or links the two.
   */
  private String mStepData;

  public PipelineStageStepDataObject() {
    super();
  }

  public Long getPipelineStageStepId() {
    return mPipelineStageStepId;
  }

  public void setPipelineStageStepId(Long pPipelineStageStepId) {
    mPipelineStageStepId = pPipelineStageStepId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getCronExpression() {
    return mCronExpression;
  }

  public void setCronExpression(String pCronExpression) {
    mCronExpression = pCronExpression;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getDescription() {
    return mDescription;
  }

  public void setDescription(String pDescription) {
    mDescription = pDescription;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Integer getEstimatedDurationSecs() {
    return mEstimatedDurationSecs;
  }

  public void setEstimatedDurationSecs(Integer pEstimatedDurationSecs) {
    mEstimatedDurationSecs = pEstimatedDurationSecs;
  }

  public String getName() {
    return mName;
  }

  public void setName(String pName) {
    mName = pName;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getParentStepNumber() {
    return mParentStepNumber;
  }

  public void setParentStepNumber(Long pParentStepNumber) {
    mParentStepNumber = pParentStepNumber;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getPipelineRoleId() {
    return mPipelineRoleId;
  }

  public void setPipelineRoleId(Long pPipelineRoleId) {
    mPipelineRoleId = pPipelineRoleId;
  }

  public Long getPipelineStageId() {
    return mPipelineStageId;
  }

  public void setPipelineStageId(Long pPipelineStageId) {
    mPipelineStageId = pPipelineStageId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getSchdOverridePipelineRoleId() {
    return mSchdOverridePipelineRoleId;
  }

  public void setSchdOverridePipelineRoleId(Long pSchdOverridePipelineRoleId) {
    mSchdOverridePipelineRoleId = pSchdOverridePipelineRoleId;
  }

  public Long getStepNumber() {
    return mStepNumber;
  }

  public void setStepNumber(Long pStepNumber) {
    mStepNumber = pStepNumber;
  }

  public Integer getStepSequence() {
    return mStepSequence;
  }

  public void setStepSequence(Integer pStepSequence) {
    mStepSequence = pStepSequence;
  }

  public String getStepType() {
    return mStepType;
  }

  public void setStepType(String pStepType) {
    mStepType = pStepType;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Integer getWaitDurationSecs() {
    return mWaitDurationSecs;
  }

  public void setWaitDurationSecs(Integer pWaitDurationSecs) {
    mWaitDurationSecs = pWaitDurationSecs;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Timestamp getWaitTillDate() {
    return mWaitTillDate;
  }

  public void setWaitTillDate(Timestamp pWaitTillDate) {
    mWaitTillDate = pWaitTillDate;
  }

  /**
   * READ_ONLY marks this field as response-only in the OpenAPI description; the public setter is
   * still how server code fills it.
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

  /**
   * The setter comes before the getter here; the pair works like the others and stores the string
   * as given.
   */
  public void setStepData(String pStepData) {
    mStepData = pStepData;
  }

  public String getStepData() {
    return mStepData;
  }
}
