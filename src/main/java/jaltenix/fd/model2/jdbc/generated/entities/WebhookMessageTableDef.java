/*
 * Column layout and table identity for the WEBHOOK_MESSAGE table in schema FD, exposed through one
 * eagerly built instance. The nested enum orders thirteen attributes, and initStructure adds one
 * column per constant in that order. Each column pairs its database column name with the enum
 * constant's name as its last argument. Unlike the message log definition, this one also reports a
 * security object type, WEBHOOKMESSAGE.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.entities.WebhookMessageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WebhookMessageTableDef
    extends FlexDBTable<WebhookMessageDBRow>
{
    private final static String CLZ_NAM = WebhookMessageTableDef.class
            .getName();

    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created during class initialisation, and the private constructor blocks any other instance,
     * so singleton() always returns this same object.
     */
    private static WebhookMessageTableDef singleton = new WebhookMessageTableDef();

    private WebhookMessageTableDef()
    {
    }

    public static WebhookMessageTableDef singleton()
    {
        return singleton;
    }

    /**
     * Declaration order decides both indexes of each constant, so reordering the enum remaps every
     * column.
     */
    public static enum AttributesEnum
    {
        WebhookMessageId,

        AdditionalProperties,

        Headers,

        IncomingUri,

        Message,

        ProviderId,

        QueryParams,

        Status,

        CreatedOn,

        CreatedBy,

        UpdatedOn,

        UpdatedBy,

        VersionNumber;

        /**
         * One-based position. WebhookMessageId gives 1, Status (ordinal 7) gives 8 and
         * VersionNumber gives 13.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }

        /**
         * Zero-based counterpart of columnIndex, so Status maps to 7.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure()
    {

        // The add calls follow the enum order, so list position i holds the column whose
        // columnIndex is i + 1. A new constant needs its column added at the matching position
        // here.
        List<FlexDBColumn> columns = new ArrayList<>();
        // This is the only column passing true as the first flag. WebhookMessageLogTableDef
        // declares a column with the same name and the same arguments apart from that flag.
        columns.add(new FlexLongDBColumn(AttributesEnum.WebhookMessageId.columnIndex(),
                "WEBHOOK_MESSAGE_ID", 2, true, true, 20,
                AttributesEnum.WebhookMessageId.name()));
        // AdditionalProperties, Headers, Message, ProviderId, QueryParams and VersionNumber pass
        // false as the second flag, and the other seven columns pass true.
        columns.add(new FlexStringDBColumn(AttributesEnum.AdditionalProperties
                .columnIndex(), "ADDITIONAL_PROPERTIES", 12, false, false, 4000,
                AttributesEnum.AdditionalProperties.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Headers.columnIndex(),
                "HEADERS", 12, false, false, 4000, AttributesEnum.Headers.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IncomingUri
                .columnIndex(), "INCOMING_URI", 12, false, true, 128,
                AttributesEnum.IncomingUri.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Message.columnIndex(),
                "MESSAGE", 12, false, false, 4000, AttributesEnum.Message.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProviderId.columnIndex(),
                "PROVIDER_ID", 2, false, false, 20,
                AttributesEnum.ProviderId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.QueryParams.columnIndex(),
                "QUERY_PARAMS", 12, false, false, 4000,
                AttributesEnum.QueryParams.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(),
                "STATUS", 12, false, true, 50, AttributesEnum.Status.name()));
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
        // Together with getTableName, this identifies the table as WEBHOOK_MESSAGE in schema FD.
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "WEBHOOK_MESSAGE";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public WebhookMessageDBRow createRowInstance()
    {
        // Row factory that returns a new WebhookMessageDBRow on each call.
        return new WebhookMessageDBRow();
    }

    /**
     * Returns the WEBHOOKMESSAGE security category. The message log definition has no such
     * override, so it keeps whatever FlexDBTable supplies.
     */
    @Override
    public SecurityObjectType getSecurityObjectType()
    {
        return SecurityObjectType.WEBHOOKMESSAGE;
    }

}
