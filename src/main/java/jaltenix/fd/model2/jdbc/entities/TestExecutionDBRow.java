/*
 * Maps one test execution row to and from TestExecutionDataObject, with a full copy and a patch
 * copy that skips null fields, and loads its result child rows on demand through a join on the
 * execution id. Creation assigns an id from EXECUTION_SEQ, sets the test name to "unknown" and
 * starts an empty child list, so a new row never queries for children. The status column gets a
 * list-of-values validator tied to TestRunStatus, and the test name gets a truncating set
 * behavior. An empty test name is stored as "unknown", and setting a workflow name can fill an
 * empty tool name.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TestExecutionDBRow extends TestExecutionGenDBRow {

   private static final long  serialVersionUID  = -6395433282725925697L;
   private static final String CLZ_NAM = TestExecutionDBRow.class.getName();
   /**
    * Logger named after this class, used for entry, exit and detail tracing in setWorkflowName.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM) ;

   /**
    * Cached child result rows, where null means not yet read. An empty list, as set on create,
    * counts as already loaded.
    */
   private List<TestExecutionResultDBRow> mTestExecutionResultDBRows = null ;

   /**
    * Copies every column into a new data object, including the id, parent ids and audit fields,
    * though fromDataObject takes back only some of them.
    */
   @Override
   public TestExecutionDataObject toDataObject() {
      TestExecutionDataObject dobj = new TestExecutionDataObject() ;
      dobj.setTestExecutionId(getTestExecutionId());
      dobj.setEndpointId(getEndpointId());
      dobj.setPluginExecutionId(getPluginExecutionId());
      dobj.setEndTime(getEndTime());
      dobj.setStartTime(getStartTime());
      dobj.setStatus(getStatus());
      dobj.setTestDescription(getTestDescription());
      dobj.setTestName(getTestName());
      dobj.setWorkflowName(getWorkflowName());
      dobj.setTestSuiteName(getTestSuiteName());
      dobj.setToolName(getToolName());
      dobj.setTestSuiteExecutionId(getTestSuiteExecutionId());
      dobj.setCreatedOn(getCreatedOn());
      dobj.setCreatedBy(getCreatedBy());
      dobj.setUpdatedOn(getUpdatedOn());
      dobj.setUpdatedBy(getUpdatedBy());
      dobj.setVersionNumber(getVersionNumber());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestExecutionDataObject dobj) {
      // Parent ids and the workflow, suite and tool names are copied only while the row is new, so
      // an update through this method never moves or renames an existing execution.
      if (isNew()) {
         setTestSuiteExecutionId(dobj.getTestSuiteExecutionId());
         setEndpointId(dobj.getEndpointId());
         setPluginExecutionId(dobj.getPluginExecutionId());
         setWorkflowName(dobj.getWorkflowName());
         setTestSuiteName(dobj.getTestSuiteName());
         setToolName(dobj.getToolName());
      }
      setEndTime(dobj.getEndTime());
      setStartTime(dobj.getStartTime());
      setStatus(dobj.getStatus());
      setTestDescription(dobj.getTestDescription());
      setTestName(dobj.getTestName());
      // A null version in dobj keeps the row's current version instead of clearing it.
      if (dobj.getVersionNumber() != null) {
         setVersionNumber(dobj.getVersionNumber()) ;
      }
   }

   /**
    * A null field in dobj means leave unchanged, so a patch can never clear a value, and parent
    * ids and names other than the test name are never touched.
    */
   @Override
   public void fromDataObjectPatch(TestExecutionDataObject dobj) {
      if (dobj.getEndTime() != null) {
         setEndTime(dobj.getEndTime());
      }
      if (dobj.getStartTime() != null) {
         setStartTime(dobj.getStartTime());
      }
      if (dobj.getStatus() != null) {
         setStatus(dobj.getStatus());
      }
      if (dobj.getTestDescription() != null) {
         setTestDescription(dobj.getTestDescription());
      }
      if (dobj.getTestName() != null) {
         setTestName(dobj.getTestName());
      }
      if (dobj.getVersionNumber() != null) {
         setVersionNumber(dobj.getVersionNumber()) ;
      }
   }
   
   public void setTestExecutionResultDBRows(List<TestExecutionResultDBRow> pTestExecutionResultDBRows) {
      this.mTestExecutionResultDBRows = pTestExecutionResultDBRows  ;
   }
   
   /**
    * Reads the children on first call using the current API transaction; any non-null value, even
    * an empty list, is returned without a read.
    */
   public List<TestExecutionResultDBRow> getTestExecutionResultDBRows() throws SQLException {
      if (mTestExecutionResultDBRows == null) {
         // The reader gets this row and the join definition, and nothing here assigns the field,
         // so the reader must fill it; if it stays null, null is returned and the next call reads
         // again.
         ReadJoinedDBRows<TestExecutionDBRow, TestExecutionResultDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getTestExecutionResultJoinDef()) ;
         util.readChildRows(); ;
      }
      return mTestExecutionResultDBRows ;
   }
   
   /**
    * Builds a new join definition on each call, linking this table's TESTEXECUTIONID column to the
    * same column of the result table.
    */
   public FlexRowJoinDef<TestExecutionDBRow, TestExecutionResultDBRow> getTestExecutionResultJoinDef() {
      return new FlexRowJoinDef<TestExecutionDBRow, TestExecutionResultDBRow>("TestExecutionResultDBRows")
                  .parent(getDef(), TESTEXECUTIONID_INDEX)
                  .child(TestExecutionResultDBRow.getTableDef(), TestExecutionResultDBRow.TESTEXECUTIONID_INDEX) ;
   }

   @Override
   public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
      // Base initialization runs first, then the id and defaults below are set.
      super._initializeCalledFromCreate(pTxn);
      // TestExecutionResultDBRow draws its id from this same EXECUTION_SEQ sequence.
      setTestExecutionId(_nextSequenceNumber("EXECUTION_SEQ"));
      setTestName("unknown");
      // An empty non-null list marks the children as loaded, so a freshly created execution skips
      // the database read in getTestExecutionResultDBRows.
      setTestExecutionResultDBRows(new ArrayList<>());
   }

   @Override
   protected void _defineAdditionalValidators(List<FlexRowValidator<TestExecutionDBRow>> pAllValidators) {
      super._defineAdditionalValidators(pAllValidators);
      pAllValidators.add(_lovValidator(STATUS_INDEX, TestRunStatus.class));
   }

   @Override
   protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<TestExecutionDBRow>> pRowAttributeSetBehaviors) {
      super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
      pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(TESTNAME_INDEX));
   }

   @Override
   public void setTestName(String pTestName) {
      // A null or empty name becomes "unknown", so a patch that sends "" stores "unknown".
      if (FlexCommonUtils.isEmpty(pTestName)) {
         pTestName = "unknown";
      }
      super.setTestName(pTestName);
   }

   @Override
   public void setWorkflowName(String pWorkflowName) {
      String methodName = "setWorkflowName" ;
      LOG.logFinerEntering(methodName, new Object[] { pWorkflowName });
      // The workflow name is stored first, and the current tool name is then read to decide
      // whether to derive one.
      super.setWorkflowName(pWorkflowName);
      String toolName = getToolName() ;
      LOG.logFinest(methodName, "Currently set tool name is {0}", new Object[] { toolName });
      // without a tool name, take the part of the workflow name before the first '-'
      if (FlexCommonUtils.isEmpty(toolName) && FlexCommonUtils.isNotEmpty(pWorkflowName)) {
         if (pWorkflowName.indexOf('-') > -1) {
            // For "junit-smoke-run" the tool name becomes "junit". A workflow name with no hyphen
            // leaves the tool name empty, and a tool name that is already set is never replaced
            // here.
            toolName = pWorkflowName.substring(0, pWorkflowName.indexOf('-')) ;
            LOG.logFinest(methodName, "set tool name to {0}", new Object[] { toolName });
            setToolName(toolName);
         }
      }
      LOG.logFinerExiting(methodName);
   }
}
