package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * One user group. The flags are boxed Booleans, so null is possible and distinct from false.
 */
public class FdGroupDataObject extends FlexDataObject {

  private static final long serialVersionUID = 6328488239720912067L;

  private Long mGroupId;
  private String mDescription;
  private String mGroupName;
  private Boolean mIsActive;
  private Boolean mIsAdminGroup;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public FdGroupDataObject() {

  }

  public Long getGroupId() {
    return mGroupId;
  }

  public void setGroupId(Long pGroupId) {
    mGroupId = pGroupId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getDescription() {
    return mDescription;
  }

  public void setDescription(String pDescription) {
    mDescription = pDescription;
  }

  public String getGroupName() {
    return mGroupName;
  }

  public void setGroupName(String pGroupName) {
    mGroupName = pGroupName;
  }

  public Boolean getIsActive() {
    return mIsActive;
  }

  public void setIsActive(Boolean pIsActive) {
    mIsActive = pIsActive;
  }

  /**
   * The admin-group flag is nullable in GraphQL, but the active flag is not. A null active flag
   * would surface as a schema error.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Boolean getIsAdminGroup() {
    return mIsAdminGroup;
  }

  public void setIsAdminGroup(Boolean pIsAdminGroup) {
    mIsAdminGroup = pIsAdminGroup;
  }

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

  // Overridden methods

  @Override
  public String toString() {
    // Printed as class name, id and name, for example "FdGroupDataObject : 12-Admins". Null parts
    // print as "null".
    return getClass().getSimpleName() + " : " + mGroupId + "-" + mGroupName;
  }

  // GraphQL controlled resolved fields

  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<FdUserDataObject> getCreatedByUser(
      DataFetchingEnvironment pEnvironment) {
    DataLoader<String, FdUserDataObject> loader = pEnvironment
        .getDataLoader("usersByName");

    return loader.load(getCreatedBy(), pEnvironment);
  }

  /**
   * The same lookup as getCreatedByUser, keyed by the updater name. Both share one loader, so a
   * name that appears in both fields is fetched only once per request.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<FdUserDataObject> getUpdatedByUser(
      DataFetchingEnvironment pEnvironment) {
    DataLoader<String, FdUserDataObject> loader = pEnvironment
        .getDataLoader("usersByName");

    return loader.load(getUpdatedBy(), pEnvironment);
  }

}
