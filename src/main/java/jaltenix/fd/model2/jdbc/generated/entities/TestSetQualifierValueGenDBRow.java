/*
 * Typed row for FD.TEST_SET_QUALIFIER_VALUE. Its getters and setters move Long and String values
 * into and out of the inherited FlexDBRow store at slots 0 to 3, which are the ordinals of
 * TestSetQualifierValueTableDef.AttributesEnum. The constants for those slots and their attribute
 * names are read from the enum when the class initialises. The no-argument constructor attaches a
 * row to the definition singleton, and readObject attaches it again after deserialisation.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestSetQualifierValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestSetQualifierValueGenDBRow extends FlexDBRow<TestSetQualifierValueDataObject,TestSetQualifierValueDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Slot 0, which the table definition registers at column index 1 as
     * TEST_SET_QUALIFIER_VALUE_ID.
     */
    public static final int TESTSETQUALIFIERVALUEID_INDEX = TestSetQualifierValueTableDef.AttributesEnum.TestSetQualifierValueId.attributeIndex();
    public static final String TESTSETQUALIFIERVALUEID_NAME = TestSetQualifierValueTableDef.AttributesEnum.TestSetQualifierValueId.name();

    /**
     * Slot 1, which the table definition maps to column index 2, QUALIFIER_VALUE.
     */
    public static final int QUALIFIERVALUE_INDEX = TestSetQualifierValueTableDef.AttributesEnum.QualifierValue.attributeIndex();
    public static final String QUALIFIERVALUE_NAME = TestSetQualifierValueTableDef.AttributesEnum.QualifierValue.name();

    public static final int TESTQUALIFIERID_INDEX = TestSetQualifierValueTableDef.AttributesEnum.TestQualifierId.attributeIndex();
    public static final String TESTQUALIFIERID_NAME = TestSetQualifierValueTableDef.AttributesEnum.TestQualifierId.name();

    /**
     * Slot 3 and column index 4. This index belongs only to this row class, so it must not be used
     * to read rows of other tables that declare a constant with the same name.
     */
    public static final int TESTSETRUNID_INDEX = TestSetQualifierValueTableDef.AttributesEnum.TestSetRunId.attributeIndex();
    public static final String TESTSETRUNID_NAME = TestSetQualifierValueTableDef.AttributesEnum.TestSetRunId.name();


    /**
     * Protected constructor: we don't want other classes beneath this package to
     * create instances of this class directly. Instead, they should use the
     * {@link FlexDBTable#createRowInstance()} method.
     */
    protected TestSetQualifierValueGenDBRow() {
        super(TestSetQualifierValueTableDef.singleton());
    }


    /**
     * Accepts any definition typed for this row class, but the accessors keep the indexes from
     * TestSetQualifierValueTableDef.
     */
    protected TestSetQualifierValueGenDBRow(final FlexDBTable<TestSetQualifierValueDBRow> pDef) {
        super(pDef);
    }


    public static TestSetQualifierValueTableDef getTableDef() {
        return TestSetQualifierValueTableDef.singleton();
    }

    /**
     * The default read runs first, and only then is the row attached again to the singleton
     * definition, which deserialised and newly built rows then share.
     */
    private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(TestSetQualifierValueTableDef.singleton());
    }


    public Long getTestSetQualifierValueId() {
        return (Long)this.getAttributeValue(TESTSETQUALIFIERVALUEID_INDEX);
    }


    public void setTestSetQualifierValueId(final Long pTestSetQualifierValueId) {
        this.setAttributeValue(TESTSETQUALIFIERVALUEID_INDEX,pTestSetQualifierValueId);
    }


    /**
     * Returns the stored string unchanged; this class does not trim it or check its length.
     */
    public String getQualifierValue() {
        return (String)this.getAttributeValue(QUALIFIERVALUE_INDEX);
    }


    public void setQualifierValue(final String pQualifierValue) {
        this.setAttributeValue(QUALIFIERVALUE_INDEX,pQualifierValue);
    }


    public Long getTestQualifierId() {
        return (Long)this.getAttributeValue(TESTQUALIFIERID_INDEX);
    }


    public void setTestQualifierId(final Long pTestQualifierId) {
        this.setAttributeValue(TESTQUALIFIERID_INDEX,pTestQualifierId);
    }


    /**
     * Casts slot 3 to Long. An empty slot gives null, and any non-Long value throws
     * ClassCastException.
     */
    public Long getTestSetRunId() {
        return (Long)this.getAttributeValue(TESTSETRUNID_INDEX);
    }


    public void setTestSetRunId(final Long pTestSetRunId) {
        this.setAttributeValue(TESTSETRUNID_INDEX,pTestSetRunId);
    }





}
