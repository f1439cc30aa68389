/*
 * Serves reads and saves of group permissions on one folder or project. Each method first runs an
 * access check keyed by object type and id, then opens a transaction, gives it to a new
 * FolderAndProjectSecurityPermissionDBAccess and returns that call's result. The save also holds
 * an online folder-permissions lock around its transaction and commits inside it, while the reads
 * never commit. Exceptions from the database step go to handleException, so the result stays null
 * if that call returns normally.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.FolderAndProjectSecurityPermissionDBAccess;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.fd.model2.pojo.PermissionSummaryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class FolderAndProjectSecurityPermissionAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = FolderAndProjectSecurityPermissionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public FolderAndProjectSecurityPermissionAPI() {
		super();
	}
	
	public PermissionSummaryDataObject getParentPermissions(
			SecurityObjectType pObjectType,Long pObjectId) {
		String methodName = "getParentPermissions";
		LOG.logInfoEntering(methodName, new Object[] {pObjectType, pObjectId});
		
		// Only PROJECT is checked as a project; every other type, null included, is checked as a
		// folder, yet the caller's pObjectType still reaches the database call unchanged.
		if(SecurityObjectType.PROJECT == pObjectType) {
			checkReadAccess(SecurityObjectType.PROJECT, pObjectId);
		}else {
			checkReadAccess(SecurityObjectType.FOLDER, pObjectId);
		}
		PermissionSummaryDataObject pojo = null;
		// The transaction opens only after the access check has passed, and try-with-resources
		// closes it whether or not the read succeeds.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			FolderAndProjectSecurityPermissionDBAccess dbAccess = new FolderAndProjectSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.getParentPermissions(pObjectType, pObjectId);
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Same check-then-read flow as getParentPermissions, but asks the database layer for the
	 * object's own permissions.
	 */
	public PermissionSummaryDataObject getPermissions(SecurityObjectType pObjectType,Long pObjectId) {
		String methodName = "getPermissions";
		LOG.logInfoEntering(methodName, new Object[] {pObjectType, pObjectId});
		if(SecurityObjectType.PROJECT == pObjectType) {
			checkReadAccess(SecurityObjectType.PROJECT, pObjectId);
		}else {
			checkReadAccess(SecurityObjectType.FOLDER, pObjectId);
		}
		PermissionSummaryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			FolderAndProjectSecurityPermissionDBAccess dbAccess = new FolderAndProjectSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.getPermissions(pObjectType, pObjectId);
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	

	public PermissionSummaryDataObject savePermissions(SecurityObjectType pObjectType, Long pObjectId,
			List<PermissionActionDataObject> pGroupPermissions, boolean pOverride) {
		String methodName = "savePermissions";
		LOG.logInfoEntering(methodName, new Object[] {pObjectType, pObjectId, pGroupPermissions, pOverride});
		
		// Saving needs grant-permissions access rather than read access, with the same
		// project-or-else-folder split as the reads.
		if(SecurityObjectType.PROJECT == pObjectType) {
			checkGrantPermissionsAccess(SecurityObjectType.PROJECT, pObjectId);
		}else {
			checkGrantPermissionsAccess(SecurityObjectType.FOLDER, pObjectId);
		}
		PermissionSummaryDataObject pojo = null;
		boolean locked = false;
		try {
			// Projects take this folder lock as well. If taking it throws, locked stays false and
			// the finally block skips the unlock.
			new APILock(100).lockFolderSecurityPermissionsOnline(APILock.FIVE_MINS);	
			locked = true;
			// Packs type, id and the group list into one object, the single input the database
			// save accepts.
			PermissionSummaryDataObject inputPojo = new PermissionSummaryDataObject();
			inputPojo.setObjectType(pObjectType);
			inputPojo.setObjectId(pObjectId);
			inputPojo.setGroupPermissions(pGroupPermissions);
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
				FolderAndProjectSecurityPermissionDBAccess dbAccess = new FolderAndProjectSecurityPermissionDBAccess(transaction);
				pojo = dbAccess.savePermissions(inputPojo, pOverride);
				// Commit is the last step in the try, so it runs only when savePermissions
				// returned without throwing.
				transaction.commit();
			} catch (Exception e) {
				 handleException(e);
			}
		}
		finally {
			// The unlock runs after the transaction has closed, even when the save failed.
			if(locked) {
				new APILock(20).unlockFolderSecurityPermissionsOnline();
			}
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
}
