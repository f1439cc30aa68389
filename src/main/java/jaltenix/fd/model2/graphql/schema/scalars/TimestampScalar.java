/*
 * Defines a Timestamp GraphQL scalar that sends instants to clients as epoch milliseconds in a
 * BigInteger and reads them back as java.sql.Timestamp. Input may be a Timestamp, a string in JDBC
 * timestamp form, or an integer that longToTimestamp accepts as epoch seconds or milliseconds,
 * whether it arrives as a variable or as a literal.
 */
package jaltenix.fd.model2.graphql.schema.scalars;

import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.GraphQLScalarType;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class TimestampScalar {

    public final static GraphQLScalarType instance = GraphQLScalarType.newScalar().name("Timestamp")
            .description("A timestamp scalar representing a java.sql.Timestamp")
            .coercing(new Coercing<Timestamp, BigInteger>() {

                @Override
                public BigInteger serialize(Object input) throws CoercingSerializeException {
                    // Timestamp extends Date, so it must be tested first to reach its own branch,
                    // though both branches take getTime millis; Calendar uses getTimeInMillis. A
                    // BigInteger is taken as already serialized and returned unchanged, and a Date
                    // at 1234567890000 ms goes out as that BigInteger.
                    Long millis = 0L;
                    if (input instanceof Timestamp) {
                        Timestamp timestamp = (Timestamp) input;
                        millis = timestamp.getTime();
                    } else if (input instanceof Date) {
                        Date date = (Date) input;
                        millis = date.getTime();
                    } else if (input instanceof Calendar) {
                        Calendar cal = (Calendar) input;
                        millis = cal.getTimeInMillis();
                    } else {
                        if (input instanceof BigInteger) {
                            return (BigInteger) input;
                        }
                        throw new CoercingSerializeException(
                                "Expected something we can convert to 'java.sql.Timestamp' but was '" + input.getClass()
                                        + "'.");
                    }
                    return BigInteger.valueOf(millis);
                }

                @Override
                public Timestamp parseValue(Object input) throws CoercingParseValueException {
                    final Timestamp timestamp;
                    if (input instanceof Timestamp) {
                        timestamp = (Timestamp) input;
                    } else if (input instanceof String) {
                        // Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]
                        // and throws IllegalArgumentException for anything else; that exception is
                        // not rewrapped here.
                        timestamp = Timestamp.valueOf((String) input);
                    } else if (input instanceof Long || input instanceof Integer) {
                        // Integer and Long are both widened to a long, so the digit-count check in
                        // longToTimestamp treats them alike.
                        final Long lv = input instanceof Long ? ((Long)input).longValue() : ((Integer)input).longValue();
                        return longToTimestamp(lv);
                    } else {
                        throw new CoercingParseValueException(
                                "Expected a 'String' but was '" + input.getClass() + "'.");
                    }
                    return timestamp;
                }

                @Override
                public Timestamp parseLiteral(Object input) throws CoercingParseLiteralException {
                    if (input instanceof StringValue) {
                        return Timestamp.valueOf(((StringValue) input).getValue());
                    }  else if ((input instanceof IntValue)) {
                       // The literal's BigInteger is narrowed to a long before it gets the same
                       // seconds-or-milliseconds check that variables get.
                       final Long lv = ((IntValue)input).getValue().longValue();
                       return longToTimestamp(lv);
                    }

                    throw new CoercingParseLiteralException(
                            "Expected AST type 'StringValue' but was '" + input.getClass() + "'.");
                }

				// 10 digits are unix seconds, 13 digits are milliseconds; anything else is rejected
				private Timestamp longToTimestamp(Long lv) {
					// The digit count comes from the decimal string, so 1234567890 has 10 digits,
					// is multiplied to 1234567890000, and then passes the 13-digit check.
					if (lv.toString().length() == 10) {
						lv = lv * 1000;
					}
					if (lv.toString().length() != 13) {
						throw new CoercingParseLiteralException("Invalid unix timestamp received '" + lv.toString() + "'.");
					}
                    return new Timestamp(lv.longValue());
				}

            }).build();

    private TimestampScalar() {

    }

}
