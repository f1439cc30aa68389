/*
 * Column layout and table identity for WEBHOOK_MESSAGE_LOG in schema FD, held in one eagerly
 * created instance. The nested enum fixes both the zero-based attribute slots used by
 * WebhookMessageLogGenDBRow and the one-based column index given to each column object.
 * initStructure lists the columns in that same order. The overridden methods supply structure,
 * names, logger and row factory to the FlexDBTable base class.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WebhookMessageLogTableDef
    extends FlexDBTable<WebhookMessageLogDBRow>
{
    private final static String CLZ_NAM = WebhookMessageLogTableDef.class
            .getName();

    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created during class initialisation, so singleton() never returns null and never builds a
     * second instance. The private constructor keeps other code from making more.
     */
    private static WebhookMessageLogTableDef singleton = new WebhookMessageLogTableDef();

    private WebhookMessageLogTableDef()
    {
    }

    public static WebhookMessageLogTableDef singleton()
    {
        return singleton;
    }

    /**
     * Declaration order is the column order. Moving a constant changes its attributeIndex, its
     * columnIndex and the matching constants in the row class.
     */
    public static enum AttributesEnum
    {
        WebhookMessageLogId,

        LogDate,

        LogLevel,

        LogMessage,

        WebhookMessageId,

        CreatedOn,

        CreatedBy,

        UpdatedOn,

        UpdatedBy,

        VersionNumber;

        /**
         * One-based position. LogDate, with ordinal 1, gives 2, so WebhookMessageLogId takes 1 and
         * VersionNumber takes 10.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }

        /**
         * Zero-based slot in the row's attribute storage, always one less than columnIndex.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure()
    {

        // A new list is built on each call. Entries are added in enum order, so list position i
        // holds the column whose columnIndex is i + 1.
        List<FlexDBColumn> columns = new ArrayList<>();
        // Only this column passes true as the first flag. Every column here passes true as the
        // second flag except VersionNumber.
        columns.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageLogId.columnIndex(),
                "WEBHOOK_MESSAGE_LOG_ID", 2, true, true, 20,
                AttributesEnum.WebhookMessageLogId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.LogDate.columnIndex(),
                "LOG_DATE", 93, false, true, 11, AttributesEnum.LogDate.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.LogLevel.columnIndex(),
                "LOG_LEVEL", 12, false, true, 128, AttributesEnum.LogLevel.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.LogMessage.columnIndex(),
                "LOG_MESSAGE", 12, false, true, 4000,
                AttributesEnum.LogMessage.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageId.columnIndex(),
                "WEBHOOK_MESSAGE_ID", 2, false, true, 20,
                AttributesEnum.WebhookMessageId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
                "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
                "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
                "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
                "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                "VERSION_NUMBER", 2, false, false, 8,
                AttributesEnum.VersionNumber.name()));

        return columns;

    }

    @Override
    public String getSchemaName()
    {
        // Together with getTableName, this identifies the table as WEBHOOK_MESSAGE_LOG in schema
        // FD.
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "WEBHOOK_MESSAGE_LOG";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Row factory that returns a new WebhookMessageLogDBRow on each call.
     */
    @Override
    public WebhookMessageLogDBRow createRowInstance()
    {
        return new WebhookMessageLogDBRow();
    }

}
