/*
 * Serves the GraphQL query workflowExecutionVariables, which returns the variables of one workflow
 * execution as a single WorkflowExecutionVariables object. Aside from a shared singleton, the
 * class keeps no state. The query built in getQueries takes its output type from this graph, and
 * its fetcher passes the required id argument to the workflow execution variable API on each call.
 * Mutations, relationships and the batched IN lookup all return empty lists, so the variables are
 * reachable only through this query.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.WorkflowExecutionVariableAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowExecutionVariableGraph extends BaseGraph<WorkflowExecutionVariables, Object> {
    /**
     * Created when the class loads and returned by each call to singleton().
     */
    private static final WorkflowExecutionVariableGraph singleton = new WorkflowExecutionVariableGraph();

    public static WorkflowExecutionVariableGraph singleton() {
        return singleton;
    }

    @Override
    public Class<WorkflowExecutionVariables> getPojoClass() {
        return WorkflowExecutionVariables.class;
    }

    @Override
    public String getGraphKey() {
        // Singular key; getPluralGraphName below supplies the plural form.
        return "workflowExecutionVariable";
    }


    @Override
    public String getPluralGraphName() {
        return "workflowExecutionVariables";
    }

    @Override
    public List<Query> getQueries() {
        Query workflowExecutionVariables = new Query() {
            @Override
            public String getName() {
                // The query name matches the plural graph name rather than the singular key.
                return "workflowExecutionVariables";
            }

            @Override
            public String getDescription() {
                return "Gets workflow execution variable based on Workflow Execution Id";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Requires a Long execution id; graphql-java rejects a request that omits it.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("workflowExecutionId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The output is the graph type itself, not a list, so one variables object is
                // returned per execution id.
                return WorkflowExecutionVariableGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");
                // Whatever the API returns, including null, becomes the query result without
                // further changes.
                return new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(workflowExecutionId);
            }
        };

        return Arrays.asList(workflowExecutionVariables);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(WorkflowExecutionVariables pItem) {
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<WorkflowExecutionVariables> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so batched loading yields nothing for this type.
        return Collections.emptyList();
    }
}
