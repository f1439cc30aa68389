/*
 * Maps one test_definition_run row to and from TestDefinitionRunDataObject. The row records the
 * endpoint, start and end times and status of a run of a test definition, within a test set run
 * and a workflow execution.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionRunGenDBRow;
import jaltenix.fd.model2.pojo.TestDefinitionRunDataObject;

/**
 * DB Row entity construct for META test_definition_run.
 */
public class TestDefinitionRunDBRow extends TestDefinitionRunGenDBRow
{
    private static final long serialVersionUID = -4500883015831928976L;

    @Override
    public TestDefinitionRunDataObject toDataObject()
    {
        TestDefinitionRunDataObject dobj = new TestDefinitionRunDataObject();
        dobj.setTestDefinitionRunId(this.getTestDefinitionRunId());
        dobj.setEndpointId(this.getEndpointId());
        dobj.setEndTime(this.getEndTime());
        dobj.setStartTime(this.getStartTime());
        dobj.setStatus(this.getStatus());
        dobj.setTestDefinitionId(this.getTestDefinitionId());
        dobj.setTestSetRunId(this.getTestSetRunId());
        dobj.setWorkflowExecutionId(this.getWorkflowExecutionId());

        // Only the run's own columns are copied; no audit or version fields.
        return dobj;
    }

    @Override
    public void fromDataObject(TestDefinitionRunDataObject dobj)
    {
        // Every column except the run id is overwritten, including the links to the definition,
        // the test set run and the workflow execution, so a null in the data object clears that
        // value.
        setEndpointId(dobj.getEndpointId());
        setEndTime(dobj.getEndTime());
        setStartTime(dobj.getStartTime());
        setStatus(dobj.getStatus());
        setTestDefinitionId(dobj.getTestDefinitionId());
        setTestSetRunId(dobj.getTestSetRunId());
        setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    }
}
