/*
 * Serves test case result counts for one project over a recent window of days as a paged GraphQL
 * query backed by the generated count query definition. getQueries builds the page query and
 * declares a required projectId and an optional lastNDays argument. get reads those two arguments
 * by name and passes them to the test suite execution API, together with the filter, ordering and
 * page input it receives. Rows carry no primary key, so lookups by key return nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.test;

import jaltenix.fd.model2.api.TestSuiteExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultCountQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.language.IntValue;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestCaseResultCountGraph extends BaseJDBCGraph<TestCaseResultCountQueryResultRow, Object>
{
    private static final TestCaseResultCountGraph                   singleton  = new TestCaseResultCountGraph();
    /**
     * A single query definition instance shared by every caller, which getJDBCDef returns as this
     * graph's JDBC definition.
     */
    private static       TestCaseResultCountQuery                   mQueryDef  = new TestCaseResultCountQuery();

    private TestCaseResultCountGraph()
    {}

    public static TestCaseResultCountGraph singleton()
    {
        return singleton;
    }


    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return mQueryDef;
    }

    @Override
    protected List<JdbcQueries> generateQueries()
    {
        // Returns a one-element list holding JdbcQueries.ALL.
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    public List<Query> getQueries()
    {
        // super.getQueries is not called, so this custom page query is the only query the graph
        // exposes.
        List<Query> queries = new ArrayList<>();

        Query customPageQuery =  new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher())
        {
            @Override
            public List<GraphQLArgument> getAdditionalArgs()
            {
                // projectId is non-null, so a request without it fails validation before get runs.
                // lastNDays defaults to 90, so nDays in get is 90 unless the caller sends another
                // value or an explicit null.
                return Arrays.asList(GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("lastNDays").defaultValueLiteral(new IntValue(BigInteger.valueOf(90L))).type(Scalars.GraphQLInt).build());
            }
        };

        queries.add(customPageQuery);

        return queries;
    }

    @Override
    protected PaginatedResponse<TestCaseResultCountQueryResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // These names must match the ones declared in getAdditionalArgs; a misspelt name would
        // yield null here.
        Long projectId = pDataFetchingEnvironment.getArgument("projectId");
        Integer nDays  = pDataFetchingEnvironment.getArgument("lastNDays");

        // The fetch environment is used only for the two arguments; filter, order and page data go
        // to the API unchanged.
        return new TestSuiteExecutionAPI().getTestCaseResultCounts(projectId, nDays, pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<TestCaseResultCountQueryResultRow> getPojoClass()
    {
        return TestCaseResultCountQueryResultRow.class;
    }

    @Override
    public String getGraphKey()
    {
        return "testCaseResultCount";
    }

    @Override
    protected List<TestCaseResultCountQueryResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Rows have no key (getPrimaryKey returns null), so a batch lookup by keys always gives an
        // empty list.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(TestCaseResultCountQueryResultRow pItem)
    {
        return null;
    }
}
