/*
 * Maps a timestamp attribute between JDBC and text. Values are read with getTimestamp and bound as
 * Timestamp objects or SQL NULL. They are converted to and from strings with one fixed pattern in
 * the JVM's default time zone.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;

public class FlexTimestampDBColumn extends FlexDBColumn {
    public FlexTimestampDBColumn(int pColumnIndex, String pAttributeName) {
        super(pColumnIndex, pAttributeName);
    }

    public FlexTimestampDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
        super(pColumnIndex, pAttributeName, pPrecision);
    }

    public FlexTimestampDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pAttributeName);
    }

    public FlexTimestampDBColumn(int pColumnIndex, String pColumnName, int pSqlType,  boolean pIsPK,
                                boolean pIsRequired, int pPrecision, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pIsPK, pIsRequired, pPrecision, pAttributeName);
    }


    @Override
    public Serializable fromString(String pStrValue) {
        // The pattern uses a 12-hour clock with an AM/PM marker and milliseconds after a colon,
        // the same pattern toString writes. The parsed Date is wrapped as a Timestamp.
        Date date = FlexDateTimeUtils.stringToDate(pStrValue, "MM-dd-yyyy hh:mm:ss:SSS a", TimeZone.getDefault());
        return new Timestamp(date.getTime());
    }


    @Override
    public String toString(Serializable pValue) {
        // The cast also accepts a Timestamp, since Timestamp extends java.util.Date.
        return FlexDateTimeUtils.dateToString((Date)pValue, "MM-dd-yyyy hh:mm:ss:SSS a", TimeZone.getDefault());
    }


    @Override
    public Serializable getValue(ResultSet pResultset, int pColumnIndex) throws SQLException {
        return pResultset.getTimestamp(pColumnIndex);
    }


    @Override
    public Serializable getValue(ResultSet pResultset, String pColumnLabel) throws SQLException {
        return pResultset.getTimestamp(pColumnLabel);
    }


    @Override
    public void setValue(PreparedStatement pPS, int pIndex, Serializable pValue) throws SQLException {
        if (pValue == null) {
            // Null is bound with the column's SQL type, so the driver knows the parameter type.
            pPS.setNull(pIndex, this.getSqlType());
        }
        else {
            // Any java.util.Date, including a Timestamp, is rewrapped as a Timestamp from its
            // millisecond time. Other values go to setObject unchanged.
            if (pValue instanceof Date) {
                pValue = new Timestamp(((Date)pValue).getTime());
            }
            pPS.setObject(pIndex, pValue);
        }
    }
}
