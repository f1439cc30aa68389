/*
 * Typed row for the FD.TEST_RUN table, built the same way as the other generated rows. Values live
 * in FlexDBRow's attribute store at slots read from TestRunTableDef.AttributesEnum, and each
 * accessor casts or stores at its slot. Besides Long and String values this row also holds
 * java.sql.Timestamp values for the start and end columns. The no-argument constructor and
 * deserialization both attach the TestRunTableDef singleton, while the second constructor takes a
 * caller-chosen definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestRunDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class TestRunGenDBRow extends FlexDBRow<TestRunDataObject, TestRunDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * TestRunId is ordinal 0, so this slot is 0. Like every pair below, these are resolved from
	 * the enum when the class initializes, not compiled into callers as literals.
	 */
	public static final int TESTRUNID_INDEX = TestRunTableDef.AttributesEnum.TestRunId.attributeIndex();
	public static final String TESTRUNID_NAME = TestRunTableDef.AttributesEnum.TestRunId.name();

	/**
	 * EndTime is ordinal 1, so its slot is 1 and its JDBC column position in TestRunTableDef is 2.
	 */
	public static final int ENDTIME_INDEX = TestRunTableDef.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = TestRunTableDef.AttributesEnum.EndTime.name();

	public static final int ENVIRONMENTID_INDEX = TestRunTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = TestRunTableDef.AttributesEnum.EnvironmentId.name();

	public static final int INSTANCEID_INDEX = TestRunTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = TestRunTableDef.AttributesEnum.InstanceId.name();

	public static final int PROJECTID_INDEX = TestRunTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = TestRunTableDef.AttributesEnum.ProjectId.name();

	public static final int PROJECTSTREAMID_INDEX = TestRunTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
	public static final String PROJECTSTREAMID_NAME = TestRunTableDef.AttributesEnum.ProjectStreamId.name();

	public static final int STARTTIME_INDEX = TestRunTableDef.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = TestRunTableDef.AttributesEnum.StartTime.name();

	public static final int STATUS_INDEX = TestRunTableDef.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = TestRunTableDef.AttributesEnum.Status.name();

	public static final int TESTDEFINITIONID_INDEX = TestRunTableDef.AttributesEnum.TestDefinitionId.attributeIndex();
	public static final String TESTDEFINITIONID_NAME = TestRunTableDef.AttributesEnum.TestDefinitionId.name();

	public static final int TESTSETID_INDEX = TestRunTableDef.AttributesEnum.TestSetId.attributeIndex();
	public static final String TESTSETID_NAME = TestRunTableDef.AttributesEnum.TestSetId.name();

	public static final int TESTTYPEID_INDEX = TestRunTableDef.AttributesEnum.TestTypeId.attributeIndex();
	public static final String TESTTYPEID_NAME = TestRunTableDef.AttributesEnum.TestTypeId.name();

	/**
	 * Last slot, ordinal 11, which maps to JDBC column 12.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = TestRunTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = TestRunTableDef.AttributesEnum.WorkflowExecutionId.name();

	/**
	 * Attaches the shared TestRunTableDef instance. Being protected, it can only be called from
	 * subclasses or this package.
	 */
	protected TestRunGenDBRow() {
		super(TestRunTableDef.singleton());
	}
	/**
	 * Takes any definition whose rows are TestRunDBRow, bypassing the singleton.
	 */
	protected TestRunGenDBRow(FlexDBTable<TestRunDBRow> pDef) {
		super(pDef);
	}
	/**
	 * Gives static access to the same singleton the no-argument constructor uses.
	 */
	public static TestRunTableDef getTableDef() {
		return TestRunTableDef.singleton();
	}
	/**
	 * Private serialization hook. setDef follows defaultReadObject so that the restored fields
	 * cannot replace the singleton definition afterwards.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setDef(TestRunTableDef.singleton());
    }
	/**
	 * Returns null for an empty slot and throws ClassCastException if the slot holds something
	 * other than a Long.
	 */
	public Long getTestRunId() {
		return (Long) getAttributeValue(TESTRUNID_INDEX);
	}
	public void setTestRunId(Long pTestRunId) {
		 setAttributeValue(TESTRUNID_INDEX,pTestRunId);
	}
	/**
	 * Timestamp columns use the same cast-from-slot pattern, so the slot must hold a
	 * java.sql.Timestamp or null.
	 */
	public Timestamp getEndTime() {
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);
	}
	/**
	 * Stored without checking. In TestRunTableDef, EndTime's second flag is false while
	 * StartTime's is true.
	 */
	public void setEndTime(Timestamp pEndTime) {
		 setAttributeValue(ENDTIME_INDEX,pEndTime);
	}
	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		 setAttributeValue(ENVIRONMENTID_INDEX,pEnvironmentId);
	}
	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
	public void setInstanceId(Long pInstanceId) {
		 setAttributeValue(INSTANCEID_INDEX,pInstanceId);
	}
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public void setProjectId(Long pProjectId) {
		 setAttributeValue(PROJECTID_INDEX,pProjectId);
	}
	public Long getProjectStreamId() {
		return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
	}
	public void setProjectStreamId(Long pProjectStreamId) {
		 setAttributeValue(PROJECTSTREAMID_INDEX,pProjectStreamId);
	}
	public Timestamp getStartTime() {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);
	}
	public void setStartTime(Timestamp pStartTime) {
		 setAttributeValue(STARTTIME_INDEX,pStartTime);
	}
	/**
	 * String column read from slot 7, the ordinal of Status.
	 */
	public String getStatus() {
		return (String) getAttributeValue(STATUS_INDEX);
	}
	public void setStatus(String pStatus) {
		 setAttributeValue(STATUS_INDEX,pStatus);
	}
	public Long getTestDefinitionId() {
		return (Long) getAttributeValue(TESTDEFINITIONID_INDEX);
	}
	public void setTestDefinitionId(Long pTestDefinitionId) {
		 setAttributeValue(TESTDEFINITIONID_INDEX,pTestDefinitionId);
	}
	public Long getTestSetId() {
		return (Long) getAttributeValue(TESTSETID_INDEX);
	}
	public void setTestSetId(Long pTestSetId) {
		 setAttributeValue(TESTSETID_INDEX,pTestSetId);
	}
	public Long getTestTypeId() {
		return (Long) getAttributeValue(TESTTYPEID_INDEX);
	}
	public void setTestTypeId(Long pTestTypeId) {
		 setAttributeValue(TESTTYPEID_INDEX,pTestTypeId);
	}
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		 // Writes into the final slot, 11. Extending the enum would add slots after this one.
		 setAttributeValue(WORKFLOWEXECUTIONID_INDEX,pWorkflowExecutionId);
	}
}
