/*
 * Describes a four-column query that returns environment name, instance name, endpoint id and
 * endpoint name. initStructure registers one typed column for each AttributesEnum constant, and
 * EndpointUsageQueryResultRow reads the values back by the same ordinals. The enum order is
 * therefore the shared contract: it fixes both the 1-based JDBC column position and the 0-based
 * slot in the row.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *
 * A query object selecting endpoint usage.
 *
 */
public class EndpointUsageQuery extends FlexDBGeneratedQuery<EndpointUsageQueryResultRow> {
    private static final String CLZ_NAM = EndpointUsageQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** Columns for the query result. */ 
    public static enum AttributesEnum {
        /**
         * Reordering these constants moves the column positions and the row slots together, since
         * both come from ordinal().
         */
        EnvironmentName,
        InstanceName,
        EndpointId,
        EndpointName;

        /**
         * For example, EndpointId has ordinal 2, so it is column 3 here and slot 2 in the row.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        
        select(new FlexStringDBColumn(
            AttributesEnum.EnvironmentName.columnIndex(),
            "ENVIRONMENT_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EnvironmentName.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.InstanceName.columnIndex(),
            "INSTANCE_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.InstanceName.name()
        ));
        
        // This is the only numeric column; it is declared NUMERIC and built as a long column,
        // which matches the Long that getEndpointId casts to.
        select(new FlexLongDBColumn(
            AttributesEnum.EndpointId.columnIndex(),
            "ENDPOINT_ID",
            java.sql.Types.NUMERIC, 
            AttributesEnum.EndpointId.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.EndpointName.columnIndex(),
            "ENDPOINT_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EndpointName.name()
        ));
        
    }
    
    @Override
    public EndpointUsageQueryResultRow createRowInstance() {
        return new EndpointUsageQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
