/*
 * Gives typed access to the two attributes of a test type row, its id as Long and its name as
 * String. FlexDBRow holds them at positions taken from TestTypeTableDef.AttributesEnum ordinals.
 * Rows are bound to the TestTypeTableDef singleton when built with no arguments and rebound to it
 * after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestTypeGenDBRow extends FlexDBRow<TestTypeDataObject, TestTypeDBRow> {

    /**
     * Zero-based attribute positions resolved once at class initialization. The _NAME constants
     * hold the enum constant names.
     */
    public static final int TESTTYPEID_INDEX = TestTypeTableDef.AttributesEnum.TestTypeId.attributeIndex();
    public static final String TESTTYPEID_NAME = TestTypeTableDef.AttributesEnum.TestTypeId.name();
    public static final int TESTTYPENAME_INDEX = TestTypeTableDef.AttributesEnum.TestTypeName.attributeIndex();
    public static final String TESTTYPENAME_NAME = TestTypeTableDef.AttributesEnum.TestTypeName.name();

    private static final long serialVersionUID = 1L;

    protected TestTypeGenDBRow() {
        super(TestTypeTableDef.singleton());
    }

    protected TestTypeGenDBRow(FlexDBTable<TestTypeDBRow> pDef) {
        super(pDef);
    }

    public static TestTypeTableDef getTableDef() {
        return TestTypeTableDef.singleton();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Default deserialization restores the fields first; then the definition is reset to the
        // singleton, replacing any definition given to the other constructor.
        setDef(TestTypeTableDef.singleton());
    }

    // ---- getters and setters ----
    public Long getTestTypeId() {
        return (Long) getAttributeValue(TESTTYPEID_INDEX);
    }
    public void setTestTypeId(Long pTestTypeId) {
        setAttributeValue(TESTTYPEID_INDEX, pTestTypeId);
    }
    public String getTestTypeName() {
        return (String) getAttributeValue(TESTTYPENAME_INDEX);
    }
    public void setTestTypeName(String pTestTypeName) {
        setAttributeValue(TESTTYPENAME_INDEX, pTestTypeName);
    }

}
