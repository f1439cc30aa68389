/*
 * Defines a MAP GraphQL scalar whose parsed form is already Java structure rather than text.
 * Literals and variables given as AST nodes are rebuilt into org.json objects by getValue, and
 * toMapOrList then unwraps them into plain Maps and Lists; input that is not an AST node, such as
 * a variable map, passes through untouched. On output, strings that start like a JSON object are
 * parsed into Maps, and every other value is returned unchanged.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.GraphQLScalarType;

import org.json.JSONArray;
import org.json.JSONObject;

public class MAPScalar {

    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("MAP").description("A Map json scalar")
            .coercing(new Coercing<Object,Object>() {

	    @Override
            public Object serialize(Object input) throws CoercingSerializeException {
                if (input instanceof String) {
                    try {
                        // Only a leading { triggers parsing, so a string such as [1,2] or abc is
                        // sent as plain text; a leading { followed by malformed JSON becomes a
                        // serialize error.
                        if (((String)input).startsWith("{")) {
                            return (new JSONObject((String) input)).toMap();
                        } else {
                            return input;
                        }
                    } catch (Exception e) {
                        throw new CoercingSerializeException("Failed converting string to json for " + input + "'.");
                    }
                }
                return input;
            }

            @Override
            public Object parseValue(Object object) throws CoercingParseValueException {
                if (object instanceof Value) {
                    return toMapOrList((Value)object);
                }
                return object;
            }

			// Converts the org.json containers into plain collections, which org.json does
			// recursively, so nested objects and arrays also become Map and List; leaf results
			// such as a string or a BigInteger are returned just as getValue produced them.
			private Object toMapOrList(Value object) {
				final Object j = getValue(object);
                if (j instanceof JSONObject) {
                    return ((JSONObject)j).toMap();
                } else if (j instanceof JSONArray) {
                    return ((JSONArray)j).toList();
                } else {
                    return j;
                }
			}

            @Override
            public Object parseLiteral(Object object) throws CoercingParseLiteralException {
                if (object instanceof Value) {
                    return toMapOrList((Value)object);
                }
                return object;
            }

            // Strings, booleans, BigDecimal floats and BigInteger ints become leaf values, and
            // arrays and objects are rebuilt element by element. For {a: 1} the result is a
            // JSONObject mapping a to BigInteger 1, which toMapOrList then turns into a Map.
            private Object getValue(Value value) {
                if (value instanceof StringValue) {
                    return ((StringValue) value).getValue();
                } else if (value instanceof BooleanValue) {
                    return ((BooleanValue) value).isValue();
                } else if (value instanceof FloatValue) {
                    return ((FloatValue) value).getValue();
                } else if (value instanceof IntValue) {
                    return ((IntValue) value).getValue();
                } else if (value instanceof ArrayValue) {
                    final JSONArray arr = new JSONArray();
                    for (Value v : ((ArrayValue) value).getValues()) {
                        arr.put(getValue(v));
                    }
                    return arr;
                } else if (value instanceof ObjectValue) {
                    final JSONObject j = new JSONObject();
                    for (ObjectField field : ((ObjectValue) value).getObjectFields()) {
                        j.put(field.getName(), getValue(field.getValue()));
                    }
                    return j;
                }
                return new Object();
            }

        }).build();

    private MAPScalar() {

    }


}
