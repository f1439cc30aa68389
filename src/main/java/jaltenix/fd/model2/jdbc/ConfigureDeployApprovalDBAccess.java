package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.DeployApprovalDBRow;
import jaltenix.fd.model2.jdbc.entities.DeployApprovalGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.DeployApprovalTicketFldDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalTicketFldGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalTicketFldDataObject;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Class is used for managing create, update and retrieval of data associated with Deploy Approval
 *
 */
public class ConfigureDeployApprovalDBAccess extends AbstractDBAccess
{
   private static final String CLZ_NAM = ConfigureDeployApprovalDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public ConfigureDeployApprovalDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Gets Deploy Approvals for a Folder. Checks if the current folder or any of its parent folders has deploy approvals overridden and returns
    * the Deploy Approvals for that Folder or parent Folder. It could be empty list if no Deploy approvals are configured for the Folder or its parents.
    *
    * @param pFolderId
    * @return {@link FolderDeployApprovalsDataObject} with the folderId the approvals belong to and its approvals
    * @throws SQLException
    */
   public FolderDeployApprovalsDataObject getDeployApprovalsForFolder(Long pFolderId) throws SQLException
   {
      String methodName = "getDeployApprovalsForFolder";
      LOG.logFinerEntering(methodName, pFolderId);

      // get the folder hierarchy, starting from the folder itself
      List<CachedFolderSummary> folders = FolderPathCache.singleton().getFolderHierarchy(pFolderId);
      Long overriddenFolderId = null;

      // Starting from the (lowest) folder itself. Go up till the top folder and stop whenever you find a folder for which deploy approvals are
      // overridden.
      for (CachedFolderSummary folder : folders)
      {
         // A folder without a parent always ends the walk, so the result belongs either to the
         // nearest overriding folder or to the top folder. If the hierarchy is empty, no folder id
         // and no approvals are set on the result.
         if (folder.isApprovalOverridden() || (folder.getParentFolderID() == null))
         {
            overriddenFolderId = folder.getFolderID();
            break;
         }
      }

      // Now just get the DeployApprovals for the folderId on which approvals are overridden or its the top(without parent).
      FolderDeployApprovalsDataObject result = new FolderDeployApprovalsDataObject();

      // This is null only when the hierarchy list was empty.
      if (overriddenFolderId != null)
      {
         result.setFolderId(overriddenFolderId);
         FlexDBQueryCriteria queryCriteria = DeployApprovalDBRow.getTableDef().createQueryCriteria();
         queryCriteria.andEqual(DeployApprovalDBRow.FOLDERID_INDEX, overriddenFolderId);
         List<DeployApprovalDBRow> rows = DeployApprovalDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
         result.setApprovals(retrieveChildRowsDataForDeployApprovalObjects(rows));
      }

      LOG.logFinerExiting(methodName, result);

      return result;
   }

