/*
 * Exposes a paginated GraphQL query over CommitCountsByUserQuery rows, narrowed by this graph only
 * through a trailing lastNDays window. getQueries registers one page query under the base class's
 * plural name, with that single optional argument defaulting to 365. get reads the value back and
 * passes it, with the filter, ordering and page criteria, to
 * ScmCommitAPI.getScmCommitCountsByUser. Rows have no primary key, so key lookups return nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.commit;

import jaltenix.fd.model2.api.ScmCommitAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CommitCountsByUserQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CommitCountsByUserQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.language.IntValue;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScmCommitCountsGraph extends BaseJDBCGraph<CommitCountsByUserQueryResultRow, Object> {

    private static final ScmCommitCountsGraph singleton = new ScmCommitCountsGraph();
    /**
     * Static fields initialise in declaration order, so this is still null while the singleton
     * above is constructed; the constructor must not use it.
     */
    private static FlexDBQuery<CommitCountsByUserQueryResultRow> mQueryDef = new CommitCountsByUserQuery();

    private ScmCommitCountsGraph() {
    }

    public static ScmCommitCountsGraph singleton() {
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

    @Override
    public List<Query> getQueries() {
        // Starts from an empty list instead of super.getQueries(), so the page query below is the
        // only query exposed.
        List<Query> queries = new ArrayList<>();

        // Custom Page Query
        Query customPageQuery = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
                // lastNDays is the only extra argument, so no project filter is applied here. When
                // the client omits it, it defaults to 365; the name must match the string read in
                // get.
                return Arrays.asList(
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
    protected PaginatedResponse<CommitCountsByUserQueryResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // An explicit null from the client still reaches the API as null, because the default only
        // fills an omitted argument.
        Integer nDays = (Integer) pDataFetchingEnvironment.getArgument("lastNDays");

        // The argument order differs from getScmCommitCountsForProject: here the day count comes
        // last, after the page data.
        return new ScmCommitAPI().getScmCommitCountsByUser(pQuery, pOrderBy, pPageData, nDays);
    }

    @Override
    public Class<CommitCountsByUserQueryResultRow> getPojoClass() {
        return CommitCountsByUserQueryResultRow.class;
    }

    @Override
    public String getGraphKey() {
        return "scmCommitCount";
    }

    @Override
    protected List<CommitCountsByUserQueryResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Always empty because getPrimaryKey returns null, so there are no keys to look rows up
        // by.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(CommitCountsByUserQueryResultRow pItem) {
        return null;
    }
}
