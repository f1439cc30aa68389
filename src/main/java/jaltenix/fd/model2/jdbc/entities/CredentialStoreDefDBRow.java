/*
 * Maps one credential store provider definition between its database row and its data object, and
 * manages three kinds of child rows keyed by the definition ID: chunked API text, input
 * definitions and property definitions. Child lists load lazily through join definitions unless a
 * setter or creation has already filled them. Lifecycle hooks run checks at commit, update, delete
 * and validation time, such as requiring an implementation class or API text and blocking
 * deactivation or deletion while credential stores still use the definition. Deletion removes the
 * child rows directly in the database, and each DML or commit clears the provider cache.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.script.GenericCredentialStoreScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CredentialStoreProviderCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreDefGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialStoreDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CredentialStoreDefDBRow extends CredentialStoreDefGenDBRow
{
   private static final long        serialVersionUID;
   private static final String      CLZ_NAM          = CredentialStoreDefDBRow.class.getName();
   private static final FlexLogger  LOG              = FlexLogger.getLogger(CredentialStoreDefDBRow.CLZ_NAM);

   /**
    * Cached child lists; null means not loaded yet, while an empty list counts as loaded and is
    * returned without a query.
    */
   private List<CredentialStoreApiTextDBRow>   mCredentialStoreApiTextDBRows = null;
   private List<CredentialStoreInputDefDBRow>  mCredentialStoreInputDefDBRows = null;
   private List<CredentialStorePropDefDBRow>  mCredentialStorePropDefDBRows = null;


   static {
      serialVersionUID = 6250930875822843077L;
   }

   /**
    * Default Constructor
    */
   public CredentialStoreDefDBRow() {
      super();
   }

   // ----------------------------------------------------------
   // Special Overridden Methods
   // ----------------------------------------------------------
   @Override
   public CredentialStoreDefDataObject toDataObject() {
      CredentialStoreDefDataObject dobj = new CredentialStoreDefDataObject();
      dobj.setCredentialStoreDefId(this.getCredentialStoreDefId());
      dobj.setCredentialStoreDefName(this.getCredentialStoreDefName());
      dobj.setDescription(this.getDescription());
      dobj.setImplementationClass(this.getImplementationClass());
      dobj.setIsActive(this.toBooleanObject(this.getIsActive()));
      dobj.setIsCustom(this.toBooleanObject(this.getIsCustom()));
      dobj.setCreatedOn(this.getCreatedOn());
      dobj.setCreatedBy(this.getCreatedBy());
      dobj.setUpdatedOn(this.getUpdatedOn());
      dobj.setUpdatedBy(this.getUpdatedBy());
      dobj.setVersionNumber(this.getVersionNumber());
      return dobj;
   }

   @Override
   public void fromDataObject(final CredentialStoreDefDataObject dobj) {
      this.setCredentialStoreDefName(dobj.getCredentialStoreDefName());
      this.setDescription(dobj.getDescription());
      this.setImplementationClass(dobj.getImplementationClass());
      this.setIsActive(dobj.getIsActive() == null ? "N" : this.fromBooleanObject(dobj.getIsActive()));
      if (isNew()) {
         this.setIsCustom(dobj.getIsCustom() == null ? "Y" : this.fromBooleanObject(dobj.getIsCustom()));
      }
      if (dobj.getVersionNumber() != null) {
         this.setVersionNumber(dobj.getVersionNumber());
      }
   }

   @Override
   public void fromDataObjectPatch(CredentialStoreDefDataObject dobj) {
      if (dobj.getCredentialStoreDefName() != null) {
         this.setCredentialStoreDefName(dobj.getCredentialStoreDefName());
      }
      if (dobj.getDescription() != null) {
         this.setDescription(dobj.getDescription());
      }
      if (dobj.getImplementationClass() != null) {
         this.setImplementationClass(dobj.getImplementationClass());
      }
      if (dobj.getIsActive() != null) {
         this.setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
      }
      if (dobj.getVersionNumber() != null) {
         this.setVersionNumber(dobj.getVersionNumber());
      }
   }

   public void setCredentialStoreApiTextDBRows(List<CredentialStoreApiTextDBRow> pCredentialStoreApiTextDBRows) {
      mCredentialStoreApiTextDBRows = pCredentialStoreApiTextDBRows;
   }

   /**
    * Reads from the database only on the first call while the field is null, using the transaction
    * bound to the current thread rather than a passed one; later calls return the cached list.
    */
   public List<CredentialStoreApiTextDBRow> getCredentialStoreApiTextDBRows() throws SQLException {
      if (mCredentialStoreApiTextDBRows == null) {
         ReadJoinedDBRows<CredentialStoreDefDBRow, CredentialStoreApiTextDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, this.getCredentialStoreApiTextJoinDef());
         util.readChildRows();
      }
      return mCredentialStoreApiTextDBRows;
   }

   /**
    * Links this row's CREDENTIALSTOREDEFID column to the same column in the API text table; the
    * other two join definitions follow the same pattern for their child tables.
    */
   public FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStoreApiTextDBRow> getCredentialStoreApiTextJoinDef() {
      return new FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStoreApiTextDBRow>("CredentialStoreApiTextDBRows")
            .parent(this.getDef(), CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX)
            .child(CredentialStoreApiTextDBRow.getTableDef(), CredentialStoreApiTextDBRow.CREDENTIALSTOREDEFID_INDEX);
   }

   /**
    * Splits a whole API text value across chunk rows, comparing it with the existing chunks, which
    * the getter loads first, and returns whether the stored value changed.
    */
   public boolean manageCredentialStoreApiTextDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException {
      ManageChunkedRowsFromWholeValue<CredentialStoreApiTextDBRow> util = new ManageChunkedRowsFromWholeValue<>();
      util.setParentRow(this);
      util.setExistingChunkedRows(this.getCredentialStoreApiTextDBRows());
      util.setJoinDef(this.getCredentialStoreApiTextJoinDef());
      boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);

      // If whole value is changed,then calling setValid(false) will cause the Row to be validated on Flush
      if (!this.isNew() && valueChanged) {
         this.setValid(false);
      }

      return valueChanged;
   }

   /**
    * Rebuilds the full API text by joining the chunk rows loaded by the getter.
    */
   public String getCredentialStoreApiText() throws SQLException {
      GetWholeValueFromChunkedRows<CredentialStoreApiTextDBRow> util = new GetWholeValueFromChunkedRows<>();
      util.setChunkedRows(this.getCredentialStoreApiTextDBRows());
      return util.toWholeValue();
   }

   public void setCredentialStoreInputDefDBRows(List<CredentialStoreInputDefDBRow> pCredentialStoreInputDefDBRows){
      mCredentialStoreInputDefDBRows = pCredentialStoreInputDefDBRows;
   }


   /**
    * Same lazy pattern as the API text getter: a null field triggers one read through the input
    * definition join.
    */
   public List<CredentialStoreInputDefDBRow> getCredentialStoreInputDefDBRows() throws SQLException {
      if(mCredentialStoreInputDefDBRows == null){
         ReadJoinedDBRows<CredentialStoreDefDBRow, CredentialStoreInputDefDBRow> util =
            new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, this.getCredentialStoreInputDefJoinDef());
         util.readChildRows();
      }

      return mCredentialStoreInputDefDBRows;
   }

   public FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStoreInputDefDBRow> getCredentialStoreInputDefJoinDef(){
      return new FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStoreInputDefDBRow>("CredentialStoreInputDefDBRows")
         .parent(this.getDef(), CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX)
         .child(CredentialStoreInputDefDBRow.getTableDef(), CredentialStoreInputDefDBRow.CREDENTIALSTOREDEFID_INDEX);
   }

   public void setCredentialStorePropDefDBRows(List<CredentialStorePropDefDBRow> pCredentialStorePropDefDBRows){
      mCredentialStorePropDefDBRows = pCredentialStorePropDefDBRows;
   }


   /**
    * Same lazy pattern again, for the property definition child table.
    */
   public List<CredentialStorePropDefDBRow> getCredentialStorePropDefDBRows() throws SQLException {
      if(mCredentialStorePropDefDBRows == null){
         ReadJoinedDBRows<CredentialStoreDefDBRow, CredentialStorePropDefDBRow> util =
            new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, this.getCredentialStorePropDefJoinDef());
         util.readChildRows();
      }

      return mCredentialStorePropDefDBRows;
   }

   public FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStorePropDefDBRow> getCredentialStorePropDefJoinDef(){
      return new FlexRowJoinDef<CredentialStoreDefDBRow, CredentialStorePropDefDBRow>("CredentialStorePropDefDBRows")
         .parent(this.getDef(), CredentialStoreDefDBRow.CREDENTIALSTOREDEFID_INDEX)
         .child(CredentialStorePropDefDBRow.getTableDef(), CredentialStorePropDefDBRow.CREDENTIALSTOREDEFID_INDEX);
   }

   @Override
   public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "_initializeCalledFromCreate";
      LOG.logFinerEntering(methodName, new Object[]{pTxn});
      super._initializeCalledFromCreate(pTxn);
      this.setCredentialStoreDefId(this._nextSequenceNumber("CREDENTIAL_SEQ"));
      this.setIsCustom("Y");
      this.setIsActive("Y");
      // Empty child lists mark a new row as having no children, so the lazy getters never query
      // the database for them.
      this.setCredentialStoreApiTextDBRows(new ArrayList<CredentialStoreApiTextDBRow>());
      this.setCredentialStoreInputDefDBRows(new ArrayList<CredentialStoreInputDefDBRow>());
      this.setCredentialStorePropDefDBRows(new ArrayList<CredentialStorePropDefDBRow>());
      LOG.logFinerExiting(methodName);
   }

   @Override
   public void _beforeCommit() throws SQLException {
      super._beforeCommit();
      this.validateApiOrImplClassRequired();
      this.validateGroovyApiIsNotValid();
      this.validateDuplicatePropertyInputNames();
   }

   @Override
   public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "_beforeDML";
      LOG.logFinerEntering(methodName, new Object[]{pDMLType});
      super._beforeDML(pDMLType, pTxn);

      // A cache clear tracker is registered for every DML type, whether insert, update or delete.
      pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialStoreDefDBRow.class));
      LOG.logFinerExiting(methodName);
   }

   @Override
   protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialStoreDefDBRow>> pAllValidators) {
      String methodName = "_defineAdditionalValidators";
      LOG.logFinerEntering(methodName, new Object[]{pAllValidators});
      super._defineAdditionalValidators(pAllValidators);

      // Both flag columns must hold yes/no values.
      pAllValidators.add(_yesNoValidator(CredentialStoreDefDBRow.ISACTIVE_INDEX));
      pAllValidators.add(_yesNoValidator(CredentialStoreDefDBRow.ISCUSTOM_INDEX));

      LOG.logFinerExiting(methodName);
   }

   @Override
   public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "_customValidate";
      LOG.logFinerEntering(methodName, new Object[]{pTxn});
      super._customValidate(pTxn);
      this.validateIsActive(pTxn);

      LOG.logFinerExiting(methodName);
   }

   /**
    * Fails only when both the implementation class is empty and the cached API text list is empty;
    * either one alone is enough. It reads the field directly, not through the lazy getter.
    */
   private void validateApiOrImplClassRequired() throws SQLException {
      String methodName = "validateApiOrImplClassRequired";
      LOG.logFinerEntering(methodName);
      if (FlexCommonUtils.isEmpty(this.getImplementationClass()) && FlexCommonUtils.isEmpty(mCredentialStoreApiTextDBRows)) {
         throw new FlexDeployValidationException("FDML-30007");
      }
      LOG.logFinerExiting(methodName);
   }

   /**
    * Runs only when the joined API text is non-empty; the script is checked by
    * GenericCredentialStoreScript and a failed check throws with the script text attached.
    */
   private void validateGroovyApiIsNotValid() throws SQLException {
      String methodName = "validateGroovyApiIsNotValid";
      LOG.logFinerEntering(methodName);
      String script = getCredentialStoreApiText();
      if (FlexCommonUtils.isNotEmpty(script)) {
         GenericCredentialStoreScript g = new GenericCredentialStoreScript(script);
         if (!g.validate(true)) {
            throw new FlexDeployValidationException("FDML-30008", script);
         }
      }
      LOG.logFinerExiting(methodName);
   }

   /**
    * Rejects any input name that equals a property name; for example properties host and port with
    * inputs user and port throw on port. Repeats within one list are not checked. Both cached
    * lists are read directly, so they must already be loaded or set.
    */
   private void validateDuplicatePropertyInputNames() throws SQLException {
      String methodName = "validateDuplicatePropertyInputNames";
      LOG.logFinerEntering(methodName);
      List<String> names = new ArrayList<String>();

      // Accumulate Property Names
      mCredentialStorePropDefDBRows.stream().forEach(row -> names.add(row.getPropertyName()));

      // Loop through Input Names and check against Property names
      mCredentialStoreInputDefDBRows.stream().forEach(row -> {
         if (names.contains(row.getInputName())) {
            throw new FlexDeployValidationException("FDML-30022");
         }
      });
      LOG.logFinerExiting(methodName);
   }

   /**
    * Only a change to "N" is checked: one query selects credential store names whose definition ID
    * matches this row, and any result refuses the deactivation.
    */
   private void validateIsActive(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "validateIsActive";
      LOG.logFinerEntering(methodName, new Object[]{pTxn});
      if ("N".equals(this.getIsActive())) {
         FlexSelectPartialStatement<CredentialStoreDBRow> stmt =
            new FlexSelectPartialStatement<CredentialStoreDBRow>(pTxn, CredentialStoreDBRow.getTableDef(), 1);
         stmt.select(CredentialStoreDBRow.CREDENTIALSTORENAME_NAME);
         stmt.andWhere(CredentialStoreDBRow.CREDENTIALSTOREDEFID_NAME, this.getCredentialStoreDefId());
         stmt.execute();

         List<CredentialStoreDBRow> rows = stmt.getRows();
         if (FlexCommonUtils.isNotEmpty(rows)) {
            throw new FlexDeployValidationException("FDML-30024");
         }
      }
      LOG.logFinerExiting(methodName);
   }

   /**
    * Applies to built-in rows, where IsCustom is "N"; for these, only the user name "autoupload"
    * may proceed, and custom rows always pass.
    */
   private void validateNotCustomCanNotBeUpdatedOrDeleted() {
      if (this.getIsCustom().equals("N") && !"autoupload".equals(this.getCurrentUserName())) {
         throw new FlexDeployValidationException("FDML-30057");
      }
   }

   @Override
   public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "_beforeUpdate";
      LOG.logFinerEntering(methodName, new Object[]{pTxn});
      super._beforeUpdate(pTxn);

      validateNotCustomCanNotBeUpdatedOrDeleted();

      LOG.logFinerExiting(methodName);
   }

   @Override
   public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "_beforeDelete";
      LOG.logFinerEntering(methodName, new Object[]{pTxn});
      super._beforeDelete(pTxn);

      // Built-in providers may only be deleted by the upload user
      validateNotCustomCanNotBeUpdatedOrDeleted();

      // Delete child rows
      cascadeDelete(pTxn);

      LOG.logFinerExiting(methodName);
   }

   /**
    * Credential stores are not deleted here; if any still reference this definition the delete is
    * refused and all their names are listed in the error, for example two stores named A and B.
    */
   private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "cascadeDelete";
      LOG.logFinerEntering(methodName);

      // Validate to ensure that there are no dependent Credential Store rows that are associated with
      // this credential store provider.
      List<CredentialStoreDBRow> credentialStoreRows = getChildCredentialStores(pTxn);
      if (credentialStoreRows.size() > 0) {
         List<String> credentialStoreNames = new ArrayList<>();
         credentialStoreRows.stream().forEach(row -> credentialStoreNames.add(row.getCredentialStoreName()));
         throw new FlexDeployValidationException("FDML-30056", FlexCommonUtils.toString(credentialStoreNames));
      }

      // Delete all dependent credential store api text rows
      deleteCredentialStoreApiTextRows(pTxn);

      // Delete all dependent credential store input definition rows
      deleteCredentialStoreInputDefRows(pTxn);

      // Delete all dependent credential store property definition rows
      deleteCredentialStorePropDefRows(pTxn);

      LOG.logFinerExiting(methodName);
   }

   /**
    * Loads full credential store rows with a matching definition ID; an empty list means nothing
    * depends on this definition.
    */
   private List<CredentialStoreDBRow> getChildCredentialStores(FlexDeployAPITransaction pTxn) throws SQLException {
      FlexDBQueryCriteria query = CredentialStoreDBRow.getTableDef().createQueryCriteria();
      query.andEqual(CredentialStoreDBRow.CREDENTIALSTOREDEFID_INDEX, getCredentialStoreDefId());
      return CredentialStoreDBRow.getTableDef().selectAll(pTxn, query);
   }

   /**
    * Deletes every API text chunk for this ID in one statement, without loading the rows. The
    * cached list in this object is left unchanged, and the same holds for the two methods below.
    */
   private void deleteCredentialStoreApiTextRows(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "deleteCredentialStoreApiTextRows";
      LOG.logInfo(methodName, "Deleting api text rows for credential store provider {0}", new Object[]{getCredentialStoreDefId()});
      FlexDeleteStatement<CredentialStoreApiTextDBRow> keyDel = new FlexDeleteStatement<CredentialStoreApiTextDBRow>(pTxn, CredentialStoreApiTextDBRow.getTableDef());
      keyDel.andWhere(CredentialStoreApiTextDBRow.CREDENTIALSTOREDEFID_NAME, getCredentialStoreDefId());
      keyDel.execute();
   }

   /**
    * Same bulk delete by definition ID, for the input definition table.
    */
   private void deleteCredentialStoreInputDefRows(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "deleteCredentialStoreInputDefRows";
      LOG.logInfo(methodName, "Deleting input definition rows for credential store provider {0}", new Object[]{getCredentialStoreDefId()});
      FlexDeleteStatement<CredentialStoreInputDefDBRow> keyDel = new FlexDeleteStatement<CredentialStoreInputDefDBRow>(pTxn, CredentialStoreInputDefDBRow.getTableDef());
      keyDel.andWhere(CredentialStoreInputDefDBRow.CREDENTIALSTOREDEFID_NAME, getCredentialStoreDefId());
      keyDel.execute();
   }

   /**
    * Same bulk delete by definition ID, for the property definition table.
    */
   private void deleteCredentialStorePropDefRows(FlexDeployAPITransaction pTxn) throws SQLException {
      String methodName = "deleteCredentialStorePropDefRows";
      LOG.logInfo(methodName, "Deleting property definition rows for credential store provider {0}", new Object[]{getCredentialStoreDefId()});
      FlexDeleteStatement<CredentialStorePropDefDBRow> keyDel = new FlexDeleteStatement<CredentialStorePropDefDBRow>(pTxn, CredentialStorePropDefDBRow.getTableDef());
      keyDel.andWhere(CredentialStorePropDefDBRow.CREDENTIALSTOREDEFID_NAME, getCredentialStoreDefId());
      keyDel.execute();
   }

   @Override
   public void _afterCommit() {
      super._afterCommit();
      CredentialStoreProviderCache.singleton().clear();
   }
}
