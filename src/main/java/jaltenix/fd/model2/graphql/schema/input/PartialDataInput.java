package jaltenix.fd.model2.graphql.schema.input;

import graphql.Scalars;
import graphql.language.BooleanValue;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputType;

/**
 * The partial argument to specify you do not care if you can read all the fields you select
 *
 *
 */
public class PartialDataInput {

    public static final String ARG_NAME = "partial";
    public static final String DESCRIPTION = "When true all fields you have access to read will be returned. If false and you select a field you do not have access to read, no data will be returned.";

    /**
     * Creates a new {@link GraphQLArgument} that specifies whether partial data may be returned, defaulting to true
     *
     * @return the partial argument
     */
    public static GraphQLArgument newArg() {
        // A plain nullable Boolean whose default literal is true, so leaving the argument out
        // means partial data is allowed.
        GraphQLInputType argType = Scalars.GraphQLBoolean;
        return GraphQLArgument.newArgument().name(ARG_NAME).type(argType).defaultValueLiteral(new BooleanValue(true)).build();
    }
}
