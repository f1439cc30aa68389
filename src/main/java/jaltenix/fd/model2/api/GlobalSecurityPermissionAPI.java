/*
 * Reads and updates the system-wide permission sets, global permissions and deployment
 * permissions, through GlobalSecurityPermissionDBAccess. Each method opens its own transaction,
 * makes one database call and returns its result. The two updates first require grant-permissions
 * access on the GROUP object type and commit before the transaction closes. The two reads call no
 * access check and never commit. Exceptions go to handleException, so the result stays null if
 * that call returns normally.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.GlobalSecurityPermissionDBAccess;
import jaltenix.fd.model2.pojo.DeploymentPermissionsDataObject;
import jaltenix.fd.model2.pojo.GlobalPermissionsDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

public class GlobalSecurityPermissionAPI extends AbstractFlexDeployAPI {
	
	private static final String CLZ_NAM = GlobalSecurityPermissionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public GlobalSecurityPermissionAPI(){
		super();
	}
	
	public GlobalPermissionsDataObject getGlobalPermissions() {
		String methodName = "getGlobalPermissions";
		LOG.logInfoEntering(methodName);
		
		GlobalPermissionsDataObject pojo = null;
		// Read-only: the transaction is closed by try-with-resources without a commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GlobalSecurityPermissionDBAccess dbAccess = new GlobalSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.getGlobalPermissions();
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	
	/**
	 * Same flow as getGlobalPermissions but fetches the deployment permission set.
	 */
	public DeploymentPermissionsDataObject getDeploymentPermissions() {
		String methodName = "getDeploymentPermissions";
		LOG.logInfoEntering(methodName);
		
		DeploymentPermissionsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GlobalSecurityPermissionDBAccess dbAccess = new GlobalSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.getDeploymentPermissions();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	
	public GlobalPermissionsDataObject updateGlobalPermissions(GlobalPermissionsDataObject pPojo) {
		String methodName = "updateGlobalPermissions";
		LOG.logInfoEntering(methodName, new Object[] {pPojo});
		
		// The check takes no object id, so the grant right is tested for the GROUP type as a
		// whole, not for one group.
		checkGrantPermissionsAccess(SecurityObjectType.GROUP);
		GlobalPermissionsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GlobalSecurityPermissionDBAccess dbAccess = new GlobalSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.updateGlobalPermissions(pPojo);
			// Commit runs only when the update returned without throwing; otherwise control jumps
			// to handleException.
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	
	public DeploymentPermissionsDataObject updateDeploymentPermissions(DeploymentPermissionsDataObject pPojo) {
		String methodName = "updateDeploymentPermissions";
		LOG.logInfoEntering(methodName, new Object[] {pPojo});
		
		// Deployment permissions are guarded by the same GROUP grant check as the global set.
		checkGrantPermissionsAccess(SecurityObjectType.GROUP);
		DeploymentPermissionsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GlobalSecurityPermissionDBAccess dbAccess = new GlobalSecurityPermissionDBAccess(transaction);
			pojo = dbAccess.updateDeploymentPermissions(pPojo);
			// As in updateGlobalPermissions, the commit is skipped when the update throws.
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	
}
