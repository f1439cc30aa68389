/*
 * Exposes the tasks of one workflow request as a GraphQL graph with a single query,
 * "workflowRequestTasks", which takes a required workflowRequestId and returns a list of task
 * rows. The query's data fetcher calls WorkflowRequestAPI directly. The static query definition
 * pairs the row type with the JDBC framework through getJDBCDef. Callers share one instance
 * obtained from singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest;

import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowRequestTasksGraph extends
    BaseJDBCGraph<WorkflowRequestTasksQueryExtResultRow, Long> {

  /**
   * Built eagerly when the class loads, so every call to singleton() returns this same object.
   */
  private static final WorkflowRequestTasksGraph singleton = new WorkflowRequestTasksGraph();
  /**
   * One shared generated query definition, handed out by getJDBCDef to every caller instead of a
   * new one each time.
   */
  private static WorkflowRequestTasksQuery mQueryDef = new WorkflowRequestTasksQuery();

  public static WorkflowRequestTasksGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return mQueryDef;
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
      FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return null;
  }

  @Override
  public Class<WorkflowRequestTasksQueryExtResultRow> getPojoClass() {
    return WorkflowRequestTasksQueryExtResultRow.class;
  }

  @Override
  public String getGraphKey() {
    return "workflowRequestTask";
  }

  @Override
  public List<Query> getQueries() {
    // Anonymous Query that defines the schema name, arguments, output type and fetch logic for the
    // task list in one place.
    Query get = new Query() {
      @Override
      public String getName() {
        return "workflowRequestTasks";
      }

      @Override
      public String getDescription() {
        return "Returns a list of Workflow Request Tasks for a particular Workflow Request Id.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("workflowRequestId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // Wrapping getGraphType() in a list makes each element of the result a full task-row
        // object in the schema.
        return GraphQLList.list(getGraphType());
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // The argument is declared non-null, so GraphQL validation rejects a request without it
        // before this fetcher runs. The assignment relies on LongScalar producing a Long value.
        Long workflowRequestId = pDataFetchingEnvironment.getArgument("workflowRequestId");
        return new WorkflowRequestAPI().getWorkflowRequestTasks(workflowRequestId);
      }
    };
    return Arrays.asList(get);
  }

  @Override
  public Long getPrimaryKey(WorkflowRequestTasksQueryExtResultRow pItem) {
    // Rows are keyed by their parent workflow request id, not by a task-specific id.
    return pItem.getWorkflowRequestId();
  }

  @Override
  protected List<WorkflowRequestTasksQueryExtResultRow> getIN(List<Long> pKeys,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

}
