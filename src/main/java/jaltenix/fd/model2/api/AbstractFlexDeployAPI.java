/*
 * Base class for API classes. It turns any failure into the FlexDeployAPIException family, creates
 * transactions tagged with the class name and instance identity, and gives guard methods that
 * throw FlexDeploySecurityViolationException with a message code when FlexDeploySecurityUtil
 * denies an action. Most guards return normally when access is allowed and throw otherwise, so
 * callers place them before the work they protect. Checks that take only an object type work at
 * the class level; overloads that also take an object id work on one instance. Two helpers produce
 * short text summaries of list and paginated results.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployConstraintViolationException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.List;

abstract class AbstractFlexDeployAPI
{
	/**
	 * Identity hash of this instance, computed at construction and passed to every transaction it
	 * starts. Identity hash codes are not guaranteed unique, so two instances may share a value.
	 */
	protected long mIdentity = System.identityHashCode(this);
	
    /**
     * Nothing but converts any non API failure into an API failure
     * 
     * @param pCause
     * @throws FlexDeployAPIException
     *             always
     */
    protected void handleException(Exception pCause)
    {
        // The order matters. API exceptions pass through unchanged, then constraint violations are
        // detected, then FlexCheckedException keeps only its message under FDML-00001, and
        // anything else, including a null cause, is wrapped with FDML-99001.
        if (pCause instanceof FlexDeployAPIException)
        {
            throw (FlexDeployAPIException) pCause;
        }
        else if(pCause instanceof SQLIntegrityConstraintViolationException)
        {
            throw new FlexDeployConstraintViolationException((SQLException) pCause);
        }
        //  Some drivers don't report constraint violations as SQLIntegrityConstraintViolationException,
        //  so they are detected by their message instead.
        if((pCause instanceof SQLException) && (pCause.getMessage()!=null) && 
            (containsMessage(pCause,"duplicate key value violates unique constraint") ||
                    containsMessage(pCause,"violates foreign key constraint")))
        {
            throw new FlexDeployConstraintViolationException((SQLException) pCause);                        
        }
        if (pCause instanceof FlexCheckedException)
        {
            throw new FlexDeployAPIException("FDML-00001", pCause.getMessage());
        }
        else
        {
            throw new FlexDeployAPIException(pCause, "FDML-99001");
        }
    }

    /**
     * Walks the cause chain until getCause returns null, testing each non-null message with a
     * substring match.
     */
    private boolean containsMessage(Throwable pCause, String pMessage)
    {
        Throwable exception = pCause;
        while(exception != null)
        {
            if(exception.getMessage() != null && exception.getMessage().contains(pMessage))
            {
                return true;
            }
            exception = exception.getCause();
        }
            
        return false;
    }

    /**
     * Initiate an API Transaction
     *
     * @param pMethodName
     * @return properly instantiated and initialized instance of {@link FlexDeployAPITransaction}
     */
    protected FlexDeployAPITransaction initiateTransaction(String pMethodName)
    {
    	// Uses the runtime class name, so transactions are labelled with the concrete API
    	// subclass.
    	return new FlexDeployAPITransaction(getClass().getName(), pMethodName, mIdentity);
    }
    
    /*
     * This method either throws the Security Exception or does nothing. it is to prevent
     * access at a class level. There is an overloaded method which will control it at an
     * instance level access.
     */
    protected void checkReadAccess(SecurityObjectType pObjectType)
    {
        if (FlexDeploySecurityUtil.isReadNotPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98501", pObjectType.getLabel());
        }
    }

    /**
     * Uses code FDML-98519, unlike the update code FDML-98502 used below.
     */
    protected void checkCreateAccess(SecurityObjectType pObjectType)
    {
        if (FlexDeploySecurityUtil.isCreateNotPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98519", pObjectType.getLabel());
        }
    }
  
    /**
     * Despite covering create as well, this asks only the update question at the class level.
     */
    protected void checkCreateUpdateAccess(SecurityObjectType pObjectType)
    {
        if (FlexDeploySecurityUtil.isUpdateNotPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98502", pObjectType.getLabel());
        }
    } 
    
    protected void checkDeleteAccess(SecurityObjectType pObjectType)
    {
        if (FlexDeploySecurityUtil.isDeleteNotPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98503", pObjectType.getLabel());
        }
    } 
    
    /**
     * Instance-level form. The message carries both the object label and the id.
     */
    protected void checkReadAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isReadNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98504", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkGrantPermissionsAccess(SecurityObjectType pObjectType)
    {
        if (FlexDeploySecurityUtil.isGrantPermissionsNotPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98518", pObjectType.getLabel());
        }
    }
    
    protected void checkGrantPermissionsAccess(SecurityObjectType pObjectType,Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isGrantPermissionsNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98512", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkUpdateAccess(SecurityObjectType pObjectType,Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isUpdateNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98505", pObjectType.getLabel(),pObjectId);
        }
    }
    
    /**
     * Same message code as checkUpdateAccess, but the permission lookup skips the isolated network
     * check.
     */
    protected void checkUpdateAccessIgnoreIsolatedNetworkCheck(SecurityObjectType pObjectType,Long pObjectId)
    {
        if (!FlexDeploySecurityUtil.isPermittedIgnoreIsolatedNetworkCheck(pObjectType.name(), SecurityActionType.UPDATE.name(),pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98505", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkCreateFolderAccess(Long pFolderId)
    {
        if(FlexDeploySecurityUtil.isCreateNotPermitted(SecurityObjectType.FOLDER, pFolderId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98516", pFolderId);            
        }
    }
    
    /**
     * Asks the same folder-level create question as checkCreateFolderAccess, so creating a project
     * needs create permission on the target folder.
     */
    protected void checkCreateProjectAccess(Long pFolderId)
    {
        if(FlexDeploySecurityUtil.isCreateNotPermitted(SecurityObjectType.FOLDER, pFolderId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98516", pFolderId);            
        }
    }
   
    protected void checkDeleteAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isDeleteNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98506", pObjectType.getLabel(),pObjectId);
        }
    } 
    
    protected void checkViewLogsAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isViewLogsNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98507", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkConfigureAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isConfigureNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98508", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkConfigureFilesAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isConfigureFilesNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98509", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkConfigureCommandsAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isConfigureCommandsNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98510", pObjectType.getLabel(),pObjectId);
        }
    }
    
    protected void checkExecuteAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isExecuteNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98511", pObjectType.getLabel(),pObjectId);
        }
    }
    
    /**
     * Only membership in the admin group allows tag changes; no per-object permission is
     * consulted.
     */
    protected void checkTagAccess()
    {
        if (!FlexDeploySecurityUtil.isAdminGroup())
        {
            throw new FlexDeploySecurityViolationException("FDML-98503", SecurityObjectType.TAG.getLabel());
        }
    }
    
    protected void checkCommentAccess(SecurityObjectType pObjectType, Long pObjectId)
    {
        if (FlexDeploySecurityUtil.isCommentNotPermitted(pObjectType, pObjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98520", pObjectType.getLabel(),pObjectId);
        }
    }
    
    /**
     * Non-throwing form for callers that branch on admin membership instead of failing.
     */
    protected boolean hasAdminAccess(){
        return FlexDeploySecurityUtil.isAdminGroup();
    }
    
    /**
     * Permission is judged per environment id, not per object type.
     */
    protected void checkDeploymentAccess(Long pEnvironmentId)
    {
        if (!FlexDeploySecurityUtil.hasDeploymentPermission(pEnvironmentId))
        {
            throw new FlexDeploySecurityViolationException("FDML-98513", pEnvironmentId);
        }
    }

    protected void checkCreateUpdatePackagePermissions(Long pProjectId)
    {
        // Throws only when both execute and configure are denied. For example, execute allowed
        // with configure denied passes.
        if (FlexDeploySecurityUtil.isExecuteNotPermitted(SecurityObjectType.PROJECT, pProjectId) && FlexDeploySecurityUtil.isConfigureNotPermitted(SecurityObjectType.PROJECT, pProjectId))
        {
            throw new FlexDeploySecurityViolationException("FDML-27010");

        }
    }
    
    /**
     * Unlike most guards here, this tests a positive isAdministrationPermitted result and throws
     * when it is false.
     */
    protected void checkAdministrationAccess(SecurityObjectType pObjectType){

        if(!FlexDeploySecurityUtil.isAdministrationPermitted(pObjectType))
        {
            throw new FlexDeploySecurityViolationException("FDML-98521", pObjectType.getLabel());
        }
    }
    
    protected <T extends FlexDataObject> String toString(List<T> pResult)
    {
        // Reports only the size, for example "Items-3" for three elements, and "null" for a null
        // list, so element contents are never rendered.
        return (pResult!=null)?("Items-" + pResult.size()):"null";
    }

    protected <T extends Serializable> String toString(PaginatedResponse<T> pResult)
    {
        // Relies on PaginatedResponse's own toString and returns "null" for a null response.
        return (pResult!=null)?(""+pResult):"null";
    }

}
