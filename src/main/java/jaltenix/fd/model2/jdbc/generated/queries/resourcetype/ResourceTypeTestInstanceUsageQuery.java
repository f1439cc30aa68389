package jaltenix.fd.model2.jdbc.generated.queries.resourcetype;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * The generic argument ties this query to its row type, so createRowInstance must return
 * ResourceTypeTestInstanceUsageQueryResultRow.
 */
public class ResourceTypeTestInstanceUsageQuery extends FlexDBGeneratedQuery<jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeTestInstanceUsageQueryResultRow>
{
    private static final String CLZ_NAM = ResourceTypeTestInstanceUsageQuery.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Defines the attributes for this Query in Enum format which gives us a nice way to reference each attribute in a
     * refactor friendly manner and also allows more intelligent code generation using the Enum syntax.
     */
    public enum AttributesEnum
    {
        /**
         * The order of these constants fixes both the SQL column positions and the row array
         * slots. InstanceName is column 1 and slot 0, and ResourceTypeId is column 4 and slot 3.
         */
        InstanceName,
        EndpointId,
        EndpointName,
        ResourceTypeId;

        /**
         * Returns the column index (beginning with 1) given the name of the attribute
         *
         * @return int
         */
        public int columnIndex()
        {
            // JDBC columns are numbered from 1, so the ordinal is shifted by one; for example,
            // EndpointName with ordinal 2 maps to column 3.
            return 1 + ordinal();
        }

        /**
         * Returns the attribute index (beginning with 0) given the name of the attribute
         *
         * @return int
         */
        public int attributeIndex()
        {
            // Row slots are numbered from 0, so the ordinal is used directly as the index into the
            // row's value array.
            return ordinal();
        }
    }

    /**
     * For each ResourceTypeTestInstanceUsageQuery Query we need to initialize the select
     * statement. This requires that all columns of the select be setup on the Query instance. To do that
     * this method is provided to initialize the Query using the select(FlexDBColumn) method.
     */
    @Override
    protected void initStructure()
    {
        // Each column is registered with its enum-derived position, its SQL column name, its JDBC
        // type and its attribute name; the select calls follow the enum order.
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
        // NUMERIC columns are read through FlexLongDBColumn, which matches the Long cast in the
        // row's getEndpointId.
        select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name()));
        select(new FlexStringDBColumn(AttributesEnum.EndpointName.columnIndex(), "ENDPOINT_NAME", Types.VARCHAR, AttributesEnum.EndpointName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ResourceTypeId.columnIndex(), "RESOURCE_TYPE_ID", Types.NUMERIC, AttributesEnum.ResourceTypeId.name()));
    }

    /**
     * Factory method that creates a single row representing the resultset of a single row returned by this Query.
     *
     * @return A valid instance of the corresponding result row.
     */
    @Override
    public jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeTestInstanceUsageQueryResultRow createRowInstance()
    {
        // A fresh row is returned on each call, so each result row gets its own value array.
        return new ResourceTypeTestInstanceUsageQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
