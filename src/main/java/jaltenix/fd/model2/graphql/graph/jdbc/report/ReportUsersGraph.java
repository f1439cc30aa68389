/*
 * Serves user report rows as a read-only GraphQL graph under the key "reportUser". Paged reads go
 * through getUsersReportByQueryAndOrderCriteria and exports through streamQueryReport, each on a
 * new ReportAPI, with the caller's criteria passed through unchanged. The singleton returns one
 * static ReportUsersQuery from getJDBCDef, while each export builds its own. getIN and
 * getPrimaryKey give no key-based access, returning an empty list and null.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportUsersGraph extends BaseJDBCGraph<ReportUsersQueryExtResultRow, Object> {
    /**
     * Built eagerly; the private constructor keeps other classes from creating more instances.
     */
    private static final ReportUsersGraph singleton = new ReportUsersGraph();
    private static ReportUsersQuery mQueryDef = new ReportUsersQuery();

    private ReportUsersGraph() {
    }

    public static ReportUsersGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        // Singular key; unlike the test-automation report graph, getPluralGraphName is not
        // overridden here.
        return "reportUser";
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected List<ReportUsersQueryExtResultRow> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) { return Collections.emptyList(); }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // Page data is the first parameter here but the last in the API call.
        return new ReportAPI().getUsersReportByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<ReportUsersQueryExtResultRow> getPojoClass() {
        return ReportUsersQueryExtResultRow.class;
    }

    @Override
    protected Boolean generateExportSubscription() { return true; }

    @Override
    protected Publisher<ReportUsersQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, DataFetchingEnvironment pDataFetchingEnvironment) {
        // A new ReportUsersQuery is built for each export instead of reusing mQueryDef; the
        // environment is not used.
        return new ReportAPI().streamQueryReport(new ReportUsersQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportUsersQueryExtResultRow pItem) {
        // Rows have no primary key in this graph.
        return null;
    }
}
