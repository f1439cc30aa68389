/*
 * Serves test-automation report rows as a read-only GraphQL graph under the key
 * "reportTestAutomation". Paged reads in get and export streams in getExportStreamFromCriteria
 * each go to a new ReportAPI, with the query and order-by criteria passed through unchanged. The
 * singleton returns one static query definition from getJDBCDef, while each export builds its own.
 * Rows carry no identity here: getIN returns an empty list and getPrimaryKey returns null.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportTestAutomationQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportTestAutomationQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportTestAutomationGraph extends BaseJDBCGraph<ReportTestAutomationQueryExtResultRow, Object> {
    private static final ReportTestAutomationGraph singleton = new ReportTestAutomationGraph();
    /**
     * Static and shared by every getJDBCDef call; the export path builds its own definition and
     * does not reuse this one.
     */
    private static ReportTestAutomationQuery mQueryDef = new ReportTestAutomationQuery();

    private ReportTestAutomationGraph() {
    }

    public static ReportTestAutomationGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        // Only the ALL query kind is requested; Arrays.asList returns a fixed-size list.
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // The argument order changes: page data is the first parameter here but the last in the
        // API call.
        return new ReportAPI().getTestAutomationReportByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    /**
     * Ignores the keys and returns an empty list for any input, including null or empty key lists.
     */
    @Override
    protected List<ReportTestAutomationQueryExtResultRow> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) { return Collections.emptyList(); }

    @Override
    public String getGraphKey() {
        return "reportTestAutomation";
    }

    @Override
    public Class<ReportTestAutomationQueryExtResultRow> getPojoClass() {
        return ReportTestAutomationQueryExtResultRow.class;
    }

    @Override
    public String getPluralGraphName() {
        // No separate plural form: the plural name is the same string as the graph key.
        return getGraphKey();
    }

    @Override
    protected Boolean generateExportSubscription() { return true; }

    @Override
    protected Publisher<ReportTestAutomationQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Builds a fresh ReportTestAutomationQuery instead of passing mQueryDef; the data-fetching
        // environment is not used.
        return new ReportAPI().streamQueryReport(new ReportTestAutomationQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportTestAutomationQueryExtResultRow pItem) {
        return null;
    }
}
