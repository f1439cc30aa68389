/*
 * Describes the FD.WEBHOOK_MESSAGE_DATA table through one shared instance, which lists nine
 * columns and creates empty WebhookMessageDataDBRow objects. Each column entry gives a position,
 * SQL name, JDBC type, two flags, a size and an attribute name. The nested enum is the one source
 * of column order, because each column's position and attribute slot are computed from its
 * ordinal. The enum order, the order of the list in initStructure and any index constants taken
 * from the enum must therefore agree.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageDataDBRow;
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

/**
 * Table definition for jaltenix.fd.model2.jdbc.entities.WebhookMessageDataDBRow
 */
public class WebhookMessageDataTableDef extends FlexDBTable<WebhookMessageDataDBRow>
{
    private static final String CLZ_NAM = WebhookMessageDataTableDef.class.getName();
    /**
     * Declared above singleton, so static initialization sets it first and getLogger() already
     * returns it while that instance is being built.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built eagerly when the class initializes; the private constructor keeps it the only
     * instance, and nothing else assigns this field.
     */
    private static WebhookMessageDataTableDef singleton = new WebhookMessageDataTableDef();

    private WebhookMessageDataTableDef()
    {
        super();
    }

    public static WebhookMessageDataTableDef singleton()
    {
        return singleton;
    }

    // specify column index/attribute index mapping
    public enum AttributesEnum
    {
        /**
         * Ordinals follow declaration order, so moving or inserting a constant shifts the column
         * and attribute index of every constant after it.
         */
        WebhookMessageDataId, // 0
        PayloadText, // 1
        SequenceNumber, // 2
        WebhookMessageId, // 3
        CreatedOn, // 4
        CreatedBy, // 5
        UpdatedOn, // 6
        UpdatedBy, // 7
        VersionNumber; // 8

        public int columnIndex()
        {
            // Column positions count from 1 and attribute slots from 0; for PayloadText, ordinal 1
            // gives column 2 and attribute slot 1.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> list = new ArrayList<>();

        // The first flag is true only for this id column, and the second is true for every column
        // except VERSION_NUMBER. Sizes are 20 for Long columns, 8 for Integer ones, 11 for
        // timestamps and 4000 or 128 for text.
        list.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageDataId.columnIndex(), "WEBHOOK_MESSAGE_DATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.WebhookMessageDataId.name()));
        list.add(new FlexStringDBColumn(AttributesEnum.PayloadText.columnIndex(), "PAYLOAD_TEXT", Types.VARCHAR, false, true, 4000, AttributesEnum.PayloadText.name()));
        list.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
        list.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageId.columnIndex(), "WEBHOOK_MESSAGE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WebhookMessageId.name()));
        list.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        list.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        list.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        list.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        list.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return list;
    }

    @Override
    public String getSchemaName()
    {
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "WEBHOOK_MESSAGE_DATA";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public WebhookMessageDataDBRow createRowInstance()
    {
        return new WebhookMessageDataDBRow();
    }
}
