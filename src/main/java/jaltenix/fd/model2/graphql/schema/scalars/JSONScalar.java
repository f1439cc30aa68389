/*
 * Defines a JSON GraphQL scalar that keeps values internally as JSON text and sends them to
 * clients as structured data. Incoming literals and variables are reduced to a string: AST nodes
 * are rebuilt into org.json objects and arrays by the recursive getValue and then printed, while
 * maps and lists from variables are printed directly. On output, serialize parses that text back
 * into a Map or a List, so a value stored by parsing comes back out as the same structure.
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

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONScalar {

    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("JSON").description("A Json scalar representing a json object. Stored as a string on the database")
            .coercing(new Coercing<String,Object>() {

	    @Override
            public Object serialize(Object input) throws CoercingSerializeException {
                if (input instanceof String) {
                    try {
                        String inputStr = (String) input;
                        // Only the first character picks the parse: text starting with { becomes a
                        // Map, text starting with [ becomes a List, and any other string, such as
                        // hello, is returned as is. Malformed JSON after a matching bracket
                        // throws, and the error is reported as a serialize error.
                        if (inputStr.startsWith("{")) {
                            return (new JSONObject((String) input)).toMap();
                        } else if (inputStr.startsWith("[")) {
                            return (new JSONArray((String) input)).toList();
                        }
                        return input;
                    } catch (Exception e) {
                        throw new CoercingSerializeException("Failed converting string to json for " + input + "'.");
                    }
                }
                return input;
            }

            @Override
            public String parseValue(Object object) throws CoercingParseValueException {
                if (object instanceof Value) {
                    // An object or array literal gives JSON text, but a bare StringValue gives its
                    // unquoted contents, so the literal "abc" is stored as abc.
                    return getValue((Value) object).toString();
                } else if (object instanceof Map) {
                    return (new JSONObject((Map)object)).toString();
                } else if (object instanceof List) {
                    return (new JSONArray((List)object)).toString();
                }
                return object.toString();
            }

            @Override
            public String parseLiteral(Object object) throws CoercingParseLiteralException {
                if (object instanceof Value) {
                    return getValue((Value) object).toString();
                }
                return object.toString();
            }

            // Ints come back from the AST node as BigInteger, floats as BigDecimal and booleans as
            // Boolean, while arrays and objects recurse; for example {a: [1, true]} builds a
            // JSONObject holding a JSONArray of 1 and true, which prints as {"a":[1,true]}.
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

    private JSONScalar() {

    }


}
