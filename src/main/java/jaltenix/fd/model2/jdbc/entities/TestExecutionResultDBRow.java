/*
 * Maps one test execution result row to and from TestExecutionResultDataObject, with a full copy
 * and a patch copy that skips null fields. On create the row gets an id from EXECUTION_SEQ and the
 * case name "unknown". The status column gets a list-of-values validator tied to TestResultStatus,
 * and the case name, message and output data get truncating set behaviors. An empty case name is
 * stored as "unknown", and the parent execution id is written only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.testing.TestResultStatus;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionResultGenDBRow;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class TestExecutionResultDBRow extends TestExecutionResultGenDBRow {

   private static final long  serialVersionUID  = 6998931791740358875L;

   /**
    * Copies every column, including the parent id and audit fields, into a new data object.
    */
   @Override
   public TestExecutionResultDataObject toDataObject() {
      TestExecutionResultDataObject dobj = new TestExecutionResultDataObject() ;
      dobj.setTestExecutionResultId(getTestExecutionResultId());
      dobj.setAvgResponseTime(getAvgResponseTime());
      dobj.setDuration(getDuration());
      dobj.setExecutionCount(getExecutionCount());
      dobj.setMaxResponseTime(getMaxResponseTime());
      dobj.setMessage(getMessage());
      dobj.setMinResponseTime(getMinResponseTime());
      dobj.setOutputData(getOutputData());
      dobj.setStatus(getStatus());
      dobj.setTestCaseName(getTestCaseName());
      dobj.setTestExecutionId(getTestExecutionId());
      dobj.setCreatedOn(getCreatedOn());
      dobj.setCreatedBy(getCreatedBy());
      dobj.setUpdatedOn(getUpdatedOn());
      dobj.setUpdatedBy(getUpdatedBy());
      dobj.setVersionNumber(getVersionNumber());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestExecutionResultDataObject dobj) {
      // The link to the parent execution is fixed after creation, so updating an existing row
      // ignores dobj's execution id.
      if (isNew()) {
         setTestExecutionId(dobj.getTestExecutionId());
      }
      // Unlike the patch method, nulls here overwrite stored values, so a partial object clears
      // every field it leaves out.
      setAvgResponseTime(dobj.getAvgResponseTime());
      setDuration(dobj.getDuration());
      setExecutionCount(dobj.getExecutionCount());
      setMaxResponseTime(dobj.getMaxResponseTime());
      setMessage(dobj.getMessage());
      setMinResponseTime(dobj.getMinResponseTime());
      setOutputData(dobj.getOutputData());
      setStatus(dobj.getStatus());
      setTestCaseName(dobj.getTestCaseName());
      // A null version keeps the row's current one.
      if (dobj.getVersionNumber() != null) {
         setVersionNumber(dobj.getVersionNumber()) ;
      }
   }

   /**
    * Only non-null fields are applied, so nothing can be cleared this way and the parent execution
    * id never changes.
    */
   @Override
   public void fromDataObjectPatch(TestExecutionResultDataObject dobj) {
      if (dobj.getAvgResponseTime() != null) {
         setAvgResponseTime(dobj.getAvgResponseTime());
      }
      if (dobj.getDuration() != null) {
         setDuration(dobj.getDuration());
      }
      if (dobj.getExecutionCount() != null) {
         setExecutionCount(dobj.getExecutionCount());
      }
      if (dobj.getMaxResponseTime() != null) {
         setMaxResponseTime(dobj.getMaxResponseTime());
      }
      if (dobj.getMessage() != null) {
         setMessage(dobj.getMessage());
      }
      if (dobj.getMinResponseTime() != null) {
         setMinResponseTime(dobj.getMinResponseTime());
      }
      if (dobj.getOutputData() != null) {
         setOutputData(dobj.getOutputData());
      }
      if (dobj.getStatus() != null) {
         setStatus(dobj.getStatus());
      }
      if (dobj.getTestCaseName() != null) {
         setTestCaseName(dobj.getTestCaseName());
      }
      if (dobj.getVersionNumber() != null) {
         setVersionNumber(dobj.getVersionNumber()) ;
      }
   }

   @Override
   public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
      super._initializeCalledFromCreate(pTxn);
      // Draws from the same EXECUTION_SEQ sequence as TestExecutionDBRow.
      setTestExecutionResultId(_nextSequenceNumber("EXECUTION_SEQ"));
      // Gives the row a name even when fromDataObject is never called.
      setTestCaseName("unknown");
   }

   @Override
   protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<TestExecutionResultDBRow>> pRowAttributeSetBehaviors) {
      super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
      // The case name, message and output data columns each get a truncating set behavior.
      pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(TESTCASENAME_INDEX));
      pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(MESSAGE_INDEX));
      pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(OUTPUTDATA_INDEX));
   }

   @Override
   protected void _defineAdditionalValidators(List<FlexRowValidator<TestExecutionResultDBRow>> pAllValidators) {
      super._defineAdditionalValidators(pAllValidators);
      // Adds a list-of-values validator tying the status column to TestResultStatus.
      pAllValidators.add(_lovValidator(STATUS_INDEX, TestResultStatus.class));
   }

   @Override
   public void setTestCaseName(String pTestCaseName) {
      // A null or empty case name is stored as "unknown", so fromDataObject with a null name
      // writes "unknown".
      if (FlexCommonUtils.isEmpty(pTestCaseName)) {
         pTestCaseName = "unknown";
      }
      super.setTestCaseName(pTestCaseName);
   }

}
