package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * This class enables the jdbc framework layer to perform data control checks.
 * Depending on the read permissions of the table's security object type, the
 * select either fails, is restricted to readable rows, or reads a READABLE
 * column that decides which attributes of each row are populated.
 */

public class FlexSelectReadableStatement<T extends FlexDBRow<?,T>> extends FlexSelectAllStatement<T> {

    private Boolean mPartialFetch = false;
    private Boolean mReadPermitted = false;
    private Boolean mObjectLevelPermissionsSupported = false;

    public FlexSelectReadableStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBTable<T> pFlexDBTable, FlexPageInput pFlexPageInput) {
        super(pFlexDeployAPITransaction, pFlexDBTable, pFlexPageInput);
    }

    public FlexSelectReadableStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBTable<T> pFlexDBTable, int pPageSize) {
        super(pFlexDeployAPITransaction, pFlexDBTable, pPageSize);
    }

    @Override
    public void execute() throws SQLException {
        // Partial Fetch is only used when using GraphQL
        this.mPartialFetch = FlexDeployContext.singleton().isGraphqlPartialFetch();

        // Security type and table flags are read on every execute and cached in fields, so
        // readResults sees the same values the SQL was built from.
        FlexDeploySecurityConstants.SecurityObjectType objectType = this.mDbTable.getSecurityObjectType();
        this.mReadPermitted = FlexDeploySecurityUtil.isReadPermitted(objectType);
        this.mObjectLevelPermissionsSupported = this.mDbTable.isObjectLevelReadPermissionsSupported();

        // Without partial fetch: tables lacking object-level permissions need type-level read or
        // the select fails; tables with them get a readable filter added to the criteria.
        if (!this.mPartialFetch) {
            if (!this.mObjectLevelPermissionsSupported) {
                if (!this.mReadPermitted) {
                    throw new FlexDeploySecurityViolationException("FDML-98501", objectType);
                }
            }
            else {
                if (this.getQueryCriteria() == null) {
                    this.mQueryCriteria = this.mDbTable.createQueryCriteria();
                }
                List<FlexDBColumn> cols = this.mDbTable.getPrimaryKeyColumns();
                // The filter keys on the first primary key column only; the minus one turns the
                // column index into a zero-based position.
                this.mQueryCriteria.andReadable(objectType, cols.get(0).getColumnIndex() - 1);
            }
        }

        super.execute();
    }

    @Override
    /**
     * Invoked by FlexSelectAllStatement
     */
    protected String getSelectAllString() {
        FlexDeploySecurityConstants.SecurityObjectType objectType = this.mDbTable.getSecurityObjectType();
        this.mReadPermitted = FlexDeploySecurityUtil.isReadPermitted(objectType);
        this.mObjectLevelPermissionsSupported = this.mDbTable.isObjectLevelReadPermissionsSupported();

        // Never turn on "readable" attribute
        if (this.mReadPermitted && this.mObjectLevelPermissionsSupported == false) {
            return this.mDbTable.getSelectAllSQLString();
        } else {
            return this.mDbTable.getSelectAllWithReadableSQLString();
        }
    }

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        T row = this.mDbTable.createRowInstance();
        row.setNew(false);
        row.setValid(true);
        // When the row is not readable, only the columns listed as public
        // fields are read; all other attributes are left unset.
        List<String> publicCols = this.mDbTable.getPublicFields();

        for (FlexDBColumn dbColumn : this.mDbTable.getColumns()) {
            // Column filtering only happens under partial fetch, and then only when the READABLE
            // column was selected (the same condition as in getSelectAllString).
            if (mPartialFetch && (mObjectLevelPermissionsSupported || !mReadPermitted)) {
                String pPresent = pResultSet.getString("READABLE");
                // Without object-level permissions every row counts as unreadable here, because
                // type-level read was denied.
                if ("N".equals(pPresent) || !mObjectLevelPermissionsSupported) {
                    // Skip the attribute unless it is public
                    if (!publicCols.contains(dbColumn.getColumnName())) {
                        continue;
                    }
                }
            }
            Serializable value = dbColumn.getValue(pResultSet, dbColumn.getColumnIndex());
            row.fromDatabase(dbColumn.getAttributeIndex(), value);
        }

        // Each call reads exactly one result row into a new instance marked as existing and valid.
        return this.mRC.add(row);
    } // End of readResults()
} // End of FlexSelectReadableStatement class
