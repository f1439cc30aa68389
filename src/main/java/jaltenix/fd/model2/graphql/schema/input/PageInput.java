package jaltenix.fd.model2.graphql.schema.input;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;

import java.util.List;

/**
 * When performing a query that has support for pagination: The Page Input
 * allows offset and limit inputs
 *
 *
 */
public class PageInput {

    public static final String INPUT_NAME = "Page";
    public static final String ARG_NAME = "page";
    public static final String DESCRIPTION = "Pagination input to set the limit and offset of results returned. Defaults offset=0 and limit=50";

    /**
     * Registered once when the class loads from FlexPageInput, which also serves as the parsed
     * value type.
     */
    public static final GraphQLInputObjectType INPUT_TYPE = SchemaUtils.registerInputObject(INPUT_NAME, DESCRIPTION, FlexPageInput.class, false);

    private PageInput() {
    }

    /**
     * Creates a new {@link GraphQLArgument} that can be used to perform
     * pagination on a result set
     *
     * @return the page argument
     */
    public static GraphQLArgument newArg() {
        // Never a list and never non-null, so a query may leave the page argument out.
        return GraphQLArgument.newArgument().name(ARG_NAME).type(INPUT_TYPE).build();
    }

    /**
     * Check the environment for a page argument
     *
     * @param pDataFetchingEnvironment the environment holding the arguments
     * @return the first parsed page input
     */
    public static FlexPageInput parseInput(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Unlike the other inputs, this passes true as the last flag to the parser.
        List<FlexPageInput> pages = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, ARG_NAME, FlexPageInput.class, true);
        // Only the first entry is used; an empty result throws IndexOutOfBoundsException.
        return pages.get(0);
    }
}
