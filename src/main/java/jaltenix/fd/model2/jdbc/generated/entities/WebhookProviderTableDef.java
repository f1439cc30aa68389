/*
 * Describes the FD.WEBHOOK_PROVIDER table to the FlexDBTable framework. A nested enum fixes the
 * order of the eleven attributes, and initStructure builds one column object per constant in that
 * order. The other overrides supply the schema, the table name, a row factory, the security object
 * type and the logger. One shared instance is created when the class loads and is reached through
 * singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.WebhookProviderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WebhookProviderTableDef
    extends FlexDBTable<WebhookProviderDBRow>
{
    private static final String CLZ_NAM = WebhookProviderTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //  ENUM for attributes order starting base on column order
    public enum AttributesEnum
    {
        /**
         * The order of these constants is the only source of both indexes. Inserting or moving a
         * constant shifts every later column and attribute position, so initStructure and any code
         * using attributeIndex must stay in step with it.
         */
        ProviderId,
        Description,
        IsActive,
        IsReadonly,
        Name,
        SequenceNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Gives a 1-based position one above the ordinal, so Name, with ordinal 4, maps to column
         * 5.
         */
        public int columnIndex()
        {
            //  col starts at 1
            return 1 + ordinal();
        }

        /**
         * Gives the 0-based slot used by rows, always one less than columnIndex, so Name gives 4.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }

    /**
     * Built eagerly during class initialization, so every caller of singleton() gets this same
     * instance, and the private constructor keeps other code from making more.
     */
    private static WebhookProviderTableDef singleton = new WebhookProviderTableDef();

    private WebhookProviderTableDef(){}

    public static WebhookProviderTableDef singleton()
    {
        return singleton;
    }

    /**
     * Columns are added in enum order, and each takes its position and attribute name from its own
     * constant, so list order, column index and attribute index agree. PROVIDER_ID is the only
     * column whose first boolean flag is true. The numeric codes and lengths are passed to the
     * column classes exactly as written.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.ProviderId.columnIndex(), "PROVIDER_ID", 2, true, true, 20, AttributesEnum.ProviderId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, false, false, 4000, AttributesEnum.Description.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsReadonly.columnIndex(), "IS_READONLY", 1, false, true, 1, AttributesEnum.IsReadonly.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", 12, false, true, 255, AttributesEnum.Name.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, false, true, 8, AttributesEnum.SequenceNumber.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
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
        return "WEBHOOK_PROVIDER";
    }

    /**
     * Row factory for this table: each call returns a new WebhookProviderDBRow.
     */
    @Override
    public WebhookProviderDBRow createRowInstance()
    {
        return new WebhookProviderDBRow();
    }

    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        return FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKPROVIDER;
    }

    /**
     * Returns the logger named after this class, which is created once at class load.
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
