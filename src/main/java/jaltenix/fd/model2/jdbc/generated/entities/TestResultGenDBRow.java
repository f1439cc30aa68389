/*
 * Typed row for the FD.TEST_RESULT table. It keeps each column value in FlexDBRow's generic
 * attribute store and reaches it through an index taken from TestResultTableDef.AttributesEnum.
 * The INDEX and NAME constants are read from that enum when this class initializes, so the enum's
 * order alone decides which slot each getter and setter touches. The no-argument constructor binds
 * a row to the TestResultTableDef singleton, and so does deserialization. The other constructor
 * lets a caller supply a different definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestResultDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestResultGenDBRow extends FlexDBRow<TestResultDataObject, TestResultDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * Zero-based slot of the key value, equal to the enum ordinal, so 0 here. Every INDEX/NAME
	 * pair below comes from a method call rather than a literal. That makes them ordinary static
	 * finals resolved when this class initializes, not compile-time constants copied into callers.
	 */
	public static final int TESTRESULTID_INDEX = TestResultTableDef.AttributesEnum.TestResultId.attributeIndex();
	/**
	 * Holds the enum constant's name, "TestResultId", not the SQL column name "TEST_RESULT_ID"
	 * used in TestResultTableDef.
	 */
	public static final String TESTRESULTID_NAME = TestResultTableDef.AttributesEnum.TestResultId.name();

	/**
	 * Avgresptime is ordinal 1, so its slot here is 1 while its JDBC column position in
	 * TestResultTableDef is 2.
	 */
	public static final int AVGRESPTIME_INDEX = TestResultTableDef.AttributesEnum.Avgresptime.attributeIndex();
	public static final String AVGRESPTIME_NAME = TestResultTableDef.AttributesEnum.Avgresptime.name();

	public static final int DURATION_INDEX = TestResultTableDef.AttributesEnum.Duration.attributeIndex();
	public static final String DURATION_NAME = TestResultTableDef.AttributesEnum.Duration.name();

	public static final int EXECUTIONCOUNT_INDEX = TestResultTableDef.AttributesEnum.ExecutionCount.attributeIndex();
	public static final String EXECUTIONCOUNT_NAME = TestResultTableDef.AttributesEnum.ExecutionCount.name();

	public static final int MAXRESPTIME_INDEX = TestResultTableDef.AttributesEnum.Maxresptime.attributeIndex();
	public static final String MAXRESPTIME_NAME = TestResultTableDef.AttributesEnum.Maxresptime.name();

	public static final int MESSAGE_INDEX = TestResultTableDef.AttributesEnum.Message.attributeIndex();
	public static final String MESSAGE_NAME = TestResultTableDef.AttributesEnum.Message.name();

	public static final int MINRESPTIME_INDEX = TestResultTableDef.AttributesEnum.Minresptime.attributeIndex();
	public static final String MINRESPTIME_NAME = TestResultTableDef.AttributesEnum.Minresptime.name();

	public static final int OUTPUTDATA_INDEX = TestResultTableDef.AttributesEnum.OutputData.attributeIndex();
	public static final String OUTPUTDATA_NAME = TestResultTableDef.AttributesEnum.OutputData.name();

	public static final int STATUS_INDEX = TestResultTableDef.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = TestResultTableDef.AttributesEnum.Status.name();

	public static final int TESTCASENAME_INDEX = TestResultTableDef.AttributesEnum.TestCaseName.attributeIndex();
	public static final String TESTCASENAME_NAME = TestResultTableDef.AttributesEnum.TestCaseName.name();

	public static final int TESTDEFINITIONRUNID_INDEX = TestResultTableDef.AttributesEnum.TestDefinitionRunId.attributeIndex();
	public static final String TESTDEFINITIONRUNID_NAME = TestResultTableDef.AttributesEnum.TestDefinitionRunId.name();

	/**
	 * Binds the new row to the shared TestResultTableDef instance. Being protected, it is
	 * reachable only from subclasses and this package.
	 */
	protected TestResultGenDBRow() {
		super(TestResultTableDef.singleton());
	}
	/**
	 * Accepts any table definition whose rows are TestResultDBRow, for callers that do not want
	 * the singleton.
	 */
	protected TestResultGenDBRow(FlexDBTable<TestResultDBRow> pDef) {
		super(pDef);
	}
	/**
	 * Static, so callers can reach the column metadata without a row. It returns the same instance
	 * every time.
	 */
	public static TestResultTableDef getTableDef() {
		return TestResultTableDef.singleton();
	}
	/**
	 * Java serialization calls this private hook. setDef runs after defaultReadObject so that
	 * restoring the stream's fields cannot overwrite the singleton it sets.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setDef(TestResultTableDef.singleton());
    }
	/**
	 * The cast only narrows what the shared store holds. A null slot returns null, and a slot
	 * holding a non-Long value fails here with ClassCastException rather than in the setter.
	 */
	public Long getTestResultId() {
		return (Long) getAttributeValue(TESTRESULTID_INDEX);
	}
	/**
	 * Stores the value as given into slot 0 and does no checking of its own.
	 */
	public void setTestResultId(Long pTestResultId) {
		 setAttributeValue(TESTRESULTID_INDEX,pTestResultId);
	}
	public Long getAvgresptime() {
		return (Long) getAttributeValue(AVGRESPTIME_INDEX);
	}
	public void setAvgresptime(Long pAvgresptime) {
		 setAttributeValue(AVGRESPTIME_INDEX,pAvgresptime);
	}
	public Long getDuration() {
		return (Long) getAttributeValue(DURATION_INDEX);
	}
	public void setDuration(Long pDuration) {
		 setAttributeValue(DURATION_INDEX,pDuration);
	}
	public Long getExecutionCount() {
		return (Long) getAttributeValue(EXECUTIONCOUNT_INDEX);
	}
	public void setExecutionCount(Long pExecutionCount) {
		 setAttributeValue(EXECUTIONCOUNT_INDEX,pExecutionCount);
	}
	public Long getMaxresptime() {
		return (Long) getAttributeValue(MAXRESPTIME_INDEX);
	}
	public void setMaxresptime(Long pMaxresptime) {
		 setAttributeValue(MAXRESPTIME_INDEX,pMaxresptime);
	}
	/**
	 * String columns follow the same cast pattern as the Long ones, with the slot picked by
	 * MESSAGE_INDEX.
	 */
	public String getMessage() {
		return (String) getAttributeValue(MESSAGE_INDEX);
	}
	public void setMessage(String pMessage) {
		 setAttributeValue(MESSAGE_INDEX,pMessage);
	}
	public Long getMinresptime() {
		return (Long) getAttributeValue(MINRESPTIME_INDEX);
	}
	public void setMinresptime(Long pMinresptime) {
		 setAttributeValue(MINRESPTIME_INDEX,pMinresptime);
	}
	public String getOutputData() {
		return (String) getAttributeValue(OUTPUTDATA_INDEX);
	}
	public void setOutputData(String pOutputData) {
		 setAttributeValue(OUTPUTDATA_INDEX,pOutputData);
	}
	public String getStatus() {
		return (String) getAttributeValue(STATUS_INDEX);
	}
	public void setStatus(String pStatus) {
		 setAttributeValue(STATUS_INDEX,pStatus);
	}
	public String getTestCaseName() {
		return (String) getAttributeValue(TESTCASENAME_INDEX);
	}
	public void setTestCaseName(String pTestCaseName) {
		 setAttributeValue(TESTCASENAME_INDEX,pTestCaseName);
	}
	/**
	 * Last slot, ordinal 10, which maps to JDBC column 11 in the table definition.
	 */
	public Long getTestDefinitionRunId() {
		return (Long) getAttributeValue(TESTDEFINITIONRUNID_INDEX);
	}
	public void setTestDefinitionRunId(Long pTestDefinitionRunId) {
		 setAttributeValue(TESTDEFINITIONRUNID_INDEX,pTestDefinitionRunId);
	}
}
