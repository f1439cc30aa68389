package jaltenix.fd.model2.graphql.schema.input;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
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
 * multiple conditions can be provided. Deprecated in favour of the filter
 * argument
 *
 *
 */
public class WhereInput {

    public static final String INPUT_NAME = "Where";
    public static final String ARG_NAME = "where";
    public static final String DESCRIPTION = "Generic where argument that accepts a number of comparator types. Multiple values can be separated by a comma.";

    /**
     * Public so the same Where type can be reused by other schema code.
     */
    public static final GraphQLInputObjectType INPUT_TYPE = SchemaUtils.registerInputObject(INPUT_NAME, DESCRIPTION, GraphqlWhere.class, false);

    private WhereInput() {
    }

    /**
     * Creates a new {@link GraphQLArgument} that can be used to filter a data
     * fetcher
     *
     * @return the where argument
     */
    public static GraphQLArgument newArg(Boolean pRequired) {
        // Always a list; pRequired only makes the list itself non-null, and a null pRequired
        // throws on unboxing.
        GraphQLInputType argType = GraphQLList.list(INPUT_TYPE);
        if (pRequired) {
            argType = GraphQLNonNull.nonNull(argType);
        }
        // Still accepted by the schema but marked deprecated for clients, who are pointed to
        // filter.
        return GraphQLArgument.newArgument().name(ARG_NAME).deprecate("Deprecated, please use filter").type(argType).build();
    }

    /**
     * Check the environment for a where argument
     *
     * @param pDataFetchingEnvironment the environment holding the arguments
     * @return the parsed where conditions
     */
    public static List<GraphqlWhere> parseInput(DataFetchingEnvironment pDataFetchingEnvironment) {
        return parseInput(pDataFetchingEnvironment, ARG_NAME);
    }

    /**
     * Lets callers read where conditions from an argument with a name other than "where", using
     * the same parsing.
     */
    public static List<GraphqlWhere> parseInput(DataFetchingEnvironment pDataFetchingEnvironment, String argName) {
        return ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, argName, GraphqlWhere.class, false);

    }

}
