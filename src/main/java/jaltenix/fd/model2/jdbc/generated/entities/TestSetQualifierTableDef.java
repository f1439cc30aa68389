/*
 * Describes the FD.TEST_SET_QUALIFIER table to the FlexDBTable framework. It holds one eagerly
 * created instance, an enum that fixes the order of the five attributes, and initStructure, which
 * builds one column object per attribute in that same order. The enum's two index methods link the
 * row accessors, which use zero-based slots, to the column definitions, which use one-based
 * indexes. createRowInstance is the factory that the row class's constructor Javadoc sends callers
 * to.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestSetQualifierTableDef extends FlexDBTable<TestSetQualifierDBRow> {

    private static final String CLZ_NAM = TestSetQualifierTableDef.class.getName();
    
    /**
     * Static fields are initialised in textual order, so LOG already exists when the singleton
     * below is constructed.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    private TestSetQualifierTableDef () {


    }        

    /**
     * Created when the class initialises. The private constructor leaves this as the only instance
     * this class makes.
     */
    private static TestSetQualifierTableDef singleton = new TestSetQualifierTableDef();

    public static TestSetQualifierTableDef singleton() {
        return singleton;
    }

    /**
     * The order of the constants matters: the ordinals drive both the row slot indexes and the
     * column indexes, so inserting or moving a constant shifts every later attribute in both
     * places.
     */
    public enum AttributesEnum {
        TestSetQualifierId,
        ArgumentValue,
        GroovyExpression,
        TestQualifierId,
        TestSetId;

        /**
         * One-based position. For example, TestSetId has ordinal 4, which gives column index 5.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * Zero-based slot used by the row accessors. For example, TestSetId gives 4.
         */
        public int attributeIndex() {
            return this.ordinal();
        }
    }


    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so the entry at list position i has column index i + 1.
        // Each entry pairs the database column name with the enum constant's name as its attribute
        // name.
        final List<FlexDBColumn> columns = new ArrayList<>();
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetQualifierId.columnIndex(),"TEST_SET_QUALIFIER_ID",2,true,true,20, AttributesEnum.TestSetQualifierId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ArgumentValue.columnIndex(),"ARGUMENT_VALUE",12,false,false,20, AttributesEnum.ArgumentValue.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.GroovyExpression.columnIndex(),"GROOVY_EXPRESSION",12,false,false,20, AttributesEnum.GroovyExpression.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestQualifierId.columnIndex(),"TEST_QUALIFIER_ID",2,false,true,20, AttributesEnum.TestQualifierId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetId.columnIndex(),"TEST_SET_ID",2,false,true,20, AttributesEnum.TestSetId.name()));
        return columns;
    }


    @Override
    public String getSchemaName() {
        return "FD";
    }


    @Override
    public String getTableName() {
        return "TEST_SET_QUALIFIER";
    }


    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TestSetQualifierDBRow createRowInstance() {
        return new TestSetQualifierDBRow();
    }

}
