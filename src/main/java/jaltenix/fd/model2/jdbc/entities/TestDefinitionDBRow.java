/*
 * Maps one test_definition row to and from TestDefinitionDataObject. The active flag goes through
 * the boolean helpers, and the links to project, testing tool, test set, workflow and instance are
 * carried as plain ids.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionGenDBRow;
import jaltenix.fd.model2.pojo.TestDefinitionDataObject;

/**
 * DB Row entity construct for META test_definition.
 */
public class TestDefinitionDBRow extends TestDefinitionGenDBRow
{
    private static final long serialVersionUID = 216898296049648470L;

    @Override
    public TestDefinitionDataObject toDataObject()
    {
        TestDefinitionDataObject dobj = new TestDefinitionDataObject();
        dobj.setTestDefinitionId(this.getTestDefinitionId());
        dobj.setInstanceId(this.getInstanceId());
        dobj.setIsActive(toBoolean(this.getIsActive()));
        dobj.setProjectId(this.getProjectId());
        dobj.setTestingToolId(this.getTestingToolId());
        dobj.setTestDefinitionName(this.getTestDefinitionName());
        dobj.setTestSetId(this.getTestSetId());
        dobj.setWorkflowId(this.getWorkflowId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(TestDefinitionDataObject dobj)
    {
        // Every linking id is overwritten from the data object, nulls included; only the
        // definition id and the audit fields are kept.
        setInstanceId(dobj.getInstanceId());
        // fromBoolean converts the flag back to the stored form that toBoolean reads in
        // toDataObject.
        setIsActive(fromBoolean(dobj.getIsActive()));
        setProjectId(dobj.getProjectId());
        setTestingToolId(dobj.getTestingToolId());
        setTestDefinitionName(dobj.getTestDefinitionName());
        setTestSetId(dobj.getTestSetId());
        setWorkflowId(dobj.getWorkflowId());

        // A null version keeps the current one.
        if (dobj.getVersionNumber() != null)
        {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
