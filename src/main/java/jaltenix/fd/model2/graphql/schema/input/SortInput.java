package jaltenix.fd.model2.graphql.schema.input;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.pojo.GraphqlSort;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;

import java.util.List;

/**
 * General mechanism to sort a result set by a field and an order
 *
 *
 */
public class SortInput {

    public static final String INPUT_NAME = "Sort";
    public static final String ARG_NAME = "sort";
    public static final String DESCRIPTION = "Generic sort argument that accepts a field name and a sort direction (asc, desc). Sort direction defaults to asc";

    /**
     * Nested enum separate from the top-level SortEnum in the enums package; code referring to one
     * does not accept the other.
     */
    public enum SortEnum {

        asc,
        desc
    }

    /**
     * Registered once when the class loads and shared by every sort argument built here.
     */
    private static GraphQLInputObjectType INPUT_TYPE = SchemaUtils.registerInputObject(INPUT_NAME, DESCRIPTION, GraphqlSort.class, false);;

    private SortInput() {
    }

    /**
     * Creates a new {@link GraphQLArgument} that can be used to sort the result
     *
     * @return the sort argument
     */
    public static GraphQLArgument newArg(Boolean pRequired, Boolean pMultiple) {
        // The list wrapper goes on before non-null, so both flags give [Sort]!; a null flag throws
        // a NullPointerException on unboxing.
        GraphQLInputType argType = INPUT_TYPE;
        if (pMultiple) {
            argType = GraphQLList.list(argType);
        }
        if (pRequired) {
            argType = GraphQLNonNull.nonNull(argType);
        }
        return GraphQLArgument.newArgument().name(ARG_NAME).type(argType).build();
    }

    /**
     * Check the environment for a sort argument
     *
     * @param pDataFetchingEnvironment the environment holding the arguments
     * @return the parsed sorts
     */
    public static List<GraphqlSort> parseInput(DataFetchingEnvironment pDataFetchingEnvironment) {
        // May return several sorts when the argument was declared as a list.
        return ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, ARG_NAME, GraphqlSort.class, false);

    }
}