   /**
    * Gets the DeployApproval POJO {@link DeployApprovalDataObject} for the given Id
    *
    * @param pId
    * @return DeployApprovalDataObject
    * @throws SQLException
    */
   public DeployApprovalDataObject getDeployApprovalById(Long pId) throws SQLException
   {
      LOG.logFinerEntering("getDeployApprovalById", pId);
      DeployApprovalDataObject pojo = null;
      DeployApprovalDBRow row = DeployApprovalDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pId);
      if (row != null)
          pojo = toDeployApprovalDataObject(row);
      LOG.logFinerExiting("getDeployApprovalById", pojo);
      return pojo;
   }

   /**
    * Creates a DeployApproval object {@link DeployApprovalDBRow}
    *
    * @param pDeployApprovalDataObject
    * @return DeployApproval POJO
    * @throws SQLException
    */
   public DeployApprovalDataObject createDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) throws SQLException
   {
      String methodName = "createDeployApproval";
      LOG.logFinerEntering("createDeployApproval", pDeployApprovalDataObject);

      // Validation can also mark a top folder as overridden, so it must run before the row is
      // built and inserted.
      validate(pDeployApprovalDataObject);

      DeployApprovalDBRow row = DeployApprovalDBRow.getTableDef().createNewRow(this.getTransaction());
      row.fromDataObject(pDeployApprovalDataObject);

      // The parent row is inserted first because the group and ticket field child rows below are
      // linked to it through its join definitions.
      row.insert(this.getTransaction());

      // Handle Approval Groups
      manageDeployApprovalGroups(row, pDeployApprovalDataObject, false);
      // A non-external approval keeps no ticket fields. Any ticket fields in the input are
      // replaced by an empty list before the ticket field step runs.
      if ("N".equals(row.getIsExternal()))
         pDeployApprovalDataObject.setApprovalTicketFlds(new ArrayList<DeployApprovalTicketFldDataObject>());
      // Handle Approval Ticket Fields
      manageDeployApprovalTicketFlds(row, pDeployApprovalDataObject, false);

      // The returned object is built from the row, so ticket fields whose metadata is missing or
      // inactive are left out.
      DeployApprovalDataObject pojo = toDeployApprovalDataObject(row);

      LOG.logFinerExiting("createDeployApproval", pojo);

      return pojo;
   }

   /**
    * Updates a DeployApproval object {@link DeployApprovalDBRow}
    *
    * @param pDeployApprovalDataObject
    * @return DeployApproval POJO
    * @throws SQLException
    */
   public DeployApprovalDataObject updateDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) throws SQLException
   {
      String methodName = "updateDeployApproval";
      LOG.logFinerEntering("updateDeployApproval", pDeployApprovalDataObject);

      // This runs before the row is locked, so validation may update the folder row even if the
      // approval id does not exist.
      validate(pDeployApprovalDataObject);

      // Lock the Deploy Approval so that only one transaction can update this approval at a time
      boolean approvalGroupsUpdated = false;
      boolean approvalTicketFldsUpdated = false;

      // Selecting for update locks this approval row for the rest of the transaction.
      DeployApprovalDBRow row = DeployApprovalDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pDeployApprovalDataObject.getApprovalId());

      // This is a full replace: every column is taken from the input object, unlike
      // fromDataObjectPatch in patchDeployApproval.
      row.fromDataObject(pDeployApprovalDataObject);

      // Handle Approval Groups
      approvalGroupsUpdated = manageDeployApprovalGroups(row, pDeployApprovalDataObject, false);
      // The external flag is read from the row after the input was copied in, so the new value
      // decides whether ticket fields are cleared.
      if ("N".equals(row.getIsExternal()))
         pDeployApprovalDataObject.setApprovalTicketFlds(new ArrayList<DeployApprovalTicketFldDataObject>());
      // Handle Approval Ticket Fields
      approvalTicketFldsUpdated = manageDeployApprovalTicketFlds(row, pDeployApprovalDataObject, false);

      // forceUpdate is used when group or ticket field rows changed. A plain update is used when
      // only the approval's own columns may have changed.
      if ((approvalGroupsUpdated) || approvalTicketFldsUpdated)
         row.forceUpdate(this.getTransaction());
      else
         row.update(this.getTransaction());

      DeployApprovalDataObject result = toDeployApprovalDataObject(row);

      LOG.logFinerExiting("updateDeployApproval", result);

      return result;
   }

   /**
    * Patches a DeployApproval object {@link DeployApprovalDBRow}
    *
    * @param pDeployApprovalDataObject
    * @return DeployApproval POJO
    * @throws SQLException
    */
   public DeployApprovalDataObject patchDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) throws SQLException
   {
      String methodName = "patchDeployApproval";
      LOG.logFinerEntering("patchDeployApproval", pDeployApprovalDataObject);

      validate(pDeployApprovalDataObject);

      // Lock the Deploy Approval so that only one transaction can update this approval at a time
      boolean approvalGroupsUpdated = false;
      boolean approvalTicketFldsUpdated = false;

      // Selecting for update locks this approval row for the rest of the transaction.
      DeployApprovalDBRow row = DeployApprovalDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pDeployApprovalDataObject.getApprovalId());

      // In patch mode the input carries only the values to change.
      row.fromDataObjectPatch(pDeployApprovalDataObject);

      // Handle Approval Groups
      if (pDeployApprovalDataObject.getApprovalGroups() != null)
         approvalGroupsUpdated = manageDeployApprovalGroups(row, pDeployApprovalDataObject, false);

      if ("N".equals(row.getIsExternal()))
         pDeployApprovalDataObject.setApprovalTicketFlds(new ArrayList<DeployApprovalTicketFldDataObject>());
      // Handle Approval Ticket Fields
      approvalTicketFldsUpdated = manageDeployApprovalTicketFlds(row, pDeployApprovalDataObject, true);

      if ((approvalGroupsUpdated) || approvalTicketFldsUpdated)
         row.forceUpdate(this.getTransaction());
      else
         row.update(this.getTransaction());

      DeployApprovalDataObject result = toDeployApprovalDataObject(row);

      LOG.logFinerExiting("patchDeployApproval", result);

      return result;
   }

   /**
    * Validates the input {@link DeployApprovalDataObject}
    * <p>
    * Throws an exception if input is null.
    * <p>
    * Throws an exception if user is not allowed to create a DeployApproval for the input Folder.
    *
    * @param pPojo
    * @throws SQLException
    */
   private void validate(DeployApprovalDataObject pPojo) throws SQLException
   {
      // A null input is rejected before any database access.
      if (pPojo == null)
      {
         throw new FlexDeployMissingRequiredInputException("DeployApproval");
      }

      if (pPojo.getFolderId() != null)
      {
         FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
         // The folder row is used without a null check, so the folder id is expected to exist.
         FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pPojo.getFolderId());
         // Approvals may be attached only to a folder that overrides approvals or to the top
         // folder.
         if (!"Y".equals(folderRow.getApprovalOverridden()))
         {
            // A non-top folder that does not override approvals is rejected. To add approvals
            // there, overrideDeployApprovalsForFolder must be called first.
            if (folderRow.getParentFolderId() != null)
            {
               throw new FlexDeployValidationException("FDML-05525", folderRow.getFolderName());
            }
            // A top folder is marked overridden on first use, so later hierarchy walks find it
            // through the flag as well as through its missing parent.
            folderRow.setApprovalOverridden("Y");
            folderRow.update(getTransaction());
         }
      }
   }

   /**
    * Gets all the DeployApprovals {@link DeployApprovalDBRow} that fall under the query and order by criteria
    *
    * @param pQueryCriteria
    * @param pOrderByCriteria
    * @param pPageInput
    * @return PaginatedResponse<DeployApprovalDataObject>
    * @throws SQLException
    */
   public PaginatedResponse<DeployApprovalDataObject> getDeployApprovalsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
         throws SQLException
   {
      String methodName = "getDeployApprovalsByQueryAndOrderCriteria";
      LOG.logFinerEntering("getDeployApprovalsByQueryAndOrderCriteria", pQueryCriteria, pOrderByCriteria, pPageInput);

      // Paging and ordering are done in the database query. Child rows are then read only for the
      // returned page.
      PaginatedResponse<DeployApprovalDBRow> rowResponse = DeployApprovalTableDef.singleton().selectAll2(this.getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

      // The row response supplies the paging data, and its items are replaced by the converted
      // objects.
      PaginatedResponse<DeployApprovalDataObject> objectResponse = new PaginatedResponse<DeployApprovalDataObject>(rowResponse);
      objectResponse.setItems(retrieveChildRowsDataForDeployApprovalObjects(rowResponse.getItems()));

      LOG.logFinerExiting("getDeployApprovalsByQueryAndOrderCriteria", objectResponse);

      return objectResponse;
   }

   /**
    * Get the list of DeployApprovals {@link DeployApprovalDataObject} for the given list of ids
    *
    * @param pKeys
    * @return List of {@link DeployApprovalDataObject} for the list of input ids. It will not have elements for an Id if its not found in DB.
    * @throws SQLException
    */
   public List<DeployApprovalDataObject> getDeployApprovalsIN(List<Long> pKeys) throws SQLException
   {
      String methodName = "getDeployApprovalsIN";
      LOG.logFinerEntering("getDeployApprovalsIN", pKeys);

      FlexDBQueryCriteria criteria = DeployApprovalDBRow.getTableDef().createQueryCriteria();
      // Ids that are not found simply produce no element, so the result may hold fewer items than
      // the key list.
      criteria.andIN(DeployApprovalDBRow.APPROVALID_INDEX, pKeys);

      List<DeployApprovalDBRow> rows = DeployApprovalDBRow.getTableDef().selectAll(this.getTransaction(), criteria);
      List<DeployApprovalDataObject> pojoList = retrieveChildRowsDataForDeployApprovalObjects(rows);

      LOG.logFinerExiting("getDeployApprovalsIN", pojoList);

      return pojoList;
   }

   /**
    * Gets all the DeployApprovals {@link DeployApprovalDBRow}
    *
    * @return List of {@link DeployApprovalDataObject}
    * @throws SQLException
    */
   protected List<DeployApprovalDataObject> getAllDeployApprovals() throws SQLException
   {
      String methodName = "getAllDeployApprovals";
      LOG.logFinerEntering("getAllDeployApprovals");

      List<DeployApprovalDBRow> rows = DeployApprovalDBRow.getTableDef().selectAll(this.getTransaction(), -1);

      List<DeployApprovalDataObject> dataObjects = retrieveChildRowsDataForDeployApprovalObjects(rows);

      LOG.logFinerExiting("getAllDeployApprovals", dataObjects);
      return dataObjects;
   }

   /**
    * Deletes a DeployApproval {@link DeployApprovalDBRow}
    *
    * @param pDeployApprovalId
    * @throws SQLException
    */
   public void deleteDeployApproval(Long pDeployApprovalId) throws SQLException
   {
      String methodName = "deleteDeployApproval";
      LOG.logFinerEntering(methodName, pDeployApprovalId);

      // A missing id is silently ignored, so deleting twice does not fail.
      DeployApprovalDBRow row = DeployApprovalDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pDeployApprovalId);

      if (row != null)
         row.delete(getTransaction());

      LOG.logFinerExiting(methodName);
   }

   /**
    * Deletes a list of DeployApprovals {@link DeployApprovalDBRow}
    *
    * @param pDeployApprovalIds
    * @throws SQLException
    */
   protected void deleteDeployApprovals(List<Long> pDeployApprovalIds) throws SQLException
   {
      String methodName = "deleteDeployApprovals";
      LOG.logFinerEntering("deleteDeployApprovals", pDeployApprovalIds);

      // Each id is deleted through deleteDeployApproval, so missing ids are skipped one by one.
      for (Long id : pDeployApprovalIds)
      {
         deleteDeployApproval(id);
      }

      LOG.logFinerExiting("deleteDeployApprovals");
   }

   /**
    * Override Deploy Approvals for a Folder.
    * <p>
    * Create a new copy of the Deploy Approvals currently applying to pFolderId, for pFolderId itself.
    * <p>
    * Update the Folder to set " approvalOverridden " to true.
    *
    * @param pFolderId
    * @return {@link FolderDeployApprovalsDataObject} with the approvals of the folder
    * @throws SQLException
    */
   public FolderDeployApprovalsDataObject overrideDeployApprovalsForFolder(Long pFolderId) throws SQLException
   {
      String methodName = "overrideDeployApprovalsForFolder";
      LOG.logFinerEntering(methodName, pFolderId);

      // These are the approvals that currently apply, possibly inherited from an ancestor, and
      // their child rows are already loaded.
      List<DeployApprovalDataObject> folderApprovals = getDeployApprovalsForFolder(pFolderId).getApprovals();

      List<DeployApprovalDataObject> updatedApprovals = new ArrayList<DeployApprovalDataObject>();
      FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
      FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);
      // Only a folder explicitly flagged "N" is overridden. A missing folder or one already
      // flagged "Y" falls to the else branch.
      if ((folderRow != null) && "N".equals(folderRow.getApprovalOverridden()))
      {
         // The flag must be set before the copies are created, because validate rejects approvals
         // on a non-overridden, non-top folder.
         folderRow.setApprovalOverridden("Y");
         folderRow.update(getTransaction());

         // create a new list of Approvals for the current folder by cloning the parent approval
         for (DeployApprovalDataObject approval : folderApprovals)
         {
            // The fetched objects are repointed at this folder and each one is passed to
            // createDeployApproval, which inserts a row for it.
            approval.setFolderId(pFolderId);
            updatedApprovals.add(createDeployApproval(approval));
         }
      }
      else
      {
         // No copies are made here. The current approvals are returned as they are, even if they
         // belong to an ancestor.
         updatedApprovals = folderApprovals;
      }

      FolderDeployApprovalsDataObject response = new FolderDeployApprovalsDataObject();
      response.setApprovals(updatedApprovals);
      // The response always reports the requested folder id, even in the else branch where the
      // approvals may come from an ancestor.
      response.setFolderId(pFolderId);
      LOG.logFinerExiting(methodName, updatedApprovals);

      return response;
   }

   /**
    * Remove Override Deploy Approvals for a Folder.
    * <p>
    * Delete all the DeployApprovals for the given Folder if Deploy Approvals are overridden for this Folder.
    * <p>
    * Update the Folder to set " approvalOverridden " to false.
    *
    * @param pFolderId
    * @return {@link FolderDeployApprovalsDataObject} with the approvals that now apply to the folder
    * @throws SQLException
    */
   public FolderDeployApprovalsDataObject removeOverrideDeployApprovalsForFolder(Long pFolderId) throws SQLException
   {
      String methodName = "removeOverrideDeployApprovalsForFolder";
      LOG.logFinerEntering(methodName, pFolderId);

      // The result stays null when the folder does not exist.
      FolderDeployApprovalsDataObject result = null;

      FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
      FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);
      if (folderRow != null)
      {
         if ("Y".equals(folderRow.getApprovalOverridden()))
         {
            FlexDBQueryCriteria queryCriteria = DeployApprovalDBRow.getTableDef().createQueryCriteria();
            queryCriteria.andEqual(DeployApprovalDBRow.FOLDERID_INDEX, pFolderId);
            List<DeployApprovalDBRow> deployApprovalsForCurrentFolder = DeployApprovalDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);

            // Each approval is deleted by id.
            for (DeployApprovalDBRow row : deployApprovalsForCurrentFolder)
            {
               deleteDeployApproval(row.getApprovalId());
            }
            // The flag is cleared only after this folder's approvals are deleted, so the folder no
            // longer ends the hierarchy walk.
            folderRow.setApprovalOverridden("N");
            folderRow.update(getTransaction());

            //Return the parent folder approvals that are not overridden
            result = getDeployApprovalsForFolder(folderRow.getParentFolderId());
         }
         else
         {
            //Return the approvals for the same folder
            result = getDeployApprovalsForFolder(folderRow.getFolderId());
         }
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Updates the DeployApproval Groups for a DeployApproval
    *
    * @param pDeployApprovalDBRow
    * @param pDeployApprovalDataObject
    * @param pPatch
    * @return true if approval group list has changed in the DB as a result of add/update/delete
    * @throws SQLException
    */
   private boolean manageDeployApprovalGroups(DeployApprovalDBRow pDeployApprovalDBRow, DeployApprovalDataObject pDeployApprovalDataObject, boolean pPatch) throws SQLException
   {
      String methodName = "manageDeployApprovalGroups";
      LOG.logFinerEntering(methodName, pDeployApprovalDBRow, pDeployApprovalDataObject, pPatch);

      boolean isUpdated = false;

      // Existing group rows are matched to input groups by group id, and a group id is required on
      // each input.
      ManageChildRows<DeployApprovalDataObject, DeployApprovalGroupDataObject, DeployApprovalDBRow, DeployApprovalGroupDBRow> util  = new ManageChildRows<DeployApprovalDataObject, DeployApprovalGroupDataObject, DeployApprovalDBRow, DeployApprovalGroupDBRow>(pDeployApprovalDBRow.getDeployApprovalGroupJoinDef());
      util.setParentRow(pDeployApprovalDBRow);
      util.setChildExistCheckAttributeIndex(DeployApprovalGroupDBRow.GROUPID_INDEX);
      util.setChildExistCheckAttributeName(DeployApprovalGroupDBRow.GROUPID_NAME);
      util.setChildExistCheckAttributeRequired(true);
      // With pPatch false the input list is treated as the full set of groups. With true it is
      // applied as a patch.
      util.manageChildRows(getTransaction(), pDeployApprovalDataObject.getApprovalGroups(), pPatch);

      if (util.isUpdated())
         isUpdated = true;

      LOG.logFinerExiting(methodName, isUpdated);
      return isUpdated;
   }

   /**
    * Updates the DeployApproval TicketFlds for a DeployApproval
    *
    * @param pDeployApprovalDBRow
    * @param pDeployApprovalDataObject
    * @param pPatch
    * @return true if approval TicketFld list has changed in the DB as a result of add/update/delete
    * @throws SQLException
    */
   private boolean manageDeployApprovalTicketFlds(DeployApprovalDBRow pDeployApprovalDBRow, DeployApprovalDataObject pDeployApprovalDataObject, boolean pPatch) throws SQLException
   {
      String methodName = "manageDeployApprovalTicketFlds";
      LOG.logFinerEntering(methodName, pDeployApprovalDBRow, pDeployApprovalDataObject, pPatch);

      boolean isUpdated = false;

      // Existing ticket field rows are matched by CMS field metadata id, which is required on each
      // input.
      ManageChildRows<DeployApprovalDataObject, DeployApprovalTicketFldDataObject, DeployApprovalDBRow, DeployApprovalTicketFldDBRow> util  = new ManageChildRows<DeployApprovalDataObject, DeployApprovalTicketFldDataObject, DeployApprovalDBRow, DeployApprovalTicketFldDBRow>(pDeployApprovalDBRow.getDeployApprovalTicketFldJoinDef());
      util.setParentRow(pDeployApprovalDBRow);
      util.setChildExistCheckAttributeIndex(DeployApprovalTicketFldDBRow.CMSFIELDMETADATAID_INDEX);
      util.setChildExistCheckAttributeName(DeployApprovalTicketFldDBRow.CMSFIELDMETADATAID_NAME);
      util.setChildExistCheckAttributeRequired(true);
      util.manageChildRows(getTransaction(), pDeployApprovalDataObject.getApprovalTicketFlds(), pPatch);

      if (util.isUpdated())
         isUpdated = true;

      LOG.logFinerExiting(methodName, isUpdated);
      return isUpdated;
   }

   /**
    * Converts {@link DeployApprovalDBRow} to {@link DeployApprovalDataObject}
    *
    * @param pDeployApprovalRow
    * @return DeployApproval POJO
    * @throws SQLException
    */
   private DeployApprovalDataObject toDeployApprovalDataObject(DeployApprovalDBRow pDeployApprovalRow) throws SQLException
   {
      String methodName = "toDeployApprovalDataObject";
      LOG.logFinerEntering(methodName, pDeployApprovalRow);

      // start with basic attribute from the row
      DeployApprovalDataObject pojo = pDeployApprovalRow.toDataObject();

      // Now use the JoinRow to create link DataObjects for its children
      List<DeployApprovalGroupDataObject> approvalGroupObjects = new ArrayList<DeployApprovalGroupDataObject>();
      for (DeployApprovalGroupDBRow approvalGroupRow : pDeployApprovalRow.getDeployApprovalGroupDBRows())
      {
         approvalGroupObjects.add(approvalGroupRow.toDataObject());
      }

      pojo.setApprovalGroups(approvalGroupObjects);

      // For non-external approvals the ticket field list is left as toDataObject produced it.
      if (pDeployApprovalRow.getIsExternal().equals("Y"))
      {
         // only ticket fields whose metadata is still active are returned
         List<DeployApprovalTicketFldDataObject> approvalTicketFldObjects = new ArrayList<DeployApprovalTicketFldDataObject>();
         // All metadata ids are read in one query instead of once per ticket field.
         List<Long> cmsMetadataFieldIds = pDeployApprovalRow.getDeployApprovalTicketFldDBRows().stream().map(DeployApprovalTicketFldGenDBRow::getCmsFieldMetadataId).collect(Collectors.toList());
         List<CmsFieldMetadataDataObject> cmsTicketFields = new CmsFieldMetadataDBAccess(getTransaction()).getCmsFieldMetadataIN(cmsMetadataFieldIds);
         Map<Long, CmsFieldMetadataDataObject> cmsTicketFieldMap = new HashMap<Long, CmsFieldMetadataDataObject>();
         cmsTicketFields.stream().forEach(cmsField -> {
            CmsFieldMetadataDataObject object = cmsTicketFieldMap.put(cmsField.getCmsFieldMetadataId(), cmsField);
         });

         for (DeployApprovalTicketFldDBRow approvalTicketFldRow : pDeployApprovalRow.getDeployApprovalTicketFldDBRows())
         {
            CmsFieldMetadataDataObject cmsFieldMetadataDObj = cmsTicketFieldMap.get(approvalTicketFldRow.getCmsFieldMetadataDBRow().getCmsFieldMetadataId());
            // Ticket fields whose metadata is missing or inactive are dropped from the result, but
            // their rows are not deleted.
            if (cmsFieldMetadataDObj != null && cmsFieldMetadataDObj.getIsActive())
               approvalTicketFldObjects.add(approvalTicketFldRow.toDataObject());
         }

         pojo.setApprovalTicketFlds(approvalTicketFldObjects);
      }
      LOG.logFinerExiting(methodName, pojo);

      return pojo;
   }

   /**
    * Converts list of {@link DeployApprovalDBRow} to list of {@link DeployApprovalDataObject}
    *
    * @param pDeployApprovalRows
    * @return List of DeployApproval POJOs
    * @throws SQLException
    */
   private List<DeployApprovalDataObject> retrieveChildRowsDataForDeployApprovalObjects(List<DeployApprovalDBRow> pDeployApprovalRows) throws SQLException
   {
      String methodName = "retrieveChildRowsDataForDeployApprovalObjects";
      LOG.logFinerEntering(methodName, pDeployApprovalRows);

      List<DeployApprovalDataObject> pojoList = new ArrayList<DeployApprovalDataObject>();

      // Read the JoinRows for child, so that we know the children for each Deploy Approval
      if (pDeployApprovalRows != null && FlexCommonUtils.isNotEmpty(pDeployApprovalRows))
      {
         // The child rows of all approvals are read in one batch per join. The join definition of
         // the first row stands for the whole list.
         ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalGroupDBRow> readChildrenRows1 = new ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalGroupDBRow>(getTransaction(), pDeployApprovalRows, pDeployApprovalRows.get(0).getDeployApprovalGroupJoinDef());
         readChildrenRows1.readChildRows();

         ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalTicketFldDBRow> readChildrenRows2 = new ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalTicketFldDBRow>(getTransaction(), pDeployApprovalRows, pDeployApprovalRows.get(0).getDeployApprovalTicketFldJoinDef());
         readChildrenRows2.readChildRows();
      }

      // use this JoinRow to create the pojos
      for (DeployApprovalDBRow row : pDeployApprovalRows)
      {
         DeployApprovalDataObject pojo = toDeployApprovalDataObject(row);
         pojoList.add(pojo);
      }

      LOG.logFinerExiting(methodName, pojoList);

      return pojoList;
   }

   /**
    * Gets the active DeployApprovals for a workflow trigger request
    * Checks if the current folder or any of its parent folders has deploy approvals overridden and returns
    * the Deploy Approvals for that Folder or parent Folder. It could be empty list if no Deploy approvals are configured for the Folder or its parents.
    * @param pFolderId
    * @param pEnvironmentId
    * @param pWorkflowType
    * @return List of active DeployApproval objects for the given folder and environmentId and workflowType
    * @throws SQLException
    */
    public FolderDeployApprovalsDataObject getActiveDeployApprovalsForWorkflowRequest (Long pFolderId, Long pEnvironmentId, String pWorkflowType) throws SQLException
    {
        String methodName = "getActiveDeployApprovalsForWorkflowRequest";
        LOG.logFinerEntering(methodName, pFolderId, pEnvironmentId, pWorkflowType);

        // get the folder hierarchy, starting from the folder itself
        List<CachedFolderSummary> folders = FolderPathCache.singleton().getFolderHierarchy(pFolderId);
        Long overriddenFolderId = null;

        // Starting from the (lowest) folder itself. Go up till the top folder and stop whenever you find a folder for which deploy approvals are
        // overridden.
        for (CachedFolderSummary folder : folders)
        {
            if (folder.isApprovalOverridden() || (folder.getParentFolderID() == null))
            {
                overriddenFolderId = folder.getFolderID();
                break;
            }
        }

        // Now just get the Active DeployApprovals for the folderId on which approvals are overridden or its the top(without parent).
        FolderDeployApprovalsDataObject result = new FolderDeployApprovalsDataObject();

        if (overriddenFolderId != null)
        {
            result.setFolderId(overriddenFolderId);
            FlexDBQueryCriteria queryCriteria = DeployApprovalDBRow.getTableDef().createQueryCriteria();
            queryCriteria.andEqual(DeployApprovalDBRow.FOLDERID_INDEX, overriddenFolderId);
            queryCriteria.andEqual(DeployApprovalDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
            // Only active approvals for the given environment and the resolved folder are
            // returned.
            queryCriteria.andEqual(DeployApprovalDBRow.ISACTIVE_INDEX, "Y");

            // Any workflow type other than PREDEPLOY, including null, is matched against
            // "DEPLOY-UTILITY".
            String workflowType =  "DEPLOY-UTILITY";
            if(Project.ProjectWFTypeEnum.PREDEPLOY.name().equals(pWorkflowType))
                workflowType = Project.ProjectWFTypeEnum.PREDEPLOY.name();
            queryCriteria.andEqual(DeployApprovalDBRow.WORKFLOWTYPE_INDEX, workflowType);

            List<DeployApprovalDBRow> rows = DeployApprovalDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
            result.setApprovals(retrieveChildRowsDataForDeployApprovalObjects(rows));
        }

        LOG.logFinerExiting(methodName, result);

        return result;
    }

   /**
    * Finds the DeployApprovals for an environment, with only some of their columns selected.
    * @param pEnvironmentId
    * @param pRangeSize
    * @return List of DeployApprovalDBRow for the environment
    * @throws SQLException
    */
   public List<DeployApprovalDBRow> getPartiallyFilledDeployApprovalRowsForEnvironment(Long pEnvironmentId, int pRangeSize) throws SQLException
   {
      String methodName = "getPartiallyFilledDeployApprovalRowsForEnvironment";
      LOG.logFinerEntering(methodName, pEnvironmentId, pRangeSize);

      // select environmentId, folderId, instanceId
      FlexSelectPartialStatement<DeployApprovalDBRow> stmt = new FlexSelectPartialStatement<DeployApprovalDBRow>(this.getTransaction(), DeployApprovalDBRow.getTableDef(), pRangeSize);
      stmt.select(DeployApprovalDBRow.ENVIRONMENTID_NAME);
      stmt.select(DeployApprovalDBRow.FOLDERID_NAME);
      stmt.select(DeployApprovalDBRow.INSTANCEID_NAME);

      // conditions - only the approvals for the environment
      stmt.andWhere(DeployApprovalDBRow.ENVIRONMENTID_NAME, pEnvironmentId);

      stmt.execute();

      List<DeployApprovalDBRow> rows = stmt.getRows();

      LOG.logFinerExiting(methodName, rows);

      return rows;
   }

}
