/*
 * Builds and runs a DELETE on one table whose WHERE clause is assembled from chained andWhere
 * calls. Each call appends to mWhere joined by AND, and calls that take an attribute also push a
 * column and a value onto two parallel lists. bindParameters binds those values in push order, so
 * the i-th pushed value fills the i-th placeholder, and the clause text must place its '?' markers
 * in that same order.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlexDeleteStatement<R extends FlexDBRow<?,R>> 
      extends FlexCRUDStatement {

   private FlexDBTable<R> mDbTable;
   
   protected StringBuilder mWhere = new StringBuilder("");
   private List<FlexDBColumn> mWhereColumns = new ArrayList<>();
   private List<Serializable> mWhereValues = new ArrayList<>();

   public FlexDeleteStatement(FlexDeployAPITransaction pTxn, FlexDBTable<R> pDbTable) {
      super(pTxn);
      mDbTable = pDbTable;
   }

   /**
    * Adds clause text only and registers no value, so the text must contain no placeholder.
    */
   public FlexDeleteStatement<R> andWhere(String pWhereClause) {
      if(mWhere.length() > 0)
         mWhere.append(" AND ");
      mWhere.append(pWhereClause);
      return this;
   }
   
   /**
    * Looks up the column by attribute name and appends "NAME = ? "; an unknown attribute throws.
    * For example, if attribute a maps to column A_COL, andWhere("a", 5) followed by andWhere("X >
    * 0") yields "A_COL = ?  AND X > 0", with 5 bound at parameter 1.
    */
   public FlexDeleteStatement<R> andWhere(String pAttributeName, Serializable pValue){
      FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
      if(dbColumn == null)
         throw new FlexDeployFrameworkException("Attribute ["+pAttributeName+"] is not valid for "+mDbTable.getClass().getSimpleName());
      if(mWhere.length() > 0)
        mWhere.append(" AND ");
      mWhere.append(dbColumn.getColumnName());
      mWhereColumns.add(dbColumn);
      mWhereValues.add(pValue);
      mWhere.append(" = ? ");
      return this;
   }
   
   /**
    * Appends the caller's clause unchanged and binds pValue for it, so the clause should hold
    * exactly one placeholder, typed by this column.
    */
   public FlexDeleteStatement<R> andWhere(String pAttributeName, String pWhereClause,Serializable pValue){
      FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
      if(dbColumn == null)
         throw new FlexDeployFrameworkException("Attribute ["+pAttributeName+"] is not valid for "+mDbTable.getClass().getSimpleName());
      if(mWhere.length() > 0)
        mWhere.append(" AND ");
      mWhere.append(pWhereClause);
      mWhereColumns.add(dbColumn);
      mWhereValues.add(pValue);
      return this;
   }

   @Override
   @SuppressWarnings("unchecked")
   protected String buildSQLString() {
      return "DELETE FROM "+mDbTable.getSchemaName()+"."+mDbTable.getTableName()+" WHERE "+mWhere.toString();
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
      int count=1;
      for(FlexDBColumn dbColumn:mWhereColumns){
         // count-1 maps the 1-based parameter position back to the 0-based value list.
         dbColumn.setValue(pPreparedStatement, count,mWhereValues.get(count-1));
         count++;
      }
   }

}
