/*
 * Serves the environment history report without file details as a read-only GraphQL graph backed
 * by a generated JDBC query definition. It mirrors the file-details graph except for its query
 * definition, row type, graph key and ReportAPI page method. Page requests pass the criteria
 * unchanged to ReportAPI, and exports are streamed by the generic streamQueryReport. Rows have no
 * primary key, and there is one shared instance.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryNoFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportEnvironmentHistoryNoFileDetailsGraph extends BaseJDBCGraph<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow, Object> {

    private static final ReportEnvironmentHistoryNoFileDetailsGraph singleton =
            new ReportEnvironmentHistoryNoFileDetailsGraph();
    /**
     * The shared definition is what getJDBCDef returns. getExportStreamFromCriteria does not use
     * it and creates a new one for each export.
     */
    private static ReportEnvironmentHistoryNoFileDetailsQuery mQueryDef = new ReportEnvironmentHistoryNoFileDetailsQuery();

    private ReportEnvironmentHistoryNoFileDetailsGraph() {}

    public static ReportEnvironmentHistoryNoFileDetailsGraph singleton() {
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
        // The environment is ignored because this report takes no extra input; paging, filtering
        // and ordering come only from the three criteria objects.
        return new ReportAPI().getEnvironmentHistoryNoFileDetailsReportByQueryAndOrderCriteria(
                pQuery, pOrderBy, pPageData);
    }

    @Override
    protected List<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow> getIN(List<Object> pKeys,
                                                                                 DataFetchingEnvironment pDataFetchingEnvironment) {
        // No key lookup is supported: the keys are never read and the list is always empty.
        return Collections.emptyList();
    }

    @Override
    public String getGraphKey() {
        // The key is singular. No plural name is overridden here, unlike the state report, which
        // reuses its key as the plural name.
        return "reportEnvironmentHistoryNoFileDetail";
    }

    @Override
    public Class<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow> getPojoClass() {
        return ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow.class;
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    @Override
    protected Publisher<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                                            FlexDBOrderByCriteria pOrderByCriteria,
                                                                                                            DataFetchingEnvironment pDataFetchingEnvironment) {
        // A new query definition instance is passed on each export, together with the where and
        // order criteria, to ReportAPI's generic streamer.
        return new ReportAPI().streamQueryReport(new ReportEnvironmentHistoryNoFileDetailsQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow pItem) {
        // There is no key for any row, which matches getIN returning nothing.
        return null;
    }
}
