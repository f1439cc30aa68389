/*
 * Maps a character large-object column to and from String values, choosing the JDBC calls by the
 * database type from FlexDeployDatabaseType. On Postgres the column is read and written as a plain
 * string. On other databases getValue reads the driver's Clob through its character stream, and
 * setValue binds a StringReader as a Clob. Both getValue overloads share readString for the Clob
 * path.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FlexClobDBColumn extends FlexDBColumn {

    public FlexClobDBColumn(int pColumnIndex, String pAttributeName) {
        super(pColumnIndex, pAttributeName);
    }

    public FlexClobDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
        super(pColumnIndex, pAttributeName, pPrecision);
    }

    public FlexClobDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pAttributeName);
    }

    public FlexClobDBColumn(int pColumnIndex, String pColumnName, int pSqlType, boolean pIsPK, boolean pIsRequired, int pPrecision,
            String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pIsPK, pIsRequired, pPrecision, pAttributeName);
    }

    @Override
    public Serializable getValue(ResultSet pResultset, int pColumnIndex) throws SQLException {
        if (FlexDeployDatabaseType.singleton().isPostgres()) {
            return pResultset.getString(pColumnIndex);
        } else {
            Clob clob = pResultset.getClob(pColumnIndex);
            return readString(clob);
        }
    }

    /**
     * Allocates a buffer of clob.length() characters and fills it with one read call. A null Clob,
     * a null stream or a length of 0 all yield null rather than an empty string. An IOException is
     * wrapped in FlexDeployAPIException with code FDML-99010.
     */
    private String readString(Clob clob) throws SQLException {
        String str = null;
        if (clob != null) {
            Reader r = null;
            try {
                r = clob.getCharacterStream();
                int length = (int) clob.length();
                if (r != null && length > 0) {
                    char[] cbuf = new char[length];
                    r.read(cbuf);
                    str = new String(cbuf);
                }
            } catch (IOException ioe) {
                throw new FlexDeployAPIException(ioe, "FDML-99010");
            }
        }
        return str;
    }

    @Override
    public Serializable getValue(ResultSet pResultset, String pColumnLabel) throws SQLException {
        if (FlexDeployDatabaseType.singleton().isPostgres()) {
            return pResultset.getString(pColumnLabel);
        } else {
            Clob clob = pResultset.getClob(pColumnLabel);
            return readString(clob);
        }
    }

    @Override
    public void setValue(PreparedStatement pPS, int pIndex, Serializable pValue) throws SQLException {
        // Null binds SQL NULL using the column's SQL type; a non-null value must be a String,
        // since both branches cast it.
        if (pValue == null) {
            pPS.setNull(pIndex, getSqlType());
        } else {
            // Postgres takes the text as an ordinary string parameter, other databases as a
            // character stream through setClob.
            if (FlexDeployDatabaseType.singleton().isPostgres()) {
                pPS.setString(pIndex, (String) pValue);
            } else {
                Reader r = new StringReader((String) pValue);
                pPS.setClob(pIndex, r);
            }
        }
    }

}
