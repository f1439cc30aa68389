/*
 * Links a listener id to one event type string, with audit columns and a version number. Its
 * accessors only copy values in and out of private fields. Nothing validates the event type or the
 * listener id, and unset fields read as null. The audit getters are marked read-only for Swagger's
 * OpenAPI schema, while their setters stay public for the code that fills them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventListenerTypeDataObject extends FlexDataObject {

    /**
     * Java serialization compares this value when reading, so changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 8837572978255105887L;
    
    private Long mEventListenerTypeId;
    private Long mEventListenerId;
    /**
     * This is a free-form String with no allowed-values check here, and an empty string or null is
     * stored as is.
     */
    private String mEventType;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getEventListenerTypeId() {
        return mEventListenerTypeId;
    }
    public void setEventListenerTypeId(Long pEventListenerTypeId) {
        mEventListenerTypeId = pEventListenerTypeId;
    }
    
    public Long getEventListenerId() {
        return mEventListenerId;
    }
    public void setEventListenerId(Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }
    
    public String getEventType() {
        return mEventType;
    }
    public void setEventType(String pEventType) {
        mEventType = pEventType;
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

    /**
     * This getter carries nullable = true, as getVersionNumber does in each of these holders.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
