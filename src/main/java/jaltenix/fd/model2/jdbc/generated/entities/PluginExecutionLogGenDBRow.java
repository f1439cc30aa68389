/*
 * Typed row object for the PLUGIN_EXECUTION_LOG table, where each getter and setter maps one named
 * property onto a slot of the attribute storage inherited from FlexDBRow, addressed by a
 * zero-based index. The slot indexes and names all come from
 * PluginExecutionLogTableDef.AttributesEnum. That makes the enum's declaration order the single
 * source for slot positions here and for column positions in the table definition. The no-argument
 * constructor binds a row to the shared PluginExecutionLogTableDef instance, and deserialization
 * rebinds every row read from a stream to that same instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginExecutionLogDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type arguments tie this row to its data-object type and to PluginExecutionLogDBRow, the row
 * type that the table definition creates and that the pDef constructor accepts.
 */
public class PluginExecutionLogGenDBRow
    extends FlexDBRow<PluginExecutionLogDataObject,PluginExecutionLogDBRow> {

    /**
     * An explicit value keeps the serialized class identity independent of the default computed
     * one; changing it makes streams written with the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each _INDEX constant is the enum ordinal, which is the zero-based attribute slot. Each _NAME
     * constant is the enum constant's name, the same string that initStructure passes as the last
     * argument of the matching column. For example, PluginExecutionLogId gives index 0 and name
     * "PluginExecutionLogId", while its database column position is 1.
     */
    public static final int PLUGINEXECUTIONLOGID_INDEX = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionLogId.attributeIndex();
    public static final String PLUGINEXECUTIONLOGID_NAME = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionLogId.name();
    public static final int ENDPOINTID_INDEX = PluginExecutionLogTableDef.AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = PluginExecutionLogTableDef.AttributesEnum.EndpointId.name();
    public static final int PLUGINEXECUTIONID_INDEX = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionId.name();
    public static final int PLUGINEXECUTIONLOG_INDEX = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionLog.attributeIndex();
    public static final String PLUGINEXECUTIONLOG_NAME = PluginExecutionLogTableDef.AttributesEnum.PluginExecutionLog.name();
    /**
     * SequenceNumber is the fifth constant, so SEQUENCENUMBER_INDEX is 4 and its columnIndex is 5.
     */
    public static final int SEQUENCENUMBER_INDEX = PluginExecutionLogTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = PluginExecutionLogTableDef.AttributesEnum.SequenceNumber.name();
    public static final int CREATEDON_INDEX = PluginExecutionLogTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PluginExecutionLogTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PluginExecutionLogTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PluginExecutionLogTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PluginExecutionLogTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PluginExecutionLogTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PluginExecutionLogTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PluginExecutionLogTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the last of the ten constants, so VERSIONNUMBER_INDEX is 9, the highest
     * slot this row uses.
     */
    public static final int VERSIONNUMBER_INDEX = PluginExecutionLogTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PluginExecutionLogTableDef.AttributesEnum.VersionNumber.name();

    /**
     * CTOR
     */
    protected PluginExecutionLogGenDBRow() {
        // Binds the new row to the single shared definition, so all rows built this way see the
        // same column list, schema and table name.
        super(PluginExecutionLogTableDef.singleton());
    }
    
    /**
     * CTOR
     */
    protected PluginExecutionLogGenDBRow(FlexDBTable<PluginExecutionLogDBRow> pDef) {
        // Lets a subclass supply another definition typed for PluginExecutionLogDBRow; readObject
        // below replaces it with the singleton, so such a definition does not survive a
        // serialization round trip.
        super(pDef);
    }
    
    /**
     * Return the singleton version of PluginExecutionLogTableDef.
     */
    public static PluginExecutionLogTableDef getTableDef() {
        // Static, so callers can reach column metadata without holding a row instance.
        return PluginExecutionLogTableDef.singleton();
    }

    /**
     * Restores the singleton PluginExecutionLogTableDef after deserialization
     * instead of keeping a separate def instance.
     */
    private void readObject(ObjectInputStream pIn) throws IOException, ClassNotFoundException
    {
        // Must run before any custom step so the stream is consumed in the default format; this
        // class declares no instance fields of its own, so the call only keeps the stream in step.
        pIn.defaultReadObject();
        // Runs after reading, so it overrides whatever definition the superclass state holds,
        // including one passed through the pDef constructor before serialization.
        setDef(PluginExecutionLogTableDef.singleton());
    }

    /**
     * Getter for PluginExecutionLogId
     */
    public Long getPluginExecutionLogId() {
        // Reads slot 0; the shared storage hands back a plain Object that must be narrowed.
        Object tempObj = getAttributeValue(PLUGINEXECUTIONLOGID_INDEX);
        // Casting null yields null, so an unset id returns null; any non-Long value in this slot
        // would throw ClassCastException here.
        return (Long) tempObj;
    }
    
    /**
     * Setter for PluginExecutionLogId
     */
    public void setPluginExecutionLogId(Long pPluginExecutionLogId) {
        // Stores the value exactly as given; no null, range or type check happens in this class.
        setAttributeValue(PLUGINEXECUTIONLOGID_INDEX, pPluginExecutionLogId);
    }
    
    /**
     * Getter for EndpointId
     */
    public Long getEndpointId() {
        Object tempObj = getAttributeValue(ENDPOINTID_INDEX);
        return (Long) tempObj;
    }
    
    /**
     * Setter for EndpointId
     */
    public void setEndpointId(Long pEndpointId) {
        setAttributeValue(ENDPOINTID_INDEX, pEndpointId);
    }
    
    /**
     * Getter for PluginExecutionId
     */
    public Long getPluginExecutionId() {
        Object tempObj = getAttributeValue(PLUGINEXECUTIONID_INDEX);
        return (Long) tempObj;
    }
    
    /**
     * Setter for PluginExecutionId
     */
    public void setPluginExecutionId(Long pPluginExecutionId) {
        setAttributeValue(PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
    }
    
    /**
     * Getter for PluginExecutionLog
     */
    public String getPluginExecutionLog() {
        Object tempObj = getAttributeValue(PLUGINEXECUTIONLOG_INDEX);
        // The matching column is declared with size 4000, but neither this getter nor its setter
        // checks length.
        return (String) tempObj;
    }
    
    /**
     * Setter for PluginExecutionLog
     */
    public void setPluginExecutionLog(String pPluginExecutionLog) {
        setAttributeValue(PLUGINEXECUTIONLOG_INDEX, pPluginExecutionLog);
    }
    
    /**
     * Getter for SequenceNumber
     */
    public Integer getSequenceNumber() {
        Object tempObj = getAttributeValue(SEQUENCENUMBER_INDEX);
        // Integer rather than Long, matching the FlexIntegerDBColumn declared for this attribute;
        // a Long stored in slot 4 would fail this cast.
        return (Integer) tempObj;
    }
    
    /**
     * Setter for SequenceNumber
     */
    public void setSequenceNumber(Integer pSequenceNumber) {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
    }
    
    /**
     * Getter for CreatedOn
     */
    public Timestamp getCreatedOn() {
        Object tempObj = getAttributeValue(CREATEDON_INDEX);
        // Slot 5 holds a java.sql.Timestamp, matching the TIMESTAMP column declared for CreatedOn.
        return (Timestamp) tempObj;
    }
    
    /**
     * Setter for CreatedOn
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    
    /**
     * Getter for CreatedBy
     */
    public String getCreatedBy() {
        Object tempObj = getAttributeValue(CREATEDBY_INDEX);
        return (String) tempObj;
    }
    
    /**
     * Setter for CreatedBy
     */
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    
    /**
     * Getter for UpdatedOn
     */
    public Timestamp getUpdatedOn() {
        Object tempObj = getAttributeValue(UPDATEDON_INDEX);
        return (Timestamp) tempObj;
    }
    
    /**
     * Setter for UpdatedOn
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    
    /**
     * Getter for UpdatedBy
     */
    public String getUpdatedBy() {
        Object tempObj = getAttributeValue(UPDATEDBY_INDEX);
        return (String) tempObj;
    }
    
    /**
     * Setter for UpdatedBy
     */
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    
    /**
     * Getter for VersionNumber
     */
    public Integer getVersionNumber() {
        Object tempObj = getAttributeValue(VERSIONNUMBER_INDEX);
        // Slot 9 is read as Integer, like SequenceNumber, because its column is a
        // FlexIntegerDBColumn.
        return (Integer) tempObj;
    }
    
    /**
     * Setter for VersionNumber
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
