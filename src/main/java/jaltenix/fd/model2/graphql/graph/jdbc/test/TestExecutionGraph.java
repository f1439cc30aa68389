/*
 * Serves test executions through GraphQL, combining the JDBC graph's generic paged and key-based
 * access with two extra lookups. The table definition, get and getIN send all row reads to the
 * test execution API, and getPrimaryKey supplies the test execution id as each item's key.
 * getQueries takes the base queries and appends two more. The first lists the executions for a
 * test suite execution id. The second returns a result count summary for a workflow execution id,
 * fetched from the workflow execution API as a separately registered row type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.test;

import jaltenix.fd.model2.api.TestExecutionAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTestResultSummaryQueryResultRow;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class TestExecutionGraph extends BaseJDBCGraph<TestExecutionDataObject, Long>
{
    private static final TestExecutionGraph singleton = new TestExecutionGraph();

    public static TestExecutionGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        // Rows map to the test execution table through its shared definition object.
        return TestExecutionTableDef.singleton();
    }

    @Override
    public Class<TestExecutionDataObject> getPojoClass()
    {
        return TestExecutionDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "testExecution";
    }
    
    @Override
    public String getPluralGraphName()
    {
        // Overrides the plural name the base class uses for the list form of this graph.
        return "testExecutions";
    }
    
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Filter, ordering and page input pass straight through to the API; the fetch environment
        // is not used.
        return new TestExecutionAPI().getTestExecutionsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public List<Query> getQueries()
    {
        // The two custom queries are added to this list, so the list the base class returns must
        // be modifiable.
        List<Query> queries = super.getQueries();
        
        //
        // Create a new query that returns the list of test executions based on a test suite execution id
        //
        Query getTestExecutions = new Query()
        {
            @Override
            public String getName()
            {
                return "testExecutionsBySuiteExecutionId";
            }

            @Override
            public String getDescription()
            {
                return "Returns all test executions based on Test Suite Execution Id";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // The argument is nullable; a request without it passes null to getTestExecutions.
                return Arrays.asList(GraphQLArgument.newArgument().name("testSuiteExecutionId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                // The output is a plain list of this graph's own type, not a paginated response.
                return GraphQLList.list(TestExecutionGraph.this.getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long testSuiteExecutionId = pDataFetchingEnvironment.getArgument("testSuiteExecutionId");

                return new TestExecutionAPI().getTestExecutions(testSuiteExecutionId);
            }
        };

        //
        // Create a query that returns the test result count summary for a workflow execution
        //
        Query getTestsSummary = new Query()
        {
            @Override
            public String getName()
            {
                return "testExecutionSummary";
            }

            @Override
            public String getDescription()
            {
                return "Return count summary information for a test execution";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(GraphQLArgument.newArgument().name("workflowExecutionId").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                // The summary row class is registered as an output type under its simple name,
                // separate from this graph's type.
                return SchemaUtils.registerOutputObject(WorkflowExecutionTestResultSummaryQueryResultRow.class.getSimpleName(), null, WorkflowExecutionTestResultSummaryQueryResultRow.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long workflowExecutionId = pDataFetchingEnvironment.getArgument("workflowExecutionId");
                
                // The summary comes from the workflow execution API, not the test execution API,
                // and is keyed by the workflow execution id.
                return new WorkflowExecutionAPI().getWorkflowExecutionTestResultSummary(workflowExecutionId);
            }
        };

        queries.add(getTestExecutions);
        queries.add(getTestsSummary);

        return queries;
    }

    @Override
    public Long getPrimaryKey(TestExecutionDataObject pItem)
    {
        // The test execution id is the key for each item; getIN receives lists of these ids.
        return pItem.getTestExecutionId();
    }

    @Override
    protected List<TestExecutionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Loads, in one call, the executions for all the given test execution ids.
        return new TestExecutionAPI().getTestExecutionsIN(pKeys);
    }
}
