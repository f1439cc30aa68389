/*
 * Column type that reads numeric JDBC values as Long and converts to and from text through
 * DataTypeEnum.Long. Both getValue overloads, by index and by label, turn whatever numeric object
 * the driver returns into a Long, and return null for SQL NULL.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FlexLongDBColumn extends FlexDBColumn {
    
    public FlexLongDBColumn(int pColumnIndex, String pAttributeName) {
        super(pColumnIndex, pAttributeName);
    }

    public FlexLongDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
        super(pColumnIndex, pAttributeName, pPrecision);
    }

    public FlexLongDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pAttributeName);
    }

    public FlexLongDBColumn(int pColumnIndex, String pColumnName, int pSqlType, boolean pIsPK, boolean pIsRequired, int pPrecision, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pIsPK, pIsRequired, pPrecision, pAttributeName);
    }

    /**
     * A Long passes through, an Integer is widened, and a Double is cut toward zero, so 3.9
     * becomes 3 and -3.9 becomes -3. Any other non-null object is cast to BigDecimal, whose
     * longValue drops the fraction; for any other type, such as a String, the cast throws
     * ClassCastException.
     */
    @Override
    public Serializable getValue(ResultSet pResultset, int pColumnIndex) throws SQLException {
        Object val = pResultset.getObject(pColumnIndex);
        if (val != null) {
            if(val instanceof Long) {
                return (Long) val;
            }else if (val instanceof Integer) {
                long l = ((Integer)val).longValue();
                return new Long(l);
            } else if (val instanceof Double) {
                return ((Double) val).longValue();
            } else {
                BigDecimal v = (BigDecimal) val;
                return v.longValue();
            }
        } else {
            return null;
        }
    }

    /**
     * Same conversion as the index-based overload, with the column located by its label instead of
     * its position.
     */
    @Override
    public Serializable getValue(ResultSet pResultset, String pColumnLabel) throws SQLException {
        Object val = pResultset.getObject(pColumnLabel);
        if (val != null) {
            if(val instanceof Long) {
                return (Long) val;
            }else if (val instanceof Integer) {
                long l = ((Integer)val).longValue();
                return new Long(l);
            } else if (val instanceof Double) {
                return ((Double) val).longValue();
            } else {
                BigDecimal v = (BigDecimal) val;
                return v.longValue();
            }
        } else {
            return null;
        }
    }

    /**
     * Parsing and formatting rules live in DataTypeEnum.Long, so this column and other users of
     * that type stay consistent.
     */
    @Override
    public Serializable fromString(String pStrValue) {
        return DataTypeEnum.Long.fromString(pStrValue);
    }

    @Override
    public String toString(Serializable pValue) {
        return DataTypeEnum.Long.toString(pValue);
    }

}
