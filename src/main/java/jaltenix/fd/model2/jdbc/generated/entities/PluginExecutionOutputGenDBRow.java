/*
 * Typed row object for the PLUGIN_EXECUTION_OUTPUT table, exposing twelve properties through
 * getters and setters that read and write slots of the storage inherited from FlexDBRow. Every
 * slot index and property name is taken from PluginExecutionOutputTableDef.AttributesEnum, so the
 * row and its table definition agree on positions only through that enum's order. The no-argument
 * constructor attaches the shared PluginExecutionOutputTableDef instance, and readObject
 * reattaches it after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginExecutionOutputDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type arguments bind this row to its data-object type and to PluginExecutionOutputDBRow, the
 * row type that the table definition creates and that the pDef constructor accepts.
 */
public class PluginExecutionOutputGenDBRow
    extends FlexDBRow<PluginExecutionOutputDataObject,PluginExecutionOutputDBRow> {

    /**
     * An explicit value fixes the serialized class identity; changing it makes previously written
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each _INDEX constant is the enum ordinal and each _NAME constant is the enum name. For
     * example, PluginExecutionOutputId gives slot 0, name "PluginExecutionOutputId" and database
     * column 1.
     */
    public static final int PLUGINEXECUTIONOUTPUTID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.PluginExecutionOutputId.attributeIndex();
    public static final String PLUGINEXECUTIONOUTPUTID_NAME = PluginExecutionOutputTableDef.AttributesEnum.PluginExecutionOutputId.name();
    public static final int ENDPOINTID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = PluginExecutionOutputTableDef.AttributesEnum.EndpointId.name();
    public static final int ENVIRONMENTID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = PluginExecutionOutputTableDef.AttributesEnum.EnvironmentId.name();
    /**
     * InstanceId is the fourth constant, so INSTANCEID_INDEX is 3.
     */
    public static final int INSTANCEID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = PluginExecutionOutputTableDef.AttributesEnum.InstanceId.name();
    public static final int OUTPUTKEYNAME_INDEX = PluginExecutionOutputTableDef.AttributesEnum.OutputKeyName.attributeIndex();
    public static final String OUTPUTKEYNAME_NAME = PluginExecutionOutputTableDef.AttributesEnum.OutputKeyName.name();
    /**
     * This resolves against this table's enum, so PLUGINEXECUTIONID_INDEX is 5 here, while the log
     * row's constant of the same name is 2; the two classes' constants are not interchangeable.
     */
    public static final int PLUGINEXECUTIONID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = PluginExecutionOutputTableDef.AttributesEnum.PluginExecutionId.name();
    public static final int PROJECTID_INDEX = PluginExecutionOutputTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = PluginExecutionOutputTableDef.AttributesEnum.ProjectId.name();
    public static final int CREATEDON_INDEX = PluginExecutionOutputTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PluginExecutionOutputTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PluginExecutionOutputTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PluginExecutionOutputTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PluginExecutionOutputTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PluginExecutionOutputTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PluginExecutionOutputTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PluginExecutionOutputTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the last of twelve constants, so VERSIONNUMBER_INDEX is 11.
     */
    public static final int VERSIONNUMBER_INDEX = PluginExecutionOutputTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PluginExecutionOutputTableDef.AttributesEnum.VersionNumber.name();

    /**
     * CTOR
     */
    protected PluginExecutionOutputGenDBRow() {
        // Attaches the single shared definition, so every row built this way reports the same
        // columns and table name.
        super(PluginExecutionOutputTableDef.singleton());
    }
    
    /**
     * CTOR
     */
    protected PluginExecutionOutputGenDBRow(FlexDBTable<PluginExecutionOutputDBRow> pDef) {
        // Accepts a caller-supplied definition; readObject below swaps it for the singleton, so it
        // does not survive serialization.
        super(pDef);
    }
    
    /**
     * Return the singleton version of PluginExecutionOutputTableDef.
     */
    public static PluginExecutionOutputTableDef getTableDef() {
        // Static, so column metadata is reachable without a row instance.
        return PluginExecutionOutputTableDef.singleton();
    }

    /**
     * Restores the singleton PluginExecutionOutputTableDef after deserialization
     * instead of keeping a separate def instance.
     */
    private void readObject(ObjectInputStream pIn) throws IOException, ClassNotFoundException
    {
        // Consumes the stream in the default format first; this class has only static fields, so
        // the call keeps the stream in step rather than restoring state here.
        pIn.defaultReadObject();
        // Placed after reading, so the shared definition wins over whatever the superclass state
        // holds at this point.
        setDef(PluginExecutionOutputTableDef.singleton());
    }

    /**
     * Getter for PluginExecutionOutputId
     */
    public Long getPluginExecutionOutputId() {
        // Reads slot 0 and narrows the returned Object below.
        Object tempObj = getAttributeValue(PLUGINEXECUTIONOUTPUTID_INDEX);
        // A null slot comes back as null; a value of any other type in this slot throws
        // ClassCastException.
        return (Long) tempObj;
    }
    
    /**
     * Setter for PluginExecutionOutputId
     */
    public void setPluginExecutionOutputId(Long pPluginExecutionOutputId) {
        // Stores the value as given, with no validation in this class.
        setAttributeValue(PLUGINEXECUTIONOUTPUTID_INDEX, pPluginExecutionOutputId);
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
     * Getter for EnvironmentId
     */
    public Long getEnvironmentId() {
        Object tempObj = getAttributeValue(ENVIRONMENTID_INDEX);
        // The environment column is declared with its second boolean flag false, unlike the
        // endpoint column at slot 1.
        return (Long) tempObj;
    }
    
    /**
     * Setter for EnvironmentId
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }
    
    /**
     * Getter for InstanceId
     */
    public Long getInstanceId() {
        Object tempObj = getAttributeValue(INSTANCEID_INDEX);
        return (Long) tempObj;
    }
    
    /**
     * Setter for InstanceId
     */
    public void setInstanceId(Long pInstanceId) {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }
    
    /**
     * Getter for OutputKeyName
     */
    public String getOutputKeyName() {
        Object tempObj = getAttributeValue(OUTPUTKEYNAME_INDEX);
        // Slot 4 holds a String; the column is declared with size 255, but no length is checked
        // here or in the setter.
        return (String) tempObj;
    }
    
    /**
     * Setter for OutputKeyName
     */
    public void setOutputKeyName(String pOutputKeyName) {
        // Any String, including one longer than the declared size, is passed straight to
        // setAttributeValue.
        setAttributeValue(OUTPUTKEYNAME_INDEX, pOutputKeyName);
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
     * Getter for ProjectId
     */
    public Long getProjectId() {
        Object tempObj = getAttributeValue(PROJECTID_INDEX);
        // Slot 6 holds the project id as Long, matching its FlexLongDBColumn.
        return (Long) tempObj;
    }
    
    /**
     * Setter for ProjectId
     */
    public void setProjectId(Long pProjectId) {
        setAttributeValue(PROJECTID_INDEX, pProjectId);
    }
    
    /**
     * Getter for CreatedOn
     */
    public Timestamp getCreatedOn() {
        Object tempObj = getAttributeValue(CREATEDON_INDEX);
        // Slot 7 holds a java.sql.Timestamp, matching the TIMESTAMP column declared for CreatedOn.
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
        // Read as Integer because VersionNumber is declared as a FlexIntegerDBColumn, unlike the
        // Long-typed ids.
        return (Integer) tempObj;
    }
    
    /**
     * Setter for VersionNumber
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
