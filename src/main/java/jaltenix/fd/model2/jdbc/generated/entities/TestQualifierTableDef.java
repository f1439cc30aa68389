/*
 * Describes FD.TEST_QUALIFIER with five columns: a required numeric primary key, a required LABEL
 * and three optional text columns, two of which hold Groovy expression strings of size 2000. A
 * single eagerly created instance serves every caller. TestQualifierGenDBRow builds its index and
 * name constants from the nested enum, so the enum order ties the column list and the row
 * accessors together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TestQualifierTableDef extends FlexDBTable<TestQualifierDBRow>
{
    private static final String CLZ_NAM = TestQualifierTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * This instance is created when the class is initialized; the private constructor below means
     * singleton() always returns it.
     */
    private static TestQualifierTableDef singleton = new TestQualifierTableDef();

    private TestQualifierTableDef() {
    }

    public static TestQualifierTableDef singleton() {
        return singleton;
    }

    /**
     * List mapping between SQL column meta-information and POJO attributes.
     */
    public enum AttributesEnum
    {
        /**
         * The position of each constant sets both its column position (ordinal + 1) and its row
         * slot (ordinal); for example, ArgumentLabel is column 2 and slot 1.
         */
        TestQualifierId, // Long
        ArgumentLabel, // String
        Label, // String
        TestDefGroovyExpression, // String
        TestSetGroovyExpression; // String

        public int columnIndex() {
            return ordinal() + 1;
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Declares the columns in enum order. ARGUMENT_LABEL is optional with size 40, while LABEL is
     * required with size 100.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
        // ColumnIdx, DBColumnName, DBColumnType, isPrimaryKey, isRequired, DBColumnSize, "PrivateAttributeName"
        cols.add(new FlexLongDBColumn(AttributesEnum.TestQualifierId.columnIndex(), "TEST_QUALIFIER_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestQualifierId.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.ArgumentLabel.columnIndex(), "ARGUMENT_LABEL", Types.VARCHAR, false, false, 40, AttributesEnum.ArgumentLabel.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.Label.columnIndex(), "LABEL", Types.VARCHAR, false, true, 100, AttributesEnum.Label.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestDefGroovyExpression.columnIndex(), "TEST_DEF_GROOVY_EXPRESSION", Types.VARCHAR, false, false, 2000, AttributesEnum.TestDefGroovyExpression.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestSetGroovyExpression.columnIndex(), "TEST_SET_GROOVY_EXPRESSION", Types.VARCHAR, false, false, 2000, AttributesEnum.TestSetGroovyExpression.name()));
        return cols;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_QUALIFIER";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Supplies a new, empty TestQualifierDBRow for this table.
     */
    @Override
    public TestQualifierDBRow createRowInstance() {
        return new TestQualifierDBRow();
    }
}
