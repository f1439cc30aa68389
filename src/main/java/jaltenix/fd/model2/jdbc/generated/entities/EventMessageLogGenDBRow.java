package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.EventMessageLogTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.EventMessageLogDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Entity DB Row for a single row in the EVENT_MESSAGE_LOG table
 * <br/>
 * <h1><b>CAUTION : </b>Do NOT edit this class. Any changes made in this class WILL BE LOST!</h1>
 */
public class EventMessageLogGenDBRow extends FlexDBRow<EventMessageLogDataObject, EventMessageLogDBRow> {

    /** Generated versionUID */
    private static final long serialVersionUID = 1L;
    
    /** Constructor using the global table definition */
    protected EventMessageLogGenDBRow() {
        super(EventMessageLogTableDef.singleton());
    }

    /**
     * Constructor
     * @param pDef Table Definition
     */
    protected EventMessageLogGenDBRow(FlexDBTable<EventMessageLogDBRow> pDef) {
        super(pDef);
    }

    /**
     * Get The Table definition 
     * @return global table definintion for current row
     */
    public static EventMessageLogTableDef getTableDef() {
        return EventMessageLogTableDef.singleton();
    }

    /**
     * Restores the table definition after deserialization
     * @throws ClassNotFoundException 
     * @throws IOException 
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
          this.setDef(EventMessageLogTableDef.singleton());
    }

    public static final int EVENTMESSAGELOGID_INDEX = AttributesEnum.EventMessageLogId.attributeIndex();
    public static final String EVENTMESSAGELOGID_NAME = AttributesEnum.EventMessageLogId.name();
    public Long getEventMessageLogId() {
        return (Long)getAttributeValue(EVENTMESSAGELOGID_INDEX);
    }

    public void setEventMessageLogId(Long pEventMessageLogId) {
        this.setAttributeValue(EVENTMESSAGELOGID_INDEX, pEventMessageLogId);
    }
    
    public static final int EVENTMESSAGELISTENERID_INDEX = AttributesEnum.EventMessageListenerId.attributeIndex();
    public static final String EVENTMESSAGELISTENERID_NAME = AttributesEnum.EventMessageListenerId.name();
    public Long getEventMessageListenerId() {
        return (Long)getAttributeValue(EVENTMESSAGELISTENERID_INDEX);
    }

    public void setEventMessageListenerId(Long pEventMessageListenerId) {
        this.setAttributeValue(EVENTMESSAGELISTENERID_INDEX, pEventMessageListenerId);
    }
    
    public static final int LOGDATE_INDEX = AttributesEnum.LogDate.attributeIndex();
    public static final String LOGDATE_NAME = AttributesEnum.LogDate.name();
    public Timestamp getLogDate() {
        return (Timestamp)getAttributeValue(LOGDATE_INDEX);
    }

    public void setLogDate(Timestamp pLogDate) {
        this.setAttributeValue(LOGDATE_INDEX, pLogDate);
    }
    
    public static final int LOGLEVEL_INDEX = AttributesEnum.LogLevel.attributeIndex();
    public static final String LOGLEVEL_NAME = AttributesEnum.LogLevel.name();
    public String getLogLevel() {
        return (String)getAttributeValue(LOGLEVEL_INDEX);
    }

    public void setLogLevel(String pLogLevel) {
        this.setAttributeValue(LOGLEVEL_INDEX, pLogLevel);
    }
    
    public static final int LOGMESSAGE_INDEX = AttributesEnum.LogMessage.attributeIndex();
    public static final String LOGMESSAGE_NAME = AttributesEnum.LogMessage.name();
    public String getLogMessage() {
        return (String)getAttributeValue(LOGMESSAGE_INDEX);
    }

    public void setLogMessage(String pLogMessage) {
        this.setAttributeValue(LOGMESSAGE_INDEX, pLogMessage);
    }
    
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    public Timestamp getCreatedOn() {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
    public Integer getVersionNumber() {
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    
}
