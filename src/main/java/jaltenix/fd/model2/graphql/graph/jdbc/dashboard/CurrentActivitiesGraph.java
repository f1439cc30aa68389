/*
 * Exposes a read-only, paginated GraphQL listing of current activity rows by plugging a generated
 * query definition into the BaseJDBCGraph hooks. Page, filter and sort inputs pass straight to
 * DashboardAPI.getCurrentActivities. The rows carry no key, so key-based lookup has nothing to
 * match.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.dashboard;

import jaltenix.fd.model2.api.DashboardAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CurrentActivitiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CurrentActivitiesQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class CurrentActivitiesGraph
    extends BaseJDBCGraph<CurrentActivitiesQueryResultRow, Long>
{

    private static final CurrentActivitiesGraph singleton = new CurrentActivitiesGraph();
    /**
     * Static initializers run in textual order, so this field is still null while the singleton
     * above is being constructed; getJDBCDef reads it only at call time.
     */
    private static CurrentActivitiesQuery mQueryDef = new CurrentActivitiesQuery();

    public static CurrentActivitiesGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(
        FlexPageInput pPageData,
        FlexDBQueryCriteria pQuery,
        FlexDBOrderByCriteria pOrderBy,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return new DashboardAPI().getCurrentActivities(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<CurrentActivitiesQueryResultRow> getPojoClass()
    {
        return CurrentActivitiesQueryResultRow.class;
    }

    @Override
    public String getGraphKey()
    {
        return "currentActivity";
    }

    @Override
    public String getPluralGraphName()
    {
        return "currentActivities";
    }

    /**
     * Rows have no identity in this graph: every row reports a null key.
     */
    @Override
    public Long getPrimaryKey(CurrentActivitiesQueryResultRow pItem)
    {
        return null;
    }

    /**
     * Returns an empty list for any keys, which fits rows that report no key.
     */
    @Override
    protected List<CurrentActivitiesQueryResultRow> getIN(
        List<Long> pKeys,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return Collections.emptyList();
    }
}
