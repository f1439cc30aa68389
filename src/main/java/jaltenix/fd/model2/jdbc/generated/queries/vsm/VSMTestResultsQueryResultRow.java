/*
 * Holds one row of the test results query in an array of Serializable values, one slot per
 * AttributesEnum constant, with a typed getter per attribute. The *_INDEX constants are the
 * zero-based attributeIndex values. The *_NAME constants are the enum names, matching the
 * attribute names that VSMTestResultsQuery.initStructure passes to its columns. Each getter reads
 * its slot through the inherited getAttributeValue and casts it to the type of the registered
 * column: Long for ids and Duration, String for names and status, Timestamp for the two times.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class VSMTestResultsQueryResultRow
extends FlexDBQueryResultRow
{
	/**
	 * These are set at class initialization from the enum, so they are not compile-time constants;
	 * WORKFLOWEXECUTIONID_INDEX is 0.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX
		= VSMTestResultsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME
		= VSMTestResultsQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int PROJECTID_INDEX
		= VSMTestResultsQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME
		= VSMTestResultsQuery.AttributesEnum.ProjectId.name();
	public static final int ENVIRONMENTID_INDEX
		= VSMTestResultsQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME
		= VSMTestResultsQuery.AttributesEnum.EnvironmentId.name();
	public static final int INSTANCEID_INDEX
		= VSMTestResultsQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME
		= VSMTestResultsQuery.AttributesEnum.InstanceId.name();
	public static final int TESTEXECUTIONID_INDEX
		= VSMTestResultsQuery.AttributesEnum.TestExecutionId.attributeIndex();
	public static final String TESTEXECUTIONID_NAME
		= VSMTestResultsQuery.AttributesEnum.TestExecutionId.name();
	public static final int TESTSUITEEXECUTIONID_INDEX
		= VSMTestResultsQuery.AttributesEnum.TestSuiteExecutionId.attributeIndex();
	public static final String TESTSUITEEXECUTIONID_NAME
		= VSMTestResultsQuery.AttributesEnum.TestSuiteExecutionId.name();
	public static final int TESTSUITENAME_INDEX
		= VSMTestResultsQuery.AttributesEnum.TestSuiteName.attributeIndex();
	public static final String TESTSUITENAME_NAME
		= VSMTestResultsQuery.AttributesEnum.TestSuiteName.name();
	public static final int TOOLNAME_INDEX
		= VSMTestResultsQuery.AttributesEnum.ToolName.attributeIndex();
	public static final String TOOLNAME_NAME
		= VSMTestResultsQuery.AttributesEnum.ToolName.name();
	public static final int ENDTIME_INDEX
		= VSMTestResultsQuery.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME
		= VSMTestResultsQuery.AttributesEnum.EndTime.name();
	public static final int UPDATEDON_INDEX
		= VSMTestResultsQuery.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME
		= VSMTestResultsQuery.AttributesEnum.UpdatedOn.name();
	public static final int STATUS_INDEX
		= VSMTestResultsQuery.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME
		= VSMTestResultsQuery.AttributesEnum.Status.name();
	public static final int TESTCASENAME_INDEX
		= VSMTestResultsQuery.AttributesEnum.TestCaseName.attributeIndex();
	public static final String TESTCASENAME_NAME
		= VSMTestResultsQuery.AttributesEnum.TestCaseName.name();
	/**
	 * DURATION_INDEX is 12, the last of the thirteen slots.
	 */
	public static final int DURATION_INDEX
		= VSMTestResultsQuery.AttributesEnum.Duration.attributeIndex();
	public static final String DURATION_NAME
		= VSMTestResultsQuery.AttributesEnum.Duration.name();
	/**
	 * Sizing mValues from values().length gives 13 slots, one per attribute index 0 to 12, and
	 * follows any change to the enum.
	 */
	public
	VSMTestResultsQueryResultRow()
	{
		super();
		this.
		mValues = new Serializable[
			VSMTestResultsQuery
			.AttributesEnum
			.values()
			.length];
	}
	/**
	 * A null slot casts to null without error; a value of another type throws ClassCastException.
	 */
	public Long
	getWorkflowExecutionId()
	{
		return
			((Long)(this.getAttributeValue(WORKFLOWEXECUTIONID_INDEX)));
	}
	public Long
	getProjectId()
	{
		return
			((Long)(this.getAttributeValue(PROJECTID_INDEX)));
	}
	public Long
	getEnvironmentId()
	{
		return
			((Long)(this.getAttributeValue(ENVIRONMENTID_INDEX)));
	}
	public Long
	getInstanceId()
	{
		return
			((Long)(this.getAttributeValue(INSTANCEID_INDEX)));
	}
	public Long
	getTestExecutionId()
	{
		return
			((Long)(this.getAttributeValue(TESTEXECUTIONID_INDEX)));
	}
	public Long
	getTestSuiteExecutionId()
	{
		return
			((Long)(this.getAttributeValue(TESTSUITEEXECUTIONID_INDEX)));
	}
	public String
	getTestSuiteName()
	{
		return
			((String)(this.getAttributeValue(TESTSUITENAME_INDEX)));
	}
	public String
	getToolName()
	{
		return
			((String)(this.getAttributeValue(TOOLNAME_INDEX)));
	}
	/**
	 * Time attributes are cast to java.sql.Timestamp, matching the timestamp columns for END_TIME
	 * and UPDATED_ON.
	 */
	public Timestamp
	getEndTime()
	{
		return
			((Timestamp)(this.getAttributeValue(ENDTIME_INDEX)));
	}
	public Timestamp
	getUpdatedOn()
	{
		return
			((Timestamp)(this.getAttributeValue(UPDATEDON_INDEX)));
	}
	public String
	getStatus()
	{
		return
			((String)(this.getAttributeValue(STATUS_INDEX)));
	}
	public String
	getTestCaseName()
	{
		return
			((String)(this.getAttributeValue(TESTCASENAME_INDEX)));
	}
	/**
	 * Duration is cast to Long, matching the Long column the query registers for DURATION.
	 */
	public Long
	getDuration()
	{
		return
			((Long)(this.getAttributeValue(DURATION_INDEX)));
	}
}
