/*
 * Reads and writes deploy windows and their approval-group child rows on the transaction held by
 * the superclass, and works out which folder's windows apply to a given folder. Lookups walk the
 * cached folder hierarchy to the first folder whose window override is set, or to the root. They
 * then select windows by that folder id, read the approval groups for the whole batch, and convert
 * each row with toDeployWindowDataObject. Create, update and patch each run validate first, which
 * may mark the root folder as overridden. They then write the window row and sync its approval
 * groups through manageDeployWindows. Overriding a folder copies its inherited windows onto it;
 * removing an override deletes the folder's own windows and returns what it now inherits.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.DeployWindowApprovalGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.DeployWindowDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.DeployWindowTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DeployWindowApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.fd.model2.pojo.FolderDeployWindowsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * JDBC based Deploy Window data manipulation layer.
 */
public class ConfigureDeployWindowDBAccess extends AbstractDBAccess {
   private static final String CLZ_NAM = ConfigureDeployWindowDBAccess.class.getName();
   /**
    * Most methods log entry and exit at finer level; the two folder override methods log their
    * entry at info level.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Every query and write below runs on this transaction, including those made through the
    * FolderDBAccess instances created in validate and the override methods.
    */
   public ConfigureDeployWindowDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Picks the first folder in the hierarchy list from FolderPathCache that either has its
    * override flag set or has no parent, then returns the windows stored on that folder.
    */
   public FolderDeployWindowsDataObject getDeployWindowsForFolder(Long pFolderId) throws SQLException {
      final String methodName = "getDeployWindowsForFolder";
      LOG.logFinerEntering(methodName, pFolderId);

      //Get the folder Id on which windows must be mapped.
      List<CachedFolderSummary> folders = FolderPathCache.singleton().getFolderHierarchy(pFolderId);
      // Stays null if no folder in the list qualifies, for example when the hierarchy list is
      // empty.
      Long overriddenFolderId = null;
      for (CachedFolderSummary folder : folders) {
         // A folder with no parent is the root, so the root owns windows even when its flag is not
         // set. For a list [C not overridden, B overridden, A root] the loop stops at B and never
         // reaches A.
         if (folder.isWindowOverridden() || folder.getParentFolderID() == null) {
            overriddenFolderId = folder.getFolderID();
            break;
         }
      }

      FolderDeployWindowsDataObject result = new FolderDeployWindowsDataObject();
      // When no folder qualified, the result is returned with its folder id and windows left
      // unset.
      if (overriddenFolderId != null) {
         result.setFolderId(overriddenFolderId);
         //Now get windows mapped to this overriden folder id.
         FlexDBQueryCriteria queryCriteria = DeployWindowDBRow.getTableDef().createQueryCriteria();
         queryCriteria.andEqual(DeployWindowDBRow.FOLDERID_INDEX, overriddenFolderId);
         List<DeployWindowDBRow> rows = DeployWindowDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
         result.setWindows(retrieveChildRowsDataForDeployWindowObjects(rows));
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Returns null when no row has that primary key; otherwise the returned object carries the
    * window's approval groups.
    */
   public DeployWindowDataObject getDeployWindowById(Long pDeployWindowId) throws SQLException {
      final String methodName = "getDeployWindowById";
      LOG.logFinerEntering(methodName, pDeployWindowId);
      DeployWindowDataObject result = null;

      DeployWindowDBRow row = DeployWindowDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pDeployWindowId);
      if (row != null) {
         result = toDeployWindowDataObject(row);
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * The parent row is inserted before manageDeployWindows runs, so the approval groups are
    * managed against a row that already exists in the database.
    */
   public DeployWindowDataObject createDeployWindow(DeployWindowDataObject pPojo) throws SQLException {
      final String methodName = "createDeployWindow";
      LOG.logFinerEntering(methodName, pPojo);
      validate(pPojo);

      DeployWindowDBRow row = DeployWindowDBRow.getTableDef().createNewRow(getTransaction());
      row.fromDataObject(pPojo);
      row.insert(getTransaction());

      // With pPatch false, the approval group list on pPojo is treated as the full set rather than
      // a partial one, following the flag's contract on manageDeployWindows. The return value is
      // not needed here because the row was just inserted.
      manageDeployWindows(row, pPojo, false);

      // The result is built from the row rather than returned as pPojo, and its approval groups
      // come from the row's child rows.
      DeployWindowDataObject result = toDeployWindowDataObject(row);
      LOG.logFinerExiting(methodName, result);
      return result;

   }

   /**
    * Locks the row with selectByPrimaryKeyForUpdate, overwrites it from the object, and syncs the
    * approval groups. Only then does it write the row, passing along whether any child rows
    * changed.
    */
   public DeployWindowDataObject updateDeployWindow(DeployWindowDataObject pDeployWindowDataObject) throws SQLException {
      final String methodName = "updateDeployWindow";
      LOG.logFinerEntering(methodName, pDeployWindowDataObject);
      validate(pDeployWindowDataObject);

      DeployWindowDBRow row = DeployWindowDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pDeployWindowDataObject.getWindowId());
      row.fromDataObject(pDeployWindowDataObject);

      boolean approvalGroupsUpdated = manageDeployWindows(row, pDeployWindowDataObject, false);

      row.update(getTransaction(), approvalGroupsUpdated);
      DeployWindowDataObject result = toDeployWindowDataObject(row);
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * fromDataObjectPatch applies the object as a partial change to the locked row. Approval groups
    * are processed only when the object carries a non-null list, and that list goes through
    * manageDeployWindows as in updateDeployWindow. A null list leaves existing groups alone and
    * passes false to row.update.
    */
   public DeployWindowDataObject patchDeployWindow(DeployWindowDataObject pDeployWindowDataObject) throws SQLException {
      final String methodName = "patchDeployWindow";
      LOG.logFinerEntering(methodName, pDeployWindowDataObject);
      validate(pDeployWindowDataObject);

      DeployWindowDBRow row = DeployWindowDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pDeployWindowDataObject.getWindowId());
      row.fromDataObjectPatch(pDeployWindowDataObject);

      //Now process the child rows.
      boolean deployWindowApprovalGroupsUpdated = false;
      if (pDeployWindowDataObject.getDeployWindowApprovalGroups() != null) {
         deployWindowApprovalGroupsUpdated = manageDeployWindows(row, pDeployWindowDataObject, false);
      }

      row.update(getTransaction(), deployWindowApprovalGroupsUpdated);
      DeployWindowDataObject result = toDeployWindowDataObject(row);
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * An id that matches no row is ignored without an exception, so repeated deletes of the same id
    * are harmless here.
    */
   public void deleteDeployWindow(Long pDeployWindowId) throws SQLException {
      final String methodName = "deleteDeployWindow";
      LOG.logFinerEntering(methodName, pDeployWindowId);

      DeployWindowDBRow row = DeployWindowDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pDeployWindowId);
      if (row != null) {
         row.delete(getTransaction());
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Throws on null input. When a folder id is given, that folder must already be overridden or be
    * the root. For the root, the flag is set to Y and saved as a side effect. Example: a window
    * for folder 5 whose flag is N and whose parent is 1 fails with FDML-08001 and the folder's
    * name. A null folder id skips the folder checks entirely.
    */
   private void validate(DeployWindowDataObject pPojo) throws SQLException {
      if (pPojo == null) {
         throw new FlexDeployMissingRequiredInputException("DeployWindow");
      }

      //Windows may only be mapped to an overridden folder or the root folder.
      if (pPojo.getFolderId() != null) {
         FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
         FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pPojo.getFolderId());
         // Only the literal "Y" counts as overridden; "N", null or any other value falls into the
         // check below.
         if (!"Y".equals(folderRow.getWindowOverridden())) {
            if (folderRow.getParentFolderId() != null) {
               throw new FlexDeployValidationException("FDML-08001", folderRow.getFolderName());
            } else {
               //This must be root folder. Mark the window override as true;
               folderRow.setWindowOverridden("Y");
               folderRow.update(getTransaction());
            }
         }
      }
   }

   /**
    * Selects every window whose id is in the list with a single IN criterion, then reads the
    * approval groups for all returned rows together.
    */
   public List<DeployWindowDataObject> getDeployWindowsIN(List<Long> pDeployWindowIds) throws SQLException {
      final String methodName = "getDeployWindowsIN";
      LOG.logFinerEntering(methodName, pDeployWindowIds);

      FlexDBQueryCriteria criteria = DeployWindowDBRow.getTableDef().createQueryCriteria();
      criteria.andIN(DeployWindowDBRow.WINDOWID_INDEX, pDeployWindowIds);
      List<DeployWindowDBRow> rows = DeployWindowDBRow.getTableDef().selectAll(getTransaction(), criteria);

      List<DeployWindowDataObject> pojoList = retrieveChildRowsDataForDeployWindowObjects(rows);

      LOG.logFinerExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Filtering, ordering and paging are all done by selectAll2. The object response is built from
    * the row response, and its items are then replaced with the converted windows in the same
    * order.
    */
   public PaginatedResponse<DeployWindowDataObject> getDeployWindowsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
         FlexPageInput pPageInput) throws SQLException {
      final String methodName = "getDeployWindowsByQueryAndOrderCriteria";
      LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

      PaginatedResponse<DeployWindowDBRow> rowResponse =
            DeployWindowTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

      PaginatedResponse<DeployWindowDataObject> deployWindowObjectResponse = new PaginatedResponse<DeployWindowDataObject>(rowResponse);

      deployWindowObjectResponse.setItems(retrieveChildRowsDataForDeployWindowObjects(rowResponse.getItems()));

      LOG.logFinerExiting(methodName, deployWindowObjectResponse);
      return deployWindowObjectResponse;
   }

   /**
    * Reads the windows in effect before touching the folder, so they are the inherited ones. If
    * the folder's flag is exactly "N", it sets the flag to Y and creates a copy of each inherited
    * window on pFolderId. In every other case it returns the effective windows unchanged,
    * including an already overridden folder, another flag value or a missing folder.
    */
   public FolderDeployWindowsDataObject overrideDeployWindowsForFolder(Long pFolderId) throws SQLException {
      final String methodName = "overrideDeployWindowsForFolder";
      LOG.logInfoEntering(methodName, pFolderId);

      //Get the deploy windows currently in effect for the folder
      FolderDeployWindowsDataObject folderWindows = getDeployWindowsForFolder(pFolderId);
      List<DeployWindowDataObject> updatedWindows = new ArrayList<DeployWindowDataObject>();

      // get current ID folder by id
      FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());

      FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);
      if (folderRow != null && "N".equals(folderRow.getWindowOverridden())) {

         //Update folder override to Y
         folderRow.setWindowOverridden("Y");
         // This must come before the createDeployWindow calls, because validate rejects a non-root
         // folder whose flag is not Y.
         folderRow.update(getTransaction());

         //assign deploy windows the current folder id.
         for (DeployWindowDataObject window : folderWindows.getWindows()) {
            // The inherited window objects are re-pointed and used as input; the list returned
            // holds the windows created from them.
            window.setFolderId(pFolderId);
            updatedWindows.add(createDeployWindow(window));
         }
      } else {
         updatedWindows = folderWindows.getWindows();
      }

      FolderDeployWindowsDataObject response = new FolderDeployWindowsDataObject();
      // The response always names pFolderId, even in the else branch, where the windows may belong
      // to an ancestor folder.
      response.setFolderId(pFolderId);
      response.setWindows(updatedWindows);

      LOG.logFinerExiting(methodName, updatedWindows);
      return response;
   }

   /**
    * Returns null when the folder is not found. For an overridden folder, it deletes each window
    * stored on the folder, clears the flag and returns the windows effective for the parent. For a
    * folder that is not overridden, it changes nothing and returns the folder's effective windows.
    */
   public FolderDeployWindowsDataObject removeOverrideDeployWindowsForFolder(Long pFolderId) throws SQLException {

      final String methodName = "removeOverrideDeployWindowsForFolder";
      LOG.logInfoEntering(methodName, pFolderId);

      // get current ID folder by id
      FolderDeployWindowsDataObject deployWindowsOfOverriddenFolder = null;
      FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());

      FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);
      if (folderRow != null) {
         if ("Y".equals(folderRow.getWindowOverridden())) {
            //This is override enabled folder. it needs to be disabled.

            //Now delete all deploy windows of this folder.
            FlexDBQueryCriteria queryCriteria = DeployWindowDBRow.getTableDef().createQueryCriteria();
            queryCriteria.andEqual(DeployWindowDBRow.FOLDERID_INDEX, pFolderId);
            List<DeployWindowDBRow> deployWindowsForCurrentFolder = DeployWindowDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
            for (DeployWindowDBRow row : deployWindowsForCurrentFolder) {
               // deleteDeployWindow selects each row again by its id before deleting it.
               deleteDeployWindow(row.getWindowId());
            }

            folderRow.setWindowOverridden("N");
            folderRow.update(getTransaction());
            // By this point the folder's own windows are gone and its flag is N, so what it now
            // inherits is read starting from its parent.
            deployWindowsOfOverriddenFolder = getDeployWindowsForFolder(folderRow.getParentFolderId());
         } else {
            deployWindowsOfOverriddenFolder = getDeployWindowsForFolder(folderRow.getFolderId());
         }

      }
      LOG.logFinerExiting(methodName, deployWindowsOfOverriddenFolder);
      return deployWindowsOfOverriddenFolder;
   }

   /**
    * This method is used to insert, update and delete DeployWindow_ApprovalGroup rows for a DeployWindow row.
    * 
    * @param pDeployWindowDBRow
    * @param pDeployWindowDataObject
    * @param pPatch                  If set to <code>true</code>, then only the rows present in the pojo object will be processed. Other rows already existing in the database will be left as is.
    * @returns boolean. <code>true</code> if the child rows were updated.
    * @throws SQLException
    */
   private boolean manageDeployWindows(DeployWindowDBRow pDeployWindowDBRow, DeployWindowDataObject pDeployWindowDataObject, boolean pPatch) throws SQLException {
      final String methodName = "manageDeployWindows";
      LOG.logFinerEntering(methodName, pDeployWindowDBRow, pDeployWindowDataObject, pPatch);
      boolean isUpdated = false;

      // The helper works under the parent row's approval group join definition, and child rows are
      // matched by group id.
      ManageChildRows<DeployWindowDataObject, DeployWindowApprovalGroupDataObject, DeployWindowDBRow, DeployWindowApprovalGroupDBRow> util =
            new ManageChildRows<DeployWindowDataObject, DeployWindowApprovalGroupDataObject, DeployWindowDBRow, DeployWindowApprovalGroupDBRow>(
                  pDeployWindowDBRow.getDeployWindowApprovalGroupJoinDef());
      util.setParentRow(pDeployWindowDBRow);
      util.setChildExistCheckAttributeIndex(DeployWindowApprovalGroupDBRow.GROUPID_INDEX);
      util.setChildExistCheckAttributeName(DeployWindowApprovalGroupDBRow.GROUPID_NAME);
      // Marks the group id as a required attribute on each approval group child.
      util.setChildExistCheckAttributeRequired(true);

      util.manageChildRows(getTransaction(), pDeployWindowDataObject.getDeployWindowApprovalGroups(), pPatch);
      // The result mirrors the helper's isUpdated, so callers learn whether any child row was
      // inserted, updated or deleted.
      if (util.isUpdated()) {
         isUpdated = true;
      }

      LOG.logFinerExiting(methodName, isUpdated);
      return isUpdated;
   }

   /**
    * The returned object always gets a non-null approval group list, empty when the row has no
    * child rows. The groups come from rows already attached to the window row, such as those
    * loaded by retrieveChildRowsDataForDeployWindowObjects.
    */
   protected DeployWindowDataObject toDeployWindowDataObject(DeployWindowDBRow pDeployWindowRow) throws SQLException {
      final String methodName = "toDeployWindowDataObject";
      LOG.logFinerEntering(methodName, pDeployWindowRow);

      DeployWindowDataObject pojo = pDeployWindowRow.toDataObject();

      //Now do the child rows.
      List<DeployWindowApprovalGroupDataObject> deployWindowApprovalGroupDataObjects = new ArrayList<DeployWindowApprovalGroupDataObject>();
      for (DeployWindowApprovalGroupDBRow deployWindowApprovalGroupRow : pDeployWindowRow.getDeployWindowApprovalGroupDBRows()) {
         deployWindowApprovalGroupDataObjects.add(deployWindowApprovalGroupRow.toDataObject());
      }
      pojo.setDeployWindowApprovalGroups(deployWindowApprovalGroupDataObjects);

      LOG.logFinerExiting(methodName, pojo);
      return pojo;
   }

   /**
    * For a non-empty list, the approval groups of all rows are read in one pass using the first
    * row's join definition before any conversion. The output keeps the input order.
    */
   protected List<DeployWindowDataObject> retrieveChildRowsDataForDeployWindowObjects(List<DeployWindowDBRow> pDeployWindowRows) throws SQLException {
      final String methodName = "retrieveChildRowsDataForDeployWindowObjects";
      LOG.logFinerEntering(methodName, pDeployWindowRows);

      List<DeployWindowDataObject> pojoList = new ArrayList<DeployWindowDataObject>();

      if (pDeployWindowRows != null && FlexCommonUtils.isNotEmpty((pDeployWindowRows))) {
         ReadJoinedDBRows<DeployWindowDBRow, DeployWindowApprovalGroupDBRow> readChildrenRows =
               new ReadJoinedDBRows<DeployWindowDBRow, DeployWindowApprovalGroupDBRow>(getTransaction(), pDeployWindowRows,
                     pDeployWindowRows.get(0).getDeployWindowApprovalGroupJoinDef());
         readChildrenRows.readChildRows();
      }

      for (DeployWindowDBRow row : pDeployWindowRows) {
         DeployWindowDataObject userObject = toDeployWindowDataObject(row);
         pojoList.add(userObject);
      }

      LOG.logFinerExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Resolves the owning folder exactly as getDeployWindowsForFolder does, then narrows the
    * selection to active windows ("Y") for the given environment and workflow type.
    */
   public FolderDeployWindowsDataObject getDeployWindowsForWorkflowRequestRow(Long pFolderId, Long pEnvironmentId, String pWorkflowType) throws SQLException {
      final String methodName = "getDeployWindowsForWorkflowRequestRow";
      LOG.logFinerEntering(methodName, pFolderId, pEnvironmentId, pWorkflowType);

      //Get the folder Id on which windows must be mapped.
      List<CachedFolderSummary> folders = FolderPathCache.singleton().getFolderHierarchy(pFolderId);
      Long overriddenFolderId = null;
      for (CachedFolderSummary folder : folders) {
         if (folder.isWindowOverridden() || folder.getParentFolderID() == null) {
            overriddenFolderId = folder.getFolderID();
            break;
         }
      }

      FolderDeployWindowsDataObject result = new FolderDeployWindowsDataObject();
      if (overriddenFolderId != null) {
         result.setFolderId(overriddenFolderId);
         //Now get windows mapped to this overridden folder id.
         FlexDBQueryCriteria queryCriteria = DeployWindowDBRow.getTableDef().createQueryCriteria();
         queryCriteria.andEqual(DeployWindowDBRow.FOLDERID_INDEX, overriddenFolderId);
         //Windows which are of the same environment and same workflow type
         queryCriteria.andEqual(DeployWindowDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
         queryCriteria.andEqual(DeployWindowDBRow.ISACTIVE_INDEX, "Y");
         // Any type other than the PREDEPLOY name, including null, is matched as "DEPLOY-UTILITY".
         // For example, "PREDEPLOY" selects PREDEPLOY windows, while "DEPLOY" selects
         // DEPLOY-UTILITY windows.
         String workflowType = "DEPLOY-UTILITY";
         if (Project.ProjectWFTypeEnum.PREDEPLOY.name().equals(pWorkflowType)) {
            workflowType = Project.ProjectWFTypeEnum.PREDEPLOY.name();
         }
         queryCriteria.andEqual(DeployWindowDBRow.WORKFLOWTYPE_INDEX, workflowType);
         List<DeployWindowDBRow> rows = DeployWindowDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
         result.setWindows(retrieveChildRowsDataForDeployWindowObjects(rows));
      }
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * The returned rows have only three columns loaded, so callers should read only the
    * environment, window and folder ids from them. pRangeSize is passed straight to the statement.
    */
   public List<DeployWindowDBRow> getPartiallyFilledDeployWindowRowsForEnvironment(Long pEnvironmentId, int pRangeSize) throws SQLException {
      final String methodName = "getPartiallyFilledDeployWindowRowsForEnvironment";
      LOG.logFinerEntering(methodName, pEnvironmentId, pRangeSize);
      //Only the environment, window and folder ids are read for the given environment.
      FlexSelectPartialStatement<DeployWindowDBRow> stmt = new FlexSelectPartialStatement<DeployWindowDBRow>(getTransaction(), DeployWindowDBRow.getTableDef(), pRangeSize);
      stmt.select(DeployWindowDBRow.ENVIRONMENTID_NAME);
      stmt.select(DeployWindowDBRow.WINDOWID_NAME);
      stmt.select(DeployWindowDBRow.FOLDERID_NAME);
      stmt.andWhere(DeployWindowDBRow.ENVIRONMENTID_NAME, pEnvironmentId);
      stmt.execute();
      List<DeployWindowDBRow> rows = stmt.getRows();
      LOG.logFinerExiting(methodName, rows);
      return rows;

   }

}
