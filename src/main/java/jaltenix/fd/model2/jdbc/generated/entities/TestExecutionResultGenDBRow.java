/*
 * Gives typed access to one row of the test-execution-result table, storing every value in
 * FlexDBRow by a position that TestExecutionResultTableDef supplies. Index and name constants are
 * taken from TestExecutionResultTableDef.AttributesEnum, and each getter and setter pair reads and
 * writes the slot at one index, casting on the way out. Rows default to the
 * TestExecutionResultTableDef singleton and are rebound to it on deserialization. The
 * TestExecutionId column carries a Long, the same type TestExecutionGenDBRow uses for its own id.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestExecutionResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * All column data is held by FlexDBRow; this class adds only constants and typed accessors over
 * it.
 */
public class TestExecutionResultGenDBRow extends FlexDBRow<TestExecutionResultDataObject, TestExecutionResultDBRow> {
    private static final long serialVersionUID = 1L;

    // indices
    public static final int TESTEXECUTIONRESULTID_INDEX = TestExecutionResultTableDef.AttributesEnum.TestExecutionResultId.attributeIndex();
    /**
     * INDEX and NAME for each column come from one enum constant, so the two always describe the
     * same attribute; the index values are computed once, when this class is initialized.
     */
    public static final String TESTEXECUTIONRESULTID_NAME = TestExecutionResultTableDef.AttributesEnum.TestExecutionResultId.name();
    public static final int AVGRESPONSETIME_INDEX = TestExecutionResultTableDef.AttributesEnum.AvgResponseTime.attributeIndex();
    public static final String AVGRESPONSETIME_NAME = TestExecutionResultTableDef.AttributesEnum.AvgResponseTime.name();
    public static final int DURATION_INDEX = TestExecutionResultTableDef.AttributesEnum.Duration.attributeIndex();
    public static final String DURATION_NAME = TestExecutionResultTableDef.AttributesEnum.Duration.name();
    public static final int EXECUTIONCOUNT_INDEX = TestExecutionResultTableDef.AttributesEnum.ExecutionCount.attributeIndex();
    public static final String EXECUTIONCOUNT_NAME = TestExecutionResultTableDef.AttributesEnum.ExecutionCount.name();
    public static final int MAXRESPONSETIME_INDEX = TestExecutionResultTableDef.AttributesEnum.MaxResponseTime.attributeIndex();
    public static final String MAXRESPONSETIME_NAME = TestExecutionResultTableDef.AttributesEnum.MaxResponseTime.name();
    public static final int MESSAGE_INDEX = TestExecutionResultTableDef.AttributesEnum.Message.attributeIndex();
    public static final String MESSAGE_NAME = TestExecutionResultTableDef.AttributesEnum.Message.name();
    public static final int MINRESPONSETIME_INDEX = TestExecutionResultTableDef.AttributesEnum.MinResponseTime.attributeIndex();
    public static final String MINRESPONSETIME_NAME = TestExecutionResultTableDef.AttributesEnum.MinResponseTime.name();
    public static final int OUTPUTDATA_INDEX = TestExecutionResultTableDef.AttributesEnum.OutputData.attributeIndex();
    public static final String OUTPUTDATA_NAME = TestExecutionResultTableDef.AttributesEnum.OutputData.name();
    public static final int STATUS_INDEX = TestExecutionResultTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = TestExecutionResultTableDef.AttributesEnum.Status.name();
    public static final int TESTCASENAME_INDEX = TestExecutionResultTableDef.AttributesEnum.TestCaseName.attributeIndex();
    public static final String TESTCASENAME_NAME = TestExecutionResultTableDef.AttributesEnum.TestCaseName.name();
    public static final int TESTEXECUTIONID_INDEX = TestExecutionResultTableDef.AttributesEnum.TestExecutionId.attributeIndex();
    public static final String TESTEXECUTIONID_NAME = TestExecutionResultTableDef.AttributesEnum.TestExecutionId.name();
    public static final int CREATEDON_INDEX = TestExecutionResultTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TestExecutionResultTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = TestExecutionResultTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TestExecutionResultTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = TestExecutionResultTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TestExecutionResultTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = TestExecutionResultTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TestExecutionResultTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = TestExecutionResultTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TestExecutionResultTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Uses the TestExecutionResultTableDef singleton as the row's definition.
     */
    protected TestExecutionResultGenDBRow() {
        super(TestExecutionResultTableDef.singleton());
    }

