/*
 * Carries the definition of one pipeline stage gate as a mutable bean: its key, the stage it
 * belongs to, its number, sequence, type and name, optional role, config, instance and
 * test-environment ids, scheduling and ticket settings, and audit fields. Each field is read and
 * written through one getter and setter pair that stores or returns the value unchanged, with no
 * validation, so callers may set fields in any order. Getters annotated with nullable = true are
 * flagged to the GraphQL layer as optional, while the gate number, sequence, type, name and stage
 * id getters carry no such flag.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageGateDataObject extends FlexDataObject {

  /**
   * Fixed serialization version identifier; if instances go through Java serialization, changing
   * it makes previously serialized forms unreadable.
   */
  private static final long serialVersionUID = -6780967788347937479L;
  private Long mPipelineStageGateId;
  private Long mCmsConfigId;
  /**
   * Primitive boolean, so it starts as false on a new instance and cannot hold null, unlike the
   * object-typed fields around it.
   */
  private boolean mCmsConfigIsoverridden;
  private Long mCmsInstanceId;
  /**
   * Also primitive: false until set, never null.
   */
  private boolean mCreateTicket;
  /**
   * Stored as given; no parsing or syntax check of the cron text happens here.
   */
  private String mCronExpression;
  private String mDescription;
  private String mExternalSystemType;
  /**
   * Long here, while the gate sequence below is Integer; both are object types and read null until
   * set.
   */
  private Long mGateNumber;
  private Integer mGateSequence;
  private String mGateType;
  private String mName;
  private Long mPipelineRoleId;
  private Long mPipelineStageId;
  private Long mSchdOverridePipelineRoleId;
  private Long mTestOverridePipelineRoleId;
  private Long mTestResultsEnvId;
  private String mTicketScope;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public PipelineStageGateDataObject() {
    super();
  }

  public Long getPipelineStageGateId() {
    return mPipelineStageGateId;
  }

  public void setPipelineStageGateId(Long pPipelineStageGateId) {
    mPipelineStageGateId = pPipelineStageGateId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getCmsConfigId() {
    return mCmsConfigId;
  }

  public void setCmsConfigId(Long pCmsConfigId) {
    mCmsConfigId = pCmsConfigId;
  }

  /**
   * The getter returns a primitive, so it yields false, not null, when the flag was never set.
   */
  @GraphQueryFieldMeta(nullable = true)
  public boolean getCmsConfigIsoverridden() {
    return mCmsConfigIsoverridden;
  }

  public void setCmsConfigIsoverridden(boolean pCmsConfigIsoverridden) {
    mCmsConfigIsoverridden = pCmsConfigIsoverridden;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getCmsInstanceId() {
    return mCmsInstanceId;
  }

  public void setCmsInstanceId(Long pCmsInstanceId) {
    mCmsInstanceId = pCmsInstanceId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public boolean getCreateTicket() {
    return mCreateTicket;
  }

  public void setCreateTicket(boolean pCreateTicket) {
    mCreateTicket = pCreateTicket;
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
  public String getExternalSystemType() {
    return mExternalSystemType;
  }

  public void setExternalSystemType(String pExternalSystemType) {
    mExternalSystemType = pExternalSystemType;
  }

  public Long getGateNumber() {
    return mGateNumber;
  }

  public void setGateNumber(Long pGateNumber) {
    mGateNumber = pGateNumber;
  }

  public Integer getGateSequence() {
    return mGateSequence;
  }

  public void setGateSequence(Integer pGateSequence) {
    mGateSequence = pGateSequence;
  }

  public String getGateType() {
    return mGateType;
  }

  public void setGateType(String pGateType) {
    mGateType = pGateType;
  }

  public String getName() {
    return mName;
  }

  public void setName(String pName) {
    mName = pName;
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

  /**
   * One of two role-id overrides alongside mPipelineRoleId; each is an independent Long, and no
   * link between them is enforced here.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Long getSchdOverridePipelineRoleId() {
    return mSchdOverridePipelineRoleId;
  }

  public void setSchdOverridePipelineRoleId(Long pSchdOverridePipelineRoleId) {
    mSchdOverridePipelineRoleId = pSchdOverridePipelineRoleId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getTestOverridePipelineRoleId() {
    return mTestOverridePipelineRoleId;
  }

  public void setTestOverridePipelineRoleId(Long pTestOverridePipelineRoleId) {
    mTestOverridePipelineRoleId = pTestOverridePipelineRoleId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getTestResultsEnvId() {
    return mTestResultsEnvId;
  }

  public void setTestResultsEnvId(Long pTestResultsEnvId) {
    mTestResultsEnvId = pTestResultsEnvId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getTicketScope() {
    return mTicketScope;
  }

  public void setTicketScope(String pTicketScope) {
    mTicketScope = pTicketScope;
  }

  /**
   * READ_ONLY marks the audit timestamp as response-only in the OpenAPI description, and the
   * public setter lets server code fill it. The getter returns the stored Timestamp instance
   * itself, so mutating it changes this object.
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

  /**
   * Object type, so a fresh instance reports null here rather than zero.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }
}
