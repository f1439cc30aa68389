/*
 * Exposes change history report rows to GraphQL under the single name "fdChangeHistory", backed by
 * the generated ReportChangeHistoryQuery rather than a table definition. Paged reads go through
 * ReportAPI, and an export subscription streams every row matching the criteria. An extra paged
 * query, changeHistoryForObject, returns FdChangeHistoryDataObject entries for one object, picked
 * by its security object type and id. Rows have no key: getIN returns an empty list and
 * getPrimaryKey returns null, so a lookup by key through getIN never yields rows.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FdChangeHistoryAPI;
import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportChangeHistoryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportChangeHistoryQueryExtResultRow;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class FdChangeHistoryGraph extends BaseJDBCGraph<ReportChangeHistoryQueryExtResultRow, Object> {
    private static final FdChangeHistoryGraph singleton = new FdChangeHistoryGraph();
    /**
     * Shared query definition returned by getJDBCDef; the export stream below builds its own
     * instance instead.
     */
    private static ReportChangeHistoryQuery mQueryDef = new ReportChangeHistoryQuery();

    private FdChangeHistoryGraph() {
        super();
    }

    public static FdChangeHistoryGraph singleton(){
        return singleton;
    }


    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse<ReportChangeHistoryQueryExtResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                                                          FlexDBOrderByCriteria pOrderBy,
                                                                          DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ReportAPI().getChangeHistoryReportByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData);
    }

    @Override
    public Class<ReportChangeHistoryQueryExtResultRow> getPojoClass() {
        return ReportChangeHistoryQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey() {
        return "fdChangeHistory";
    }

    @Override
    protected List<ReportChangeHistoryQueryExtResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        //since we have no primary key
        return Collections.emptyList();
    }

    /**
     * Output type of changeHistoryForObject, registered once when the class loads under
     * FdChangeHistoryDataObject's simple name; it is a different type from the report row this
     * graph otherwise serves.
     */
    private static final GraphQLNamedOutputType dataObjectType
            = SchemaUtils.registerOutputObject(FdChangeHistoryDataObject.class.getSimpleName(),
        null,
        FdChangeHistoryDataObject.class, null);

    @Override
    public List<Query> getQueries() {
        // The new query is added to the inherited list, so super.getQueries() must return a
        // modifiable list.
        List<Query> queries = super.getQueries();
        queries.add(new PageQuery("changeHistoryForObject", dataObjectType,null) {
            @Override
            public List<GraphQLArgument> getArgs() {
                // objectType and objectId are both non-null, so GraphQL rejects a request missing
                // either of them before the fetcher runs; the page input is the third argument.
                return Arrays.asList(GraphQLArgument.newArgument().name("objectType").type(
                        GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                        GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        PageInput.newArg());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The enum argument arrives as its name string and is mapped with valueOf, which
                // throws IllegalArgumentException for any name with no matching SecurityObjectType
                // constant.
                FlexDeploySecurityConstants.SecurityObjectType objectType
                        = FlexDeploySecurityConstants.SecurityObjectType.valueOf((String) pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = (Long)pDataFetchingEnvironment.getArgument("objectId");
                // Paging comes from the PageInput argument declared in getArgs, read through
                // getPageInputArg.
                FlexPageInput pageArg = getPageInputArg(pDataFetchingEnvironment);
                return new FdChangeHistoryAPI().getChangeHistoryForObject(objectType, objectId, pageArg);
            }
        });
        return queries;
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        // Requests the full ALL set of standard JDBC queries for this report.
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    public String getPluralGraphName() {
        // Singular and plural names are the same string, "fdChangeHistory".
        return getGraphKey();
    }

    @Override
    protected Boolean generateExportSubscription() {
        // Enables the export subscription, whose rows come from getExportStreamFromCriteria.
        return true;
    }

    @Override
    protected Publisher<ReportChangeHistoryQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                          FlexDBOrderByCriteria pOrderByCriteria,
                                                                                          DataFetchingEnvironment pDataFetchingEnvironment) {
        // Streams the rows matching the criteria and order with no page input, using a fresh
        // ReportChangeHistoryQuery rather than mQueryDef.
        return new ReportAPI().streamQueryReport(new ReportChangeHistoryQuery(),pQueryCriteria,pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportChangeHistoryQueryExtResultRow pItem) {
        return null;
    }
}
