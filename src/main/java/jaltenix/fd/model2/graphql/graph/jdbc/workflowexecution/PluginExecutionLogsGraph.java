/*
 * Offers plugin execution logs through a single custom paged query that needs both a plugin
 * execution id and an endpoint id, in place of the generic criteria-based listing. Because
 * getQueries is overridden without calling the base version, pluginExecutionLogs is the only query
 * this graph contributes, and the generic get path is left returning null. Logs cannot be fetched
 * by a key list, since getIN returns nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.PluginExecutionLogAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionLogTableDef;
import jaltenix.fd.model2.pojo.PluginExecutionLogDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PluginExecutionLogsGraph extends BaseJDBCGraph<PluginExecutionLogDataObject, Long> {
    private static final PluginExecutionLogsGraph singleton = new PluginExecutionLogsGraph();

    /**
     * Private so only the static singleton exists.
     */
    private PluginExecutionLogsGraph() {
    }

    public static PluginExecutionLogsGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return PluginExecutionLogTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                                FlexDBOrderByCriteria pOrderBy,
                                                DataFetchingEnvironment pDataFetchingEnvironment) {
        // not supported
        return null;
    }

    @Override
    public List<Query> getQueries() {
        // PageQuery supplies the query name and graph type; only the arguments and the fetcher are
        // overridden here.
        Query query = new PageQuery("pluginExecutionLogs", getGraphType(), null) {
            @Override
            public List<GraphQLArgument> getArgs() {
                // Both ids are non-null, so GraphQL rejects a request that is missing either one;
                // the argument from PageInput.newArg() carries the paging values that parseInput
                // reads back in the fetcher.
                return Arrays.asList(
                    GraphQLArgument.newArgument().name("pluginExecutionId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                    GraphQLArgument.newArgument().name("endpointId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                    PageInput.newArg()
                );
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long pluginExecId = pDataFetchingEnvironment.getArgument("pluginExecutionId");
                Long endpointId = pDataFetchingEnvironment.getArgument("endpointId");
                // Turns the page argument declared in getArgs into the FlexPageInput that the API
                // expects.
                FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);

                // Logs are selected by plugin execution id and endpoint id together, and limited
                // by the page.
                return new PluginExecutionLogAPI().getPluginExecutionLogsByPluginExecId(pluginExecId, endpointId, page);
            }
        };

        return Arrays.asList(query);
    }

    @Override
    public Class<PluginExecutionLogDataObject> getPojoClass() {
        return PluginExecutionLogDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "pluginExecutionLog";
    }

    /**
     * Keyed by the log's own id, even though getIN does not resolve any key.
     */
    @Override
    public Long getPrimaryKey(PluginExecutionLogDataObject pItem) {
        return pItem.getPluginExecutionLogId();
    }

    @Override
    protected List<PluginExecutionLogDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }
}
