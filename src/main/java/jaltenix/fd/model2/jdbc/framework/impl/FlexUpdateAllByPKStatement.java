/*
 * Updates one row by primary key, writing only what changed outside import mode. execute decides
 * whether to run, validates the row and calls its update hooks. buildSQLString writes the
 * statement and records the bound columns and values in two parallel lists, which bindParameters
 * binds by position, so binding relies on the SQL having been built first. With a version number
 * column outside import mode, the version is raised and checked. Any count other than one affected
 * row becomes an optimistic lock exception.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployOptimisticLockException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlexUpdateAllByPKStatement<R extends FlexDBRow<?,R>> extends FlexCRUDStatement<R> {

    private static final String CLZ_NAM = FlexUpdateAllByPKStatement.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private FlexDBTable<R> mDbTable;
    private R mRow = null;

    /**
     * Filled by buildSQLString in placeholder order, with one value per column at the same index.
     */
    private List<FlexDBColumn> mParameterColumns;
    private List<Serializable> mParameterValues;

    /**
     * When true, an unmodified row is still written outside import mode.
     */
    private boolean mForceUpdate = false;


    public FlexUpdateAllByPKStatement(FlexDeployAPITransaction pTxn, R pRow) {
        super(pTxn);
        this.mDbTable = pRow.getDef();
        this.setInputData(pRow);
        this.init();
    }


    public void setForceUpdate(boolean pForceUpdate) {
        this.mForceUpdate = pForceUpdate;
    }


    /**
     * Version checks are made only outside import mode, and only for tables with a version number
     * column.
     */
    private boolean useOptimisticLocking() {
        return (this.mTransaction.isNotImportMode() && this.mDbTable.hasVersionNumberAttribute());
    }

    private void init() {
        this.mRow = (R)this.getInputData();
    }


    @Override
    public void execute() throws SQLException {
        final String methodName = "execute";

        boolean execute = true;
        // Import mode skips the partial-row and commit checks, the modified test, validation and,
        // below, both update hooks.
        if (this.mTransaction.isNotImportMode()) {
            if (this.mRow.isPartiallyReadRow()) {
                throw new FlexDeployAPIException("FDML-99005");
            }
            else if (this.mTransaction.isCommitInitiated()) {
                throw new FlexDeployFrameworkException("Update not allowed once commit is initiated.");
            }

            if (!this.mRow.isModified() && !this.mForceUpdate) {
                LOG.logFinest(methodName, "Row not modified, so skip update {0}", new Object[]{this.mRow});
                // Skip the update below and also don't call _after* method for this row
                execute = false;
            }
            else { // Row has been modified or the update is forced
                this.mRow.validate(this.mTransaction);
                execute = true;
            }
        }

        if (execute) {
            boolean success = false;
            try {
                if (this.mTransaction.isNotImportMode()) {
                    this.mRow._beforeUpdate(this.mTransaction);
                }
                LOG.logFine(methodName, "Updating row {0}", new Object[]{this.mRow});
                super.execute();
                // With the version test in the WHERE clause, zero rows means that since the row
                // was read, another change raised its version or removed it.
                if (this.useOptimisticLocking() && (this.getRowsAffected() != 1)) {
                    LOG.logWarning(methodName, "Another user has updated or deleted row {0}",
                                   new Object[]{this.mRow.getKey()});
                    throw new FlexDeployOptimisticLockException();
                }
                // Reached only after a successful statement, so a failed or conflicting update is
                // never recorded on the transaction.
                this.mTransaction.rowUpdated(this.mRow);
                success = true;
            }
            finally {
                if (this.mTransaction.isNotImportMode()) {
                    this.mRow._afterUpdate(this.mTransaction, success);
                }
            }
        }
    }

    @Override
    protected String buildSQLString() {
        boolean first;

        // Sized one above the column count, because the version column may be added a second time
        // for the WHERE check.
        this.mParameterColumns = new ArrayList<FlexDBColumn>(this.mDbTable.getColumns().size() + 1);
        this.mParameterValues = new ArrayList<Serializable>(this.mDbTable.getColumns().size() + 1);

        StringBuilder sql = new StringBuilder("UPDATE ");
        sql.append(this.mDbTable.getSchemaQualifiedTableName());
        sql.append(" SET ");

        first = true;
        for (FlexDBColumn dbColumn: this.mDbTable.getColumns()) {
            // Import mode writes every non-key column. Otherwise only changed attributes plus the
            // updated-by, updated-on and version number columns are written, so unchanged values
            // stay as stored.
            if (!dbColumn.isPrimaryKey() && (this.mTransaction.isImportMode() ||
                                             dbColumn.isUpdatedByAttribute() ||
                                             dbColumn.isUpdatedOnAttribute() ||
                                             dbColumn.isVersionNumberAttribute() ||
                                             this.mRow.isAttributeUpdated(dbColumn.getAttributeIndex()))) {
                if (!first) {
                    sql.append(", ");
                }
                sql.append(dbColumn.getColumnName());
                sql.append(" = ?");
                first = false;

                this.mParameterColumns.add(dbColumn);
                if (this.mTransaction.isNotImportMode() && dbColumn.isVersionNumberAttribute()) {
                  // The SET clause gets the next version, while the row's own value is kept for
                  // the WHERE check below.
                  Integer version = (Integer)mRow.getAttributeValue(dbColumn.getAttributeIndex());
                  this.mParameterValues.add(Integer.valueOf(version.intValue() + 1));
                }
                else {
                  this.mParameterValues.add(mRow.getAttributeValue(dbColumn.getAttributeIndex()));
                }
            }
        }

        sql.append(" WHERE ");

        first = true;
        for (FlexDBColumn dbColumn: this.mDbTable.getPrimaryKeyColumns()) {
            if (!first) {
                sql.append(" AND ");
            }
            sql.append(dbColumn.getColumnName());
            sql.append(" = ?");
            first = false;

            this.mParameterColumns.add(dbColumn);
            this.mParameterValues.add(mRow.getAttributeValue(dbColumn.getAttributeIndex()));
        }

        // Example: a row read at version 7 with only NAME changed, and no updated-by or updated-on
        // columns, gives SET NAME = ?, VERSION = ? WHERE ID = ? AND VERSION = ?. The bound values
        // are the new name, 8, the key and 7.
        if (this.useOptimisticLocking()) {
            FlexDBColumn versionNumberColumn = this.mDbTable.getVersionNumberColumn();
            sql.append(" AND ");
            sql.append(versionNumberColumn.getColumnName());
            sql.append(" = ?");

            this.mParameterColumns.add(versionNumberColumn);
            this.mParameterValues.add(mRow.getAttributeValue(versionNumberColumn.getAttributeIndex()));
        }

        return sql.toString();
    }


    @Override
    protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
      // Binds the columns and values collected while building the SQL string
        int count = 1;
        for (FlexDBColumn dbColumn : this.mParameterColumns) {
            // count starts at 1 for JDBC parameters, so the value for parameter count sits at list
            // index count - 1.
            Serializable value = this.mParameterValues.get(count - 1);
            dbColumn.setValue(pPreparedStatement, count, value);
            ++count;
        }
    }
}
