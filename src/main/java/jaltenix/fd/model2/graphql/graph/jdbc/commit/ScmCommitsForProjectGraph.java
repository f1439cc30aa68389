/*
 * Exposes a paginated GraphQL query of commits for one project, backed by ProjectCommitsQuery.
 * getQueries registers a single page query named scmCommitsForProject with a required projectId
 * argument. get reads that id back and passes it, with the framework's filter, order and page
 * criteria, to ScmCommitAPI.getScmCommitsForProject. Rows have no primary key, so getPrimaryKey
 * returns null and getIN always returns an empty list.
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
import jaltenix.fd.model2.jdbc.generated.queries.insights.ProjectCommitsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.ProjectCommitsQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScmCommitsForProjectGraph extends BaseJDBCGraph<ProjectCommitsQueryResultRow, Object> {

    private static final ScmCommitsForProjectGraph singleton = new ScmCommitsForProjectGraph();

    /**
     * Static fields initialise in declaration order, so this is still null while the singleton
     * above is constructed; the constructor must not use it.
     */
    private static FlexDBQuery<ProjectCommitsQueryResultRow> mQueryDef = new ProjectCommitsQuery();

    private ScmCommitsForProjectGraph() {
    }

    public static ScmCommitsForProjectGraph singleton() {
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
     * Builds the list from scratch rather than from super.getQueries(), so this page query is the
     * only one the graph contributes.
     */
    public List<Query> getQueries() {
        List<Query> queries = new ArrayList<>();

        // Custom Page Query
        Query customPageQuery = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
                // projectId is non-null, so GraphQL validation rejects a request without it before
                // get runs. Unlike the commit count graphs, there is no day window argument.
                return Arrays.asList(
                        // Create "projectId" parameter
                        GraphQLArgument.newArgument().
                                name("projectId").
                                type(GraphQLNonNull.nonNull(LongScalar.instance)).build()

                );
            }
        };
        queries.add(customPageQuery);

        return queries;
    }

    @Override
    protected PaginatedResponse<ProjectCommitsQueryResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The string must match the declared argument name, and the cast assumes LongScalar
        // produces a Long.
        Long projectId = (Long) pDataFetchingEnvironment.getArgument("projectId");

        return new ScmCommitAPI().getScmCommitsForProject(projectId, pQuery, pOrderBy, pPageData);
    }

    public Class<ProjectCommitsQueryResultRow> getPojoClass() {
        return ProjectCommitsQueryResultRow.class;
    }

    public String getGraphKey() {
        return "scmCommitForProject";
    }

    @Override
    public String getPluralGraphName() {
        return "scmCommitsForProject";
    }

    @Override
    protected List<ProjectCommitsQueryResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Collections.emptyList() is immutable, so callers must not add to the result.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(ProjectCommitsQueryResultRow pItem) {
        return null;
    }
}
