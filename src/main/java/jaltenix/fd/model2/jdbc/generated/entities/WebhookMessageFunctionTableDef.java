/*
 * Defines the FD.WEBHOOK_MESSAGE_FUNCTION table through a single eagerly built instance. That
 * instance supplies the schema and table names, a ten-column list and new
 * WebhookMessageFunctionDBRow objects. AttributesEnum fixes the order, and
 * WebhookMessageFunctionGenDBRow derives its slot constants from the same ordinals. The enum, the
 * column list and those constants therefore shift together when a constant is added or moved.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageFunctionDBRow;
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
 * Table definition for jaltenix.fd.model2.jdbc.entities.WebhookMessageFunctionDBRow
 */
public class WebhookMessageFunctionTableDef extends FlexDBTable<WebhookMessageFunctionDBRow>
{
    private static final String CLZ_NAM = WebhookMessageFunctionTableDef.class.getName();
    /**
     * Set before singleton below, because static fields initialize in textual order.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The only instance: the constructor is private and nothing else assigns this field.
     */
    private static WebhookMessageFunctionTableDef singleton = new WebhookMessageFunctionTableDef();

    private WebhookMessageFunctionTableDef()
    {
        super();
    }

    public static WebhookMessageFunctionTableDef singleton()
    {
        return singleton;
    }

    // specify column index/attribute index mapping
    public enum AttributesEnum
    {
        WebhookMessageFunctionId, // 0
        ErrorMessage, // 1
        FunctionId, // 2
        Status, // 3
        WebhookMessageId, // 4
        CreatedOn, // 5
        CreatedBy, // 6
        UpdatedOn, // 7
        UpdatedBy, // 8
        /**
         * The last ordinal is 9, so columns run from 1 to 10 and attribute slots from 0 to 9.
         */
        VersionNumber; // 9

        public int columnIndex()
        {
            // For example, Status has ordinal 3, giving column 4 and attribute slot 3.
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

        list.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageFunctionId.columnIndex(), "WEBHOOK_MESSAGE_FUNCTION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.WebhookMessageFunctionId.name()));
        // ERROR_MESSAGE and VERSION_NUMBER are the only columns here given false as the second
        // flag; the id column alone gets true as the first.
        list.add(new FlexStringDBColumn(AttributesEnum.ErrorMessage.columnIndex(), "ERROR_MESSAGE", Types.VARCHAR, false, false, 4000, AttributesEnum.ErrorMessage.name()));
        list.add(new FlexLongDBColumn(AttributesEnum.FunctionId.columnIndex(), "FUNCTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.FunctionId.name()));
        // STATUS is the narrowest text column at size 50, against 4000 for ERROR_MESSAGE and 128
        // for CREATED_BY and UPDATED_BY.
        list.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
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
        // Fixed string, paired with the fixed schema "FD" returned above.
        return "WEBHOOK_MESSAGE_FUNCTION";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public WebhookMessageFunctionDBRow createRowInstance()
    {
        // Returns a new row on every call; no instance is reused.
        return new WebhookMessageFunctionDBRow();
    }
}
