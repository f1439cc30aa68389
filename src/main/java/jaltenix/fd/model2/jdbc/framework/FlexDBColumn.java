/*
 * Describes one table column by pairing its JDBC column position, name, SQL type, key and required
 * flags and precision with the attribute name it maps to. The default read and write methods pass
 * values between JDBC results or statements and Serializable objects unchanged. The string
 * conversions go through the String data type, and subclasses can override them for typed columns.
 * Fixed attribute names drive the audit, version and credential checks.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model.utils.DataTypeEnum;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class FlexDBColumn {

  private int mColumnIndex;
  private String mColumnName;
  private int mSqlType;
  private boolean mPrimaryKey;
  private String mAttributeName;
  private boolean mRequired;
  private int mPrecision;

  public FlexDBColumn(int pColumnIndex, String pAttributeName) {
    mColumnIndex = pColumnIndex;
    mAttributeName = pAttributeName;
  }

  public FlexDBColumn(int pColumnIndex, String pAttributeName, int pPrecision) {
    mColumnIndex = pColumnIndex;
    mAttributeName = pAttributeName;
    mPrecision = pPrecision;
  }

  public FlexDBColumn(int pColumnIndex, String pColumnName, int pSqlType, String pAttributeName) {
    mColumnIndex = pColumnIndex;
    mColumnName = pColumnName;
    mSqlType = pSqlType;
    mAttributeName = pAttributeName;
  }

  public FlexDBColumn(int pColumnIndex, String pColumnName, int pSqlType, boolean pIsPK, boolean pIsRequired, int pPrecision,
      String pAttributeName) {
    mColumnIndex = pColumnIndex;
    mColumnName = pColumnName;
    mSqlType = pSqlType;
    mPrimaryKey = pIsPK;
    mRequired = pIsRequired;
    mPrecision = pPrecision;
    mAttributeName = pAttributeName;
  }

  @Override
  public String toString() {
    return super.toString() + " - AttributeName=" + mAttributeName + ", ColumnName=" + mColumnName + ", ColumnIndex=" + getColumnIndex()
        + ", AttributeIndex=" + getAttributeIndex();
  }

  public int getColumnIndex() {
    return mColumnIndex;
  }

  /**
   * Column indexes are 1-based as in JDBC while attribute indexes are 0-based, so column 1 maps to
   * attribute 0 and column 3 to attribute 2.
   */
  public int getAttributeIndex() {
    return mColumnIndex - 1;
  }

  public String getColumnName() {
    return mColumnName;
  }

  public boolean isPrimaryKey() {
    return mPrimaryKey;
  }

  public String getAttributeName() {
    return mAttributeName;
  }

  public boolean isRequired() {
    return mRequired;
  }

  public int getSqlType() {
    return mSqlType;
  }

  public int getPrecision() {
    return mPrecision;
  }

  /**
   * The driver's object is cast to Serializable, so a value of any other type raises
   * ClassCastException here.
   */
  public Serializable getValue(ResultSet pResultset, int pColumnIndex) throws SQLException {
    return (Serializable) pResultset.getObject(pColumnIndex);
  }

  public Serializable getValue(ResultSet pResultset, String pColumnLabel) throws SQLException {
    return (Serializable) pResultset.getObject(pColumnLabel);
  }

  /**
   * A null value needs setNull with an SQL type, and that type is taken from this column's own SQL
   * type.
   */
  public void setValue(PreparedStatement pPS, int pIndex, Serializable pValue) throws SQLException {
    if (pValue == null) {
      pPS.setNull(pIndex, getSqlType());
    } else {
      pPS.setObject(pIndex, pValue);
    }
  }

  public Serializable fromString(String pStrValue) {
    return pStrValue;
  }

  public String toString(Serializable pValue) {
    return DataTypeEnum.String.toString(pValue);
  }

  /**
   * True only when the attribute name exactly matches one of the four created or updated names;
   * the version number attribute is not counted.
   */
  public boolean isAuditAttribute() {
    return isCreatedByAttribute() || isCreatedOnAttribute() || isUpdatedByAttribute() || isUpdatedOnAttribute();
  }

  public boolean isCreatedByAttribute() {
    return "CreatedBy".equals(mAttributeName);
  }

  public boolean isCreatedOnAttribute() {
    return "CreatedOn".equals(mAttributeName);
  }

  public boolean isUpdatedByAttribute() {
    return "UpdatedBy".equals(mAttributeName);
  }

  public boolean isUpdatedOnAttribute() {
    return "UpdatedOn".equals(mAttributeName);
  }

  public boolean isVersionNumberAttribute() {
    return "VersionNumber".equals(mAttributeName);
  }

  /**
   * Returns false for any attribute whose name contains Credential, so its value is kept out of
   * debug output; the attribute name must be non-null here.
   */
  boolean printDebugValue() {
    if (mAttributeName.contains("Credential")) {
      return false;
    }
    return true;
  }
}
