/*
 * Provides the service-layer entry points for reading and changing notification settings,
 * including per-folder notification overrides. Every public method follows the same sequence: log
 * entry, optionally check permission on the NOTIFICATION security object type, open a transaction,
 * build a fresh ConfigureFolderNotificationDBAccess bound to it, delegate the work, and log exit
 * with the result. Write methods also commit before the try-with-resources block closes the
 * transaction. No instance state is kept between calls, so each call runs in its own transaction.
 * Any exception is routed to the inherited handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ConfigureFolderNotificationDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FolderNotificationsDataObject;
import jaltenix.fd.model2.pojo.NotificationDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ConfigureFolderNotificationAPI extends AbstractFlexDeployAPI {
    /**
     * The class name serves as the logger category, so log lines from every method here share one
     * source.
     */
    private static final String CLZ_NAM = ConfigureFolderNotificationAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //get Access
    public FolderNotificationsDataObject getNotificationsForFolder(Long pFolderId) {
        // The same name labels both the entry/exit log lines and the transaction opened below.
        String methodName = "getNotificationsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        // The permission check runs before initiateTransaction, so any rejection it raises happens
        // before a transaction exists.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        // Starts as null so that, if handleException returns instead of throwing, the method
        // returns null rather than a partial value.
        FolderNotificationsDataObject result = null;
        // Try-with-resources closes the transaction whether the lookup succeeds or fails; this
        // read path never commits.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            result = dbAccess.getNotificationsForFolder(pFolderId);
           
        } catch (Exception e) {
            // Catches every Exception type, including failures from opening or closing the
            // transaction itself.
            handleException(e);
        } 
        // Runs after the try block, so a null result is logged when the lookup failed and
        // handleException did not throw.
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public NotificationDataObject getNotificationById(Long pNotificationId) {
        String methodName = "getNotificationById";
        LOG.logInfoEntering(methodName, pNotificationId);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        NotificationDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // The DB access object is created per call and bound to this call's transaction, so it
            // must not outlive the try block.
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            result = dbAccess.getNotificationById(pNotificationId);
           
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * The query, ordering and page inputs are passed through unchanged, so their interpretation
     * depends entirely on the DB layer.
     */
    public PaginatedResponse<NotificationDataObject> getNotificationsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
    																						 FlexDBOrderByCriteria pOrderByCriteria,
    																						 FlexPageInput pPageInput){
    	String methodName = "getNotificationsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        // Stays null on failure, so callers cannot tell an empty page from an error unless
        // handleException throws.
        PaginatedResponse<NotificationDataObject> response = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            response = dbAccess.getNotificationsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
           
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, response);
        return response;
    }
    
    /**
     * Fetches the notifications whose keys are in the given list in a single transaction.
     */
    public List<NotificationDataObject> getNotificationsIN(List<Long> pKeys){
    	String methodName = "getNotificationsIN";
        LOG.logInfoEntering(methodName, pKeys);
        
        List<NotificationDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // The key list is handed to the DB layer as is, so empty or duplicate keys are handled
            // there.
            pojoList = dbAccess.getNotificationsIN(pKeys);
          
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    //patch/create/update/delete notification/override notification
    public NotificationDataObject createNotification(NotificationDataObject pPojo) {
        String methodName = "createNotification";
        LOG.logInfoEntering(methodName, pPojo);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        NotificationDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // The pojo returned by the DB layer is the one handed back, not pPojo itself.
            result = dbAccess.createNotification(pPojo);
            // Commit comes after the write inside the try, so if createNotification throws, the
            // commit is skipped and the exception goes to handleException.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public NotificationDataObject updateNotification(NotificationDataObject pPojo) {
        String methodName = "updateNotification";
        LOG.logInfoEntering(methodName, pPojo);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        NotificationDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // Same commit-after-write order as create, so a failed update reaches handleException
            // without committing.
            result = dbAccess.updateNotification(pPojo);
            transaction.commit();
           
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public NotificationDataObject patchNotification(NotificationDataObject pPojo) {
        String methodName = "patchNotification";
        LOG.logInfoEntering(methodName, pPojo);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        NotificationDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // Patch is delegated separately from update; how a partial pojo is merged is decided
            // by the DB layer.
            result = dbAccess.patchNotification(pPojo);
            transaction.commit();
           
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public void deleteNotification(Long pNotificationId) {
        String methodName = "deleteNotification";
        LOG.logInfoEntering(methodName, pNotificationId);
        // Deleting a notification is gated by create/update permission rather than by
        // checkDeleteAccess.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // Nothing is returned, so callers learn of failure only through whatever
            // handleException does.
            dbAccess.deleteNotification(pNotificationId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        } 
        // Exit is logged even when the delete failed, as long as handleException returned
        // normally.
        LOG.logInfoExiting(methodName);
    }

    public FolderNotificationsDataObject overrideNotificationsForFolder(Long pFolderId) {
        String methodName = "overrideNotificationsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        FolderNotificationsDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // Returns the folder's notification state after the override is written, from inside
            // the same transaction that is then committed.
            result = dbAccess.overrideNotificationsForFolder(pFolderId);
            transaction.commit();
           
        } catch (Exception e) {
            handleException(e);
        }  
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public FolderNotificationsDataObject removeOverrideNotificationsForFolder(Long pFolderId) {
        String methodName = "removeOverrideNotificationsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        // Removing a folder override is gated by delete permission, whereas the other write
        // methods here use create/update permission.
        checkDeleteAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATION);

        FolderNotificationsDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureFolderNotificationDBAccess dbAccess = new ConfigureFolderNotificationDBAccess(transaction);
            // The returned object reflects the folder after its override is removed, read before
            // the commit.
            result = dbAccess.removeOverrideNotificationsForFolder(pFolderId);
            transaction.commit();
           
        } catch (Exception e) {
            handleException(e);
        } 
        LOG.logInfoExiting(methodName, result);
        return result;
    }
}
