/*
 * Inserts a list of rows in batches, running FlexBatchStatement's per-row step for each row.
 * Outside import mode, each row is validated and gets before and after insert hooks around the
 * batch step, and every inserted row is recorded in the transaction. The table definition comes
 * from the first row and supplies both the insert SQL and the column list used for binding.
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

public class FlexInsertAllBatchStatement<R extends FlexDBRow<?,R>>
      extends FlexBatchStatement<R> {
   private static final String CLZ_NAM = FlexInsertAllBatchStatement.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   private FlexDBTable<R> mDbTable;

   public FlexInsertAllBatchStatement(FlexDeployAPITransaction pTxn,
                                      List<R> pRows,
                                      int pBatchSize){
      super(pTxn,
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
      
      // Validation runs before the commit check and outside the try, so a row that fails it gets
      // no hooks.
      if(!mTransaction.isImportMode())
         row.validate(mTransaction);
      // A row rejected here also skips both hooks.
      if(mTransaction.isCommitInitiated())
         throw new FlexDeployFrameworkException("Insert not allowed once commit is initiated.") ;

      boolean success=false;
      try{
         // This call is inside the try, so a failing before hook still leads to _afterInsert with
         // success false.
         if(mTransaction.isNotImportMode())
            row._beforeInsert(mTransaction);
         LOG.logFine(methodName,"Inserting row {0}",new Object[]{row});
         super.execute(row);
         mTransaction.rowInserted(row);
         success=true;
      } finally {
         if(mTransaction.isNotImportMode())
            row._afterInsert(mTransaction,success);
         
      }
    }


   @Override
   @SuppressWarnings("unchecked")
   protected String buildSQLString() {
      return getDbTable().getInsertAllSQLString();
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void bindParameters(PreparedStatement pPreparedStatement, Object pData)
         throws SQLException {
      FlexDBRow row=(FlexDBRow)pData;
      // Each value is bound at the column's own index rather than a running counter, so the insert
      // SQL's placeholders must follow column index order. For example, columns indexed 1 to 3
      // bind exactly parameters 1 to 3.
      for(FlexDBColumn dbColumn:mDbTable.getColumns()){
         Serializable value = row.getAttributeValue(dbColumn.getAttributeIndex());  
         dbColumn.setValue(pPreparedStatement,
                       dbColumn.getColumnIndex(),
                       value);
      }
      
   }

}
