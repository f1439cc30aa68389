/*
 * Maps one test_definition_input row to and from TestDefinitionInputDataObject. The row holds a
 * key and a value tied to a test definition and to a project stream test definition.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionInputGenDBRow;
import jaltenix.fd.model2.pojo.TestDefinitionInputDataObject;

/**
 * DB Row entity construct for META test_definition_input.
 */
public class TestDefinitionInputDBRow extends TestDefinitionInputGenDBRow
{
    private static final long serialVersionUID = 4625964458971282730L;

    @Override
    public TestDefinitionInputDataObject toDataObject()
    {
        TestDefinitionInputDataObject dobj = new TestDefinitionInputDataObject();
        dobj.setTestDefinitionInputId(this.getTestDefinitionInputId());
        dobj.setInputKey(this.getInputKey());
        dobj.setInputValue(this.getInputValue());
        dobj.setProjectStreamTestDefId(this.getProjectStreamTestDefId());
        // No audit or version fields are copied.
        dobj.setTestDefinitionId(this.getTestDefinitionId());

        return dobj;
    }

    @Override
    public void fromDataObject(TestDefinitionInputDataObject dobj)
    {
        // The test definition id is not written, so an input stays with its definition. The
        // project stream test definition id is replaced, null included.
        setInputKey(dobj.getInputKey());
        setInputValue(dobj.getInputValue());
        setProjectStreamTestDefId(dobj.getProjectStreamTestDefId());
    }
}
