/*
 * Exposes integration URL rows to GraphQL under the key integrationURL, reading them through a
 * generated IntegrationURLQuery definition and IntegrationURLAPI. Paged listing goes through get,
 * batch lookup by key goes through getIN, and each row is keyed by its instance id. One shared
 * instance is reached through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.integrations;

import jaltenix.fd.model2.api.IntegrationURLAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class IntegrationURLGraph extends BaseJDBCGraph<IntegrationURLQueryExtResultRow, Long> {
    private static final IntegrationURLGraph singleton = new IntegrationURLGraph();
    /**
     * One query definition object, returned by getJDBCDef on every call.
     */
    private static IntegrationURLQuery mQueryDef = new IntegrationURLQuery();

    public static IntegrationURLGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        return "integrationURL";
    }

    @Override
    public String getPluralGraphName() {
        return "integrationURLs";
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API result is wrapped in a new PaginatedResponse, whereas the issue tracking system
        // graph returns its API result directly; a fresh IntegrationURLAPI is created for each
        // call.
        return new PaginatedResponse(new IntegrationURLAPI().getIntegrationURLsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public Class<IntegrationURLQueryExtResultRow> getPojoClass() {
        return IntegrationURLQueryExtResultRow.class;
    }

    @Override
    protected List<IntegrationURLQueryExtResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new IntegrationURLAPI().getIntegrationURLsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(IntegrationURLQueryExtResultRow pItem) {
        // The row's instance id is the key this graph reports, so the Long keys handed to getIN
        // should be instance ids.
        return pItem.getInstanceId();
    }
}
