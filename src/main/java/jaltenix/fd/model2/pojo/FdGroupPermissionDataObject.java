package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Link row joining a group id to a permission id. The pair identifies the grant, and this object
 * does no checking of it.
 */
public class FdGroupPermissionDataObject extends FlexDataObject {

  private static final long serialVersionUID = -1772998413374251578L;

  private Long mGroupId;
  private Long mPermissionId;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  
  public FdGroupPermissionDataObject() {
    
  }
  
  public Long getGroupId() {
    return mGroupId;
  }
  public void setGroupId(Long pGroupId) {
    mGroupId = pGroupId;
  }
  public Long getPermissionId() {
    return mPermissionId;
  }
  public void setPermissionId(Long pPermissionId) {
    mPermissionId = pPermissionId;
  }

  /**
   * The audit columns are read-only in the OpenAPI schema, but the setters stay public so stored
   * values can be loaded back.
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
   * Version number may be null before the row is first saved, so the GraphQL field is nullable.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }
  
  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }
}
