/*
 * Gives typed access to one row of the test-execution table, keeping every column value in the
 * FlexDBRow base class and reaching it by a position that TestExecutionTableDef supplies. Static
 * INDEX and NAME constants are read once from TestExecutionTableDef.AttributesEnum when the class
 * is initialized. Each getter casts the stored Object back to its column type, and each setter
 * writes its argument to the same position. Every instance is tied to a table definition, normally
 * the TestExecutionTableDef singleton, and deserialization re-attaches that singleton after the
 * fields are read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Declares no instance fields of its own, so all row state lives in FlexDBRow and is read and
 * written here only through the index constants below.
 */
public class TestExecutionGenDBRow extends FlexDBRow<TestExecutionDataObject, TestExecutionDBRow> {
    private static final long serialVersionUID = 1L;

    // indices
    public static final int TESTEXECUTIONID_INDEX = TestExecutionTableDef.AttributesEnum.TestExecutionId.attributeIndex();
    /**
     * Each column gets an INDEX, the position passed to getAttributeValue and setAttributeValue,
     * and a NAME, the enum constant's name(); both come from the same enum constant, so the
     * positions are whatever attributeIndex() reports and stay fixed once this class is
     * initialized.
     */
    public static final String TESTEXECUTIONID_NAME = TestExecutionTableDef.AttributesEnum.TestExecutionId.name();
    public static final int ENDPOINTID_INDEX = TestExecutionTableDef.AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = TestExecutionTableDef.AttributesEnum.EndpointId.name();
    public static final int ENDTIME_INDEX = TestExecutionTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = TestExecutionTableDef.AttributesEnum.EndTime.name();
    public static final int PLUGINEXECUTIONID_INDEX = TestExecutionTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = TestExecutionTableDef.AttributesEnum.PluginExecutionId.name();
    public static final int STARTTIME_INDEX = TestExecutionTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = TestExecutionTableDef.AttributesEnum.StartTime.name();
    public static final int STATUS_INDEX = TestExecutionTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = TestExecutionTableDef.AttributesEnum.Status.name();
    public static final int TESTDESCRIPTION_INDEX = TestExecutionTableDef.AttributesEnum.TestDescription.attributeIndex();
    public static final String TESTDESCRIPTION_NAME = TestExecutionTableDef.AttributesEnum.TestDescription.name();
    public static final int TESTNAME_INDEX = TestExecutionTableDef.AttributesEnum.TestName.attributeIndex();
    public static final String TESTNAME_NAME = TestExecutionTableDef.AttributesEnum.TestName.name();
    public static final int TESTSUITEEXECUTIONID_INDEX = TestExecutionTableDef.AttributesEnum.TestSuiteExecutionId.attributeIndex();
    public static final String TESTSUITEEXECUTIONID_NAME = TestExecutionTableDef.AttributesEnum.TestSuiteExecutionId.name();
    public static final int TESTSUITENAME_INDEX = TestExecutionTableDef.AttributesEnum.TestSuiteName.attributeIndex();
    public static final String TESTSUITENAME_NAME = TestExecutionTableDef.AttributesEnum.TestSuiteName.name();
    public static final int TOOLNAME_INDEX = TestExecutionTableDef.AttributesEnum.ToolName.attributeIndex();
    public static final String TOOLNAME_NAME = TestExecutionTableDef.AttributesEnum.ToolName.name();
    public static final int WORKFLOWNAME_INDEX = TestExecutionTableDef.AttributesEnum.WorkflowName.attributeIndex();
    public static final String WORKFLOWNAME_NAME = TestExecutionTableDef.AttributesEnum.WorkflowName.name();
    public static final int CREATEDON_INDEX = TestExecutionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TestExecutionTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = TestExecutionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TestExecutionTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = TestExecutionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TestExecutionTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = TestExecutionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TestExecutionTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = TestExecutionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TestExecutionTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared TestExecutionTableDef singleton; being protected, it is
     * reachable only from subclasses or this package.
     */
    protected TestExecutionGenDBRow() {
        super(TestExecutionTableDef.singleton());
    }

