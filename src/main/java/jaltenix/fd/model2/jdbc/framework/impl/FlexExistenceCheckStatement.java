/*
 * Checks whether a row exists for a primary key. The constructor stores and validates the key.
 * bindParameters fills the existence-check SQL with the key values, and readResults records the
 * answer, which callers read through rowExists after the statement has run.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FlexExistenceCheckStatement<R extends FlexDBRow<?,R>> 
      extends FlexCRUDStatement<FlexDBKey<R>> {

   private FlexDBTable<R> mDbTable;
   /**
    * Stays false until readResults sees a non-null value.
    */
   private boolean mRowExists=false;
   
   public FlexExistenceCheckStatement(FlexDeployAPITransaction pTxn,
                                      FlexDBKey<R> pDbKey){
      super(pTxn,1);
      mDbTable = pDbKey.getDef();
      super.setInputData(pDbKey);
      pDbKey.validate();
   }

   public boolean rowExists(){
      return mRowExists;
   }

   @SuppressWarnings("rawtypes")
   public FlexDBTable getDbTable() {
      return mDbTable;
   }
   
   @Override
   @SuppressWarnings("unchecked")
   protected String buildSQLString() {
      return getDbTable().getExistenceCheckSQLString();
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void bindParameters(PreparedStatement pPreparedStatement, Object pData)
         throws SQLException {
      FlexDBKey<R> row=(FlexDBKey<R>)pData;
      int count=1;
      for(FlexDBColumn dbColumn:mDbTable.getPrimaryKeyColumns()){
         Serializable value = row.getPrimaryKeyValue(dbColumn.getAttributeIndex());
         dbColumn.setValue(pPreparedStatement,
              count,
              value);
         count++;
      }
      
   }
   
   @Override
   protected int readResults(ResultSet pResultSet) throws SQLException {
      // Reads result column 1 using the first key column's type, and any non-null value counts as
      // found. It returns 0 whatever it finds; the answer is passed on only through mRowExists.
      FlexDBColumn dbColumn = mDbTable.getPrimaryKeyColumns().get(0);
      Serializable value = dbColumn.getValue(pResultSet, 1);
      mRowExists = value != null;
      return 0;
   }

   
}
