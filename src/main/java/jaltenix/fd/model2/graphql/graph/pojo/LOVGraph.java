/*
 * Exposes one read-only query, listOfValues, which returns entries from ListOfValuesService for a
 * named list narrowed by a filter string. Both arguments are required strings, and the result is a
 * list of this graph's ListDataPOJO type. The graph has no mutations, no relationships, no key
 * lookup and no primary key.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.services.ListOfValuesService;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LOVGraph extends BaseGraph<ListDataPOJO, Object> {
    private static final LOVGraph singleton = new LOVGraph();

    private LOVGraph() {
    }

    public static LOVGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        return ListDataPOJO.class;
    }

    @Override
    public String getGraphKey() {
        return "listOfValue";
    }

    @Override
    public List<Query> getQueries() {
        Query get = new Query() {
            @Override
            public String getName() {
                return "listOfValues";
            }

            @Override
            public String getDescription() {
                return "Returns a list of values defined in FlexDeploy";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are non-null, so a request that lacks either one is rejected
                // before the fetcher runs.
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("filter")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                                .build(),
                        GraphQLArgument
                                .newArgument()
                                .name("list")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                                .build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                String filter = dataFetchingEnvironment.getArgument("filter");
                String list = dataFetchingEnvironment.getArgument("list");
                // Arguments are passed in filter-then-list order, matching
                // findListOfValues(filter, list); swapping them would send the filter as the list
                // name.
                return new ListOfValuesService().findListOfValues(filter, list);
            }
        };
        return Arrays.asList(get);
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List getIN(List keys, DataFetchingEnvironment dataFetchingEnvironment) {
        // Entries cannot be looked up by key; any key list yields an empty list.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(ListDataPOJO item) {
        // Entries carry no primary key, so null is returned for every item.
        return null;
    }
}
