/*
 * Describes the FD.TEST_EXECUTION table to the generic row framework using seventeen column
 * descriptors. A single eagerly created instance is reached through singleton(). The nested enum
 * is the only source of column order: each descriptor takes its one-based JDBC position from
 * columnIndex() and its attribute name from the constant's name(). Row classes can use
 * attributeIndex() for the matching zero-based slot. Schema, table name, logger and row factory
 * are fixed overrides.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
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

public class TestExecutionTableDef extends FlexDBTable<TestExecutionDBRow>
{
    /**
     * The class name string only serves to name the logger on the next line.
     */
    private static final String CLZ_NAM = TestExecutionTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * This instance is created at class initialization, and the private constructor stops any
     * other code from creating another one, so singleton() always hands back this object.
     */
    private static TestExecutionTableDef singleton = new TestExecutionTableDef();

    private TestExecutionTableDef() {
    }

    public static TestExecutionTableDef singleton() {
        return singleton;
    }

    /**
     * List mapping between SQL column meta-information and POJO attributes.
     */
    public enum AttributesEnum
    {
        /**
         * Reordering or inserting constants changes columnIndex() and attributeIndex() for every
         * later constant, because both come from ordinal(). The end-of-line comments state the
         * Java type of each value.
         */
        TestExecutionId, // Long
        EndpointId, // Long
        EndTime, // Timestamp
        PluginExecutionId, // Long
        StartTime, // Timestamp
        Status, // String
        TestDescription, // String
        TestName, // String
        TestSuiteExecutionId, // Long
        TestSuiteName, // String
        ToolName, // String
        WorkflowName, // String
        CreatedOn, // Timestamp
        CreatedBy, // String
        UpdatedOn, // Timestamp
        UpdatedBy, // String
        VersionNumber; // Integer

        /**
         * Returns ordinal + 1 to match JDBC's one-based positions; for example,
         * TestSuiteExecutionId has ordinal 8 and becomes column 9.
         */
        public int columnIndex() {
            return ordinal() + 1;
        }

        /**
         * Returns the zero-based attribute slot, one below the column position; for
         * TestSuiteExecutionId this is 8.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Creates the descriptors in the same order as the enum. The primary key is TEST_EXECUTION_ID,
     * the same value that TEST_EXECUTION_RESULT carries in its own required TEST_EXECUTION_ID
     * column. ENDPOINT_ID, START_TIME, STATUS, TEST_NAME, TEST_SUITE_EXECUTION_ID and the audit
     * columns are required. END_TIME, PLUGIN_EXECUTION_ID, the description, suite, tool and
     * workflow names, and VERSION_NUMBER are optional.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
        // ColumnIdx, DBColumnName, DBColumnType, isPrimaryKey, isRequired, DBColumnSize, "PrivateAttributeName"
        cols.add(new FlexLongDBColumn(AttributesEnum.TestExecutionId.columnIndex(), "TEST_EXECUTION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestExecutionId.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EndpointId.name()));
        // END_TIME is optional while START_TIME two lines below is required, so a row can be
        // stored with a start time and no end time.
        cols.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PluginExecutionId.name()));
        cols.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.StartTime.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestDescription.columnIndex(), "TEST_DESCRIPTION", Types.VARCHAR, false, false, 4000, AttributesEnum.TestDescription.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestName.columnIndex(), "TEST_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.TestName.name()));
        cols.add(new FlexLongDBColumn(AttributesEnum.TestSuiteExecutionId.columnIndex(), "TEST_SUITE_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestSuiteExecutionId.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.TestSuiteName.columnIndex(), "TEST_SUITE_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.TestSuiteName.name()));
        // TOOL_NAME is declared with size 50, smaller than the 255 used for the other name
        // columns.
        cols.add(new FlexStringDBColumn(AttributesEnum.ToolName.columnIndex(), "TOOL_NAME", Types.VARCHAR, false, false, 50, AttributesEnum.ToolName.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(), "WORKFLOW_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.WorkflowName.name()));
        cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is the only Integer-typed column, declared with size 8 and marked
        // optional.
        cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return cols;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_EXECUTION";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Supplies a new, empty TestExecutionDBRow for this table.
     */
    @Override
    public TestExecutionDBRow createRowInstance() {
        return new TestExecutionDBRow();
    }
}
