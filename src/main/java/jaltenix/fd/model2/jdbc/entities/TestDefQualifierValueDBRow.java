/*
 * Maps one test_def_qualifier_value row to and from TestDefQualifierValueDataObject. The row holds
 * a boolean qualifier value for a test definition run and a test qualifier.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestDefQualifierValueGenDBRow;
import jaltenix.fd.model2.pojo.TestDefQualifierValueDataObject;

/**
 * DB Row entity construct for META test_def_qualifier_value.
 */
public class TestDefQualifierValueDBRow extends TestDefQualifierValueGenDBRow
{
    private static final long serialVersionUID = -3268975256009744558L;

    @Override
    public TestDefQualifierValueDataObject toDataObject()
    {
        TestDefQualifierValueDataObject dobj = new TestDefQualifierValueDataObject();
        dobj.setTestDefQualifierValueId(this.getTestDefQualifierValueId());
        // Only the id, the value and the two linking ids are copied; no audit or version fields go
        // into the data object.
        dobj.setQualifierValue(toBoolean(this.getQualifierValue()));
        dobj.setTestDefinitionRunId(this.getTestDefinitionRunId());
        dobj.setTestQualifierId(this.getTestQualifierId());
        return dobj;
    }

    @Override
    public void fromDataObject(TestDefQualifierValueDataObject dobj)
    {
        // Unlike rows that keep their parent ids, this one overwrites both linking ids on every
        // write.
        setQualifierValue(fromBoolean(dobj.getQualifierValue()));
        setTestDefinitionRunId(dobj.getTestDefinitionRunId());
        setTestQualifierId(dobj.getTestQualifierId());
    }
}
