/*
 * Holds one script row for a listener: the script text, a sequence number, the parent listener id,
 * audit columns and a version number. Each getter returns its field unchanged and each setter
 * overwrites it, so the object is a mutable value holder with no checks. Unlike the filter holder,
 * the text getter here has no GraphQueryFieldMeta annotation; only getVersionNumber is marked
 * nullable = true.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventListenerScriptDataObject extends FlexDataObject {

    private static final long serialVersionUID = -7814839065817174705L;

	/**
	 * Every field is a boxed or reference type, so a newly constructed instance has every value
	 * null until its setter runs.
	 */
	private Long mEventListenerScriptId;
	private Long mEventListenerId;
	private String mScriptText;
	private Integer mSequenceNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

    public Long getEventListenerScriptId() {
        return mEventListenerScriptId;
    }
    public void setEventListenerScriptId(Long pEventListenerScriptId) {
        mEventListenerScriptId = pEventListenerScriptId;
    }

    public Long getEventListenerId() {
        return mEventListenerId;
    }
    public void setEventListenerId(Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }

    /**
     * The script text is stored and returned as an opaque String; this class neither parses it nor
     * limits its length.
     */
    public String getScriptText() {
        return mScriptText;
    }
    public void setScriptText(String pScriptText) {
        mScriptText = pScriptText;
    }

    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }
    /**
     * Any Integer is accepted, including null or a number another script already uses.
     */
    public void setSequenceNumber(Integer pSequenceNumber) {
        mSequenceNumber = pSequenceNumber;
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
