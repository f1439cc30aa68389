/*
 * Maps a binary database column to and from SerialBlob values, choosing the JDBC calls by the
 * database type reported by FlexDeployDatabaseType. On Postgres the bytes are read and written as
 * binary streams; on other databases the driver's Blob API is used. Both getValue overloads return
 * a SerialBlob holding its own copy of the bytes, so the value stays readable after the ResultSet
 * is closed.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.commons.io.IOUtils;

public class FlexBlobDBColumn extends FlexDBColumn {

    public FlexBlobDBColumn(int pColumnIndex, String pAttributeName) {
        super(pColumnIndex, pAttributeName);
    }

    public FlexBlobDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
        super(pColumnIndex, pAttributeName, pPrecision);
    }

    public FlexBlobDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pAttributeName);
    }

    public FlexBlobDBColumn(int pColumnIndex, String pColumnName, int pSqlType, boolean pIsPK, boolean pIsRequired, int pPrecision,
            String pAttributeName) {
        super(pColumnIndex, pColumnName, pSqlType, pIsPK, pIsRequired, pPrecision, pAttributeName);
    }

    @Override
    public Serializable getValue(ResultSet pResultset, int pColumnIndex) throws SQLException {
        // On Postgres the column is read as a byte stream that is loaded whole into memory and
        // wrapped. An IOException during the read is rethrown as SQLException.
        if( FlexDeployDatabaseType.singleton().isPostgres() ) {
            InputStream is = pResultset.getBinaryStream(pColumnIndex);
            try {
                byte[] buffer = IOUtils.toByteArray(is);

                SerialBlob blob = new SerialBlob(buffer);
                return blob;
            } catch ( IOException e ) {
                throw new SQLException(e);
            }
        }else {
            Blob blob = pResultset.getBlob(pColumnIndex);
            return new SerialBlob(blob);
        }
    }

    @Override
    public Serializable getValue(ResultSet pResultset, String pColumnLabel) throws SQLException {
        // Same Postgres stream path as the index overload, with the column chosen by label.
        if( FlexDeployDatabaseType.singleton().isPostgres() ) {
            InputStream is = pResultset.getBinaryStream(pColumnLabel);
            try {
                byte[] buffer = IOUtils.toByteArray(is);

                SerialBlob blob = new SerialBlob(buffer);
                return blob;
            } catch ( IOException e ) {
                throw new SQLException(e);
            }
        }else {
            Blob blob = pResultset.getBlob(pColumnLabel);
            return new SerialBlob(blob);
        }
    }

    @Override
    public void setValue(PreparedStatement pPS, int pIndex, Serializable pValue) throws SQLException {
        if (pValue == null) {
            pPS.setNull(pIndex, getSqlType());
        }
        else {
            // A non-null value must be a SerialBlob, such as one returned by getValue; any other
            // type fails this cast with ClassCastException.
            SerialBlob blob = (SerialBlob) pValue;
            // Postgres receives the bytes as a plain binary stream, other databases through
            // setBlob with the same stream.
            if( FlexDeployDatabaseType.singleton().isPostgres() ) {
                pPS.setBinaryStream(pIndex, blob.getBinaryStream());
            }else {
                pPS.setBlob(pIndex, blob.getBinaryStream());
            }

        }
    }

}
