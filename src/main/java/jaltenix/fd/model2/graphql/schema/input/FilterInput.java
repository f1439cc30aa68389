package jaltenix.fd.model2.graphql.schema.input;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;

import java.util.List;

/**
 * General mechanism to express a filter of value. The argument is a list, so
 * multiple filters can be provided
 *
 *
 */
public class FilterInput {

    public static final String INPUT_NAME = "Filter";
    public static final String ARG_NAME = "filter";
    public static final String DESCRIPTION = "Generic filter argument that accepts a number of comparator types. Multiple values can be separated by a comma.";

    /**
     * Registered once when the class loads and public, so other schema code can reuse the same
     * Filter type.
     */
    public static final GraphQLInputObjectType INPUT_TYPE = SchemaUtils.registerInputObject(INPUT_NAME, DESCRIPTION, GraphqlFilter.class, false);

    private FilterInput() {
    }

    /**
     * Creates a new {@link GraphQLArgument} that can be used to filter a data
     * fetcher
     *
     * @return the filter argument
     */
    public static GraphQLArgument newArg(Boolean pRequired) {
        // Always a list, so several filters can be sent in one argument; pRequired only decides
        // whether the list itself may be omitted.
        GraphQLInputType argType = GraphQLList.list(INPUT_TYPE);
        // A null pRequired throws a NullPointerException on unboxing.
        if (pRequired) {
            argType = GraphQLNonNull.nonNull(argType);
        }
        return GraphQLArgument.newArgument().name(ARG_NAME).type(argType).build();
    }

    /**
     * Check the environment for a filter argument
     *
     * @param pDataFetchingEnvironment the environment holding the arguments
     * @return the parsed filters
     */
    public static List<GraphqlFilter> parseInput(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns the list exactly as ExecutionUtils parses it, with no further checks here.
        return ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, ARG_NAME, GraphqlFilter.class, false);
    }
}
