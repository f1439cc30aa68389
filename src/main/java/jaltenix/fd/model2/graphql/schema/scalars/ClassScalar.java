/*
 * Defines a Class GraphQL scalar that writes java.lang.Class values out as their fully qualified
 * names and reads names back by loading the class with Class.forName.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.GraphQLScalarType;

public class ClassScalar {

	public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("Class").description("A java class scalar")
            .coercing(new Coercing<Class, Object>() {

	    @Override
            public Object serialize(Object input) throws CoercingSerializeException {
                // Only Class instances are converted; anything else, such as a name that is
                // already a string, is emitted unchanged.
                if (input instanceof Class) {
                    try {
                        return ((Class)input).getName();
                    } catch (Exception e) {
                        throw new CoercingSerializeException("Failed converting class to string for " + input + "'.");
                    }
                }
                return input;
            }

			@Override
			public Class parseValue(Object object) throws CoercingParseValueException {
				// Non-string input gives null rather than an error, while a string naming no
				// loadable class raises a parse error that wraps the ClassNotFoundException; for
				// example "java.lang.String" loads String.class.
				if (object instanceof String) {
					try {
						return Class.forName((String)object);
					} catch (ClassNotFoundException e) {
						throw new CoercingParseValueException(e);
					}
				}
				return null;
			}

			@Override
			public Class parseLiteral(Object object) throws CoercingParseLiteralException {
				if (object instanceof String) {
					try {
						return Class.forName((String)object);
					} catch (ClassNotFoundException e) {
						throw new CoercingParseValueException(e);
					}
				}
				return null;
			}

        }).build();

    private ClassScalar() {

    }


}
