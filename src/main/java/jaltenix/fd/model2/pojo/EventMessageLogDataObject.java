/*
 * Holds one log entry attached to an event message listener id: a log date, a level, a message
 * text, audit columns and a version number. Every accessor reads or writes one private field with
 * no validation, so unset fields read as null and calls can come in any order. The log date is its
 * own field, separate from the createdOn audit timestamp, and nothing here keeps the two equal.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventMessageLogDataObject extends FlexDataObject {

    private static final long serialVersionUID = 6486394303490615583L;
    
    private Long mEventMessageLogId;
    private Long mEventMessageListenerId;
    /**
     * The date is stored by reference like the audit timestamps, so mutating the Timestamp passed
     * to setLogDate changes this entry's date too.
     */
    private Timestamp mLogDate;
    /**
     * This is a free-form String; the class does not restrict it to known level names or normalize
     * its case.
     */
    private String mLogLevel;
    private String mLogMessage;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getEventMessageLogId() {
        return mEventMessageLogId;
    }
    public void setEventMessageLogId(Long pEventMessageLogId) {
        mEventMessageLogId = pEventMessageLogId;
    }
    
    public Long getEventMessageListenerId() {
        return mEventMessageListenerId;
    }
    public void setEventMessageListenerId(Long pEventMessageListenerId) {
        mEventMessageListenerId = pEventMessageListenerId;
    }
    
    public Timestamp getLogDate() {
        return mLogDate;
    }
    public void setLogDate(Timestamp pLogDate) {
        mLogDate = pLogDate;
    }
    
    public String getLogLevel() {
        return mLogLevel;
    }
    public void setLogLevel(String pLogLevel) {
        mLogLevel = pLogLevel;
    }
    
    public String getLogMessage() {
        return mLogMessage;
    }
    public void setLogMessage(String pLogMessage) {
        mLogMessage = pLogMessage;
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
     * None of the getters for the log date, level or text carry GraphQueryFieldMeta; only
     * getVersionNumber is marked nullable = true.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
