/*
 * Carries one filter row tied to a listener id, with filter text, a sequence number, audit columns
 * and a version number. The class only stores values: every accessor reads or writes a single
 * field, and fields left unset return null. The parent listener id is a bare Long, so nothing here
 * checks it against an EventListenerDataObject or keeps sequence numbers unique or ordered.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventListenerFilterDataObject extends FlexDataObject {

    private static final long serialVersionUID = 5875796124715588922L;
    
    private Long mEventListenerFilterId;
    private Long mEventListenerId;
    private String mFilterText;
    /**
     * Any Integer is accepted, including null, negatives or duplicates across filters, and any
     * ordering is left to callers that sort on it.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    public Long getEventListenerFilterId() {
        return mEventListenerFilterId;
    }
    public void setEventListenerFilterId(Long pEventListenerFilterId) {
        mEventListenerFilterId = pEventListenerFilterId;
    }
    
    public Long getEventListenerId() {
        return mEventListenerId;
    }
    public void setEventListenerId(Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }
    
    @GraphQueryFieldMeta(nullable = true)
    public String getFilterText() {
        return mFilterText;
    }
    public void setFilterText(String pFilterText) {
        mFilterText = pFilterText;
    }
    
    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }
    public void setSequenceNumber(Integer pSequenceNumber) {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * The READ_ONLY access mode only shapes the OpenAPI schema; the public setter below still lets
     * server code fill in the creation time.
     */
    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }
    /**
     * The Timestamp reference is stored as given, so a caller that later changes that Timestamp
     * object also changes this value.
     */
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
