/*
 * Exposes tasks as a GraphQL graph whose rows come from a task query definition rather than a
 * table. Listing goes through a custom page query that requires an args input. get parses that
 * input and hands it to TaskAPI together with the paging, filter and ordering criteria. Lookups by
 * id go through getIN, which takes a shortcut when there is a single key. getMutations adds
 * approve, reject, assign and unassign actions, each keyed by task id and returning that id.
 * getQueries adds a query for the scheduled task tied to the last approval task of a workflow
 * request.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.task;

import jaltenix.fd.model.pojos.approval.CompletedProjectScheduledTask;
import jaltenix.fd.model2.api.TaskAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.TaskOptions;
import jaltenix.fd.model2.pojo.TaskQueryArguments;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GraphQL interface for task
 */
public class TaskGraph extends BaseJDBCGraph<TasksQueryExtResultRow, Long>
{

    /**
     * Together with the private constructor below, this makes the instance returned by singleton()
     * the only one.
     */
    private static final TaskGraph singleton = new TaskGraph();
    /**
     * One shared TasksQuery instance is returned by every getJDBCDef call as this graph's JDBC
     * definition.
     */
    private static TasksQuery mQueryDef = new TasksQuery();

    private TaskGraph()
    {
    }

    public static TaskGraph singleton()
    {
        return singleton;
    }

    @Override
    public Class<TasksQueryExtResultRow> getPojoClass()
    {
        return TasksQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey()
    {
        return "task";
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // The args input is declared non-null by the page query in getQueries. The argument is
        // parsed into a list, and its first element is taken as the task arguments.
        final TaskQueryArguments taskArgs = (TaskQueryArguments) ExecutionUtils.parseArgumentInput(
                pDataFetchingEnvironment,
                "args",
                TaskQueryArguments.class,
                true).get(0);

        // Wraps the TaskAPI result in a new PaginatedResponse here, whereas the tag graphs return
        // the API's response directly.
        return new PaginatedResponse(
                new TaskAPI().getTasksByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData, taskArgs)
        );
    }

    @Override
    public Long getPrimaryKey(TasksQueryExtResultRow pItem)
    {
        // The task id is the key used by getIN and by every mutation below.
        return pItem.getTaskId();
    }

    @Override
    protected List<TasksQueryExtResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        /* Non batched case optimization */
        if (pKeys != null && pKeys.size() == 1)
        {
            // With exactly one key, makes a single getTaskByTaskId call and wraps the result in a
            // one-element list; for example, keys [42] give a list holding task 42's row.
            List<TasksQueryExtResultRow> list = new ArrayList<>();
            list.add(new TaskAPI().getTaskByTaskId(pKeys.get(0)));
            return list;
        }

        // Sends two or more keys, an empty list or null to getTasksIN in one call.
        return new TaskAPI().getTasksIN(pKeys);
    }


    @Override
    protected List<JdbcQueries> generateQueries()
    {
        // Only the by-id query is generated; listing comes from the custom page query built in
        // getQueries.
        return Arrays.asList(
                JdbcQueries.BY_ID
        );
    }

    @Override
    public List<Mutation> getMutations()
    {
        // Takes the base mutations first, then appends the four task actions in the order approve,
        // reject, assign, unassign.
        List<Mutation> mutations = super.getMutations();

        Mutation approveTask = new Mutation()
        {
            @Override
            public String getName()
            {
                return "approveTask";
            }

            @Override
            public String getDescription()
            {
                return "Approve Task";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // The id argument is named tasktId, and runDataFetcher reads it under that exact
                // name. taskOptions is the one argument not wrapped in GraphQLNonNull.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("tasktId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("notes").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build(),
                        GraphQLArgument.newArgument().name("taskOptions").type(SchemaUtils.registerInputObject("TaskOptions", null, TaskOptions.class,false)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                final Long taskId = pDataFetchingEnvironment.getArgument("tasktId");
                // Parses taskOptions as an input object list and uses its first element.
                TaskOptions taskOptions = (TaskOptions) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"taskOptions",TaskOptions.class, true).get(0);

                // Passes the notes as the raw argument value, which the schema declares non-null.
                new TaskAPI().approveTask(taskId,pDataFetchingEnvironment.getArgument("notes"), taskOptions);
                // Returns the id of the task acted on, as each of the four task mutations does.
                return taskId;
            }
        };

        Mutation rejectTask = new Mutation()
        {
            @Override
            public String getName()
            {
                return "rejectTask";
            }

            @Override
            public String getDescription()
            {
                return "Reject Task";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // Takes the same tasktId and notes arguments as approveTask, but without task
                // options.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("tasktId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("notes").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                final Long taskId = pDataFetchingEnvironment.getArgument("tasktId");
                new TaskAPI().rejectTask(taskId,pDataFetchingEnvironment.getArgument("notes"));
                return taskId;
            }
        };

        Mutation assignTask = new Mutation()
        {
            @Override
            public String getName()
            {
                return "assignTask";
            }

            @Override
            public String getDescription()
            {
                return "Assign Task";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // Needs only the task id, read back under the name tasktId; unassignTask below
                // declares the same single argument.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("tasktId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // Reads the id under the tasktId name declared in getArgs; any other spelling
                // would find no argument.
                final Long taskId = pDataFetchingEnvironment.getArgument("tasktId");
                new TaskAPI().assignTask(taskId);
                return taskId;
            }
        };

        Mutation unassignTask = new Mutation()
        {
            @Override
            public String getName()
            {
                return "unassignTask";
            }

            @Override
            public String getDescription()
            {
                return "Unassign Task";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("tasktId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                final Long taskId = pDataFetchingEnvironment.getArgument("tasktId");
                // Passes only the task id to TaskAPI and reports that same id back.
                new TaskAPI().unassignTask(taskId);
                return taskId;
            }
        };

        mutations.add(approveTask);
        mutations.add(rejectTask);
        mutations.add(assignTask);
        mutations.add(unassignTask);

        return mutations;
    }

    @Override
    public List<Query> getQueries()
    {
        // Starts from an empty list instead of super.getQueries(), so only the two queries built
        // here are returned.
        List<Query> queries = new ArrayList<>();

        // A PageQuery under the plural graph name that reuses the base page fetcher and adds the
        // required args input, which get later reads back by that name.
        Query customPageQuery = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher())
        {

            @Override
            public List<GraphQLArgument> getAdditionalArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("args").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(TaskQueryArguments.class.getSimpleName(), null, TaskQueryArguments.class, false))).build()
                );
            }
        };

        Query getScheduledTaskForLastApprovalTaskQuery = new Query(){

            @Override
            public String getName()
            {
                return "scheduledTaskForLastApprovalTask";
            }

            @Override
            public String getDescription()
            {
                return "Return Scheduled Task For Last Approval Task";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("workflowRequestId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                // Registers CompletedProjectScheduledTask as the output object under the name
                // scheduledTask.
                return  SchemaUtils.registerOutputObject("scheduledTask", "Scheduled Task For Last Approval Task", CompletedProjectScheduledTask.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                final Long workflowRequestId = pDataFetchingEnvironment.getArgument("workflowRequestId");
                // Passes the workflow request id straight to TaskAPI and returns that call's
                // result as the query result.
                return new TaskAPI().getScheduledTaskForLastApprovalTask(workflowRequestId);
            }
        };

        queries.add(customPageQuery);
        queries.add(getScheduledTaskForLastApprovalTaskQuery);
        return queries;
    }

}
