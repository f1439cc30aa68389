/*
 * Holds one notification event as a mutable bean: its own id, an event code from
 * NotificationEventCodeEnum, the id of the notification it belongs to, and the audit fields for
 * creation, last update and version. Every field is a wrapper or reference that can be null, and
 * each accessor pair reads or writes its field unchanged, with no checks or defaults.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.NotificationEventCodeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class NotificationEventDataObject extends FlexDataObject {
  
  private static final long serialVersionUID = -1576120781985827797L;
  
  private Long mNotificationEventId;
  private NotificationEventCodeEnum mEventCode;
  private Long mNotificationId;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  
  
  public Long getNotificationEventId() {
    return mNotificationEventId;
  }
  public void setNotificationEventId(Long pNotificationEventId) {
    this.mNotificationEventId = pNotificationEventId;
  }
  public NotificationEventCodeEnum getEventCode() {
    return mEventCode;
  }
  public void setEventCode(NotificationEventCodeEnum pEventCode) {
    this.mEventCode = pEventCode;
  }
  public Long getNotificationId() {
    return mNotificationId;
  }
  public void setNotificationId(Long pNotificationId) {
    this.mNotificationId = pNotificationId;
  }
  
  /**
   * Swagger marks this and the other three audit getters READ_ONLY, so the OpenAPI schema presents
   * them as response-only properties, while their setters stay public and are not affected by that
   * marking.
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
   * Only the version number carries the nullable query flag here; the id, event code and
   * notification id getters have no GraphQueryFieldMeta at all.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }
  public void setVersionNumber(Integer pVersionNumber) {
    this.mVersionNumber = pVersionNumber;
  }

}
