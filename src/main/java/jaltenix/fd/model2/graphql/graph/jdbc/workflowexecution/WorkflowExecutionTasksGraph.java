/*
 * Publishes the GraphQL query workflowExecutionTasks, which returns the task rows of one workflow
 * execution as a list. The class sits on the JDBC graph base, but its rows come from a generated
 * query definition rather than a table. getJDBCDef hands that definition to the base class, while
 * the query's fetcher goes straight to the workflow execution API with the id argument. The
 * paginated get and the batched IN lookup return nothing, so within this class the list query is
 * the one path that loads rows.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GraphQL Graph for returning Workflow Execution Tasks for a particular Workflow Execution
 */
public class WorkflowExecutionTasksGraph extends BaseJDBCGraph<WorkflowExecutionTasksQueryExtResultRow, Long> {
    /**
     * Shared instance returned by singleton(); built once when the class loads.
     */
    private static final WorkflowExecutionTasksGraph singleton = new WorkflowExecutionTasksGraph();

    public static WorkflowExecutionTasksGraph singleton() {
        return singleton;
    }

    // No JDBCTableDef is required since these are returned through a query function
    private static WorkflowExecutionTasksQuery mQueryDef = new WorkflowExecutionTasksQuery();

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Returns the same static query definition on every call, so all callers share one
        // instance.
        return mQueryDef;
    }

    // We shouldn't need to fetch/query by sort / filter / page criteria
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                         FlexDBQueryCriteria pQuery,
                         FlexDBOrderByCriteria pOrderBy,
                         DataFetchingEnvironment pDataFetchingEnvironment) {
        return null;
    }

    @Override
    public Class<WorkflowExecutionTasksQueryExtResultRow> getPojoClass() {
        return WorkflowExecutionTasksQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey() {
        // Singular key; getPluralGraphName supplies the plural form used alongside it.
        return "workflowexecutiontask";
    }


    @Override
    public String getPluralGraphName() {
        return "workflowexecutiontasks";
    }

    @Override
    public List<Query> getQueries() {
        Query get = new Query(){

            @Override
            public String getName() {
                return "workflowExecutionTasks";
            }

            @Override
            public String getDescription() {
                return "Returns a list of Workflow Execution Tasks for a particular Workflow Execution Id.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // A single required Long argument; the query accepts no filter, sort or page
                // input.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("workflowExecutionId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Wraps the graph type in a list, since one execution can have many tasks.
                return GraphQLList.list(WorkflowExecutionTasksGraph.this.getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");
                // The API result is returned as is; no paging or filtering is applied at this
                // point.
                return new WorkflowExecutionAPI().getWorkflowExecutionTasks(workflowExecutionId);
            }
        };

        return Arrays.asList(get);
    }

    @Override
    public Long getPrimaryKey(WorkflowExecutionTasksQueryExtResultRow pItem) {
        // Keys each row by its parent execution's id rather than by a task id, so all rows of one
        // execution, for example three tasks of execution 42, share the key 42.
        return pItem.getWorkflowExecutionId();
    }


    @Override
    protected List<WorkflowExecutionTasksQueryExtResultRow> getIN(
            List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Ignores the keys and returns an empty list, so batched lookups by key yield no rows.
        return Collections.emptyList();
    }

}
