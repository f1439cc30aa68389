package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.FolderDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Service facade for folders: each public method runs a permission check where one applies, then
 * opens its own transaction and hands the work to FolderDBAccess; only the mutating methods
 * commit.
 */
public class FolderAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = FolderAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Determines whether the root folder already exists or not.
     *
     * @return boolean
     */
    public boolean rootFolderExists() {
        final String methodName = "rootFolderExists";
        LOG.logInfoEntering(methodName);

        // Stays false when the lookup throws and handleException returns instead of rethrowing.
        boolean exists = false;

        // try-with-resources closes the transaction on every path; reads never commit, so closing
        // is all that happens after a query.
        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            exists = dbAccess.rootFolderExists();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, exists);
        return exists;
    }

    /**
     * Returns folderDataObject with the given primary key.
     *
     * @param pFolderId folder Id
     * @return {@link FolderDataObject} object.
     */
    public FolderDataObject getFolder(final Long pFolderId) {
        final String methodName = "getFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderId});

        // Read access is checked before any transaction opens, so a denied caller never touches
        // the database.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, pFolderId);

        FolderDataObject result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.getFolder(pFolderId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Gets the list of folders with the given folder name.
     *
     * @param pFolderName Folder Name.
     * @return {@link List<FolderDataObject>} object.
     */
    public List<FolderDataObject> getFolder(final String pFolderName) {
        final String methodName = "getFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderName});

        // Starts as an empty list, but the DB access result replaces it, so what comes back
        // depends on what getFolder(String) returns for no match.
        List<FolderDataObject> result = new ArrayList<>();

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.getFolder(pFolderName);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Creates a folder from the given input.
     *
     * @param pFolderDataObject folderDataObject object.
     * @return {@link FolderDataObject} object.
     */
    public FolderDataObject createFolder(final FolderDataObject pFolderDataObject) {
        final String methodName = "createFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderDataObject});

        // Null input is rejected up front because the parent folder id is read from it right
        // below.
        if (pFolderDataObject == null) {
            throw new FlexDeployAPIException("FDML-02509");
        }

        // Validate for a parent permission
        checkCreateFolderAccess(pFolderDataObject.getParentFolderId());

        FolderDataObject result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.createFolder(pFolderDataObject);
            // Commit is the last step in the try block; if createFolder throws, commit is skipped
            // and closing the transaction leaves the insert uncommitted.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Update a folder with the given input.
     *
     * @param pFolderDataObject folderDataObject object.
     * @return {@link FolderDataObject} object.
     */
    public FolderDataObject updateFolder(final FolderDataObject pFolderDataObject) {
        final String methodName = "updateFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderDataObject});

        // pFolderDataObject is dereferenced with no null check here, unlike createFolder, so null
        // input fails before any permission check or transaction.
        checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, pFolderDataObject.getFolderId());

        FolderDataObject result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.updateFolder(pFolderDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Patch a folder with the given input.
     *
     * @param pFolderDataObject folderDataObject object.
     * @return {@link FolderDataObject} object.
     */
    public FolderDataObject patchFolder(final FolderDataObject pFolderDataObject) {
        final String methodName = "patchFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderDataObject});

        // Validate for configure permission
        checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, pFolderDataObject.getFolderId());

        FolderDataObject result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.patchFolder(pFolderDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Deletes Folder with the given input.
     *
     * @param pFolderId folder Id.
     */
    public void deleteFolder(final Long pFolderId) {
        final String methodName = "deleteFolder";
        LOG.logInfoEntering(methodName, new Object[]{pFolderId});

        // User should have configure access to the folder
        checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, pFolderId);

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // Delete the folder.
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            dbAccess.deleteFolder(pFolderId);

            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Retrieves the folders based on criteria.
     *
     * @param pFolderDataObject folderDataObject input
     * @param pFlexPageInput    flex pagination input.
     * @return {@link PaginatedResponse} pagination response of folderDataObject list.
     */
    public PaginatedResponse<FolderDataObject> searchFolders(final FolderDataObject pFolderDataObject, final FlexPageInput pFlexPageInput) {
        final String methodName = "searchFolders";
        LOG.logInfoEntering(methodName, new Object[]{pFolderDataObject, pFlexPageInput});

        PaginatedResponse<FolderDataObject> result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            // The DB result is wrapped in a new PaginatedResponse rather than returned as is.
            final PaginatedResponse<FolderDataObject> all = dbAccess.searchFolders(pFolderDataObject, pFlexPageInput);
            result = new PaginatedResponse<>(all);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Get the folders based on list of keys.
     *
     * @param pKeys filter keys
     * @return {@link List<FolderDataObject>} list of folderDataObject.
     */
    public List<FolderDataObject> getFoldersIN(final List<Long> pKeys) {
        final String methodName = "getFoldersIN";
        LOG.logInfoEntering(methodName, new Object[]{pKeys});

        List<FolderDataObject> result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.getFoldersIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        }

        // Logged through toString(result) so the exit log shows the list content; result stays
        // null if the lookup failed and handleException returned.
        LOG.logInfoExiting(methodName, toString(result));
        return result;
    }

    /**
     * Get the folders based on query and order criteria.
     *
     * @param pQueryCriteria   criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput       flex pagination input.
     * @return {@link PaginatedResponse<FolderDataObject>} pagination response of folderDataObject list.
     */
    public PaginatedResponse<FolderDataObject> getFoldersByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getFoldersByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        PaginatedResponse<FolderDataObject> result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            result = dbAccess.getFoldersByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, toString(result));
        return result;
    }

    /**
     * Get the folders based on query and order criteria on permission.
     *
     * @param pQueryCriteria   criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput       flex pagination input.
     * @return {@link PaginatedResponse<FolderDataObject>} pagination response of folderDataObject list.
     */
    public PaginatedResponse<FolderDataObject> getFoldersByQueryAndOrderCriteriaWithCreatePerm(final FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getFoldersByQueryAndOrderCriteriaWithCreatePerm";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        PaginatedResponse<FolderDataObject> result = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);
            // Unlike the plain criteria query, this variant filters by create permission inside
            // FolderDBAccess; no permission check is done here.
            result = dbAccess.getFoldersByQueryAndOrderCriteriaWithCreatePerm(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, toString(result));
        return result;
    }

    /**
     * Ensure the folder path. Create folder if don't exist.
     *
     * @param pFolderPath folder path
     * @return {@link Long}
     */
    public Long ensureFolderPath(final String pFolderPath) {
        final String methodName = "ensureFolderPath";
        LOG.logInfoEntering(methodName, new Object[]{pFolderPath});

        Long targetFolderId = null;

        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FolderDBAccess dbAccess = new FolderDBAccess(transaction);

            // Finds the deepest folder on the path that already exists, which becomes the parent
            // for any folders still to be created.
            Long folderId = dbAccess.getLastCreatedFolderInPath(pFolderPath);

            // Validate for a parent permission
            checkCreateFolderAccess(folderId);

            // Creation happens in the same transaction as the lookup, so the existing part of the
            // path and the new folders are seen consistently up to commit.
            targetFolderId = dbAccess.ensureFolderPath(pFolderPath);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, targetFolderId);
        return targetFolderId;
    }
}
