/*
 * Holds the primary key values for one table row in an array sized to all of the table's columns
 * and indexed by attribute index, so non-key slots stay null. Values are set by index, by
 * attribute name or by column name, and the name lookups reject columns that are not part of the
 * key. Once lockValues is called, every setter throws. The key can be checked for missing values,
 * printed and compared, and it can delete its row through a statement run in the given
 * transaction.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteByPKStatement;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;

/*******************************************************************************
 *
 * Encapsulates a key for a row in a table.
 */
public class FlexDBKey<T extends FlexDBRow<?, T>> implements Serializable {
  private static final long serialVersionUID = -8949345987375842048L;

  private final static String CLZ_NAM = FlexDBKey.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * This field is transient, so only the values and the lock flag are serialized with the key, not
   * the table definition.
   */
  private transient FlexDBTable<T> mDef;
  private Serializable[] mValues;
  private boolean mValuesLocked;

  public FlexDBKey(FlexDBTable<T> pDef) {
    mDef = pDef;
    mValues = new Serializable[pDef.getColumns().size()];
  }

  public void lockValues() {
    mValuesLocked = true;
  }

  public FlexDBTable<T> getDef() {
    return mDef;
  }

  private FlexDBColumn getAttributeDefinition(String pAttributeName) {
    FlexDBColumn dbColumn = mDef.getColumnDefByAttributeName(pAttributeName);
    if (dbColumn == null || !dbColumn.isPrimaryKey()) {
      throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid primary key for " + mDef.getTableName());
    }
    return dbColumn;
  }

  private FlexDBColumn getColumnDefinition(String pColumnName) {
    FlexDBColumn dbColumn = mDef.getColumnDefByColumnName(pColumnName);
    if (dbColumn == null || !dbColumn.isPrimaryKey()) {
      throw new FlexDeployFrameworkException("Attribute [" + pColumnName + "] is not valid primary key for " + mDef.getTableName());
    }
    return dbColumn;
  }

  public Serializable getPrimaryKeyValue(int pAttributeIndex) {
    return mValues[pAttributeIndex];
  }

  /**
   * The index is a 0-based attribute index and is not checked against the key columns; the
   * name-based setters below also end here, so they obey the lock as well.
   */
  public void setPrimaryKeyValue(int pAttributeIndex, Serializable pValue) {
    if (mValuesLocked) {
      throw new FlexDeployFrameworkException("Illegal Access to set Attribute at index " + pAttributeIndex);
    }
    mValues[pAttributeIndex] = pValue;
  }

  public Serializable getPrimaryKeyValue(String pAttributeName) {
    FlexDBColumn dbColumn = getAttributeDefinition(pAttributeName);
    return getPrimaryKeyValue(dbColumn.getAttributeIndex());
  }

  public void setPrimaryKeyValue(String pAttributeName, Serializable pValue) {
    FlexDBColumn dbColumn = getAttributeDefinition(pAttributeName);
    setPrimaryKeyValue(dbColumn.getAttributeIndex(), pValue);
  }

  public Serializable getPrimaryKeyColumnValue(String pColumnName) {
    FlexDBColumn dbColumn = getColumnDefinition(pColumnName);
    return getPrimaryKeyValue(dbColumn.getAttributeIndex());
  }

  public void setPrimaryKeyColumnValue(String pColumnName, Serializable pValue) {
    FlexDBColumn dbColumn = getColumnDefinition(pColumnName);
    setPrimaryKeyValue(dbColumn.getAttributeIndex(), pValue);
  }

  @Override
  public String toString() {
    // Lists the key columns in definition order and adds the value's simple class name when the
    // value is non-null, for example Key(T) - [ID (Long):5, CODE:null].
    StringBuilder sb = new StringBuilder("Key(" + mDef.getTableName());
    sb.append(") - [");
    boolean first = true;
    for (FlexDBColumn dbColumn : mDef.getPrimaryKeyColumns()) {
      if (!first) {
        sb.append(", ");
      }
      first = false;
      sb.append(dbColumn.getColumnName());
      Serializable val = mValues[dbColumn.getAttributeIndex()];
      if (val != null) {
        sb.append(" (");
        sb.append(val.getClass().getSimpleName());
        sb.append(")");
      }
      sb.append(":");
      sb.append(val);
    }
    sb.append("]");
    return sb.toString();
  }

  public void validate() {
    // Stops at the first key column whose value is null and names that attribute in the exception.
    for (FlexDBColumn dbColumn : mDef.getPrimaryKeyColumns()) {
      Serializable value = getPrimaryKeyValue(dbColumn.getAttributeIndex());
      if (value == null) {
        throw new FlexDeployFrameworkException("Primary key value not supplied for [" + dbColumn.getAttributeName() + "].");
      }
    }
  }

  public void delete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "delete";
    LOG.logFine(methodName, "Deleting row using key {0}", new Object[] { this });
    FlexDeleteByPKStatement stmt = new FlexDeleteByPKStatement<>(pTxn, this);
    stmt.execute();
  }

  @Override
  public boolean equals(Object pObj) {
    if (pObj instanceof FlexDBKey) {
      FlexDBKey other = (FlexDBKey) pObj;
      // Definitions are compared by reference, so keys built on two separate definition objects
      // for the same table are not equal.
      if (this.mDef != other.mDef) {
        return false;
      }
      if (this.mValues.length != other.mValues.length) {
        return false;
      }
      for (int i=0;i<mValues.length;i++) {
        if (FlexCommonUtils.areNotEqual(this.mValues[i], other.mValues[i])) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Concatenates the text form of every slot, nulls included, so the values {5, null, "A"} give
    // the string 5nullA, and that string's hash is returned.
    String key = "";
    for (Serializable v:this.mValues) {
      key += v;
    }
    return key.hashCode();
  }
}
