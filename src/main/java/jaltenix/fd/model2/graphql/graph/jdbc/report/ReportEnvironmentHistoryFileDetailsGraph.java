/*
 * Serves the environment history report with file details as a read-only GraphQL graph backed by a
 * generated JDBC query definition. Page requests go to ReportAPI with the where, order and page
 * criteria exactly as received. Exports are streamed through the generic streamQueryReport. Rows
 * carry no primary key and key lookup returns nothing. A single instance is shared through
 * singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportEnvironmentHistoryFileDetailsGraph extends
        BaseJDBCGraph<ReportEnvironmentHistoryFileDetailsQueryExtResultRow, Object> {

    private static final ReportEnvironmentHistoryFileDetailsGraph singleton =
            new ReportEnvironmentHistoryFileDetailsGraph();
    /**
     * A single query definition is shared as the graph's JDBC definition. The export path builds
     * its own instance instead.
     */
    private static ReportEnvironmentHistoryFileDetailsQuery mQueryDef = new ReportEnvironmentHistoryFileDetailsQuery();

    private ReportEnvironmentHistoryFileDetailsGraph() {}

    public static ReportEnvironmentHistoryFileDetailsGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // No report-specific arguments exist here, so the data fetching environment is not read
        // and the criteria go to ReportAPI as they are.
        return new ReportAPI().getEnvironmentHistoryFileDetailsReportByQueryAndOrderCriteria(
                    pQuery, pOrderBy, pPageData);
    }

    @Override
    protected List<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> getIN(List<Object> pKeys,
                                                                               DataFetchingEnvironment pDataFetchingEnvironment) {
        // An empty list is returned for any key list, including an empty or null one, because the
        // keys are never read.
        return Collections.emptyList();
    }

    @Override
    public String getGraphKey() {
        return "reportEnvironmentHistoryFileDetail";
    }

    @Override
    public Class<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> getPojoClass() {
        return ReportEnvironmentHistoryFileDetailsQueryExtResultRow.class;
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    @Override
    protected Publisher<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                                          FlexDBOrderByCriteria pOrderByCriteria,
                                                                                                          DataFetchingEnvironment pDataFetchingEnvironment) {
        // A fresh query definition is built for each export and handed to the generic streamer
        // together with the caller's criteria; the environment is not consulted.
        return new ReportAPI().streamQueryReport(new ReportEnvironmentHistoryFileDetailsQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportEnvironmentHistoryFileDetailsQueryExtResultRow pItem) {
        // The result is null for every row, so rows have no identity for key-based fetching.
        return null;
    }
}
