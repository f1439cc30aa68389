/*
 * Defines the FD.USER_RECENTLY_ACCESSED table for the Flex JDBC layer: its schema and table name,
 * an ordered list of five column descriptors, and a factory for row objects. AttributesEnum is the
 * single source of ordering. Each column's JDBC position and each row slot index are computed from
 * its ordinal. One eagerly created instance is shared through singleton(), and the row classes
 * bind to it.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.UserRecentlyAccessedDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * -- generated code.
 */
public class UserRecentlyAccessedTableDef extends FlexDBTable<UserRecentlyAccessedDBRow>
{
    private static final String     CLZ_NAM    = UserRecentlyAccessedTableDef.class.getName();
    private static final FlexLogger LOG        = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created during class initialization after LOG is assigned, so the logger is already set when
     * this instance is built.
     */
    private static UserRecentlyAccessedTableDef singleton = new UserRecentlyAccessedTableDef();

    /**
     * Private, so singleton() is the only way to obtain an instance.
     */
    private UserRecentlyAccessedTableDef()
    {
    }

    public static UserRecentlyAccessedTableDef singleton()
    {
        return singleton;
    }

    /**
     * this is the order, positions and indexes of the actual table columns in
     * the database table
     */
    public static enum AttributesEnum {
        ObjectId,ObjectType,UserId,AccessedOn,ParentObjectId;

        /**
         * For example, AccessedOn has ordinal 3 and maps to JDBC column 4.
         */
        public int columnIndex()
        {
            return 1 + ordinal(); // jdbc columns start at '1'
        }

        /**
         * Zero-based row slot, always one less than columnIndex.
         */
        public int attributeIndex()
        {
            return ordinal(); // same as indexOf() 
        }
    }

    /**
     * initialize the 'definition' of this table, this is the order the columns
     * will be read from the database table
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        // Each descriptor takes its position from the enum, so the list order and the enum order
        // stay aligned. The descriptor class fixes the Java value type that the row getters cast
        // to: Long, String or Timestamp.
        List<FlexDBColumn> columns;

        columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ObjectId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, true, true, 50, AttributesEnum.ObjectType.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, true, true, 20, AttributesEnum.UserId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.AccessedOn.columnIndex(), "ACCESSED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.AccessedOn.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ParentObjectId.columnIndex(), "PARENT_OBJECT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ParentObjectId.name()));

        return columns;
    }

    @Override
    public String getSchemaName()
    {
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "USER_RECENTLY_ACCESSED";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public UserRecentlyAccessedDBRow createRowInstance()
    {
        // Returns the concrete row type this table is parameterized by, so code holding only the
        // definition can create typed rows.
        return new UserRecentlyAccessedDBRow();
    }

}
