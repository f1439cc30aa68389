/*
 * Exposes scan results through the GraphQL layer: paged reads and id lookups go to ScanResultAPI,
 * keyed by scan result id. getQueries adds to the base list a summary query that takes a workflow
 * execution id. That query answers through WorkflowExecutionAPI rather than ScanResultAPI. Its
 * output is an object type registered from the summary row class, so the graph draws on two
 * separate APIs.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.scan;

import jaltenix.fd.model2.api.ScanResultAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScanResultSummaryQueryExtResultRow;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ScanResultGraph extends BaseJDBCGraph<ScanResultDataObject,Long> {

  private static final ScanResultGraph singleton = new ScanResultGraph();

  public static ScanResultGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return ScanResultTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Passes the API's PaginatedResponse through without wrapping.
    return new ScanResultAPI().getScanResultsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData);
  }

  @Override
  public Class<ScanResultDataObject> getPojoClass() {
    return ScanResultDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "scanResult";
  }

  @Override
  public Long getPrimaryKey(ScanResultDataObject pItem) {
    // The key is the scan result id, matching the Long ids that getIN forwards.
    return pItem.getScanResultId();
  }

  @Override
  protected List<ScanResultDataObject> getIN(List<Long> pScanResultIds,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    return new ScanResultAPI().getScanResultsIN(pScanResultIds);
  }
  @Override
  public List<Query> getQueries() {
    // Appends to the base query list in place, so super must return a mutable list.
    List<Query> queries = super.getQueries();
    Query getScanSummary = new Query() {
      @Override
      public String getName() {
        return "scanResultsSummary";
      }

      @Override
      public String getDescription() {
        return "Return count summary information for a scan result";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // workflowExecutionId is not wrapped in GraphQLNonNull, so clients may omit it.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("workflowExecutionId")
                .type(LongScalar.instance).build());
      }

      @Override
      public GraphQLOutputType getOutput() {
        // Registers an output object under the simple name of the summary row class each time
        // getOutput is called.
        return SchemaUtils.registerOutputObject(WorkflowExecutionScanResultSummaryQueryExtResultRow.class.getSimpleName(), null, WorkflowExecutionScanResultSummaryQueryExtResultRow.class, null);
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // This is null when the argument is omitted, and that null is passed straight to the API.
        Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");
        // The summary object is returned as-is and resolved against the registered output type.
        return new WorkflowExecutionAPI().getWorkflowExecutionScanResultSummary(workflowExecutionId);
      }
    };

    queries.add(getScanSummary);

    return queries;
  }

}