    /**
     * Accepts a caller-chosen definition, but readObject replaces it with the singleton after
     * deserialization.
     */
    protected TestExecutionResultGenDBRow(FlexDBTable<TestExecutionResultDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static access to the same singleton the constructors and readObject rely on, usable without
     * an instance.
     */
    public static TestExecutionResultTableDef getTableDef() { return TestExecutionResultTableDef.singleton(); }

    /**
     * setDef must follow defaultReadObject so that the singleton is the definition left in place
     * when reading finishes.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // need to manually reset the appropriate def when serializing/deserializing
        setDef(TestExecutionResultTableDef.singleton());
    }

    /**
     * A getter returns null when the slot holds null and throws ClassCastException when the slot
     * holds a different type, such as an Integer where Long is expected.
     */
    public Long getTestExecutionResultId() { return (Long) getAttributeValue(TESTEXECUTIONRESULTID_INDEX); }

    public void setTestExecutionResultId(Long pTestExecutionResultId) { setAttributeValue(TESTEXECUTIONRESULTID_INDEX, pTestExecutionResultId); }

    /**
     * AvgResponseTime, Duration, ExecutionCount, MaxResponseTime and MinResponseTime are all held
     * as Long; nothing here computes them from each other, so they are stored exactly as set.
     */
    public Long getAvgResponseTime() { return (Long) getAttributeValue(AVGRESPONSETIME_INDEX); }

    public void setAvgResponseTime(Long pAvgResponseTime) { setAttributeValue(AVGRESPONSETIME_INDEX, pAvgResponseTime); }

    public Long getDuration() { return (Long) getAttributeValue(DURATION_INDEX); }

    public void setDuration(Long pDuration) { setAttributeValue(DURATION_INDEX, pDuration); }

    public Long getExecutionCount() { return (Long) getAttributeValue(EXECUTIONCOUNT_INDEX); }

    public void setExecutionCount(Long pExecutionCount) { setAttributeValue(EXECUTIONCOUNT_INDEX, pExecutionCount); }

    public Long getMaxResponseTime() { return (Long) getAttributeValue(MAXRESPONSETIME_INDEX); }

    public void setMaxResponseTime(Long pMaxResponseTime) { setAttributeValue(MAXRESPONSETIME_INDEX, pMaxResponseTime); }

    public String getMessage() { return (String) getAttributeValue(MESSAGE_INDEX); }

    /**
     * Setters pass values, null included, directly to setAttributeValue; this class applies no
     * length or content check to strings such as Message or OutputData.
     */
    public void setMessage(String pMessage) { setAttributeValue(MESSAGE_INDEX, pMessage); }

    public Long getMinResponseTime() { return (Long) getAttributeValue(MINRESPONSETIME_INDEX); }

    public void setMinResponseTime(Long pMinResponseTime) { setAttributeValue(MINRESPONSETIME_INDEX, pMinResponseTime); }

    public String getOutputData() { return (String) getAttributeValue(OUTPUTDATA_INDEX); }

    public void setOutputData(String pOutputData) { setAttributeValue(OUTPUTDATA_INDEX, pOutputData); }

    public String getStatus() { return (String) getAttributeValue(STATUS_INDEX); }

    public void setStatus(String pStatus) { setAttributeValue(STATUS_INDEX, pStatus); }

    public String getTestCaseName() { return (String) getAttributeValue(TESTCASENAME_INDEX); }

    public void setTestCaseName(String pTestCaseName) { setAttributeValue(TESTCASENAME_INDEX, pTestCaseName); }

    /**
     * Holds a Long like TestExecutionGenDBRow.getTestExecutionId, so the two values can be
     * compared with Long.equals.
     */
    public Long getTestExecutionId() { return (Long) getAttributeValue(TESTEXECUTIONID_INDEX); }

    public void setTestExecutionId(Long pTestExecutionId) { setAttributeValue(TESTEXECUTIONID_INDEX, pTestExecutionId); }

    /**
     * CreatedOn and UpdatedOn are cast to java.sql.Timestamp, so a java.util.Date that is not a
     * Timestamp stored at these positions fails on read.
     */
    public java.sql.Timestamp getCreatedOn() { return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX); }

    public void setCreatedOn(java.sql.Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }

    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    /**
     * The audit columns are set only through these setters or setAttributeValue; this class does
     * not stamp them.
     */
    public java.sql.Timestamp getUpdatedOn() { return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX); }

    public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }

    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /**
     * VersionNumber is the only Integer column in this row, so unlike the Long columns it needs an
     * Integer written at VERSIONNUMBER_INDEX for this cast to succeed.
     */
    public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }

    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
