/*
 * Builds an ORDER BY clause one column at a time and keeps both the SQL text and a list of
 * attribute index and direction pairs. The list lets primary key columns be appended later only
 * when they are not already sorted on. Columns are looked up by position in the definition's
 * column list, so the index passed must be that column's attribute index.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class FlexDBOrderByCriteria {
  private FlexJDBCDef mDef;
  /**
   * The builder starts with the keyword, so an empty criteria still yields the bare " ORDER BY "
   * text; isEmpty tells that case apart.
   */
  private StringBuilder mOrderBy = new StringBuilder(" ORDER BY ");
  private boolean mFirst = true;

  public class OrderBy {
    private int mAttributeIndex;
    private boolean mAscending;

    public OrderBy(int pAttributeIndex, boolean pAscending) {
      mAttributeIndex = pAttributeIndex;
      mAscending = pAscending;
    }

    public int getAttributeIndex() {
      return mAttributeIndex;
    }

    public boolean isAscending() {
      return mAscending;
    }
  }

  private List<OrderBy> mStructure = new ArrayList<OrderBy>();

  /* package */ FlexDBOrderByCriteria(FlexJDBCDef pDef) {
    mDef = pDef;
  }

  public boolean isNotEmpty() {
    return !mFirst;
  }

  public boolean isEmpty() {
    return mFirst;
  }

  public String getOrderBy() {
    return mOrderBy.toString();
  }

  public FlexDBOrderByCriteria ascending(int pAttributeIndex) {
    addCommaIfNecessary();
    FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);
    mOrderBy.append(column.getColumnName());
    mStructure.add(new OrderBy(pAttributeIndex, true));
    return this;
  }

  public FlexDBOrderByCriteria descending(int pAttributeIndex) {
    addCommaIfNecessary();
    FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);
    mOrderBy.append(column.getColumnName());
    mOrderBy.append(" DESC");
    mStructure.add(new OrderBy(pAttributeIndex, false));
    return this;
  }

  public FlexDBOrderByCriteria ascendingIgnoreCase(int pAttributeIndex) {
    addCommaIfNecessary();
    FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);
    // Only VARCHAR columns are wrapped, which gives UPPER(NAME) for a VARCHAR column NAME; columns
    // of other types are sorted as they are.
    if (Types.VARCHAR == column.getSqlType() ) {
      mOrderBy.append("UPPER(");
    }
    mOrderBy.append(column.getColumnName());
    if (Types.VARCHAR == column.getSqlType() ) {
      mOrderBy.append(")");
    }
    mStructure.add(new OrderBy(pAttributeIndex, true));
    return this;
  }

  /**
   * For example, ascending on an ID column followed by this call on a VARCHAR column NAME gives "
   * ORDER BY ID, UPPER(NAME) DESC".
   */
  public FlexDBOrderByCriteria descendingIgnoreCase(int pAttributeIndex) {
    addCommaIfNecessary();
    FlexDBColumn column = mDef.getColumns().get(pAttributeIndex);
    if (Types.VARCHAR == column.getSqlType() ) {
      mOrderBy.append("UPPER(");
    }
    mOrderBy.append(column.getColumnName());
    if (Types.VARCHAR == column.getSqlType() ) {
      mOrderBy.append(")");
    }
    mOrderBy.append(" DESC");
    mStructure.add(new OrderBy(pAttributeIndex, false));
    return this;
  }

  private void addCommaIfNecessary() {
    if (!mFirst) {
      mOrderBy.append(", ");
    }
    mFirst = false;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + mDef + ") - (" + mOrderBy + ")";
  }

  /**
   * Adds each key column that is not already present as descending, in column order, so rows tied
   * on the earlier terms still come back in a fixed order.
   */
  public void appendPrimaryKeyOrderBy() {
    for (FlexDBColumn column : mDef.getColumns()) {
      if (column.isPrimaryKey() && !isAttributeAlreadyInOrderBy(column.getAttributeIndex())) {
          descending(column.getAttributeIndex()); // Default is Descending
      }
    }
  }

  private boolean isAttributeAlreadyInOrderBy(int pAttributeIndex) {
    for (OrderBy o:mStructure) {
      if (o.getAttributeIndex() == pAttributeIndex) {
        return true;
      }
    }
    return false;
  }

}
