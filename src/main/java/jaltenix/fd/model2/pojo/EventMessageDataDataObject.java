/*
 * Holds one piece of message text belonging to an event message id, with a sequence number, audit
 * columns and a version number. Accessors are plain field reads and writes, with no copying,
 * validation or derived values, so calls may come in any order and unset fields return null. The
 * message id is a bare Long, and nothing here confirms that a matching EventMessageDataObject
 * exists.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventMessageDataDataObject extends FlexDataObject {

    /**
     * Java serialization compares this value when reading, so changing it makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -2919195334396730815L;
    
    private Long mEventMessageDataId;
    private Long mEventMessageId;
    /**
     * The text is stored and returned unchanged; this class does not split, join or bound it.
     */
    private String mMessageText;
    /**
     * There is no uniqueness or range check: several records can share one number, and null is
     * accepted.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    public Long getEventMessageDataId() {
        return mEventMessageDataId;
    }
    public void setEventMessageDataId(Long pEventMessageDataId) {
        mEventMessageDataId = pEventMessageDataId;
    }
    
    public Long getEventMessageId() {
        return mEventMessageId;
    }
    public void setEventMessageId(Long pEventMessageId) {
        mEventMessageId = pEventMessageId;
    }
    
    public String getMessageText() {
        return mMessageText;
    }
    public void setMessageText(String pMessageText) {
        mMessageText = pMessageText;
    }
    
    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }
    public void setSequenceNumber(Integer pSequenceNumber) {
        mSequenceNumber = pSequenceNumber;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }
    /**
     * The setter keeps the caller's Timestamp reference rather than a copy, so later changes to
     * that object show through getCreatedOn.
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
