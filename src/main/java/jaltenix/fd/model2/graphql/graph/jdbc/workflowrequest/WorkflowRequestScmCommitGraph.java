/*
 * Serves the GraphQL query workflowRequestScmCommits, which returns one page of SCM commits for a
 * workflow request. The class holds no state beyond its singleton. The query declares a required
 * request id and the standard page argument. Its fetcher parses the page argument into a
 * FlexPageInput and passes both to the workflow request API, returning the API result as one
 * object of this graph's type. Mutations, relationships and the batched IN lookup return empty
 * lists, so the query is the only way to load this type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest;

import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.WorkflowRequestScmCommitsPojo;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowRequestScmCommitGraph extends BaseGraph<WorkflowRequestScmCommitsPojo, Object> {
    /**
     * Shared instance built once when the class loads.
     */
    private static final WorkflowRequestScmCommitGraph singleton = new WorkflowRequestScmCommitGraph();

    public static WorkflowRequestScmCommitGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        return WorkflowRequestScmCommitsPojo.class;
    }

    @Override
    public String getGraphKey() {
        // Singular key; the query name below uses the plural form.
        return "workflowRequestScmCommit";
    }


    @Override
    public String getPluralGraphName() {
        return "workflowRequestScmCommits";
    }

    @Override
    public List<Query> getQueries() {
        Query workflowRequestCommits = new Query() {
            @Override
            public String getName() {
                return "workflowRequestScmCommits";
            }

            @Override
            public String getDescription() {
                return "Gets workflow request scm commits based on Workflow Request Id";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Two arguments: the required Long request id and the shared page argument from
                // PageInput.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("workflowRequestId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        PageInput.newArg()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The output is the graph type itself, not a list, so one commits object is
                // returned per request id.
                return WorkflowRequestScmCommitGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowRequestId = pDataFetchingEnvironment.getArgument("workflowRequestId");
                // Parses the page argument into a list of FlexPageInput and keeps only its first
                // element, so the first parsed entry sets the page.
                FlexPageInput pageInput = (FlexPageInput) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "page",
                        FlexPageInput.class, true).get(0);
                // Paging is handed to the API; this fetcher does not trim or reorder the result.
                return new WorkflowRequestAPI().getWorkflowRequestScmCommits(workflowRequestId, pageInput);
            }
        };

        return Arrays.asList(workflowRequestCommits);
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(WorkflowRequestScmCommitsPojo pItem) {
        return null;
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so batched loading yields nothing for this type.
        return Collections.emptyList();
    }
}
