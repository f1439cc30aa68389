package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * This enum represents data type
 */
public enum DataTypeEnum {
    /**
     * Each constant carries the type name used for lookup and comparison, and whether it holds
     * numeric values; the number flag drives range checks in isRangeValid.
     */
    String("String", false), Boolean("Boolean", false), Integer("Integer", true), Float("Float", true), Long(
            "Long",
            true), Double("Double", true), Date("Date", false), TimeStamp("TimeStamp", false);
    private String     mType;
    private boolean    mIsNumber;

    private DataTypeEnum( final String pType, final boolean pIsNumber ) {
        this.mType = pType;
        this.mIsNumber = pIsNumber;
    }

    /**
     * Method returns string list representation of values
     * 
     * @param  pValues
     *            Values
     * @return String representation of values
     */
    public String toStringList( final Serializable pValues ) {
        if( pValues != null ) {
            if( pValues instanceof List ) {
                final List valuesList = ( List ) pValues;
                final List<String> stringList = new ArrayList<String>();
                valuesList.stream().forEach( value -> {
                    stringList.add( this.toString( ( Serializable ) value ) );
                } );
                // Elements are joined with a bare comma and no escaping, so a String element that
                // contains a comma will split into two values when read back by fromStringList.
                return java.lang.String.join( ",", stringList );
            }
            else {
                return this.toString( pValues );
            }
        }

        return null;
    }

    /**
     * Method returns string based on value
     * 
     * @param  pValue
     *            Value
     * @return String value
     */
    public String toString( final Serializable pValue ) {
        if( pValue != null ) {
            // Dispatch compares the mType strings rather than enum identity, so each branch
            // matches only the constant whose name equals that string.
            if( this.mType.equals( String.mType ) ) {
                return ( String ) pValue;
            } else if( this.mType.equals( Boolean.mType ) ) {
                final Boolean booleanVal = ( Boolean ) pValue;
                if( booleanVal ) {
                    return "true";
                } else {
                    return "false";
                }
            } else if( this.mType.equals( Date.mType ) ) {
                // A Date value may arrive as epoch milliseconds, as an already formatted string
                // returned unchanged, or as a java.util.Date; any other type fails the cast below.
                if( pValue instanceof Long ) {
                    // Formatting uses the JVM default time zone, so the same millisecond value can
                    // yield a different calendar day on servers in different zones.
                    return FlexDateTimeUtils.dateToString( new java.util.Date( ( Long ) pValue ), "MM/dd/yyyy", TimeZone.getDefault() );
                } else if( pValue instanceof String ) {
                    return ( String ) pValue;
                } else {
                    return FlexDateTimeUtils.dateToString( ( java.util.Date ) pValue, "MM/dd/yyyy", TimeZone.getDefault() );
                }
            } else if( this.mType.equals( TimeStamp.mType ) ) {
                if( pValue instanceof Long ) {
                    return new Timestamp( ( Long ) pValue ).toString();
                } else if( pValue instanceof String ) {
                    final String strValue = ( String ) pValue;
                    // An empty timestamp string maps to null instead of being parsed, because
                    // Timestamp.valueOf rejects it.
                    if( FlexCommonUtils.isEmpty( strValue ) ) {
                        return null;
                    }

                    // Parsing and re-printing normalises the text to the Timestamp form yyyy-mm-dd
                    // hh:mm:ss.fffffffff; a string in any other layout throws
                    // IllegalArgumentException.
                    return Timestamp.valueOf( ( String ) pValue ).toString();
                } else {
                    return ( ( Timestamp ) pValue ).toString();
                }
            }
            else {
                // Numeric types fall through to plain string concatenation, e.g. a Double of 2
                // becomes "2.0".
                return pValue + "";
            }
        } else {
            return null;
        }
    }

    /**
     * Method returns object list value
     * 
     * @param  pValue
     *            String list representation of value
     * @return Object representation
     */
    public Serializable fromStringList( final String pValue ) {
        if( FlexCommonUtils.isNotEmpty( pValue ) ) {
            final List<String> valueList = FlexCommonUtils.toList( pValue, "," );
            // Each comma-separated piece is converted on its own; a piece that fails to parse
            // throws rather than being skipped.
            return ( Serializable ) valueList.stream().map( value -> {
                return this.fromString( value );
            } ).collect( Collectors.toList() );
        }
        else {
            // Empty or null input yields an empty list, not null, unlike fromString.
            return new ArrayList<Serializable>();
        }
    }

