/*
 * Maps a test result row to and from TestResultDataObject, copying response times, duration,
 * execution count, message, output data, status, case name and the parent test definition run id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestResultGenDBRow;
import jaltenix.fd.model2.pojo.TestResultDataObject;

public class TestResultDBRow extends TestResultGenDBRow {

   private static final long  serialVersionUID  = -6028934241324175097L;

   @Override
   public TestResultDataObject toDataObject() {
      TestResultDataObject dobj = new TestResultDataObject() ;
      dobj.setTestResultId(getTestResultId());
      dobj.setAvgresptime(getAvgresptime());
      dobj.setDuration(getDuration());
      dobj.setExecutionCount(getExecutionCount());
      dobj.setMaxresptime(getMaxresptime());
      dobj.setMessage(getMessage());
      dobj.setMinresptime(getMinresptime());
      dobj.setOutputData(getOutputData());
      dobj.setStatus(getStatus());
      dobj.setTestCaseName(getTestCaseName());
      dobj.setTestDefinitionRunId(getTestDefinitionRunId());
      return dobj ;
   }

   /**
    * Every field except the id is overwritten, nulls included. There is no new-row check, so the
    * parent run id can be reassigned on any call.
    */
   @Override
   public void fromDataObject(TestResultDataObject dobj) {
      setAvgresptime(dobj.getAvgresptime());
      setDuration(dobj.getDuration());
      setExecutionCount(dobj.getExecutionCount());
      setMaxresptime(dobj.getMaxresptime());
      setMessage(dobj.getMessage());
      setMinresptime(dobj.getMinresptime());
      setOutputData(dobj.getOutputData());
      setStatus(dobj.getStatus());
      setTestCaseName(dobj.getTestCaseName());
      setTestDefinitionRunId(dobj.getTestDefinitionRunId());
   }

}
