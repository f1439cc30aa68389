package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;

/**
 * A permission for one action type on an object, identified by object type and optional object id.
 * The group grants are held in a related list.
 */
public class FdPermissionDataObject extends FlexDataObject {

  private static final long serialVersionUID = 3153501942440832070L;

  private Long mPermissionId;
  private String mActionType;
  private Long mObjectId;
  private String mObjectType;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  // Lists of related records

  private List<FdGroupPermissionDataObject> mFdGroupPermissions;

  public FdPermissionDataObject() {

  }

  public Long getPermissionId() {
    return mPermissionId;
  }

  public void setPermissionId(Long pPermissionId) {
    mPermissionId = pPermissionId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getActionType() {
    return mActionType;
  }

  public void setActionType(String pActionType) {
    mActionType = pActionType;
  }

  /**
   * Object id is nullable, so a permission may name only an object type and no specific object.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Long getObjectId() {
    return mObjectId;
  }

  public void setObjectId(Long pObjectId) {
    mObjectId = pObjectId;
  }

  public String getObjectType() {
    return mObjectType;
  }

  public void setObjectType(String pObjectType) {
    mObjectType = pObjectType;
  }

  /**
   * The audit fields are read-only in the OpenAPI schema, and their setters are for server-side
   * loading.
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
   * Stores the caller's list reference as is, with no copy made. A null list means the related
   * grants were not loaded.
   */
  public void setFdGroupPermissions(List<FdGroupPermissionDataObject> pFdGroupPermissions) {
    mFdGroupPermissions = pFdGroupPermissions;
  }

  public List<FdGroupPermissionDataObject> getFdGroupPermissions() {
    return mFdGroupPermissions;
  }

}
