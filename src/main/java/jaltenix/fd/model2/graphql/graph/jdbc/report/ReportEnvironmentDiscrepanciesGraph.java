/*
 * Serves the environment discrepancies report over GraphQL, as a paged query and as an export
 * subscription, on top of a generated JDBC query definition. Both entry points declare an extra
 * "args" input object of type EnvironmentDiscrepanciesArguments beside the usual criteria. get
 * parses that input from the fetching environment and hands it, with the where, order and page
 * criteria, to ReportAPI. getExportStreamFromCriteria does the same for the streamed export. All
 * callers share one instance through singleton(), and rows have no key, so lookup by key yields
 * nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.SortInput;
import jaltenix.fd.model2.graphql.schema.input.WhereInput;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.subscription.Subscription;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentDiscrepanciesQuery;
import jaltenix.fd.model2.pojo.EnvironmentDiscrepanciesArguments;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportEnvironmentDiscrepanciesGraph extends BaseJDBCGraph<ReportEnvironmentDiscrepanciesDataObject, Object> {

    /**
     * The private constructor reads no static state, so building the instance before mQueryDef is
     * assigned is harmless: getJDBCDef reads mQueryDef only when it is called.
     */
    private static final ReportEnvironmentDiscrepanciesGraph singleton =
           new ReportEnvironmentDiscrepanciesGraph();
    private static ReportEnvironmentDiscrepanciesQuery mQueryDef = new ReportEnvironmentDiscrepanciesQuery();

    private ReportEnvironmentDiscrepanciesGraph() {}

    public static ReportEnvironmentDiscrepanciesGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    public List<Query> getQueries() {
        List<Query> queries = new ArrayList<>();

        // An anonymous PageQuery replaces the default query list so the page query can carry the
        // report's input object; its name comes from getPluralGraphName and its fetcher from
        // getPageFetcher.
        Query customPageQuery = new PageQuery(this.getPluralGraphName(), this.getGraphType(), getPageFetcher()) {

            // customized function to add arguments to this report
            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
                // Here "args" is wrapped in GraphQLNonNull, so a page request without it fails
                // schema validation before get runs. The export subscription registers the same
                // input type by its simple name but leaves it nullable.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("args")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(EnvironmentDiscrepanciesArguments.class.getSimpleName(),
                                        null, EnvironmentDiscrepanciesArguments.class, false))).build()
                );
            }
        };

        queries.add(customPageQuery);

        return queries;
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    public Class getPojoClass() {
        return ReportEnvironmentDiscrepanciesDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "reportEnvironmentDiscrepancy";
    }

    @Override
    public String getPluralGraphName() {
        return "reportEnvironmentDiscrepancies";
    }

    @Override
    protected List<ReportEnvironmentDiscrepanciesDataObject> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Whatever keys are passed, the result is empty, so this report cannot be fetched row by
        // row.
        return Collections.emptyList();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // Only the first element of the parsed list is used. The page query makes "args"
        // mandatory, so there is input to parse on this path.
        EnvironmentDiscrepanciesArguments envDiscrepArgs =
                (EnvironmentDiscrepanciesArguments)ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "args", EnvironmentDiscrepanciesArguments.class, true).get(0);

        // A new ReportAPI is created for each request, and the caller's criteria and page data
        // pass through unchanged together with the parsed arguments.
        return new ReportAPI().getEnvironmentDiscrepanciesReportByQueryAndOrderCriteria(
                    pQuery, pOrderBy, pPageData, envDiscrepArgs);
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    // custom subscription here since we have to add an argument for EnvironmentDiscrepanciesArguments
    @Override
    public List<Subscription<ReportEnvironmentDiscrepanciesDataObject>> getSubscriptions() {
        // The subscription is built by hand because its argument list must include "args" in
        // addition to the where and sort inputs.
        Subscription<ReportEnvironmentDiscrepanciesDataObject> s = new Subscription<ReportEnvironmentDiscrepanciesDataObject>() {
            @Override
            public String getName() {
                // With the plural name above, this yields "reportEnvironmentDiscrepanciesExport".
                return String.format("%sExport", ReportEnvironmentDiscrepanciesGraph.this.getPluralGraphName());
            }

            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                List<GraphQLArgument> args = new ArrayList<>();
                // Unlike the page query, "args" is not wrapped in GraphQLNonNull here, so the
                // schema accepts an export request that omits it.
                args.add(GraphQLArgument.newArgument().name("args").type(SchemaUtils.registerInputObject(
                    EnvironmentDiscrepanciesArguments.class.getSimpleName(), null, EnvironmentDiscrepanciesArguments.class, false)).build());
                // The where and sort inputs are added after "args", so a client can filter and
                // order the export as well as pass the report arguments.
                args.add(WhereInput.newArg(false));
                args.add(SortInput.newArg(false, true));
                return args;
            }

            @Override
            public GraphQLOutputType getOutput() {
                return ReportEnvironmentDiscrepanciesGraph.this.getGraphType();
            }

            @Override
            public DataFetcher<Publisher<ReportEnvironmentDiscrepanciesDataObject>> getDataFetcher() {
                // Fetching is delegated to the enclosing graph's subDataFetcher rather than being
                // implemented in this anonymous class.
                return ReportEnvironmentDiscrepanciesGraph.this.subDataFetcher();
            }
        };
        return Arrays.asList(s);
    }

    @Override
    protected Publisher<ReportEnvironmentDiscrepanciesDataObject> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                              FlexDBOrderByCriteria pOrderByCriteria,
                                                                                              DataFetchingEnvironment pDataFetchingEnvironment) {

        // The arguments are parsed the same way as in get and taken as element 0. On this path
        // "args" is nullable in the schema, so a request may reach this line without it.
        EnvironmentDiscrepanciesArguments envDiscrepArgs =
                (EnvironmentDiscrepanciesArguments)ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "args", EnvironmentDiscrepanciesArguments.class, true).get(0);

        // The stream goes through a report-specific ReportAPI method because the discrepancy
        // arguments must be passed along, which the generic streamQueryReport call used by the
        // other report graphs does not take.
        return new ReportAPI().streamEnvDiscrepanciesReport(pQueryCriteria, pOrderByCriteria, envDiscrepArgs);
    }

    /**
     * The result is null for every row, matching getIN, which resolves no keys.
     */
    @Override
    public Object getPrimaryKey(ReportEnvironmentDiscrepanciesDataObject pItem) {
        return null;
    }
}
