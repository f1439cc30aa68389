/*
 * Serves the scheduled tasks report as a read-only GraphQL graph backed by a generated JDBC query
 * definition. Page reads forward the where, order and page criteria to a ReportAPI method for this
 * report. Exports stream through the generic streamQueryReport with a new query definition. Key
 * lookup is empty and every row has a null key. One instance is shared through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.report;

import jaltenix.fd.model2.api.ReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportScheduledTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportScheduledTasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class ReportScheduledTasksGraph extends BaseJDBCGraph<ReportScheduledTasksQueryExtResultRow, Object> {

    private static final ReportScheduledTasksGraph singleton = new ReportScheduledTasksGraph();
    private static ReportScheduledTasksQuery mQueryDef = new ReportScheduledTasksQuery();

    private ReportScheduledTasksGraph() {}

    public static ReportScheduledTasksGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        // This is the singular key. The plural name is not overridden here, so it is whatever the
        // base graph provides.
        return "reportScheduledTask";
    }

    @Override
    protected List<BaseJDBCGraph.JdbcQueries> generateQueries() {
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // The request environment is unused, because the report has no input beyond the standard
        // criteria.
        return new ReportAPI().getScheduledTasksReportByQueryAndOrderCriteria(
                pQuery, pOrderBy, pPageData);
    }

    @Override
    protected List<ReportScheduledTasksQueryExtResultRow> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The keys are not read, so this always returns an empty list.
        return Collections.emptyList();
    }

    @Override
    public Class<ReportScheduledTasksQueryExtResultRow> getPojoClass() {
        return ReportScheduledTasksQueryExtResultRow.class;
    }

    @Override
    protected Boolean generateExportSubscription() {
        return true;
    }

    @Override
    protected Publisher<ReportScheduledTasksQueryExtResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                           FlexDBOrderByCriteria pOrderByCriteria,
                                                                                           DataFetchingEnvironment pDataFetchingEnvironment) {
        // A new ReportScheduledTasksQuery is built per export instead of reusing mQueryDef, and it
        // is streamed with the given filter and order.
        return new ReportAPI().streamQueryReport(new ReportScheduledTasksQuery(), pQueryCriteria, pOrderByCriteria);
    }

    @Override
    public Object getPrimaryKey(ReportScheduledTasksQueryExtResultRow pItem) {
        // A null key is returned for any row, consistent with getIN resolving nothing.
        return null;
    }
}
