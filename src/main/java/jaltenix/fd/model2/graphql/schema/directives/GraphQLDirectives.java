/*
 * Defines a shared filter directive, allowed only on query fields, whose field and value arguments
 * must both be given as non-null strings.
 */
package jaltenix.fd.model2.graphql.schema.directives;

import graphql.Scalars;
import graphql.introspection.Introspection;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLDirective;
import graphql.schema.GraphQLNonNull;

public class GraphQLDirectives {
    private GraphQLDirectives() {}

    /**
     * Built once when the class loads, so every schema that references Filter shares this single
     * instance.
     */
    public static final GraphQLDirective Filter = GraphQLDirective.newDirective()
            .name("filter")
            .argument(GraphQLArgument.newArgument()
                    .name("field")
                    .type(GraphQLNonNull.nonNull(Scalars.GraphQLString)))
            .argument(GraphQLArgument.newArgument()
                    .name("value")
                    .type(GraphQLNonNull.nonNull(Scalars.GraphQLString)))
            .validLocation(Introspection.DirectiveLocation.FIELD)
            .build();

}
