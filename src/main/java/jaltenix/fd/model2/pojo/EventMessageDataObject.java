/*
 * Holds one event message: its id, actor, event type, object name, status, audit columns and a
 * version number. The class only stores these values; each getter returns its field and each
 * setter replaces it, with no validation, so unset values read as null. EventMessageDataDataObject
 * and EventMessageListenerDataObject carry an event message id of the same Long type, and this
 * class neither generates nor checks that id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventMessageDataObject extends FlexDataObject {

    /**
     * Java serialization compares this value when reading, so changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 6668542529880583480L;

    private Long mEventMessageId;
    private String mActor;
    private String mEventType;
    private String mObjectName;
    /**
     * Status is a free-form String, and no allowed values or transitions are enforced here.
     */
    private String mStatus;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    public Long getEventMessageId() {
        return mEventMessageId;
    }
    public void setEventMessageId(Long pEventMessageId) {
        mEventMessageId = pEventMessageId;
    }
    
    /**
     * The actor and object name getters carry nullable = true; the event type and status getters
     * do not.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getActor() {
        return mActor;
    }
    public void setActor(String pActor) {
        mActor = pActor;
    }
    
    public String getEventType() {
        return mEventType;
    }
    /**
     * The setter accepts any String, including null or empty, without trimming.
     */
    public void setEventType(String pEventType) {
        mEventType = pEventType;
    }
    
    @GraphQueryFieldMeta(nullable = true)
    public String getObjectName() {
        return mObjectName;
    }
    public void setObjectName(String pObjectName) {
        mObjectName = pObjectName;
    }
    
    public String getStatus() {
        return mStatus;
    }
    public void setStatus(String pStatus) {
        mStatus = pStatus;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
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
