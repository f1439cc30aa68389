package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.TestSuiteExecutionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** JDBC DBRow for the Test Suite Execution Table */

public class TestSuiteExecutionDBRow extends TestSuiteExecutionGenDBRow {

  /** Constructor for TestSuiteExecutionDBRow */
  public TestSuiteExecutionDBRow() {
    super();
  }

  private static final long serialVersionUID = 4630135480315529734L;

  /**
   * Convert data object to POJO from database row
   *
   * @return TestSuiteExecutionDataObject
   */
  public TestSuiteExecutionDataObject toDataObject() {
    TestSuiteExecutionDataObject dobj = new TestSuiteExecutionDataObject();
    dobj.setTestSuiteExecutionId(getTestSuiteExecutionId());
    dobj.setEndTime(getEndTime());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setInstanceId(getInstanceId());
    dobj.setProjectId(getProjectId());
    dobj.setStartTime(getStartTime());
    dobj.setStatus(getStatus());
    dobj.setWorkflowExecutionId(getWorkflowExecutionId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * Set values of database row from data object by converting it to POJO
   *
   * @param dobj TestSuiteExecutionDataObject
   */
  public void fromDataObject(TestSuiteExecutionDataObject dobj) {
    // Environment, instance, project and workflow execution are copied only while the row is new,
    // so an update through this method never moves an existing execution to another parent.
    if (isNew()) {
      setEnvironmentId(dobj.getEnvironmentId());
      setInstanceId(dobj.getInstanceId());
      setProjectId(dobj.getProjectId());
      setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    }
    setStartTime(dobj.getStartTime());
    setEndTime(dobj.getEndTime());
    setStatus(dobj.getStatus());
    // A null version number keeps the row's current version rather than clearing it.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Set values of database row from data object by converting it to POJO only using values that are
   * non-null
   *
   * @param dobj TestSuiteExecutionDataObject
   */
  public void fromDataObjectPatch(TestSuiteExecutionDataObject dobj) {
    // Patch semantics: each field is written only when the data object supplies a non-null value,
    // so fields cannot be cleared to null through this method.
    if (dobj.getStartTime() != null) {
      setStartTime(dobj.getStartTime());
    }
    if (dobj.getEndTime() != null) {
      setEndTime(dobj.getEndTime());
    }
    if (dobj.getStatus() != null) {
      setStatus(dobj.getStatus());
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Initialize new row before insert
   *
   * @param pTxn FlexDeployAPITransaction
   * @throws SQLException
   */
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {

    // The parent initialization runs first so that the id and child list set below are not
    // overwritten by it.
    super._initializeCalledFromCreate(pTxn);
    // The id comes from the shared EXECUTION_SEQ sequence.
    setTestSuiteExecutionId(_nextSequenceNumber("EXECUTION_SEQ"));
    // A new row starts with an empty child list, so getTestExecutionDBRows returns it directly
    // instead of querying for children of a row not yet inserted.
    setTestExecutionDBRows(new ArrayList<TestExecutionDBRow>());
  }

  /**
   * Null means the child rows have not been read yet; an empty list means they were read or
   * created and there are none.
   */
  private List<TestExecutionDBRow> mTestExecutionDBRows = null;

  /**
   * Sets Test Execution DB Row Object(for join)
   *
   * @param pTestExecutionDBRows List of TestExecutionDBRows
   */
  public void setTestExecutionDBRows(List<TestExecutionDBRow> pTestExecutionDBRows) {
    mTestExecutionDBRows = pTestExecutionDBRows;
  }

  /**
   * Get Test Execution DB Row Object(for join)
   *
   * @return List of TestExecutionDBRows
   * @throws SQLException
   */
  public List<TestExecutionDBRow> getTestExecutionDBRows() throws SQLException {
    // Lazy load: the join reader is expected to fill the field through setTestExecutionDBRows
    // under the join name "TestExecutionDBRows".
    if (mTestExecutionDBRows == null) {
      ReadJoinedDBRows<TestSuiteExecutionDBRow, TestExecutionDBRow> util =
          new ReadJoinedDBRows<TestSuiteExecutionDBRow, TestExecutionDBRow>(
              FlexDeployAPITransaction.getCurrent(), this, getTestExecutionJoinDef());
      util.readChildRows();
    }
    return mTestExecutionDBRows;
  }

  /**
   * Returns Test Execution Join Definition Object
   *
   * @return RowJoinDef for test suite execution => test execution join
   */
  public FlexRowJoinDef<TestSuiteExecutionDBRow, TestExecutionDBRow> getTestExecutionJoinDef() {
    // The join name must match the setter and getter suffix, and the child is linked by its
    // TESTSUITEEXECUTIONID column.
    return new FlexRowJoinDef<TestSuiteExecutionDBRow, TestExecutionDBRow>("TestExecutionDBRows")
        .parent(getDef(), TESTSUITEEXECUTIONID_INDEX)
        .child(TestExecutionDBRow.getTableDef(), TestExecutionDBRow.TESTSUITEEXECUTIONID_INDEX);
  }
}
