/*
 * Exposes SCM commit rows from the ScmCommit table to GraphQL, keyed by scmCommitId, and appends
 * two queries to those the base class builds. scmCommitsForWorkflowExecution is built on this
 * graph's shared page fetcher, so its requests end in get. get tells them apart by the field's
 * result key and sends them to WorkflowExecutionAPI, while every other page request goes to a
 * criteria-driven ScmCommitAPI search. scmCommitsForProjectVersion is an unpaged list query with
 * its own data fetcher, so it never passes through get. getIN loads commits for a list of Long ids
 * of the same kind that getPrimaryKey extracts.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.commit;

import jaltenix.fd.model2.api.ScmCommitAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScmCommitTableDef;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ScmCommitGraph extends BaseJDBCGraph<ScmCommitDataObject, Long> {

    private static final ScmCommitGraph singleton = new ScmCommitGraph();

    public static ScmCommitGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return ScmCommitTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {

        // The result key is the name under which the field appears in the response. The string
        // compared below must match the name returned by scmCommitsForWorkflowExecution.getName().
        String query = pDataFetchingEnvironment.getExecutionStepInfo().getResultKey();

        // The workflow execution page query shares this fetcher; route it by the requested result key.
        if ("scmCommitsForWorkflowExecution".equals(query)) {
            // filterText is optional and may be null. workflowExecutionId is declared non-null, so
            // schema validation rejects a request without it. The framework-built pQuery and
            // pOrderBy are not used on this branch.
            String filterText = (String) pDataFetchingEnvironment.getArgument("filterText");
            Long workflowExecutionId = (Long) pDataFetchingEnvironment.getArgument("workflowExecutionId");
            return new WorkflowExecutionAPI().getFilteredWorkflowExecutionScmCommits(pPageData, workflowExecutionId,filterText);
        } else {
            // Any other result key lands here and is resolved purely from the framework's filter,
            // order and page criteria.
            return new ScmCommitAPI().getScmCommitsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
        }
    }

    @Override
    public Class getPojoClass() {
        return ScmCommitDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "scmCommit";
    }

    @Override
    public Long getPrimaryKey(ScmCommitDataObject pItem) {
        // The key type is Long to match the ids getIN accepts.
        return pItem.getScmCommitId();
    }

    @Override
    protected List<ScmCommitDataObject> getIN(List<Long> pCommitIds, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ScmCommitAPI().getScmCommitsIN(pCommitIds);
    }

    public List<Query> getQueries() {

        // Starts from the base class's queries so the two added below extend the list rather than
        // replace it.
        List<Query> queries = super.getQueries();

        // Returns a plain list rather than a page. Its own runDataFetcher means get and the page
        // criteria play no part in it.
        Query scmCommitsForProjectVersion = new Query() {
            @Override
            public String getName() {
                return "scmCommitsForProjectVersion";
            }

            @Override
            public String getDescription() {
                return "Returns a list of scm commits for a particular project version id.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        // Create "projectVersionId" parameter
                        GraphQLArgument.newArgument().name("projectVersionId")
                                       .type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // projectVersionId is declared non-null, so validation has already rejected
                // requests without it; the cast assumes LongScalar produces a Long.
                Long projectVersionId = (Long) pDataFetchingEnvironment.getArgument("projectVersionId");
                return new ScmCommitAPI().getSCMCommitsByProjectVersionId(projectVersionId);
            }
        };

        // Built with the plural graph name but renamed through getName, so it appears as its own
        // field while reusing the shared page fetcher. get relies on this exact name to route it.
        Query scmCommitsForWorkflowExecution = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
            @Override
            public String getName() {
                return "scmCommitsForWorkflowExecution";
            }

            @Override
            public String getDescription() {
                return "Returns paginated list of scm commits for a particular workflow execution id and filter text.";
            }

            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("workflowExecutionId")
                                       .type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("filterText")
                                       .type(Scalars.GraphQLString).build());
            }

        };

        queries.addAll(Arrays.asList(scmCommitsForProjectVersion, scmCommitsForWorkflowExecution));

        return queries;

    }

}