    /**
     * Lets a subclass supply another FlexDBTable for TestExecutionDBRow rows; that choice does not
     * survive serialization, because readObject swaps in the singleton.
     */
    protected TestExecutionGenDBRow(FlexDBTable<TestExecutionDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static, so callers can reach column metadata without a row; it returns the same singleton
     * that the no-argument constructor and readObject use.
     */
    public static TestExecutionTableDef getTableDef() { return TestExecutionTableDef.singleton(); }

    /**
     * Calling setDef after defaultReadObject leaves the singleton as the definition in force once
     * reading ends, whatever definition the row had before it was written.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // need to manually reset the appropriate def when serializing/deserializing
        setDef(TestExecutionTableDef.singleton());
    }

    /**
     * Each getter casts the Object at its index; a null stored value comes back as null, while a
     * value of another type, say an Integer put at TESTEXECUTIONID_INDEX through setAttributeValue
     * directly, throws ClassCastException here.
     */
    public Long getTestExecutionId() { return (Long) getAttributeValue(TESTEXECUTIONID_INDEX); }

    /**
     * Setters hand the argument straight to setAttributeValue with no check in this class, so null
     * is passed through unchanged.
     */
    public void setTestExecutionId(Long pTestExecutionId) { setAttributeValue(TESTEXECUTIONID_INDEX, pTestExecutionId); }

    public Long getEndpointId() { return (Long) getAttributeValue(ENDPOINTID_INDEX); }

    public void setEndpointId(Long pEndpointId) { setAttributeValue(ENDPOINTID_INDEX, pEndpointId); }

    /**
     * EndTime, StartTime, CreatedOn and UpdatedOn are cast to java.sql.Timestamp, so a plain
     * java.util.Date stored at these positions would fail on read even though Timestamp extends
     * Date.
     */
    public java.sql.Timestamp getEndTime() { return (java.sql.Timestamp) getAttributeValue(ENDTIME_INDEX); }

    public void setEndTime(java.sql.Timestamp pEndTime) { setAttributeValue(ENDTIME_INDEX, pEndTime); }

    public Long getPluginExecutionId() { return (Long) getAttributeValue(PLUGINEXECUTIONID_INDEX); }

    public void setPluginExecutionId(Long pPluginExecutionId) { setAttributeValue(PLUGINEXECUTIONID_INDEX, pPluginExecutionId); }

    public java.sql.Timestamp getStartTime() { return (java.sql.Timestamp) getAttributeValue(STARTTIME_INDEX); }

    public void setStartTime(java.sql.Timestamp pStartTime) { setAttributeValue(STARTTIME_INDEX, pStartTime); }

    public String getStatus() { return (String) getAttributeValue(STATUS_INDEX); }

    public void setStatus(String pStatus) { setAttributeValue(STATUS_INDEX, pStatus); }

    public String getTestDescription() { return (String) getAttributeValue(TESTDESCRIPTION_INDEX); }

    public void setTestDescription(String pTestDescription) { setAttributeValue(TESTDESCRIPTION_INDEX, pTestDescription); }

    public String getTestName() { return (String) getAttributeValue(TESTNAME_INDEX); }

    public void setTestName(String pTestName) { setAttributeValue(TESTNAME_INDEX, pTestName); }

    public Long getTestSuiteExecutionId() { return (Long) getAttributeValue(TESTSUITEEXECUTIONID_INDEX); }

    public void setTestSuiteExecutionId(Long pTestSuiteExecutionId) { setAttributeValue(TESTSUITEEXECUTIONID_INDEX, pTestSuiteExecutionId); }

    public String getTestSuiteName() { return (String) getAttributeValue(TESTSUITENAME_INDEX); }

    public void setTestSuiteName(String pTestSuiteName) { setAttributeValue(TESTSUITENAME_INDEX, pTestSuiteName); }

    public String getToolName() { return (String) getAttributeValue(TOOLNAME_INDEX); }

    public void setToolName(String pToolName) { setAttributeValue(TOOLNAME_INDEX, pToolName); }

    public String getWorkflowName() { return (String) getAttributeValue(WORKFLOWNAME_INDEX); }

    public void setWorkflowName(String pWorkflowName) { setAttributeValue(WORKFLOWNAME_INDEX, pWorkflowName); }

    /**
     * CreatedOn, CreatedBy, UpdatedOn and UpdatedBy have plain accessors; nothing in this class
     * fills them in, so they stay as last set.
     */
    public java.sql.Timestamp getCreatedOn() { return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX); }

    public void setCreatedOn(java.sql.Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }

    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    public java.sql.Timestamp getUpdatedOn() { return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX); }

    public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }

    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /**
     * VersionNumber is the only column here read as Integer rather than Long, String or Timestamp,
     * so a Long written at VERSIONNUMBER_INDEX would throw on this cast.
     */
    public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }

    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
