/*
 * Typed row for the TEST_QUALIFIER table. Each getter and setter reads or writes one slot of the
 * inherited attribute storage, using an index constant taken from
 * TestQualifierTableDef.AttributesEnum. A row is bound to the shared table definition when it is
 * constructed and bound to it again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestQualifierDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

// Simple data holder for persistence

public class TestQualifierGenDBRow extends FlexDBRow<TestQualifierDataObject, TestQualifierDBRow> {
    private static final long serialVersionUID = 1;

    /**
     * The INDEX constants are zero-based slots: TESTQUALIFIERID_INDEX is 0 and
     * TESTSETGROOVYEXPRESSION_INDEX is 4. The NAME constants are the enum constant names, so both
     * kinds of constant follow any change made to the enum.
     */
    public static final int TESTQUALIFIERID_INDEX = TestQualifierTableDef.AttributesEnum.TestQualifierId.attributeIndex();
    public static final String TESTQUALIFIERID_NAME = TestQualifierTableDef.AttributesEnum.TestQualifierId.name();
    public static final int ARGUMENTLABEL_INDEX = TestQualifierTableDef.AttributesEnum.ArgumentLabel.attributeIndex();
    public static final String ARGUMENTLABEL_NAME = TestQualifierTableDef.AttributesEnum.ArgumentLabel.name();
    public static final int LABEL_INDEX = TestQualifierTableDef.AttributesEnum.Label.attributeIndex();
    public static final String LABEL_NAME = TestQualifierTableDef.AttributesEnum.Label.name();
    public static final int TESTDEFGROOVYEXPRESSION_INDEX = TestQualifierTableDef.AttributesEnum.TestDefGroovyExpression.attributeIndex();
    public static final String TESTDEFGROOVYEXPRESSION_NAME = TestQualifierTableDef.AttributesEnum.TestDefGroovyExpression.name();
    public static final int TESTSETGROOVYEXPRESSION_INDEX = TestQualifierTableDef.AttributesEnum.TestSetGroovyExpression.attributeIndex();
    public static final String TESTSETGROOVYEXPRESSION_NAME = TestQualifierTableDef.AttributesEnum.TestSetGroovyExpression.name();

    /**
     * Binds the row to the shared table definition. The second constructor lets a subclass supply
     * a different definition for the same row type.
     */
    protected TestQualifierGenDBRow() {
        super(TestQualifierTableDef.singleton());
    }

    protected TestQualifierGenDBRow(FlexDBTable<TestQualifierDBRow> pDef) {
        super(pDef);
    }

    public static TestQualifierTableDef getTableDef() {
        return TestQualifierTableDef.singleton();
    }

    /**
     * Runs during Java deserialization. After the default fields are read, the definition is set
     * back to the singleton, so later accessors resolve their indexes against the shared
     * definition.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setDef(TestQualifierTableDef.singleton());
    }

    /**
     * Casts the stored Object, so a slot holding a value that is not a Long throws
     * ClassCastException at this point.
     */
    public Long getTestQualifierId() {
        return (Long)getAttributeValue(TESTQUALIFIERID_INDEX);
    }

    /**
     * The value is passed through as given; this method checks neither nulls nor lengths.
     */
    public void setTestQualifierId(Long pTestQualifierId) {
        setAttributeValue(TESTQUALIFIERID_INDEX, pTestQualifierId);
    }

    public String getArgumentLabel() {
        return (String)getAttributeValue(ARGUMENTLABEL_INDEX);
    }

    public void setArgumentLabel(String pArgumentLabel) {
        setAttributeValue(ARGUMENTLABEL_INDEX, pArgumentLabel);
    }

    public String getLabel() {
        return (String)getAttributeValue(LABEL_INDEX);
    }

    public void setLabel(String pLabel) {
        setAttributeValue(LABEL_INDEX, pLabel);
    }

    /**
     * Returns the Groovy expression text exactly as stored, as a String; nothing in this class
     * evaluates it.
     */
    public String getTestDefGroovyExpression() {
        return (String)getAttributeValue(TESTDEFGROOVYEXPRESSION_INDEX);
    }

    public void setTestDefGroovyExpression(String pTestDefGroovyExpression) {
        setAttributeValue(TESTDEFGROOVYEXPRESSION_INDEX, pTestDefGroovyExpression);
    }

    public String getTestSetGroovyExpression() {
        return (String)getAttributeValue(TESTSETGROOVYEXPRESSION_INDEX);
    }

    public void setTestSetGroovyExpression(String pTestSetGroovyExpression) {
        setAttributeValue(TESTSETGROOVYEXPRESSION_INDEX, pTestSetGroovyExpression);
    }
}
