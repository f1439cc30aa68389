/*
 * Defines a CSV GraphQL scalar whose internal form is a single string and whose query output is
 * whatever FlexCommonUtils.toList builds from that string. Incoming literals and variables are
 * folded back into one string: plain strings pass through, arrays go through the recursive
 * getValue and then FlexCommonUtils.toString, and variable maps become JSON text. The coercing
 * object is built once into the shared static instance.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.language.ArrayValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.GraphQLScalarType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CSVScalar {

    /**
     * Single shared scalar for schemas to register; the class holds no other state and its private
     * constructor stops it from being instantiated.
     */
    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("CSV").description("A string csv that is returned as a list of strings in graphql queries")
            .coercing(new Coercing<String,Object>() {

    	    @Override
            public Object serialize(Object input) throws CoercingSerializeException {
                if (input instanceof String) {
                    try {
                        // Any exception from the helper is rewrapped, so GraphQL reports a
                        // serialize error that names the input; non-string values skip conversion
                        // and go out unchanged.
                        return FlexCommonUtils.toList((String) input);
                    } catch (Exception e) {
                        throw new CoercingSerializeException("Failed converting string to csv list for " + input + "'.");
                    }
                }
                return input;
            }

            @Override
            public String parseValue(Object object) throws CoercingParseValueException {
                if (object instanceof Value) {
                    return getValue((Value) object).toString();
                } else if (object instanceof Map) {
                    // A map variable is written out as compact JSON object text, so a map of a to
                    // b is stored as the string {"a":"b"}.
                    return (new JSONObject((Map)object)).toString();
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

            // Recurses depth first: a StringValue yields its raw text without quotes, and an
            // ArrayValue collects each element's result into a list before handing it to
            // FlexCommonUtils.toString, so inner arrays are converted before the outer one.
            private Object getValue(Value value) {
                if (value instanceof StringValue) {
                    return ((StringValue) value).getValue();
                } else if (value instanceof ArrayValue) {
                    final List<Object> arr = new ArrayList<>();
                    for (Value v : ((ArrayValue) value).getValues()) {
                        arr.add(getValue(v));
                    }
                    return FlexCommonUtils.toString((Object) arr);
                }
                return new Object();
            }
        }).build();

    private CSVScalar() {

    }

}
