/*
 * Describes one object type as a mutable bean: its id, code and display name, a project type
 * string, a sequence number, an active flag, script texts for matching, defaults and validation,
 * and the audit fields. Each accessor pair copies its field in or out unchanged. Nothing in the
 * class checks that codes are unique, that scripts are valid or that required values are present.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class ObjectTypeDataObject extends FlexDataObject {

  private static final long serialVersionUID = -5301910700754979028L;
  
  private Long mObjectTypeId;	
  private String mDefaultsScript;	
  private String mDescription;	
  /**
   * The active flag is a Boolean wrapper, so it may be null as well as true or false, and unboxing
   * an unset value throws NullPointerException.
   */
  private Boolean mIsActive;	
  private String mMatchScript;	
  private String mObjectTypeCode;	
  private String mProjectType;	
  /**
   * An Integer, so an unset sequence number is null rather than 0; code that sorts or compares by
   * it has to handle that case.
   */
  private Integer mSequenceNumber;	
  private String mTypeDisplayName;
  private String mValidatorScript;
  
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;	
	
  public Long getObjectTypeId() {
    return mObjectTypeId;
  }        
  /**
   * Only the setter is marked ignore in GraphInputFieldMeta; the id getter carries no metadata and
   * no nullable flag.
   */
  @GraphInputFieldMeta(ignore = true)
  public void setObjectTypeId(Long pObjectTypeId) {
    this.mObjectTypeId = pObjectTypeId;
  }
  
  /**
   * All three script getters are flagged nullable, while the code, project type, display name,
   * sequence number and active flag getters are not.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getDefaultsScript() {
    return mDefaultsScript;
  }        
  public void setDefaultsScript(String pDefaultsScript) {
    this.mDefaultsScript = pDefaultsScript;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getDescription() {
    return mDescription;
  }        
  public void setDescription(String pDescription) {
    this.mDescription = pDescription;
  }
  public Boolean getIsActive() {
    return mIsActive;
  }        
  public void setIsActive(Boolean pIsActive) {
    this.mIsActive = pIsActive;
  }
  
  /**
   * The match script is held as plain text; nothing here parses or runs it.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getMatchScript() {
    return mMatchScript;
  }        
  public void setMatchScript(String pMatchScript) {
    this.mMatchScript = pMatchScript;
  }
  public String getObjectTypeCode() {
    return mObjectTypeCode;
  }        
  public void setObjectTypeCode(String pObjectTypeCode) {
    this.mObjectTypeCode = pObjectTypeCode;
  }
  public String getProjectType() {
    return mProjectType;
  }        
  public void setProjectType(String pProjectType) {
    this.mProjectType = pProjectType;
  }
  public Integer getSequenceNumber() {
    return mSequenceNumber;
  }        
  public void setSequenceNumber(Integer pSequenceNumber) {
    this.mSequenceNumber = pSequenceNumber;
  }
  public String getTypeDisplayName() {
    return mTypeDisplayName;
  }        
  public void setTypeDisplayName(String pTypeDisplayName) {
    this.mTypeDisplayName = pTypeDisplayName;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getValidatorScript() {
    return mValidatorScript;
  }
  public void setValidatorScript(String pValidatorScript) {
    this.mValidatorScript = pValidatorScript;
  }
  /**
   * The four audit getters are marked READ_ONLY for Swagger, so the OpenAPI schema lists them as
   * response-only, while their setters remain public and unchecked.
   */
  @Schema(accessMode = AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }
  public void setCreatedOn(Timestamp pCreatedOn) {
    this.mCreatedOn = pCreatedOn;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }
  public void setCreatedBy(String pCreatedBy) {
    this.mCreatedBy = pCreatedBy;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }
  public void setUpdatedOn(Timestamp pUpdatedOn) {
    this.mUpdatedOn = pUpdatedOn;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }
  public void setUpdatedBy(String pUpdatedBy) {
    this.mUpdatedBy = pUpdatedBy;
  }
  
  /**
   * Unlike the other audit getters, the version number carries no Swagger marking but is flagged
   * nullable for queries, and it can be null because it is an Integer.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }        
  public void setVersionNumber(Integer pVersionNumber) {
    this.mVersionNumber = pVersionNumber;
  }
}