    /**
     * Method returns object value
     * 
     * @param  pValue
     *            String representation of value
     * @return Object representation
     */
    public Serializable fromString( final String pValue ) {
        // Empty input returns null for every type, so an empty String value does not survive a
        // round trip as an empty string.
        if( FlexCommonUtils.isNotEmpty( pValue ) ) {
            if( this.mType.equals( String.mType ) ) {
                return pValue;
            } else if( this.mType.equals( Boolean.mType ) ) {
                // Boolean.valueOf never throws; any text other than "true" in any case becomes
                // false, so use isValid to reject other words.
                return java.lang.Boolean.valueOf( pValue );
            } else if( this.mType.equals( Double.mType ) ) {
                return java.lang.Double.valueOf( pValue );
            } else if( this.mType.equals( Float.mType ) ) {
                return java.lang.Float.valueOf( pValue );
            } else if( this.mType.equals( Integer.mType ) ) {
                return java.lang.Integer.valueOf( pValue );
            } else if( this.mType.equals( Long.mType ) ) {
                return java.lang.Long.valueOf( pValue );
            } else if( this.mType.equals( Date.mType ) ) {
                return FlexDateTimeUtils.stringToDate( pValue, "MM/dd/yyyy", TimeZone.getDefault() );
            } else if( this.mType.equals( TimeStamp.mType ) ) {
                return Timestamp.valueOf( pValue );
            }
        }

        return null;
    }

    /**
     * Method returns default value based on data type
     * 
     * @return Default value
     */
    public Serializable getDefaultValue() {
        if( this.mType.equals( String.mType ) ) {
            // The String default is a single space, not an empty string, so callers that treat
            // empty as missing still see a value.
            return " ";
        } else if( this.mType.equals( Boolean.mType ) ) {
            return java.lang.Boolean.FALSE;
        } else if( this.mType.equals( Double.mType ) ) {
            return java.lang.Double.valueOf( "0" );
        } else if( this.mType.equals( Float.mType ) ) {
            return java.lang.Float.valueOf( "0" );
        } else if( this.mType.equals( Integer.mType ) ) {
            return java.lang.Integer.valueOf( "0" );
        } else if( this.mType.equals( Long.mType ) ) {
            return java.lang.Long.valueOf( "0" );
        } else {
            return null;
        }
    }

