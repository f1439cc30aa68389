/*
 * Defines a one-column query whose only result, ACTIVE_ENDPOINT_COUNT, is declared NUMERIC and
 * built as an integer column. The enum links that column's 1-based JDBC position to its 0-based
 * slot in ActiveEndpointsCountQueryResultRow, and createRowInstance supplies those rows.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *
 * A query object selecting the active endpoint count.
 *
 */
public class ActiveEndpointsCountQuery extends FlexDBGeneratedQuery<ActiveEndpointsCountQueryResultRow> {
    private static final String CLZ_NAM = ActiveEndpointsCountQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** Columns for the query result. */ 
    public static enum AttributesEnum {
        ActiveEndpointCount;

        /**
         * JDBC result-set columns are 1-based, so the only constant, at ordinal 0, maps to column
         * 1.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }
        /**
         * This is the 0-based slot in the row's value array; the result row reads its count from
         * slot 0.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        
        select(new FlexIntegerDBColumn(
            AttributesEnum.ActiveEndpointCount.columnIndex(),
            "ACTIVE_ENDPOINT_COUNT",
            java.sql.Types.NUMERIC, 
            AttributesEnum.ActiveEndpointCount.name()
        ));
        
    }
    
    @Override
    public ActiveEndpointsCountQueryResultRow createRowInstance() {
        return new ActiveEndpointsCountQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
