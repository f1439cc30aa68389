/*
 * Maps a test run row to and from TestRunDataObject: toDataObject copies the id, the start and end
 * times, the status, and the environment, instance, project, stream, definition, set, type and
 * workflow execution ids.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestRunGenDBRow;
import jaltenix.fd.model2.pojo.TestRunDataObject;

public class TestRunDBRow extends TestRunGenDBRow {

   private static final long  serialVersionUID  = -8191009648995233826L;

   @Override
   public TestRunDataObject toDataObject() {
      TestRunDataObject dobj = new TestRunDataObject() ;
      dobj.setTestRunId(getTestRunId());
      dobj.setEndTime(getEndTime());
      dobj.setEnvironmentId(getEnvironmentId());
      dobj.setInstanceId(getInstanceId());
      dobj.setProjectId(getProjectId());
      dobj.setProjectStreamId(getProjectStreamId());
      dobj.setStartTime(getStartTime());
      dobj.setStatus(getStatus());
      dobj.setTestDefinitionId(getTestDefinitionId());
      dobj.setTestSetId(getTestSetId());
      dobj.setTestTypeId(getTestTypeId());
      dobj.setWorkflowExecutionId(getWorkflowExecutionId());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestRunDataObject dobj) {
      setEndTime(dobj.getEndTime());
      setEnvironmentId(dobj.getEnvironmentId());
      setInstanceId(dobj.getInstanceId());
      setProjectId(dobj.getProjectId());
      setProjectStreamId(dobj.getProjectStreamId());
      setStartTime(dobj.getStartTime());
      setStatus(dobj.getStatus());
      setTestDefinitionId(dobj.getTestDefinitionId());
      setTestSetId(dobj.getTestSetId());
      setTestTypeId(dobj.getTestTypeId());
      setWorkflowExecutionId(dobj.getWorkflowExecutionId());
   }

}
