/*
 * Works out which action types the caller may perform on one object. It looks up the permission
 * metadata for the object's type and tests each listed action type against FlexDeploySecurityUtil.
 * The two public methods differ only in which permission check they call. Both share
 * getObjectPermissionMetadata for the lookup and return the permitted action type names in the
 * order the metadata lists them.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = UserPermissionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
  public List<String> getUserPermissions(String pObjectType, Long pObjectId) {
    final String methodName = "getUserPermissions";
    LOG.logInfoEntering(methodName, new Object[] { pObjectType, pObjectId});
    List<String> pojoList = new ArrayList<>();
    // An object type found in neither permission map yields null metadata, and so an empty list
    // rather than an error.
    SecurityPermissionMetadata objectPermissions = getObjectPermissionMetadata(pObjectType);
    if (objectPermissions != null) {
	    for (SecurityActionTypeMetadata objectActionType : objectPermissions.getActionTypes()) {
	    		// Each action type is checked on its own, so if the metadata lists three action
	    		// types and the caller holds two of them, the list ends up with those two names.
	    		if(FlexDeploySecurityUtil.isPermitted(pObjectType, objectActionType.getActionType(), pObjectId)) 
	    			pojoList.add(objectActionType.getActionType());
	    }
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  public List<String> getUserPermissionsIgnoreIsolatedNetworkCheck(String pObjectType, Long pObjectId) {
	    final String methodName = "getUserPermissionsIgnoreIsolatedNetworkCheck";
	    LOG.logInfoEntering(methodName, new Object[] { pObjectType, pObjectId});
	    List<String> pojoList = new ArrayList<>();
	    SecurityPermissionMetadata objectPermissions = getObjectPermissionMetadata(pObjectType);
	    if (objectPermissions != null) {
		    for (SecurityActionTypeMetadata objectActionType : objectPermissions.getActionTypes()) {
		    		if(FlexDeploySecurityUtil.isPermittedIgnoreIsolatedNetworkCheck(pObjectType, objectActionType.getActionType(), pObjectId)) 
		    			pojoList.add(objectActionType.getActionType());
		    }
	    }
	    LOG.logInfoExiting(methodName, pojoList);
	    return pojoList;
	  }
  
  /**
   * Project and folder types are read from FOLDER_OR_PROJECT_PERMISSION_MAP, and any other type
   * from GLOBAL_PERMISSIONS_MAP. A null pObjectType throws NullPointerException at the first
   * equals call.
   */
  private SecurityPermissionMetadata getObjectPermissionMetadata(String pObjectType)
  {
		SecurityPermissionMetadata objectPermissions = null;
		if ((pObjectType.equals(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_PROJECT)) || (pObjectType.equals(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_FOLDER))) {
			objectPermissions = FlexDeploySecurityConstants.FOLDER_OR_PROJECT_PERMISSION_MAP.get(pObjectType);
		} else {
			// Check if this is a valid global permission object type.
			objectPermissions = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(pObjectType);
		}
		return objectPermissions;
  }
  
  
}
