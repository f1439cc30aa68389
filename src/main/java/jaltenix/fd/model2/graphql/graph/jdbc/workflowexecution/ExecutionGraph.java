/*
 * Exposes workflow executions as a paged GraphQL type, keyed by workflow execution id, whose rows
 * come from ProjectWorkflowRequestDisplayQuery rather than a single table. List queries go through
 * get and batch lookups through getIN, and both call ExecutionAPI. The mutations inherited from
 * the base class are extended with one that aborts an execution through WorkflowExecutionAPI.
 * WorkflowExecutionReportGraph links its reports to this graph by execution id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.ExecutionAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ExecutionGraph extends BaseJDBCGraph<ProjectWorkflowRequestDisplayQueryExtResultRow, Long> {
    private static final ExecutionGraph singleton = new ExecutionGraph();

    /**
     * One shared query definition serves as the JDBC definition for every call to getJDBCDef.
     */
    private static ProjectWorkflowRequestDisplayQuery mQueryDef = new ProjectWorkflowRequestDisplayQuery();

    public static ExecutionGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ExecutionAPI().getExecutionsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<ProjectWorkflowRequestDisplayQueryExtResultRow> getPojoClass() {
        return ProjectWorkflowRequestDisplayQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey() {
        return "workflowExecution";
    }

    @Override
    public String getPluralGraphName() {
        return "workflowExecutions";
    }

    @Override
    public List<Mutation> getMutations() {
        // Starts from the base class's mutation list and appends to it, so the inherited mutations
        // stay available; the returned list must therefore accept add.
        List<Mutation> mutations = super.getMutations();

        Mutation abortWorkflowExecution = new Mutation() {
            @Override
            public String getName() {
                return "abortWorkflowExecution";
            }

            @Override
            public String getDescription() {
                return "aborts Workflow Execution";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Declared non-null, so the GraphQL layer rejects a call without an execution id
                // before runDataFetcher runs.
                return Arrays.asList(GraphQLArgument.newArgument().name("workflowExecutionId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long pWFExecId = pDataFetchingEnvironment.getArgument("workflowExecutionId");

                // The abort is called only for its effect; nothing from it is read back.
                new WorkflowExecutionAPI().abortWorkflowExecution(pWFExecId);

                return VoidScalar.instance;
            }
        };
        mutations.add(abortWorkflowExecution);
        return mutations;
    }

    /**
     * Raw List parameter: the keys are handed to ExecutionAPI without any check on their element
     * type.
     */
    @Override
    protected List<ProjectWorkflowRequestDisplayQueryExtResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ExecutionAPI().getExecutionsIN(pKeys);
    }

    /**
     * Returns the workflow execution id, the same value that WorkflowExecutionReportGraph's
     * foreign key getter reads from each report.
     */
    @Override
    public Long getPrimaryKey(ProjectWorkflowRequestDisplayQueryExtResultRow pItem) {
        return pItem.getWorkflowExecutionId();
    }
}
