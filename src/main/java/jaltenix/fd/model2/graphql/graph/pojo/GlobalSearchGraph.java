/*
 * Provides a single paged search query that runs across several entity types through SearchAPI. A
 * request carries required search criteria, an optional list of entity types, an inactive flag and
 * page input. The fetcher parses each of these and hands them to SearchAPI.search in one call. The
 * result is a SearchResponse object rather than a list of this graph's type. The graph has no
 * mutations, no relationships, no key lookup and no primary key.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.SearchAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.SearchCriteria;
import jaltenix.fd.model2.pojo.SearchResponse;
import jaltenix.fd.model2.pojo.SearchResult;

import graphql.Scalars;
import graphql.language.BooleanValue;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlobalSearchGraph extends BaseGraph<SearchResult, Object> {
    private static final GlobalSearchGraph singleton = new GlobalSearchGraph();

    private GlobalSearchGraph() {
    }

    public static GlobalSearchGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        return "search";
    }

    @Override
    public List<Query> getQueries() {
        // The PageQuery is given the name "search" and this graph's type, while its output is
        // overridden below.
        Query search = new PageQuery("search", getGraphType(), null) {
            @Override
            public String getDescription() {
                return "Searches across multiple FlexDeploy entities and returns relevant matches";
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registers SearchResponse as an output object type through SchemaUtils, named
                // after its simple class name.
                return SchemaUtils.registerOutputObject(SearchResponse.class.getSimpleName(), null, SearchResponse.class, null);
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // criteria is a required list of SearchCriteria input objects, and entities is an
                // optional list of SecurityObjectType enum values. showInactive defaults to false
                // when omitted, and the last argument is the shared page input.
                return Arrays.asList(
                    GraphQLArgument
                        .newArgument()
                        .name("criteria")
                        .type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject(SearchCriteria.class.getSimpleName(), null, SearchCriteria.class, false))))
                        .build(),
                    GraphQLArgument
                        .newArgument()
                        .name("entities")
                        .type(GraphQLList.list(SchemaUtils.registerEnum("SecurityObjectType", FlexDeploySecurityConstants.SecurityObjectType.values())))
                        .build(),
                    GraphQLArgument
                        .newArgument()
                        .name("showInactive")
                        .type(Scalars.GraphQLBoolean)
                        .defaultValueLiteral(new BooleanValue(false))
                        .build(),
                    PageInput.newArg()
                );
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                // ExecutionUtils converts the criteria input objects into SearchCriteria
                // instances, and the entity enum list is parsed the same way two lines below.
                List<SearchCriteria> criteria = ExecutionUtils.parseArgumentInput(dataFetchingEnvironment, "criteria", SearchCriteria.class, false);
                // When showInactive is omitted, it arrives as its declared default value, false.
                Boolean showInactive = dataFetchingEnvironment.getArgument("showInactive");
                List<FlexDeploySecurityConstants.SecurityObjectType> entities = ExecutionUtils.parseArgumentInput(dataFetchingEnvironment, "entities", FlexDeploySecurityConstants.SecurityObjectType.class, false);
                // The page input is parsed from the same environment and passed as the first
                // argument to search.
                FlexPageInput page = PageInput.parseInput(dataFetchingEnvironment);
                return new SearchAPI().search(page, entities, criteria, showInactive);
            }
        };
        return Arrays.asList(search);
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<SearchResult> getIN(List keys, DataFetchingEnvironment dataFetchingEnvironment) {
        // Search results cannot be looked up by key; every key list gives an empty list.
        return Collections.emptyList();
    }

    @Override
    public Class<SearchResult> getPojoClass() {
        return SearchResult.class;
    }

    @Override
    public Object getPrimaryKey(SearchResult item) {
        // Search results carry no primary key, so null is returned for every item.
        return null;
    }
}
