/*
 * Exposes the work items of one workflow request through a single GraphQL query,
 * "workflowRequestWorkItems". The query takes a required workflowRequestId and returns one object
 * of this graph's type, built by WorkflowRequestAPI. The class extends BaseGraph directly instead
 * of the JDBC base. It adds no mutations or relationship fields, and callers share one instance
 * obtained from singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest;

import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.WorkflowRequestWorkItemsPojo;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowRequestWorkItemGraph
    extends BaseGraph<WorkflowRequestWorkItemsPojo, Object> {
  private static final WorkflowRequestWorkItemGraph singleton = new WorkflowRequestWorkItemGraph();

  public static WorkflowRequestWorkItemGraph singleton() {
    return singleton;
  }

  @Override
  public Class getPojoClass() {
    return WorkflowRequestWorkItemsPojo.class;
  }

  @Override
  public String getGraphKey() {
    return "workflowRequestWorkItem";
  }

  @Override
  public List<Query> getQueries() {
    Query workflowRequestInputs = new Query() {
      @Override
      public String getName() {
        return "workflowRequestWorkItems";
      }

      @Override
      public String getDescription() {
        return "Gets workflow request work items based on Workflow Request Id";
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
        // The output is not wrapped in a list, so the fetcher's result is presented as a single
        // WorkflowRequestWorkItemsPojo object.
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long workflowRequestId = pDataFetchingEnvironment.getArgument("workflowRequestId");
        // A new API object is created on every fetch; no state is kept between requests.
        return new WorkflowRequestAPI().getWorkflowRequestWorkItems(workflowRequestId);
      }
    };
    return Arrays.asList(workflowRequestInputs);
  }

  @Override
  public List getMutations() {
    // An empty list means this graph adds no mutations to the schema.
    return Collections.emptyList();
  }

  @Override
  public Object getPrimaryKey(WorkflowRequestWorkItemsPojo pItem) {
    return null;
  }

  @Override
  public List getRelationships() {
    // No relationship fields link this type to other graphs.
    return Collections.emptyList();
  }

  @Override
  protected List getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }
}
