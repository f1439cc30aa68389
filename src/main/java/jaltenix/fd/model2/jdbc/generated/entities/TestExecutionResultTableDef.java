/*
 * Describes the FD.TEST_EXECUTION_RESULT table to the generic row framework. One shared instance
 * holds the schema name, the table name, the logger, a row factory and a list of sixteen column
 * descriptors. The nested enum fixes the column order: each descriptor takes its JDBC position and
 * its attribute name from an enum constant, and attributeIndex() gives the matching zero-based
 * slot. Callers get the instance through singleton() and never construct it themselves.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestExecutionResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TestExecutionResultTableDef extends FlexDBTable<TestExecutionResultDBRow>
{
    /**
     * The class name string is used only to name the logger below.
     */
    private static final String CLZ_NAM = TestExecutionResultTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * This instance is created when the class initializes, so every call to singleton() returns
     * the same object. The private constructor keeps other classes from making a second one.
     */
    private static TestExecutionResultTableDef singleton = new TestExecutionResultTableDef();

    private TestExecutionResultTableDef() {
    }

    public static TestExecutionResultTableDef singleton() {
        return singleton;
    }

    /**
     * List mapping between SQL column meta-information and POJO attributes.
     */
    public enum AttributesEnum
    {
        /**
         * Constant order matters: columnIndex() and attributeIndex() both come from ordinal(), so
         * inserting or moving a constant shifts every later column position and slot. The trailing
         * comments give the Java type of each value.
         */
        TestExecutionResultId, // Long
        AvgResponseTime, // Long
        Duration, // Long
        ExecutionCount, // Long
        MaxResponseTime, // Long
        Message, // String
        MinResponseTime, // Long
        OutputData, // String
        Status, // String
        TestCaseName, // String
        TestExecutionId, // Long
        CreatedOn, // Timestamp
        CreatedBy, // String
        UpdatedOn, // Timestamp
        UpdatedBy, // String
        VersionNumber; // Integer

        /**
         * JDBC column positions are one-based, so this returns ordinal + 1; for example, Status
         * has ordinal 8 and maps to column 9.
         */
        public int columnIndex() {
            return ordinal() + 1;
        }

        /**
         * Returns the zero-based slot for the same attribute, always one less than its column
         * position; for Status this is 8.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Builds the descriptors in enum order, each taking its position from columnIndex() and its
     * attribute name from the constant's name(), so renaming a constant also renames the
     * attribute. TEST_EXECUTION_RESULT_ID is the primary key. EXECUTION_COUNT, STATUS,
     * TEST_CASE_NAME, TEST_EXECUTION_ID and the four audit columns are marked required. The
     * response times, DURATION, MESSAGE, OUTPUT_DATA and VERSION_NUMBER are optional.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
        // ColumnIdx, DBColumnName, DBColumnType, isPrimaryKey, isRequired, DBColumnSize, "PrivateAttributeName"
        cols.add(new FlexLongDBColumn(AttributesEnum.TestExecutionResultId.columnIndex(), "TEST_EXECUTION_RESULT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestExecutionResultId.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.AvgResponseTime.columnIndex(), "AVG_RESPONSE_TIME", Types.NUMERIC, false, false, 20, AttributesEnum.AvgResponseTime.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.Duration.columnIndex(), "DURATION", Types.NUMERIC, false, false, 20, AttributesEnum.Duration.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.ExecutionCount.columnIndex(), "EXECUTION_COUNT", Types.NUMERIC, false, true, 20, AttributesEnum.ExecutionCount.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.MaxResponseTime.columnIndex(), "MAX_RESPONSE_TIME", Types.NUMERIC, false, false, 20, AttributesEnum.MaxResponseTime.name()));
        // MESSAGE and OUTPUT_DATA are free-text columns declared with size 4000, the largest size
        // in this table.
        cols.add(new FlexStringDBColumn(AttributesEnum.Message.columnIndex(), "MESSAGE", Types.VARCHAR, false, false, 4000, AttributesEnum.Message.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.MinResponseTime.columnIndex(), "MIN_RESPONSE_TIME", Types.NUMERIC, false, false, 20, AttributesEnum.MinResponseTime.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.OutputData.columnIndex(), "OUTPUT_DATA", Types.VARCHAR, false, false, 4000, AttributesEnum.OutputData.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestCaseName.columnIndex(), "TEST_CASE_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.TestCaseName.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.TestExecutionId.columnIndex(), "TEST_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestExecutionId.name()));
        cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is the only Integer-typed column; it is declared with size 8 and is not
        // required.
        cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return cols;
    }

    /**
     * The schema name is a fixed constant, "FD", and is not read from configuration.
     */
    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_EXECUTION_RESULT";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Supplies a new, empty row of the row type bound to this table.
     */
    @Override
    public TestExecutionResultDBRow createRowInstance() {
        return new TestExecutionResultDBRow();
    }
}
