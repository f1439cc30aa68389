/*
 * Serves workflow version input definitions through two read-only GraphQL queries rather than a
 * table-backed type. One lists the raw input definitions of a workflow version; the other returns
 * each definition paired with its value evaluated for a project. Both read their arguments from
 * the DataFetchingEnvironment and pass them straight to a new WorkflowVersionInputAPI. No
 * mutations, relationships or batch lookups are offered, so items of this type cannot be fetched
 * by key or linked from other graphs.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflow;

import jaltenix.fd.model2.api.WorkflowVersionInputAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.WorkflowInputDefAndValue;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkflowVersionInputGraph extends BaseGraph<WorkflowInputDefDataObject, Long> {
    private static final WorkflowVersionInputGraph singleton = new WorkflowVersionInputGraph();

    public static WorkflowVersionInputGraph singleton() {
        return singleton;
    }

    @Override
    public Class<WorkflowInputDefDataObject> getPojoClass() {
        return WorkflowInputDefDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "workflowVersionInput";
    }

    @Override
    public List<Query> getQueries() {
        // Plain list query whose element type is this graph's own type, built from
        // WorkflowInputDefDataObject.
        Query getVersionInput = new Query() {
            @Override
            public String getName() {
                return "workflowVersionInputs";
            }

            @Override
            public String getDescription() {
                return "Returns workflow version input data";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The argument is nullable, so clients may omit it.
                return Arrays.asList(GraphQLArgument.newArgument().name("workflowVersionId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // graphql-java returns null for an omitted argument, and that null is passed to
                // the API as is.
                Long workflowVersionId = pDataFetchingEnvironment.getArgument("workflowVersionId");

                return new WorkflowVersionInputAPI().getWorkflowInputDefs(workflowVersionId);
            }
        };

        Query evaluatedVersionInputs = new Query() {
            @Override
            public String getName() {
                return "workflowVersionEvaluatedInputs";
            }

            @Override
            public String getDescription() {
                return "Returns workflow version evaluated input data";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("workflowVersionId").type(LongScalar.instance).build(),
                        GraphQLArgument.newArgument().name("projectId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Output elements are WorkflowInputDefAndValue rather than this graph's POJO, so
                // that type is registered separately under the name WorkflowInputDefAndValue.
                return GraphQLList.list(SchemaUtils.registerOutputObject("WorkflowInputDefAndValue", null, WorkflowInputDefAndValue.class, null));
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowVersionId = pDataFetchingEnvironment.getArgument("workflowVersionId");
                // Both ids are optional in the schema, so either may arrive here as null.
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");

                return new WorkflowVersionInputAPI().evaluateWorkflowInputs(workflowVersionId, projectId);
            }
        };

        return Arrays.asList(getVersionInput, evaluatedVersionInputs);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    /**
     * Returns an empty list for any keys, so key-based batch loading of this type yields nothing.
     */
    @Override
    protected List<WorkflowInputDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }

    /**
     * Every item reports a null key, in line with getIN never resolving keys.
     */
    @Override
    public Long getPrimaryKey(WorkflowInputDefDataObject pItem) {
        return null;
    }

    /**
     * No relationships, so no other graph field resolves to or from these items.
     */
    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }
}
