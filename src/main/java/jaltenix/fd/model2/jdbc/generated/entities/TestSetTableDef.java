/*
 * Describes table FD.TEST_SET, with ten columns, to the FlexDBTable framework through one eagerly
 * built shared instance. Overrides supply the schema and table names, the column descriptions, the
 * logger and new TestSetDBRow objects. Column positions come from AttributesEnum ordinals, so the
 * enum and the list in initStructure must name columns in the same order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetDBRow;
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

public class TestSetTableDef extends FlexDBTable<TestSetDBRow> {

    private static final String CLZ_NAM = TestSetTableDef.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Built during class initialization after LOG, and the constructor is private, so singleton()
     * always returns this one instance.
     */
    private static TestSetTableDef singleton = new TestSetTableDef();

    // Private constructor for singleton pattern
    private TestSetTableDef() {
    }

    public static TestSetTableDef singleton() {
        return singleton;
    }

    public enum AttributesEnum {
        TestSetId, Isactive, ProjectId, TestSetName, TestTypeId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * One-based position: VersionNumber, the tenth constant with ordinal 9, gets columnIndex
         * 10 and attributeIndex 9.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }

    }

    /**
     * Builds a new list on every call. Each column takes its position and its attribute name from
     * the same enum constant, so adding a column means adding both a constant and an entry here,
     * in matching order.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {

        List<FlexDBColumn> resultList = new ArrayList<FlexDBColumn>();

        resultList.add(new FlexLongDBColumn(AttributesEnum.TestSetId.columnIndex(), "TEST_SET_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TestSetId.name()));
        // ISACTIVE is declared as CHAR but handled by the string column class.
        resultList.add(new FlexStringDBColumn(AttributesEnum.Isactive.columnIndex(), "ISACTIVE", Types.CHAR, false, true, 1, AttributesEnum.Isactive.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.TestSetName.columnIndex(), "TEST_SET_NAME", Types.VARCHAR, false, true, 40, AttributesEnum.TestSetName.name()));
        resultList.add(new FlexLongDBColumn(AttributesEnum.TestTypeId.columnIndex(), "TEST_TYPE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestTypeId.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        resultList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        resultList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER uses the integer column class rather than the long one the id columns
        // use, and it is the only column here whose second boolean flag is false.
        resultList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return resultList;

    }


    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TEST_SET";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public TestSetDBRow createRowInstance() {
        return new TestSetDBRow();
    }

}
