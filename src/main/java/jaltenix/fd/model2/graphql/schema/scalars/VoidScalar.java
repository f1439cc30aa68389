/*
 * Defines a Void GraphQL scalar whose serialize, parseValue and parseLiteral all discard their
 * input and return null, so any field or argument of this type carries null.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.schema.Coercing;
import graphql.schema.GraphQLScalarType;

public class VoidScalar {

    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("Void").description("A scalar to represent null values")
            .coercing(new Coercing<Object, Object>() {

	    @Override
            public Object serialize(Object input) {
                return null;
            }

            @Override
            public Object parseValue(Object object)  {
                return null;
            }

            @Override
            public Object parseLiteral(Object object) {
                return null;
            }

        }).build();

}
