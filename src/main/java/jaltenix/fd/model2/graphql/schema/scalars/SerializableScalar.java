/*
 * Defines a Serializable GraphQL scalar that passes Serializable values straight through on output
 * and accepts a fixed set of input shapes. Variable values and literals both go through the shared
 * parseObject, which maps Java values and AST nodes alike onto Serializable results and raises a
 * parse error for anything else.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.language.BooleanValue;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.GraphQLScalarType;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializableScalar {

    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("Serializable")
            .description("A scalar representing a java.io.Serializable. This can be a number, boolean or string")
            .coercing(new Coercing<Serializable, Object>() {
                @Override
                public Serializable serialize(Object input) throws CoercingSerializeException {
                    // Output needs no conversion beyond the type check; a value that is not
                    // Serializable fails the field with a serialize error.
                    if (input instanceof Serializable) {
                        Serializable serializable = (Serializable) input;
                        return serializable;
                    }
                    throw new CoercingSerializeException(
                            "Expected something we can serialize but was '" + input.getClass() + "'.");
                }

                @Override
                public Serializable parseValue(Object input) throws CoercingParseValueException {
                    return parseObject(input);
                }

                @Override
                public Serializable parseLiteral(Object input) throws CoercingParseLiteralException {
                    return parseObject(input);
                }

                // Branches are checked in order, and the first matching type wins. An Integer is
                // widened to Long, so 42 becomes 42L, while Long, Double, String and Boolean pass
                // through unchanged. An IntValue literal yields its BigInteger, a StringValue its
                // text and a BooleanValue its Boolean. An ArrayList is accepted as is, without any
                // check on its elements.
                private Serializable parseObject(Object input) {
                    if (input instanceof String) {
                        return (String)input;
                    } else if (input instanceof Integer) {
                        return ((Integer)input).longValue();
                    } else if (input instanceof Long) {
                        return (Long)input;
                    } else if (input instanceof Double) {
                        return (Double)input;
                    } else if (input instanceof StringValue) {
                        return ((StringValue)input).getValue();
                    } else if (input instanceof IntValue) {
                        return ((IntValue)input).getValue();
                    } else if (input instanceof BooleanValue) {
                        return ((BooleanValue)input).isValue();
                    } else if (input instanceof Boolean) {
                        return (Boolean)input;
                    } else if (input instanceof ArrayList) {
                        return (ArrayList)input;
                    }
                    throw new CoercingParseLiteralException(
                            "Expected AST type 'StringValue' but was '" + input.getClass() + "'.");
                }

            }).build();

    private SerializableScalar() {

    }


}
