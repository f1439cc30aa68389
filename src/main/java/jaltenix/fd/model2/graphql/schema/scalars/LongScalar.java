/*
 * Re-exposes graphql-java's extended Long scalar as a shared instance alongside the project's
 * other scalars.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.scalars.java.JavaPrimitives;
import graphql.schema.GraphQLScalarType;

public class LongScalar {

    public final static GraphQLScalarType instance = JavaPrimitives.GraphQLLong;

    private LongScalar() {

    }

}
