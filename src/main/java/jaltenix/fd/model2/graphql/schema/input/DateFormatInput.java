package jaltenix.fd.model2.graphql.schema.input;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.pojo.GraphqlDateFormat;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;

import java.util.List;

/**
 * The date input is used to specify how Timestamps are formatted when
 * exporting
 *
 *
 */
public class DateFormatInput {

    public static final String INPUT_NAME = "DateFormat";
    public static final String ARG_NAME = "date";
    public static final String DESCRIPTION = "Argument used to format Timestamps when Exporting";

    /**
     * Registered once when the class loads, so every argument built here shares the same input
     * object type.
     */
    private static GraphQLInputObjectType INPUT_TYPE = SchemaUtils.registerInputObject(INPUT_NAME, DESCRIPTION, GraphqlDateFormat.class, false);

    private DateFormatInput() {
    }

    /**
     * Creates a new {@link GraphQLArgument} that can be used to format
     * Timestamps
     *
     * @return the date argument
     */
    public static GraphQLArgument newArg(Boolean pRequired, Boolean pMultiple) {
        // The list wrapper goes on first and the non-null wrapper outside it, so required plus
        // multiple gives [DateFormat]! and not a list of non-null items.
        GraphQLInputType argType = INPUT_TYPE;
        // Both flags are unboxed Booleans, so passing null throws a NullPointerException.
        if (pMultiple) {
            argType = GraphQLList.list(argType);
        }
        if (pRequired) {
            argType = GraphQLNonNull.nonNull(argType);
        }
        return GraphQLArgument.newArgument().name(ARG_NAME).type(argType).build();
    }

    /**
     * Check the environment for a date argument
     *
     * @param pDataFetchingEnvironment the environment holding the arguments
     * @return the first parsed date format
     */
    public static GraphqlDateFormat parseInput(DataFetchingEnvironment pDataFetchingEnvironment) {
        List<GraphqlDateFormat> inputs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, ARG_NAME, GraphqlDateFormat.class, false);
        // Only the first format is used, even when the argument was declared as a list; an empty
        // result throws IndexOutOfBoundsException.
        return inputs.get(0);
    }
}
