/*
 * Records one pairing of a listener id with an event message id, plus a status, a message string,
 * audit columns and a version number. Both ids are bare Longs, so this class does not check that
 * either points at an existing EventListenerDataObject or EventMessageDataObject.
 * EventMessageLogDataObject carries an id of the same name and type as this class's own id. Each
 * accessor only reads or writes one field, so unset values come back null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventMessageListenerDataObject extends FlexDataObject {

    /**
     * Java serialization compares this value when reading, so changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 4109384709009614575L;

    private Long mEventMessageListenerId;
    private Long mEventListenerId;
    private Long mEventMessageId;
    /**
     * This text is separate from the status, and its getter carries nullable = true while the
     * status getter does not.
     */
    private String mMessage;
    /**
     * Any String is accepted, and no status values or transitions are checked.
     */
    private String mStatus;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getEventMessageListenerId() {
        return mEventMessageListenerId;
    }
    public void setEventMessageListenerId(Long pEventMessageListenerId) {
        mEventMessageListenerId = pEventMessageListenerId;
    }

    public Long getEventListenerId() {
        return mEventListenerId;
    }
    public void setEventListenerId(Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }

    public Long getEventMessageId() {
        return mEventMessageId;
    }
    public void setEventMessageId(Long pEventMessageId) {
        mEventMessageId = pEventMessageId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getMessage() {
        return mMessage;
    }
    public void setMessage(String pMessage) {
        mMessage = pMessage;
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
    /**
     * The Timestamp reference is stored as given, so mutating the passed object later changes this
     * value too.
     */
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
