/*
 * Typed row for the FD.TEST_SET_QUALIFIER table described by TestSetQualifierTableDef. Accessors
 * read and write slots 0 to 4 of the inherited FlexDBRow store, which are the ordinals of
 * TestSetQualifierTableDef.AttributesEnum, and cast each value to Long or String. The index and
 * name constants are taken from that enum when the class initialises. Rows built without an
 * argument are tied to the definition singleton, and deserialised rows are tied to it again.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestSetQualifierDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestSetQualifierGenDBRow extends FlexDBRow<TestSetQualifierDataObject,TestSetQualifierDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Attribute index 0 in this row, while the table definition puts the same attribute at column
     * index 1, because columnIndex() adds one to the ordinal that attributeIndex() returns.
     */
    public static final int TESTSETQUALIFIERID_INDEX = TestSetQualifierTableDef.AttributesEnum.TestSetQualifierId.attributeIndex();
    public static final String TESTSETQUALIFIERID_NAME = TestSetQualifierTableDef.AttributesEnum.TestSetQualifierId.name();

    public static final int ARGUMENTVALUE_INDEX = TestSetQualifierTableDef.AttributesEnum.ArgumentValue.attributeIndex();
    public static final String ARGUMENTVALUE_NAME = TestSetQualifierTableDef.AttributesEnum.ArgumentValue.name();

    public static final int GROOVYEXPRESSION_INDEX = TestSetQualifierTableDef.AttributesEnum.GroovyExpression.attributeIndex();
    public static final String GROOVYEXPRESSION_NAME = TestSetQualifierTableDef.AttributesEnum.GroovyExpression.name();

    public static final int TESTQUALIFIERID_INDEX = TestSetQualifierTableDef.AttributesEnum.TestQualifierId.attributeIndex();
    public static final String TESTQUALIFIERID_NAME = TestSetQualifierTableDef.AttributesEnum.TestQualifierId.name();

    /**
     * This is ordinal 4 in this table's enum. TestSetGenDBRow and TestSetRunGenDBRow declare
     * constants with the same name, taken from their own enums, so each index is only meaningful
     * for rows of its own class.
     */
    public static final int TESTSETID_INDEX = TestSetQualifierTableDef.AttributesEnum.TestSetId.attributeIndex();
    public static final String TESTSETID_NAME = TestSetQualifierTableDef.AttributesEnum.TestSetId.name();


    /**
     * Protected constructor: we don't want other classes beneath this package to
     * create instances of this class directly. Instead, they should use the
     * {@link FlexDBTable#createRowInstance()} method.
     */
    protected TestSetQualifierGenDBRow() {
        super(TestSetQualifierTableDef.singleton());
    }


    /**
     * Accepts any definition typed for this row class, but the accessors keep the indexes from
     * TestSetQualifierTableDef.
     */
    protected TestSetQualifierGenDBRow(final FlexDBTable<TestSetQualifierDBRow> pDef) {
        super(pDef);
    }


    public static TestSetQualifierTableDef getTableDef() {
        return TestSetQualifierTableDef.singleton();
    }

    /**
     * Restores the serialised fields, then points the row back at the TestSetQualifierTableDef
     * singleton so that it shares the definition used by the rest of this JVM.
     */
    private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(TestSetQualifierTableDef.singleton());
    }


    public Long getTestSetQualifierId() {
        return (Long)this.getAttributeValue(TESTSETQUALIFIERID_INDEX);
    }


    public void setTestSetQualifierId(final Long pTestSetQualifierId) {
        this.setAttributeValue(TESTSETQUALIFIERID_INDEX,pTestSetQualifierId);
    }


    public String getArgumentValue() {
        return (String)this.getAttributeValue(ARGUMENTVALUE_INDEX);
    }


    public void setArgumentValue(final String pArgumentValue) {
        this.setAttributeValue(ARGUMENTVALUE_INDEX,pArgumentValue);
    }


    /**
     * Returns the stored text as it is; nothing in this class evaluates, parses or checks it.
     */
    public String getGroovyExpression() {
        return (String)this.getAttributeValue(GROOVYEXPRESSION_INDEX);
    }


    public void setGroovyExpression(final String pGroovyExpression) {
        this.setAttributeValue(GROOVYEXPRESSION_INDEX,pGroovyExpression);
    }


    public Long getTestQualifierId() {
        return (Long)this.getAttributeValue(TESTQUALIFIERID_INDEX);
    }


    public void setTestQualifierId(final Long pTestQualifierId) {
        this.setAttributeValue(TESTQUALIFIERID_INDEX,pTestQualifierId);
    }


    /**
     * Reads slot 4, which initStructure maps to column TEST_SET_ID at column index 5.
     */
    public Long getTestSetId() {
        return (Long)this.getAttributeValue(TESTSETID_INDEX);
    }


    public void setTestSetId(final Long pTestSetId) {
        this.setAttributeValue(TESTSETID_INDEX,pTestSetId);
    }





}
