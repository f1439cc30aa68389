/*
 * Deletes a list of rows by primary key in batches, using the per-row logic of FlexBatchStatement
 * for each row. The table definition comes from the first row, and both buildSQLString and
 * bindParameters read it, so every row is expected to belong to that table. For each row, execute
 * checks the transaction's commit state, runs the inherited batch step, records the deletion in
 * the transaction, and then calls the row's after-delete hook when not in import mode.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class FlexDeleteAllByPKBatchStatement<R extends FlexDBRow<?,R>>
      extends FlexBatchStatement<R> {
   private static final String CLZ_NAM = FlexDeleteAllByPKBatchStatement.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Stays null when the list is null or empty.
    */
   private FlexDBTable<R> mDbTable;

   public FlexDeleteAllByPKBatchStatement(FlexDeployAPITransaction pFlexDeployAPITransaction,
                                          List<R> pRows,
                                          int pBatchSize){
      super(pFlexDeployAPITransaction,
            pRows,
            pBatchSize);
      if(pRows != null && pRows.size() > 0){
         mDbTable = pRows.get(0).getDef();
      }
   }
   
   public FlexDBTable<R> getDbTable(){
      return mDbTable;
   }
   
   @Override
   protected void execute(R row) throws SQLException{
      String methodName="execute";
      // This check sits before the try block, so a row rejected here never reaches _afterDelete.
      if(mTransaction.isCommitInitiated())
         throw new FlexDeployFrameworkException("Delete not allowed once commit is initiated.") ;
      boolean success=false;
      try{
         LOG.logFine(methodName,"Deleting row {0}",new Object[]{row});
         super.execute(row);
         mTransaction.rowDeleted(row);
         
         success=true;
         
         return;
      } finally {
         // Runs with success false if super.execute or rowDeleted threw.
         if(mTransaction.isNotImportMode()) 
            row._afterDelete(mTransaction,success);
         
      }
    }


   @Override
   @SuppressWarnings("unchecked")
   protected String buildSQLString() {
      return getDbTable().getDeleteByPKSQLString();
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void bindParameters(PreparedStatement pPreparedStatement, Object pData)
         throws SQLException {
      R row=(R)pData;
      int count=1;
      // Binds key values from the row's own attributes at 1-based positions, in primary-key column
      // order; with two key columns they fill parameters 1 and 2.
      for(FlexDBColumn dbColumn:mDbTable.getPrimaryKeyColumns()){
         Serializable value = row.getAttributeValue(dbColumn.getAttributeIndex());  
         dbColumn.setValue(pPreparedStatement,
              count,
              value);
         count++;
      }
      
   }

}
