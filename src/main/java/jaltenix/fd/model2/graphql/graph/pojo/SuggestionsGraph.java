/*
 * Registers a single GraphQL query, suggestions, that takes a ReflectType input naming a class and
 * its generic types, and returns the list of SuggestionPojo meta data built by
 * FlexSuggestionService. The graph is a single instance created eagerly. It defines no mutations
 * or relationships, and its key lookup methods return nothing, so that query is its only data
 * path.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.suggestions.FlexSuggestionService;
import jaltenix.fd.model2.suggestions.pojo.ReflectType;
import jaltenix.fd.model2.suggestions.pojo.SuggestionPojo;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SuggestionsGraph extends BaseGraph<SuggestionPojo, Object> {

    /**
     * Created at class load; the private constructor makes this the only instance, handed out by
     * singleton().
     */
    private static SuggestionsGraph singleton = new SuggestionsGraph();

    private SuggestionsGraph() {

    }

    public static SuggestionsGraph singleton() {
        return singleton;
    }

    @Override
    public Class<SuggestionPojo> getPojoClass() {
        return SuggestionPojo.class;
    }

    @Override
    public String getGraphKey() {
        return "suggestion";
    }

    @Override
    public List<Query> getQueries() {
        Query get = new Query() {
            @Override
            public String getName() {
                return "suggestions";
            }

            @Override
            public String getDescription() {
                return "Returns java suggestion meta data for a class";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The type argument is registered as an input object named after the ReflectType
                // class.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("type")
                                .type(SchemaUtils.registerInputObject(ReflectType.class.getSimpleName(), null, ReflectType.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Wraps this graph's type in a list to match the List returned by the fetcher.
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Only the first parsed element of the type argument is used.
                final ReflectType type = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "type", ReflectType.class, false).get(0);
                List<SuggestionPojo> meta = null;
                try {
                    meta = FlexSuggestionService.singleton().getMeta(type.getTypeClass(), type.getGenericTypes());
                    return meta;
                } catch (ClassNotFoundException e) {
                    throw new FlexGraphQLException(String.format("Invalid class received %s", type.getTypeClass()),"FDGQL_ENTITY_NOT_FOUND", e);
                } catch (Exception e) {
                    throw new FlexGraphQLException("Unknown error occurred fetching suggestions","FDGQL_UNKNOWN_ERROR", e);
                }
            }
        };

        return Arrays.asList(get);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    /**
     * Keyed batch loading is not supported, so any key list resolves to an empty result.
     */
    @Override
    protected List<SuggestionPojo> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }

    /**
     * Suggestions have no primary key.
     */
    @Override
    public Object getPrimaryKey(SuggestionPojo pItem) {
        return null;
    }
}
