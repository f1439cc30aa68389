/*
 * Describes table FD.TEST_SET_RUN to the FlexDBTable framework through one eagerly built shared
 * instance. It supplies the schema and table names, six column descriptions built in
 * initStructure, a logger and new TestSetRunDBRow objects from createRowInstance. Each column's
 * position comes from the ordinal of its AttributesEnum constant, so the enum order and the order
 * of columns in initStructure must match.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TestSetRunTableDef extends FlexDBTable<TestSetRunDBRow> {

    private static final String CLZ_NAM = TestSetRunTableDef.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Static fields initialize in textual order, so CLZ_NAM and LOG are already set when this
     * instance is constructed.
     */
    private static TestSetRunTableDef singleton = new TestSetRunTableDef();

    // Private constructor for singleton pattern
    private TestSetRunTableDef() {
    }

    public static TestSetRunTableDef singleton() {
        return singleton;
    }

    public enum AttributesEnum {
        TestSetRunId, EndTime, StartTime, Status, TestRunId, TestSetId;

        /**
         * One-based position, as JDBC numbers result-set and statement positions; EndTime has
         * ordinal 1, so columnIndex 2.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Zero-based index, always one less than columnIndex.
         */
        public int attributeIndex() {
            return ordinal();
        }

    }

    @Override
    protected List<FlexDBColumn> initStructure() {

        List<FlexDBColumn> resultList = new ArrayList<FlexDBColumn>();

        // The id column is the only one here whose first boolean flag is true.
        resultList.add(new FlexLongDBColumn(AttributesEnum.TestSetRunId.columnIndex(), "TEST_SET_RUN_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestSetRunId.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.StartTime.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.TestRunId.columnIndex(), "TEST_RUN_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestRunId.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.TestSetId.columnIndex(), "TEST_SET_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestSetId.name()));

        return resultList;

    }


    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_SET_RUN";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TestSetRunDBRow createRowInstance() {
        // Returns a new row object on every call, never a shared one.
        return new TestSetRunDBRow();
    }

}
