/*
 * Serves the GraphQL query workflowRequestInputs, which loads the inputs of one workflow request
 * by its id and returns them as a single WorkflowRequestInputs object. Aside from a shared
 * singleton, the class holds no state. The query takes its output type from this graph and passes
 * the required id argument to the workflow request input API. Mutations, relationships and the
 * batched IN lookup all return empty lists, so this query is the only way to load this type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest;

import jaltenix.fd.model2.api.WorkflowRequestInputAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.WorkflowRequestInputs;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowRequestInputGraph extends BaseGraph<WorkflowRequestInputs, Object> {
    /**
     * Created once when the class loads and returned by each call to singleton().
     */
    private static final WorkflowRequestInputGraph singleton = new WorkflowRequestInputGraph();

    public static WorkflowRequestInputGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        // Uses a raw Class return type, as do getMutations, getRelationships and getIN below.
        return WorkflowRequestInputs.class;
    }

    @Override
    public String getGraphKey() {
        return "workflowRequestInput";
    }


    @Override
    public String getPluralGraphName() {
        // Plural name that pairs with the singular key workflowRequestInput.
        return "workflowRequestInputs";
    }

    @Override
    public List<Query> getQueries() {
        Query workflowRequestInputs = new Query() {
            @Override
            public String getName() {
                return "workflowRequestInputs";
            }

            @Override
            public String getDescription() {
                return "Gets workflow request inputs based on Workflow Request Id";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The argument is a required Long; graphql-java rejects a request that omits it.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("workflowRequestId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Output is the graph type itself, not a list.
                return WorkflowRequestInputGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowRequestId = pDataFetchingEnvironment.getArgument("workflowRequestId");
                // The API result, including any encrypted values it contains, is returned
                // unchanged; this class does no clearing.
                return new WorkflowRequestInputAPI().getWorkflowRequestInputs(workflowRequestId);
            }
        };

        return Arrays.asList(workflowRequestInputs);
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(WorkflowRequestInputs pItem) {
        return null;
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so batched lookups find nothing for this type.
        return Collections.emptyList();
    }
}
