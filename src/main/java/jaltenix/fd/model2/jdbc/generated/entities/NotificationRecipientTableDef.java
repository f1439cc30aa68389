/*
 * Describes the FD.NOTIFICATION_RECIPIENT table to the FlexDBTable framework through one shared
 * instance. That instance supplies the schema and table names, a row factory, a logger and an
 * ordered list of eleven column definitions. Each column takes its position and attribute name
 * from the nested AttributesEnum, so the order in which the constants are declared is what ties a
 * column to its index.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotificationRecipientDBRow;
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

public class NotificationRecipientTableDef extends FlexDBTable<NotificationRecipientDBRow>
{
    /**
     * The class name is the key for the logger, so log output from this table is labelled with
     * this class.
     */
    private static final String CLZ_NAM = NotificationRecipientTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly when the class loads, and the private constructor means the class creates no
     * other instance itself.
     */
    private static NotificationRecipientTableDef singleton = new NotificationRecipientTableDef();

    private NotificationRecipientTableDef()
    {
        // singleton
    }

    public static NotificationRecipientTableDef singleton()
    {
        return singleton;
    }

    /**
     * Builds the column list in the same order as the enum constants. Each entry takes its index
     * from columnIndex() and its attribute name from name(), so NOTIFICATION_RECIPIENT_ID is
     * column 1 and VERSION_NUMBER, the eleventh constant, is column 11.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // This is the only column that passes true for both flags. GROUP_ID, RECIPIENT, USER_ID
        // and VERSION_NUMBER pass false for both.
        columns.add(new FlexLongDBColumn(AttributesEnum.NotificationRecipientId.columnIndex(), "NOTIFICATION_RECIPIENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.NotificationRecipientId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, false, false, 20, AttributesEnum.GroupId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.NotificationId.columnIndex(), "NOTIFICATION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.NotificationId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Recipient.columnIndex(), "RECIPIENT", Types.VARCHAR, false, false, 255, AttributesEnum.Recipient.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.Type.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, false, false, 20, AttributesEnum.UserId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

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
        return "NOTIFICATION_RECIPIENT";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public NotificationRecipientDBRow createRowInstance()
    {
        return new NotificationRecipientDBRow();
    }

    /**
     * Derives two positions from each constant's declaration order: attributeIndex is zero-based
     * and columnIndex is one higher, which matches the one-based numbering of JDBC columns. Adding
     * or reordering a constant shifts the indexes of all the constants after it, and initStructure
     * adds its columns in the order the constants are declared.
     */
    public static enum AttributesEnum
    {

        NotificationRecipientId,

        GroupId,

        NotificationId,

        Recipient,

        Type,

        UserId,

        CreatedOn,

        CreatedBy,

        UpdatedOn,

        UpdatedBy,

        VersionNumber;


        public int columnIndex()
        {
            // Example: Type has ordinal 4, so its column index is 5 and its attribute index is 4.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }
}
