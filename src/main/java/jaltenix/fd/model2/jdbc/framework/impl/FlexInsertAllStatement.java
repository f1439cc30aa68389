/*
 * Inserts one row; the single-row counterpart of the batch insert. execute validates the row
 * outside import mode and rejects the insert once commit has started. It then runs the
 * before-insert hook, the statement and the transaction's rowInserted, and the after-insert hook
 * is told whether all of these succeeded.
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

public class FlexInsertAllStatement<R extends FlexDBRow<?,R>>
      extends FlexCRUDStatement<R> {
   private static final String CLZ_NAM = FlexInsertAllStatement.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   private FlexDBTable<R> mDbTable;

   public FlexInsertAllStatement(FlexDeployAPITransaction pTxn,R pDbRow){
      super(pTxn,1);
      mDbTable = pDbRow.getDef();
      super.setInputData(pDbRow);      
   }
   
   public FlexDBTable<R> getDbTable(){
      return mDbTable;
   }
   
   @Override
   public void execute() throws SQLException{
      String methodName="execute";
      // The row stored by the constructor; execute has no other source for it.
      R row = getInputData();
      if(!mTransaction.isImportMode())
         row.validate(mTransaction);
      // Checked before the try, so a rejected insert runs no hooks.
      if(mTransaction.isCommitInitiated())
         throw new FlexDeployFrameworkException("Insert not allowed once commit is initiated.") ;

      boolean success=false;
      try{
         if(mTransaction.isNotImportMode())
            row._beforeInsert(mTransaction);
         LOG.logFine(methodName,"Inserting row {0}",new Object[]{row});
         super.execute();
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
      R row=(R)pData;
      // Binds every table column at its own column index, taking each value from the row's
      // attribute at the column's attribute index. The insert SQL must therefore list its
      // placeholders in column index order.
      for(FlexDBColumn dbColumn:mDbTable.getColumns()){
         Serializable value = row.getAttributeValue(dbColumn.getAttributeIndex());  
         dbColumn.setValue(pPreparedStatement,
                       dbColumn.getColumnIndex(),
                       value);
      }
      
   }

}
