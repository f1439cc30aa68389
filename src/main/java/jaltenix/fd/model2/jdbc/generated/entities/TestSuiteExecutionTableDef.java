/*
 * Describes table FD.TEST_SUITE_EXECUTION, with thirteen columns, to the FlexDBTable framework
 * through one eagerly built shared instance. TestSuiteExecutionGenDBRow reads its attribute
 * positions from AttributesEnum here, and createRowInstance supplies new TestSuiteExecutionDBRow
 * objects. Both column and attribute positions come from enum ordinals, so the constant order, the
 * list in initStructure and the row accessors all depend on one another.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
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

public class TestSuiteExecutionTableDef extends FlexDBTable<TestSuiteExecutionDBRow> {

    private static final String CLZ_NAM = TestSuiteExecutionTableDef.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Assigned after LOG in class initialization order, so LOG is set before this instance exists.
     * The private constructor leaves this as the only instance.
     */
    private static TestSuiteExecutionTableDef singleton = new TestSuiteExecutionTableDef();

    // Private constructor for singleton pattern
    private TestSuiteExecutionTableDef() {
    }

    public static TestSuiteExecutionTableDef singleton() {
        return singleton;
    }

    /**
     * Inserting or reordering constants shifts every later ordinal. That moves both the column
     * positions built here and the _INDEX constants in TestSuiteExecutionGenDBRow.
     */
    public enum AttributesEnum {
        TestSuiteExecutionId, EndTime, EnvironmentId, InstanceId, ProjectId, StartTime, Status, WorkflowExecutionId,
        CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * One-based: WorkflowExecutionId has ordinal 7, so columnIndex 8 and attributeIndex 7.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }

    }

    @Override
    protected List<FlexDBColumn> initStructure() {

        // Returns a fresh list of thirteen column descriptions in enum order. Each entry takes
        // both its position and its attribute name from the same constant, so the two cannot drift
        // apart for a single column.
        List<FlexDBColumn> resultList = new ArrayList<FlexDBColumn>();

        resultList.add(new FlexLongDBColumn(AttributesEnum.TestSuiteExecutionId.columnIndex(), "TEST_SUITE_EXECUTION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestSuiteExecutionId.name()));
        // END_TIME and VERSION_NUMBER are the two columns whose second boolean flag is false, and
        // only TEST_SUITE_EXECUTION_ID has its first flag true.
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.StartTime.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        resultList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return resultList;

    }


    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_SUITE_EXECUTION";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TestSuiteExecutionDBRow createRowInstance() {
        // Returns a new row object on every call, never a shared one.
        return new TestSuiteExecutionDBRow();
    }

}
