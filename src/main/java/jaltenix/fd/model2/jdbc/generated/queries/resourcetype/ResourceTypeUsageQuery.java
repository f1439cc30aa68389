package jaltenix.fd.model2.jdbc.generated.queries.resourcetype;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This query's row type is ResourceTypeUsageQueryResultRow, and its column layout is set only by
 * the AttributesEnum below.
 */
public class ResourceTypeUsageQuery extends FlexDBGeneratedQuery<jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeUsageQueryResultRow>
{
    private static final String CLZ_NAM = ResourceTypeUsageQuery.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Defines the attributes for this Query in Enum format which gives us a nice way to reference each attribute in a
     * refactor friendly manner and also allows more intelligent code generation using the Enum syntax.
     */
    public enum AttributesEnum
    {
        /**
         * The order gives EnvironmentName column 1 and slot 0, InstanceName column 2 and slot 1,
         * and ResourceTypeId column 3 and slot 2. Reordering the constants changes both numberings
         * at once.
         */
        EnvironmentName,
        InstanceName,
        ResourceTypeId;

        /**
         * Returns the column index (beginning with 1) given the name of the attribute
         *
         * @return int
         */
        public int columnIndex()
        {
            // The offset of one converts the zero-based ordinal to the one-based JDBC column
            // number.
            return 1 + ordinal();
        }

        /**
         * Returns the attribute index (beginning with 0) given the name of the attribute
         *
         * @return int
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }

    /**
     * For each ResourceTypeUsageQuery Query we need to initialize the select
     * statement. This requires that all columns of the select be setup on the Query instance. To do that
     * this method is provided to initialize the Query using the select(FlexDBColumn) method.
     */
    @Override
    protected void initStructure()
    {
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
        // RESOURCE_TYPE_ID is read as NUMERIC into a Long, which is what the row's
        // getResourceTypeId casts to.
        select(new FlexLongDBColumn(AttributesEnum.ResourceTypeId.columnIndex(), "RESOURCE_TYPE_ID", Types.NUMERIC, AttributesEnum.ResourceTypeId.name()));
    }

    /**
     * Factory method that creates a single row representing the resultset of a single row returned by this Query.
     *
     * @return A valid instance of the corresponding result row.
     */
    @Override
    public jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeUsageQueryResultRow createRowInstance()
    {
        return new ResourceTypeUsageQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
