/*
 * Serves one read-only GraphQL query, workflowExecutionState, that loads the WorkFlowState of a
 * single workflow execution by its numeric id. The class keeps no state beyond a shared singleton.
 * The query object built in getQueries takes its output type from this graph and, on each request,
 * calls the workflow execution state API with the id argument. No mutations or relationships are
 * declared, and the batched IN lookup returns an empty list, so the state is reached only through
 * the query.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model.jaxb.workflow.state.PropertyState;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model2.api.WorkflowExecutionStateAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowExecutionStateGraph extends BaseGraph<WorkFlowState, Object> {
    /**
     * Created once when the class loads; each call to singleton() returns this same instance.
     */
    private static final WorkflowExecutionStateGraph singleton = new WorkflowExecutionStateGraph();

    public static WorkflowExecutionStateGraph singleton() {
        return singleton;
    }

    @Override
    public Class<WorkFlowState> getPojoClass() {
        return WorkFlowState.class;
    }

    @Override
    public String getGraphKey() {
        // Key under which this graph's type is registered; the query name below happens to use the
        // same text.
        return "workflowExecutionState";
    }

    @Override
    public List<Query> getQueries() {
        Query workflowExecutionState = new Query() {
            @Override
            public String getName() {
                return "workflowExecutionState";
            }

            @Override
            public String getDescription() {
                return "Gets workflow execution state based on Workflow Execution Id";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The only argument is a required Long, so a request without an id is rejected by
                // graphql-java before the fetcher runs.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("workflowExecutionId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Uses the enclosing graph's type unwrapped, so the query yields one state object
                // rather than a list.
                return WorkflowExecutionStateGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");
                // A new API object is created on each fetch, so no API state carries over between
                // requests.
                final WorkFlowState state = new WorkflowExecutionStateAPI().getStateFromWorkflowExecutionId(workflowExecutionId);
                // When the API returns null for an id, that null passes through unchanged as the
                // query result.
                if (state != null) {
                    // Replaces the property state that was loaded with an empty PropertyState, so
                    // the loaded property state is not part of the response.
                    state.setPropertyState(new PropertyState());
                }
                return state;
            }
        };

        return Arrays.asList(workflowExecutionState);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(WorkFlowState pItem) {
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<WorkFlowState> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so batched loading finds nothing for this type.
        return Collections.emptyList();
    }
}
