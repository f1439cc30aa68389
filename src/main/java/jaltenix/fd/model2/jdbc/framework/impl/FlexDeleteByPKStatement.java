/*
 * Deletes one row by primary key, given either a key or a full row. For a row outside import mode
 * whose table has a version number, it also matches on the version number and throws an optimistic
 * lock exception unless exactly one row was affected. Only row input gets the before and after
 * delete hooks and is recorded in the transaction as deleted; key input just runs the statement.
 * init must run after setInputData, because it reads the input back to set the key, the row and
 * the locking flag.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployOptimisticLockException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class FlexDeleteByPKStatement<R extends FlexDBRow<?,R>>
      extends FlexCRUDStatement {
   private static final String CLZ_NAM = FlexDeleteByPKStatement.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   private FlexDBTable<R> mDbTable;
   
   //the following two need not be mutually exclusive
   private R mRow=null;
   /**
    * Key values are always bound from this field; for row input it comes from mRow.getKey().
    */
   private FlexDBKey<R> mRowKey=null;
   private boolean mUseOptimistickLocking=false;
   
   public FlexDeleteByPKStatement(FlexDeployAPITransaction pTxn,
                                  FlexDBKey<R> pDbKey){
      super(pTxn);
      mDbTable = pDbKey.getDef();
      super.setInputData(pDbKey);
      pDbKey.validate();
      init();
   }
   
   public FlexDeleteByPKStatement(FlexDeployAPITransaction pTxn,
                                  R pDbRow){
      super(pTxn);
      mDbTable = pDbRow.getDef();
      super.setInputData(pDbRow);
      init();
   }

   
   /**
    * Key input never uses locking, which keeps bindParameters from reading the version number from
    * a null mRow.
    */
   private void init() {
      if(super.getInputData() instanceof FlexDBRow 
            && mTransaction.isNotImportMode()
            && mDbTable.hasVersionNumberAttribute())
         mUseOptimistickLocking = true;
      
      if(super.getInputData() instanceof FlexDBRow){
         mRow=(R)super.getInputData();
         mRowKey = mRow.getKey();
      } else {
         mRowKey = (FlexDBKey<R>)super.getInputData();
      }
   }
   
   @Override
   public void execute() throws SQLException{
      String methodName="execute";
      boolean success=false;
      try{
         // This check is inside the try, so for a row outside import mode a rejection here still
         // reaches _afterDelete with success false.
         if(mTransaction.isCommitInitiated())
            throw new FlexDeployFrameworkException("Delete not allowed once commit is initiated.") ;
         if( mRow != null &&mTransaction.isNotImportMode())
            mRow._beforeDelete(mTransaction);
         
         LOG.logFine(methodName,"Deleting row {0}",new Object[]{mRow});
         
         super.execute();
         
         // With locking, zero affected rows means the row was deleted or its version number
         // changed since it was read. The exception skips rowDeleted, and the after hook sees
         // success false.
         if(mUseOptimistickLocking && this.getRowsAffected() != 1){
            LOG.logWarning(methodName,"Another user has updated or deleted row {0}",new Object[]{mRowKey});
            throw new FlexDeployOptimisticLockException();
         }

         if(mRow != null)
            mTransaction.rowDeleted(mRow);
         
         success=true;
         return;
      } finally {
         if(mRow != null && mTransaction.isNotImportMode())
            mRow._afterDelete(mTransaction,success);
      }
      
   }
   
   @Override
   @SuppressWarnings("unchecked")
   protected String buildSQLString() {
      if(mUseOptimistickLocking)
         return mDbTable.getDeleteByPKAndVersionNumberSQLString();
      else
         return mDbTable.getDeleteByPKSQLString();
   }

   @SuppressWarnings("unchecked")
   @Override
   protected void bindParameters(PreparedStatement pPreparedStatement, Object pData)
         throws SQLException {
      int count=1;
      for(FlexDBColumn dbColumn:mDbTable.getPrimaryKeyColumns()){
         Serializable value = mRowKey.getPrimaryKeyValue(dbColumn.getAttributeIndex());
         dbColumn.setValue(pPreparedStatement,
              count,
              value);
         count++;
      }
      // The version number follows the key values, so with two key columns it is bound at
      // parameter 3. Its value is the row's current attribute value.
      if(mUseOptimistickLocking){
         FlexDBColumn versionNumberColumn = mDbTable.getVersionNumberColumn();
         Serializable value = mRow.getAttributeValue(versionNumberColumn.getAttributeIndex());
         versionNumberColumn.setValue(pPreparedStatement,
                                      count,
                                      value);
         count++;
      }
      
   }

}
