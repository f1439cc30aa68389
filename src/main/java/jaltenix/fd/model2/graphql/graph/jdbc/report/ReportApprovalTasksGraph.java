/*
 * Exposes approval task report rows to GraphQL as "reportApprovalTask", backed by the generated
 * ReportApprovalTasksQuery. Paged reads and the export stream both go through ReportAPI; the
 * stream carries every row that matches the criteria and order, without paging. Rows have no key,
 * so getIN returns an empty list and getPrimaryKey returns null. Two extended fields,
 * displayVersion as a string and submittedOn as a timestamp, are declared on top of the row
 * class's own fields.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.pojo.GraphqlExtendField;
import jaltenix.fd.model2.graphql.schema.scalars.TimestampScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportApprovalTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportApprovalTasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportApprovalTasksGraph extends BaseJDBCGraph<ReportApprovalTasksQueryExtResultRow, Object> {

    private static final ReportApprovalTasksGraph singleton = new ReportApprovalTasksGraph();
    /**
     * Shared query definition returned by getJDBCDef; getExportStreamFromCriteria creates a
     * separate instance on every call.
     */
    private static ReportApprovalTasksQuery mQueryDef = new ReportApprovalTasksQuery();

    private ReportApprovalTasksGraph() {
        super();
    }

    public static ReportApprovalTasksGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        // Requests every standard JDBC query kind through JdbcQueries.ALL.
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageInput, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The page input is passed last, after the query and order criteria.
        return new ReportAPI().getApprovalTasksReportByQueryAndOrderCriteria(pQuery, pOrderBy, pPageInput);
    }

    @Override
    protected List<ReportApprovalTasksQueryExtResultRow> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // With getPrimaryKey returning null there is no key to look rows up by, so every batch
        // lookup yields an empty list.
        return Collections.emptyList();
    }

    @Override
    public String getGraphKey() {
        return "reportApprovalTask";
    }

    @Override
    public Class<ReportApprovalTasksQueryExtResultRow> getPojoClass() {
        return ReportApprovalTasksQueryExtResultRow.class;
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    @Override
    protected Publisher<ReportApprovalTasksQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                          FlexDBOrderByCriteria pOrderByCriteria,
                                                                                          DataFetchingEnvironment pDataFetchingEnvironment) {
        // A new query definition per call keeps each stream apart from the shared mQueryDef.
        return new ReportAPI().streamQueryReport(new ReportApprovalTasksQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    protected List<GraphqlExtendField> getExtendedFields() {
        // Each entry pairs a field name with its GraphQL type; submittedOn uses the project's
        // TimestampScalar rather than a built-in scalar.
        return Arrays.asList(new GraphqlExtendField("displayVersion", Scalars.GraphQLString),
                new GraphqlExtendField("submittedOn", TimestampScalar.instance));
    }

    @Override
    public Object getPrimaryKey(ReportApprovalTasksQueryExtResultRow pItem) {
        return null;
    }
}
