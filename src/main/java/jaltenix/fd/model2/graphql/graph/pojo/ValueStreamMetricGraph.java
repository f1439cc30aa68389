/*
 * Publishes value stream metric data through GraphQL as a single-instance graph over
 * MetricDataObject. Its only query, metrics, requires a ValueStreamMetricsArguments input, parses
 * it and returns the list produced by ValueStreamMetricsAPI.getMetricsData. The graph defines no
 * mutations or relationships and does no keyed loading, so that query is its only data path.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model2.api.ValueStreamMetricsAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.MetricDataObject;
import jaltenix.fd.model2.pojo.ValueStreamMetricsArguments;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ValueStreamMetricGraph extends BaseGraph<MetricDataObject, Object> {

    /**
     * Created once at class load and returned by singleton().
     */
    private static final ValueStreamMetricGraph singleton = new ValueStreamMetricGraph();

    public static ValueStreamMetricGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        return MetricDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "valueStreamMetric";
    }

    /**
     * Gives the plural name explicitly as valueStreamMetrics.
     */
    @Override
    public String getPluralGraphName() {
        return "valueStreamMetrics";
    }

    @Override
    public List getQueries() {
        // A new list is built and filled on every call.
        final List<Query> queries = new ArrayList<>();
        final Query depFreq = new Query() {
            @Override
            public String getName() {
                return "metrics";
            }

            @Override
            public String getDescription() {
                return "Returns list of line record objects containing values for specified metric retrieved from InfluxDB";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Wrapping the input in GraphQLNonNull makes args required, so graphql-java
                // rejects a request that omits it before runDataFetcher runs.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("args")
                                .type(
                                        GraphQLNonNull.nonNull(
                                                SchemaUtils.registerInputObject(
                                                        ValueStreamMetricsArguments.class.getSimpleName(),
                                                        "Data points to filter Deployment Frequency results by",
                                                        ValueStreamMetricsArguments.class,
                                                        false
                                                )
                                        )
                                )
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Returns a list of this graph's type to match the collection the API returns.
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Only the first parsed element of args is used.
                final ValueStreamMetricsArguments args = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "args", ValueStreamMetricsArguments.class, false).get(0);
                // A new ValueStreamMetricsAPI is created per request, and its result is passed
                // back unchanged.
                return new ValueStreamMetricsAPI().getMetricsData(args);
            }
        };

        queries.add(depFreq);

        return queries;
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    /**
     * Keyed batch loading is not supported: any key list yields an empty list.
     */
    @Override
    protected List getIN(final List list, final DataFetchingEnvironment dataFetchingEnvironment) {
        return Collections.emptyList();
    }

    /**
     * Metric rows carry no primary key here.
     */
    @Override
    public Object getPrimaryKey(MetricDataObject pItem) {
        return null;
    }
}
