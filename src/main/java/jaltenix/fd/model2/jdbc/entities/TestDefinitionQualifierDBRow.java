/*
 * Maps one test_definition_qualifier row to and from TestDefinitionQualifierDataObject. The row
 * holds an argument value and a Groovy expression that link a test definition to a test qualifier.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestDefinitionQualifierGenDBRow;
import jaltenix.fd.model2.pojo.TestDefinitionQualifierDataObject;

/**
 * DB Row entity construct for META test_definition_qualifier.
 */
public class TestDefinitionQualifierDBRow extends TestDefinitionQualifierGenDBRow
{
    private static final long serialVersionUID = -6667946266869907463L;

    @Override
    public TestDefinitionQualifierDataObject toDataObject()
    {
        TestDefinitionQualifierDataObject dobj = new TestDefinitionQualifierDataObject();
        dobj.setTestDefinitionQualifierId(this.getTestDefinitionQualifierId());
        dobj.setArgumentValue(this.getArgumentValue());
        dobj.setGroovyExpression(this.getGroovyExpression());
        dobj.setTestDefinitionId(this.getTestDefinitionId());
        dobj.setTestQualifierId(this.getTestQualifierId());
        // Audit and version fields are not part of the returned object.
        return dobj;
    }

    @Override
    public void fromDataObject(TestDefinitionQualifierDataObject dobj)
    {
        // The test definition id is left unchanged on write, while the qualifier id may be
        // switched.
        setArgumentValue(dobj.getArgumentValue());
        setGroovyExpression(dobj.getGroovyExpression());
        setTestQualifierId(dobj.getTestQualifierId());
    }
}
