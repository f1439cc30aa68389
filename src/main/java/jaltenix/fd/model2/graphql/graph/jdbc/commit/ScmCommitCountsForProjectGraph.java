/*
 * Exposes a paginated GraphQL query of per-user commit counts for one project over a trailing
 * window of days, backed by the UserCommitCountsByProjectQuery definition. getQueries registers a
 * single page query under the plural name, with a required projectId argument and an optional
 * lastNDays argument. When that query is fetched, get reads both arguments back out of the
 * DataFetchingEnvironment. It then passes them, together with the filter, ordering and page
 * criteria the framework supplies, to ScmCommitAPI. Rows carry no key, so the key-based lookup
 * path yields nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.commit;

import jaltenix.fd.model2.api.ScmCommitAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.insights.UserCommitCountsByProjectQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.UserCommitCountsByProjectQueryResultRow;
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

public class ScmCommitCountsForProjectGraph extends BaseJDBCGraph<UserCommitCountsByProjectQueryResultRow, Object> {

    /**
     * Static fields initialise in declaration order, so this is built before mQueryDef is assigned
     * and the constructor must not read mQueryDef.
     */
    private static final ScmCommitCountsForProjectGraph singleton = new ScmCommitCountsForProjectGraph();

    private static FlexDBQuery<UserCommitCountsByProjectQueryResultRow> mQueryDef = new UserCommitCountsByProjectQuery();

    private ScmCommitCountsForProjectGraph() {
    }

    public static ScmCommitCountsForProjectGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected List<BaseJDBCGraph.JdbcQueries> generateQueries() {
        return Arrays.asList(JdbcQueries.ALL);
    }

    /**
     * Builds the list from scratch rather than extending super.getQueries(), so this page query is
     * the only query this graph contributes.
     */
    public List<Query> getQueries() {
        List<Query> queries = new ArrayList<>();

        // Custom Page Query
        Query customPageQuery = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
                // The names declared here must match the strings read in get. When the client
                // omits lastNDays, 365 is supplied, so a request with only projectId counts
                // commits over the last 365 days.
                return Arrays.asList(
                        // Create "projectId" parameter
                        GraphQLArgument.newArgument().
                                name("projectId").
                                type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),

                        // Create "lastNDays" parameter
                        GraphQLArgument.newArgument().name("lastNDays").
                                                                               defaultValueLiteral(new IntValue(BigInteger.valueOf(365))).
                                                                               type(Scalars.GraphQLInt).build()
                );
            }
        };
        queries.add(customPageQuery);

        return queries;
    }

    @Override
    protected PaginatedResponse<UserCommitCountsByProjectQueryResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The casts assume LongScalar yields a Long and GraphQLInt an Integer. An explicit null
        // for lastNDays still arrives as null, because the default only covers an omitted
        // argument.
        Long projectId = (Long) pDataFetchingEnvironment.getArgument("projectId");
        Integer nDays = (Integer) pDataFetchingEnvironment.getArgument("lastNDays");

        // The project id and day count come first here, before the query, order and page criteria.
        return new ScmCommitAPI().getScmCommitCountsForProject(projectId, nDays, pQuery, pOrderBy, pPageData);
    }

    public Class<UserCommitCountsByProjectQueryResultRow> getPojoClass() {
        return UserCommitCountsByProjectQueryResultRow.class;
    }

    public String getGraphKey() {
        return "scmCommitCountForProject";
    }

    @Override
    public String getPluralGraphName() {
        return "scmCommitCountsForProject";
    }

    @Override
    protected List<UserCommitCountsByProjectQueryResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Always empty because rows have no primary key (getPrimaryKey returns null), so nothing
        // can be loaded by key.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(UserCommitCountsByProjectQueryResultRow pItem) {
        return null;
    }
}
