/*
 * Describes the FD.NOTIFICATION table to the FlexDBTable framework through one eagerly created
 * shared instance. That instance supplies the schema and table names, a row factory, a logger, a
 * security object type and an ordered list of ten column definitions. Each column takes its
 * position and attribute name from the nested AttributesEnum, so the order in which the constants
 * are declared decides every column's index.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.NotificationDBRow;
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

public class NotificationTableDef extends FlexDBTable<NotificationDBRow>
{
    private static final String CLZ_NAM = NotificationTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created when the class loads, and the private constructor means the class creates no other
     * instance itself.
     */
    private static NotificationTableDef singleton = new NotificationTableDef();

    private NotificationTableDef()
    {
        // singleton
    }

    public static NotificationTableDef singleton()
    {
        return singleton;
    }

    /**
     * Adds the ten columns in the same order as the enum constants, so NOTIFICATION_ID gets index
     * 1 and VERSION_NUMBER gets index 10. Only NOTIFICATION_ID passes true for the first flag.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexLongDBColumn(AttributesEnum.NotificationId.columnIndex(), "NOTIFICATION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.NotificationId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FolderId.name()));
        // IS_APPLICATION_LEVEL is declared as SQL CHAR of size 1 but read through a string column
        // type, so its value is carried as a one-character String.
        columns.add(new FlexStringDBColumn(AttributesEnum.IsApplicationLevel.columnIndex(), "IS_APPLICATION_LEVEL", Types.CHAR, false, true, 1, AttributesEnum.IsApplicationLevel.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.NotificationName.columnIndex(), "NOTIFICATION_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.NotificationName.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER uses an integer column of size 8, while the id columns use long columns
        // of size 20.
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
        return "NOTIFICATION";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public NotificationDBRow createRowInstance()
    {
        return new NotificationDBRow();
    }

    /**
     * Tags this table with the NOTIFICATION security object type; NotificationRecipientTableDef
     * does not override this method.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        return FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION;
    }

    /**
     * attributeIndex is the zero-based ordinal and columnIndex is one higher, matching JDBC's
     * one-based columns. Inserting or moving a constant renumbers every constant after it.
     */
    public static enum AttributesEnum
    {

        NotificationId,

        EnvironmentId,

        FolderId,

        IsApplicationLevel,

        NotificationName,

        CreatedOn,

        CreatedBy,

        UpdatedOn,

        UpdatedBy,

        VersionNumber;


        public int columnIndex()
        {
            // Example: FolderId has ordinal 2, so it maps to column 3 and attribute index 2.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }
}
