/*
 * Updates many rows by primary key through a batch statement. buildSQLString produces one UPDATE
 * text for the first row's table, bindParameters fills it for each row, and execute(R) wraps each
 * row in its before and after update hooks. Every non-key column except created-by and created-on
 * is written, changed or not. Outside import mode the version is raised by one. The WHERE clause
 * has no version test, and affected-row counts are not checked.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class FlexUpdateAllByPKBatchStatement<R extends FlexDBRow<?,R>> extends FlexBatchStatement<R> {

  private static final String CLZ_NAM            = FlexUpdateAllByPKBatchStatement.class.getName();
  private static final FlexLogger LOG          = FlexLogger.getLogger(CLZ_NAM);

  private FlexDBTable<R>         mDbTable;

  public FlexUpdateAllByPKBatchStatement(FlexDeployAPITransaction pTxn, List<R> pRows, int pBatchSize) {
    super(pTxn, pRows, pBatchSize);
    // All rows are taken to share the first row's table definition; the table stays null when the
    // list is null or empty.
    if ((pRows != null) && (pRows.size() > 0)) {
      this.mDbTable = pRows.get(0).getDef();
    }
  }

  @Override
  protected void execute(R pRow) throws SQLException {
    final String methodName = "execute";
    // Outside import mode, partially read rows and updates after commit has started are rejected,
    // and the row is validated. In import mode these checks are skipped, but the hooks still run.
    if (mTransaction.isNotImportMode()) {
      if (pRow.isPartiallyReadRow()) {
        throw new FlexDeployAPIException("FDML-99005");
      }
      else if (mTransaction.isCommitInitiated()) {
        throw new FlexDeployFrameworkException("Update not allowed once commit is initiated.");
      }

      pRow.validate(mTransaction);
    }

    boolean success = false;
    try {
      pRow._beforeUpdate(mTransaction);
      LOG.logFine(methodName, "Updating row {0}", new Object[] { pRow });
      super.execute(pRow);
      mTransaction.rowUpdated(pRow);
      success = true;
    }
    finally {
      // Runs whether or not the update threw, with success telling the hook which case occurred.
      pRow._afterUpdate(mTransaction, success);
    }
  }

  @Override
  protected String buildSQLString() {
    boolean first;
    StringBuilder sql = new StringBuilder("UPDATE ");
    sql.append(mDbTable.getSchemaQualifiedTableName());
    sql.append(" SET ");
    first = true;
    for (FlexDBColumn dbColumn : mDbTable.getColumns()) {
      // For columns ID (key), NAME, CREATED_BY and VERSION this gives UPDATE table SET NAME = ?,
      // VERSION = ? WHERE ID = ?.
      if ((!dbColumn.isPrimaryKey()) && (!dbColumn.isCreatedByAttribute()) && (!dbColumn.isCreatedOnAttribute())) {
        if (!first) {
          sql.append(", ");
        }
        sql.append(dbColumn.getColumnName());
        sql.append(" = ?");
        first = false;
      }
    }

    sql.append(" WHERE ");

    first = true;
    for (FlexDBColumn dbColumn : mDbTable.getPrimaryKeyColumns()) {
      if (!first) {
        sql.append(" AND ");
      }
      sql.append(dbColumn.getColumnName());
      sql.append(" = ?");
      first = false;
    }

    return sql.toString();
  }

  @Override
  protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
    FlexDBRow pRow = (FlexDBRow)pData;
    int count = 1;
    for (FlexDBColumn dbColumn : mDbTable.getColumns()) {
      // Must use the same filter and column order as buildSQLString, so each value lands on its
      // placeholder. A stored version of 3 is bound as 4.
      if ((!dbColumn.isPrimaryKey()) && (!dbColumn.isCreatedByAttribute()) && (!dbColumn.isCreatedOnAttribute())) {
        Serializable value = pRow.getAttributeValue(dbColumn.getAttributeIndex());
        if (this.mTransaction.isNotImportMode() && dbColumn.isVersionNumberAttribute()) {
          Integer version = (Integer)pRow.getAttributeValue(dbColumn.getAttributeIndex());
          value = Integer.valueOf(version.intValue() + 1);
        }
        dbColumn.setValue(pPreparedStatement, count, value);
        ++count;
      }
    }

    for (FlexDBColumn dbColumn : mDbTable.getPrimaryKeyColumns()) {
      Serializable value = pRow.getAttributeValue(dbColumn.getAttributeIndex());
      dbColumn.setValue(pPreparedStatement, count, value);
      ++count;
    }
  }

}
