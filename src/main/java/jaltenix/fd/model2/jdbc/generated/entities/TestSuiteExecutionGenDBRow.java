/*
 * Gives typed access to one TEST_SUITE_EXECUTION row held by the FlexDBRow base class. Each
 * field's position is taken once, at class initialization, from the ordinal of its constant in
 * TestSuiteExecutionTableDef.AttributesEnum. Every getter and setter passes that position to
 * getAttributeValue or setAttributeValue. The row is bound to the table definition singleton by
 * the no-argument constructor and rebound to it after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class TestSuiteExecutionGenDBRow extends FlexDBRow<TestSuiteExecutionDataObject, TestSuiteExecutionDBRow> {

    /**
     * Each _INDEX constant is the zero-based attributeIndex of its enum constant, and each _NAME
     * constant is that constant's name. For example, ENDTIME_INDEX is 1 and ENDTIME_NAME is
     * "EndTime", while the matching database column position is 2.
     */
    public static final int TESTSUITEEXECUTIONID_INDEX = TestSuiteExecutionTableDef.AttributesEnum.TestSuiteExecutionId.attributeIndex();
    public static final String TESTSUITEEXECUTIONID_NAME = TestSuiteExecutionTableDef.AttributesEnum.TestSuiteExecutionId.name();
    public static final int ENDTIME_INDEX = TestSuiteExecutionTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = TestSuiteExecutionTableDef.AttributesEnum.EndTime.name();
    public static final int ENVIRONMENTID_INDEX = TestSuiteExecutionTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = TestSuiteExecutionTableDef.AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = TestSuiteExecutionTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = TestSuiteExecutionTableDef.AttributesEnum.InstanceId.name();
    public static final int PROJECTID_INDEX = TestSuiteExecutionTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = TestSuiteExecutionTableDef.AttributesEnum.ProjectId.name();
    public static final int STARTTIME_INDEX = TestSuiteExecutionTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = TestSuiteExecutionTableDef.AttributesEnum.StartTime.name();
    public static final int STATUS_INDEX = TestSuiteExecutionTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = TestSuiteExecutionTableDef.AttributesEnum.Status.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = TestSuiteExecutionTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = TestSuiteExecutionTableDef.AttributesEnum.WorkflowExecutionId.name();
    public static final int CREATEDON_INDEX = TestSuiteExecutionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TestSuiteExecutionTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = TestSuiteExecutionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TestSuiteExecutionTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = TestSuiteExecutionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TestSuiteExecutionTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = TestSuiteExecutionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TestSuiteExecutionTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VERSIONNUMBER_INDEX resolves to 12, the last of the thirteen positions 0 to 12.
     */
    public static final int VERSIONNUMBER_INDEX = TestSuiteExecutionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TestSuiteExecutionTableDef.AttributesEnum.VersionNumber.name();

    private static final long serialVersionUID = 1L;

    /**
     * Binds the row to the shared TestSuiteExecutionTableDef. Because it is protected, only this
     * class, its subclasses and its package can call it.
     */
    protected TestSuiteExecutionGenDBRow() {
        super(TestSuiteExecutionTableDef.singleton());
    }

    /**
     * Lets a caller supply a different definition. getTableDef still returns the singleton
     * whatever definition the row holds, and readObject resets the row to the singleton.
     */
    protected TestSuiteExecutionGenDBRow(FlexDBTable<TestSuiteExecutionDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static, so callers can reach the definition without creating a row.
     */
    public static TestSuiteExecutionTableDef getTableDef() {
        return TestSuiteExecutionTableDef.singleton();
    }

    /**
     * Java serialization calls this private hook. After the default field restore, it points the
     * row back at the singleton definition. A deserialized row then uses the same definition
     * instance as rows built with the no-argument constructor, even if it was first built with
     * another definition.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setDef(TestSuiteExecutionTableDef.singleton());
    }

    // ---- getters and setters ----
    public Long getTestSuiteExecutionId() {
        // The casts mirror the column classes chosen in TestSuiteExecutionTableDef.initStructure:
        // Long for the long columns, Timestamp for timestamps, String for strings and Integer for
        // VERSION_NUMBER. A stored null comes back as null. If a column's class changes, the
        // matching getter and setter types must change too.
        return (Long) getAttributeValue(TESTSUITEEXECUTIONID_INDEX);
    }
    public void setTestSuiteExecutionId(Long pTestSuiteExecutionId) {
        // Setters write through setAttributeValue at the same index their getter reads.
        setAttributeValue(TESTSUITEEXECUTIONID_INDEX, pTestSuiteExecutionId);
    }
    public Timestamp getEndTime() {
        return (Timestamp) getAttributeValue(ENDTIME_INDEX);
    }
    public void setEndTime(Timestamp pEndTime) {
        setAttributeValue(ENDTIME_INDEX, pEndTime);
    }
    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    public void setEnvironmentId(Long pEnvironmentId) {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }
    public Long getInstanceId() {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
    public void setInstanceId(Long pInstanceId) {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }
    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    public void setProjectId(Long pProjectId) {
        setAttributeValue(PROJECTID_INDEX, pProjectId);
    }
    public Timestamp getStartTime() {
        return (Timestamp) getAttributeValue(STARTTIME_INDEX);
    }
    public void setStartTime(Timestamp pStartTime) {
        setAttributeValue(STARTTIME_INDEX, pStartTime);
    }
    public String getStatus() {
        return (String) getAttributeValue(STATUS_INDEX);
    }
    public void setStatus(String pStatus) {
        setAttributeValue(STATUS_INDEX, pStatus);
    }
    public Long getWorkflowExecutionId() {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }
    public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
        setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
    }
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    public Integer getVersionNumber() {
        // VERSION_NUMBER is the one attribute read as Integer rather than Long, matching its
        // FlexIntegerDBColumn.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