    /**
     * Method returns true if value list is valid, otherwise false
     * 
     * @param  pValue
     *            Value
     * @return True if list is valid otherwise false
     */
    public boolean isValidList( final String pValue ) {
        if( FlexCommonUtils.isNotEmpty( pValue ) ) {
            final List<String> valueList = FlexCommonUtils.toList( pValue, "," );
            for( final String value : valueList ) {
                if( this.isValid( value ) == false ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method returns true if value list is valid, otherwise false
     * 
     * @param  pValues
     *            Values
     * @return True if list is valid otherwise false
     */
    public boolean isValidValues( final List pValues ) {
        if( FlexCommonUtils.isNotEmpty( pValues ) ) {
            for( final Object singleValue : pValues ) {
                if( this.isValidValue( singleValue ) == false ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method returns true if specified value is valid, otherwise false
     * 
     * @param  pValue
     *            Value
     * @return True if value is valid otherwise false
     */
    public boolean isValidValue( final Object pValue ) {
        // Null, and any value of type String, count as valid because no branch rejects them.
        final boolean valid = true;
        if( pValue != null ) {
            if( this.mType.equals( Boolean.mType ) ) {
                return pValue instanceof Boolean;
            } else if( this.mType.equals( Double.mType ) ) {
                return pValue instanceof Double;
            } else if( this.mType.equals( Float.mType ) ) {
                return pValue instanceof Float;
            } else if( this.mType.equals( Integer.mType ) ) {
                return pValue instanceof Integer;
            } else if( this.mType.equals( Long.mType ) ) {
                return pValue instanceof Long;
            } else if( this.mType.equals( Date.mType ) ) {
                return pValue instanceof java.util.Date;
            } else if( this.mType.equals( TimeStamp.mType ) ) {
                return pValue instanceof Timestamp;
            }
        }

        return valid;
    }

    /**
     * Method returns true of value is valid, otherwise false
     * 
     * @param  pValue
     *            Value
     * @return True if value is valid otherwise false
     */
    public boolean isValid( final String pValue ) {
        // The String type accepts everything; for the other types a parse that throws marks the
        // value invalid. A null value with a non-String type throws inside the try and is
        // therefore reported invalid.
        boolean valid = true;
        try {
            if( this.mType.equals( Boolean.mType ) ) {
                // Only "true" or "false" in any case are accepted here, which is stricter than
                // fromString.
                if( ( pValue.equalsIgnoreCase( "false" ) == false ) && ( pValue.equalsIgnoreCase( "true" ) == false ) ) {
                    valid = false;
                }
            } else if( this.mType.equals( Double.mType ) ) {
                java.lang.Double.valueOf( pValue );
            } else if( this.mType.equals( Float.mType ) ) {
                java.lang.Float.valueOf( pValue );
            } else if( this.mType.equals( Integer.mType ) ) {
                java.lang.Integer.valueOf( pValue );
            } else if( this.mType.equals( Long.mType ) ) {
                java.lang.Long.valueOf( pValue );
            } else if( this.mType.equals( Date.mType ) ) {
                FlexDateTimeUtils.stringToDate( pValue, "MM/dd/yyyy", TimeZone.getDefault() );
            } else if( this.mType.equals( TimeStamp.mType ) ) {
                Timestamp.valueOf( pValue );
            }
        } catch( final Exception e ) {
            valid = false;
        }
        return valid;
    }

    /**
     * Method returns true if data type is a number, otherwise false
     * 
     * @return True if data type is a number, otherwise false
     */
    public boolean isNumberType() {
        return this.mIsNumber;
    }

    /**
     * Method returns true if list is valid within range
     * 
     * @param  pValue
     *            Value
     * @param  pMin
     *            Minimum value
     * @param  pMax
     *            Maximum value
     * @return True if value is valid within range
     */
    public boolean isRangeValidList( final String pValue, final Long pMin, final Long pMax ) {
        if( ( FlexCommonUtils.isNotEmpty( pValue ) == true ) && ( ( pMin != null ) || ( pMax != null ) ) ) {
            final List<String> valueList = FlexCommonUtils.toList( pValue, "," );
            for( final String value : valueList ) {
                if( this.isRangeValid( value, pMin, pMax ) == false ) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Method returns true if value is valid within range
     * 
     * @param  pValue
     *            Value
     * @param  pMin
     *            Minimum value
     * @param  pMax
     *            Maximum value
     * @return True if value is valid within range
     */
    public boolean isRangeValid( final String pValue, final Long pMin, final Long pMax ) {
        // Non-numeric types and an absent bound on both sides always pass. The value must already
        // be valid for this type, since fromString throws on unparseable text and this method does
        // not catch it.
        if( ( this.isNumberType() == true ) && ( FlexCommonUtils.isNotEmpty( pValue ) == true ) && ( ( pMin != null ) || ( pMax != null ) ) ) {
            final Number numberValue = ( Number ) this.fromString( pValue );

            // Bounds are inclusive and compared as doubles, e.g. a value of 10 with pMax 10 passes
            // while 10.5 fails. Very large Long values lose precision in this comparison.
            if( ( pMin != null ) && ( numberValue.doubleValue() < pMin.doubleValue() ) ) {
                return false;
            }

            if( ( pMax != null ) && ( numberValue.doubleValue() > pMax.doubleValue() ) ) {
                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * Method returns true if specified list is valid based on length
     * 
     * @param  pValue
     *            Value
     * @param  pLength
     *            Length
     * @return True if value is valid based on length
     */
    public boolean isStringLengthValidList( final String pValue, final Long pLength ) {
        if( ( FlexCommonUtils.isNotEmpty( pValue ) == true ) && ( FlexCommonUtils.isNotEmpty( pValue ) == true ) && ( pLength != null ) ) {
            final List<String> valueList = FlexCommonUtils.toList( pValue, "," );
            for( final String value : valueList ) {
                if( this.isStringLengthValid( value, pLength ) == false ) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Method returns true if value is valid based on length
     * 
     * @param  pValue
     *            Value
     * @param  pLength
     *            Length
     * @return True if value is valid based on length
     */
    public boolean isStringLengthValid( final String pValue, final Long pLength ) {
        // Length limits apply only to the String type; length counts UTF-16 chars, e.g. "abc" with
        // pLength 2 fails.
        if( ( this.mType.equals( String.mType ) ) && ( FlexCommonUtils.isNotEmpty( pValue ) == true ) && ( pLength != null ) && ( pValue.length() > pLength ) ) {
            return false;
        }

        return true;
    }

    /**
     * Method returns data type
     * 
     * @return Data type
     */
    public String getType() {
        return this.mType;
    }

    /**
     * Method returns instance from data type
     * 
     * @param  pType
     *            Data type name
     * @return Instance based on data type
     */
    public static DataTypeEnum getInstance( final String pType ) {
        for( final DataTypeEnum t : DataTypeEnum.values() ) {
            // Lookup ignores case, so "integer" and "INTEGER" both resolve to Integer; an unknown
            // or null name throws FlexRuntimeException.
            if( t.mType.equalsIgnoreCase( pType ) ) {
                return t;
            }
        }
        throw new FlexRuntimeException( "Invalid Data Type " + pType );
    }
}
