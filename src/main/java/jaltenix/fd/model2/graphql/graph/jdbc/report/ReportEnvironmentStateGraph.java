/*
 * Serves the environment state report as a read-only GraphQL graph over a generated JDBC query
 * definition. Paged reads call a ReportAPI method specific to this report, and exports use the
 * generic query streamer. Its singular and plural names are the same string. Rows have no key, and
 * one shared instance is used everywhere.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentStateQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportEnvironmentStateGraph extends BaseJDBCGraph<ReportEnvironmentStateQueryExtResultRow, Object> {

    private static final ReportEnvironmentStateGraph singleton = new ReportEnvironmentStateGraph();
    /**
     * This definition backs getJDBCDef. Exports build a separate ReportEnvironmentStateQuery each
     * time.
     */
    private static ReportEnvironmentStateQuery mQueryDef = new ReportEnvironmentStateQuery();

    private ReportEnvironmentStateGraph() {}

    public static ReportEnvironmentStateGraph singleton() {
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
        // Only the where, order and page criteria reach ReportAPI, and the fetching environment is
        // not read.
        return new ReportAPI().getEnvironmentStateReportByQueryAndOrderCriteria(
                pQuery, pOrderBy, pPageData);
    }

    @Override
    protected List<ReportEnvironmentStateQueryExtResultRow> getIN(List<Object> pKeys,
                                                                  DataFetchingEnvironment pDataFetchingEnvironment) {
        // Keys are ignored, so batch lookup by key always yields an empty list.
        return Collections.emptyList();
    }

    @Override
    public String getGraphKey() {
        return "reportEnvironmentState";
    }

    @Override
    public Class<ReportEnvironmentStateQueryExtResultRow> getPojoClass() {
        return ReportEnvironmentStateQueryExtResultRow.class;
    }

    @Override
    public String getPluralGraphName() {
        // The plural name is made equal to the key, so both names are "reportEnvironmentState",
        // and any name built from the plural, such as an export name, starts with it.
        return this.getGraphKey();
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    @Override
    protected Publisher<ReportEnvironmentStateQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                             FlexDBOrderByCriteria pOrderByCriteria,
                                                                                             DataFetchingEnvironment pDataFetchingEnvironment) {
        // Each export streams from a new query definition with the caller's filter and order,
        // through the same generic path the history reports use.
        return new ReportAPI().streamQueryReport(new ReportEnvironmentStateQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportEnvironmentStateQueryExtResultRow pItem) {
        // Every row reports a null key.
        return null;
    }
}
