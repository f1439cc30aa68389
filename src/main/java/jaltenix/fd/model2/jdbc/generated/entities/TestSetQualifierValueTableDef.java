/*
 * Describes the FD.TEST_SET_QUALIFIER_VALUE table to the FlexDBTable framework. It holds one
 * eagerly created instance and an enum whose four constants set both the zero-based attribute
 * slots and the one-based column indexes. initStructure builds the matching column objects in the
 * same order, and createRowInstance supplies new rows for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestSetQualifierValueTableDef extends FlexDBTable<TestSetQualifierValueDBRow> {

    private static final String CLZ_NAM = TestSetQualifierValueTableDef.class.getName();
    
    /**
     * Declared before the singleton, so static initialisation in textual order creates the logger
     * before the singleton instance is built.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    private TestSetQualifierValueTableDef () {


    }        

    /**
     * Built once when the class initialises; the private constructor stops other classes from
     * creating further instances.
     */
    private static TestSetQualifierValueTableDef singleton = new TestSetQualifierValueTableDef();

    public static TestSetQualifierValueTableDef singleton() {
        return singleton;
    }

    /**
     * Reordering these constants shifts the row slots and column indexes together. For example,
     * moving TestSetRunId first would give it slot 0 and column 1.
     */
    public enum AttributesEnum {
        TestSetQualifierValueId,
        QualifierValue,
        TestQualifierId,
        TestSetRunId;

        /**
         * For example, QualifierValue has ordinal 1, which gives column index 2.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * The same ordinal that the row class uses directly as its slot index.
         */
        public int attributeIndex() {
            return this.ordinal();
        }
    }


    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns must be added in enum order so that list position i holds the column whose index
        // is i + 1. Each entry takes its attribute name from the enum constant's name.
        final List<FlexDBColumn> columns = new ArrayList<>();
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetQualifierValueId.columnIndex(),"TEST_SET_QUALIFIER_VALUE_ID",2,true,true,20, AttributesEnum.TestSetQualifierValueId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.QualifierValue.columnIndex(),"QUALIFIER_VALUE",1,false,true,1, AttributesEnum.QualifierValue.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestQualifierId.columnIndex(),"TEST_QUALIFIER_ID",2,false,true,20, AttributesEnum.TestQualifierId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetRunId.columnIndex(),"TEST_SET_RUN_ID",2,false,true,20, AttributesEnum.TestSetRunId.name()));
        return columns;
    }


    @Override
    public String getSchemaName() {
        return "FD";
    }


    @Override
    public String getTableName() {
        return "TEST_SET_QUALIFIER_VALUE";
    }


    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TestSetQualifierValueDBRow createRowInstance() {
        return new TestSetQualifierValueDBRow();
    }

}
