/*
 * Holds one notification recipient as a mutable bean: the notification it belongs to, a recipient
 * name string, a recipient type, optional user and group ids, and audit fields. Besides plain
 * accessors it has two getters that take a GraphQL DataFetchingEnvironment and resolve the
 * recipient name through a named DataLoader into a user or a group. The type field picks which of
 * the two yields a future, and the other returns null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.NotificationRecipientTypeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class NotificationRecipientDataObject extends FlexDataObject {
  
  private static final long serialVersionUID = 374535274651308171L;
  
  private Long mNotificationRecipientId;
  private Long mNotificationId;
  private String mRecipient;
  /**
   * Drives getRecipientUser and getRecipientGroup: USER enables only the first, GROUP only the
   * second, and any other value, null included, makes both return null.
   */
  private NotificationRecipientTypeEnum mType;
  private Long mUserId;
  private Long mGroupId;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  
  public Long getNotificationRecipientId() {
    return mNotificationRecipientId;
  }
  public void setNotificationRecipientId(Long pNotificationRecipientId) {
    this.mNotificationRecipientId = pNotificationRecipientId;
  }
  public Long getNotificationId() {
    return mNotificationId;
  }
  public void setNotificationId(Long pNotificationId) {
    this.mNotificationId = pNotificationId;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getRecipient() {
    return mRecipient;
  }
  
  /**
   * The loader is resolved by the fixed name usersByName before the type check, so the lookup
   * happens even when the result is null. For type USER and recipient R it calls load with key R
   * and the environment as key context, returning the loader's future, which completes once the
   * loader dispatches its batch. The key is the recipient string, never mUserId.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getRecipientUser(final DataFetchingEnvironment pDataFetchingEnvironment){
      DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
      if(this.getType() == NotificationRecipientTypeEnum.USER) {
      return loader.load(this.getRecipient(), pDataFetchingEnvironment);
      }
      return null;
  }
  
  /**
   * Same as getRecipientUser, but it uses the groupsByName loader and answers only for type GROUP;
   * it also keys on the recipient string rather than mGroupId.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdGroupDataObject> getRecipientGroup(final DataFetchingEnvironment pDataFetchingEnvironment){
      DataLoader<String, FdGroupDataObject> loader = pDataFetchingEnvironment.getDataLoader("groupsByName");
      if(this.getType() == NotificationRecipientTypeEnum.GROUP) {
      return loader.load(this.getRecipient(), pDataFetchingEnvironment);
      }
      return null;
  }
  
  public void setRecipient(String pRecipient) {
    this.mRecipient = pRecipient;
  }
  public NotificationRecipientTypeEnum getType() {
    return mType;
  }
  public void setType(NotificationRecipientTypeEnum pType) {
    this.mType = pType;
  }
  
  /**
   * The user and group ids are stored apart from the recipient string, and nothing in this class
   * keeps them in step with it or with the type.
   */
  public void setUserId(Long pUserId) {
    this.mUserId = pUserId;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Long getUserId() {
    return mUserId;
  }
  public void setGroupId(Long pGroupId) {
    this.mGroupId = pGroupId;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Long getGroupId() {
    return mGroupId;
  }
  /**
   * Like the other audit getters here, this one is marked READ_ONLY for Swagger, so the OpenAPI
   * schema shows it as response-only; the setter is unaffected.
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
   * The version number getter is flagged nullable, as are the recipient, user id and group id
   * getters.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }
  public void setVersionNumber(Integer pVersionNumber) {
    this.mVersionNumber = pVersionNumber;
  }

}
