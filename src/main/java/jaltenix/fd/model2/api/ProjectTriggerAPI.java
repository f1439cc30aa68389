package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.jdbc.ProjectTriggerDBAccess;
import jaltenix.fd.model2.jdbc.entities.ProjectTriggerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class ProjectTriggerAPI.
 */
public class ProjectTriggerAPI extends AbstractFlexDeployAPI 
{
	
// PRIVATE STATIC
	
	/** The class name. */
	private static final String				CLZ_NAM	= ProjectTriggerAPI.class.getName();
	
	/** The logger. */
	private static final FlexLogger	LOG	= FlexLogger.getLogger(CLZ_NAM);
	

// CONSTRUCTORS
	
	/** 
	 * ProjectTriggerAPI constructor. 
	 */
	public ProjectTriggerAPI()
	{
		super();
	}
	
// PUBLIC METHODS
	
	/**
	 * Creates a new ProjectTrigger.
	 * 
	 * @param pPojo the ProjectTrigger POJO, not null.
	 * 
	 * @return the ProjectTrigger created.
	 */
	public ProjectTriggerDataObject createProjectTrigger(ProjectTriggerDataObject pPojo)
	{
		String methodName = "createProjectTrigger";
		LOG.logInfoEntering(methodName, pPojo);
		
		checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
		
		ProjectTriggerDataObject pojo = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojo = dbAccess.createProjectTrigger(pPojo);
			transaction.commit();
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Return the ProjectTrigger POJO for the given ProjectTrigger id.
	 * 
	 * @param pProjectTriggerId the ProjectTrigger id.
	 * 
	 * @return the ProjectTrigger POJO for the given ProjectTrigger id, or null if no ProjectTrigger exists.
	 */
	public ProjectTriggerDataObject getProjectTriggerById(Long pProjectTriggerId)
	{
		String methodName = "getProjectTriggerById";
		LOG.logInfoEntering(methodName, pProjectTriggerId);
		
		ProjectTriggerDataObject pojo = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojo = dbAccess.getProjectTriggerById(pProjectTriggerId);
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		if (pojo != null)
		{
			checkReadAccess(SecurityObjectType.PROJECT, pojo.getProjectId());
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Returns a paginated list of ProjectTriggers given the query criteria and order criteria.
	 * 
	 * @param pQueryCriteria 	the query criteria on the ProjectTrigger DB table.
	 * @param pOrderByCriteria 	the order criteria on the ProjectTrigger DB table.
	 * @param pPageInput 		the page input - page size, page number, etc.
	 * 
	 * @return the paginated list of ProjectTriggers given the query criteria and order criteria.
	 */
	public PaginatedResponse<ProjectTriggerDataObject> getProjectTriggersByQueryAndOrderCriteria
	(
		FlexDBQueryCriteria 	pQueryCriteria, 
		FlexDBOrderByCriteria 	pOrderByCriteria,
		FlexPageInput 			pPageInput
	)
	{
		String methodName = "getProjectTriggersByQueryAndOrderCriteria";
		LOG.logInfoEntering
		(
			methodName, 
			pQueryCriteria,
			pOrderByCriteria,
			pPageInput
		);
		
		PaginatedResponse<ProjectTriggerDataObject> response = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			response = dbAccess.getProjectTriggersByQueryAndOrderCriteria
			(
				pQueryCriteria, 
				pOrderByCriteria,
				pPageInput
			);
			response.setItems(filterTriggersBySecurity(response.getItems()));
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		
		LOG.logInfoExiting(methodName, response);
		return response;
	}
	
	/**
	 * Returns the ProjectTrigger POJOs for the given ProjectTrigger ids.
	 * 
	 * @param pProjectTriggerIds for the given ProjectTrigger ids.
	 * 
	 * @return the ProjectTrigger POJOs for the given ProjectTrigger ids.
	 */
	public List<ProjectTriggerDataObject> getProjectTriggersIN(List<Long> pProjectTriggerIds)
	{
		String methodName = "getProjectTriggersIN";
		LOG.logInfoEntering(methodName, pProjectTriggerIds);
		
		List<ProjectTriggerDataObject> pojoList = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojoList = dbAccess.getProjectTriggersIN(pProjectTriggerIds);
		}
		catch (Exception exc)
		{
			handleException(exc);
		}		
		
        List<ProjectTriggerDataObject> permittedTriggers = filterTriggersBySecurity(pojoList);
		
		LOG.logInfoExiting(methodName, permittedTriggers);
		return permittedTriggers;
	}
	
	/**
	 * Updates the ProjectTrigger with the given id and returns the updated ProjectTrigger.
	 * 
	 * @param pPojo the ProjectTrigger POJO, not null.
	 * 
	 * @return the updated ProjectTrigger.
	 */
	public ProjectTriggerDataObject updateProjectTrigger(ProjectTriggerDataObject pPojo)
	{
		String methodName = "updateProjectTrigger";
		LOG.logInfoEntering(methodName, pPojo);
		
		checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
		
		ProjectTriggerDataObject pojo = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojo = dbAccess.updateProjectTrigger(pPojo);
			transaction.commit();
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Updates the list of project triggers on a given project id in a single transaction.
	 * 
	 * @param pProjectId the project id. 
	 * @param pPojos user supplied list of project trigger POJOs.
	 * 
	 * @return list of resulting project trigger POJOs.
	 */
	public List<ProjectTriggerDataObject> updateProjectTriggers
	(
		Long 								pProjectId,
		List<ProjectTriggerDataObject> 		pPojos
	) 
	{
		String methodName = "updateProjectTriggers";
		LOG.logInfoEntering(methodName, pPojos);
		
		checkConfigureAccess(SecurityObjectType.PROJECT, pProjectId);
		
		List<ProjectTriggerDataObject> pojos = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojos = dbAccess.updateProjectTriggers(pProjectId, pPojos);
			transaction.commit();
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}
	
	/**
	 * Patches the ProjectTrigger with the given id and returns the updated ProjectTrigger.
	 * 
	 * @param pPojo the ProjectTrigger POJO, not null.
	 * 
	 * @return the updated ProjectTrigger.
	 */
	public ProjectTriggerDataObject patchProjectTrigger(ProjectTriggerDataObject pPojo)
	{
		String methodName = "patchProjectTrigger";
		LOG.logInfoEntering(methodName, pPojo);
		
		checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
		
		ProjectTriggerDataObject pojo = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			pojo = dbAccess.patchProjectTrigger(pPojo);
			transaction.commit();
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Updates the last execution info on project triggers.
	 * 
	 * @param pPojos the project trigger POJOs carrying the last execution info.
	 */
	public void updateLastExecInfoOnProjectTriggers(List<ProjectTriggerDataObject> pPojos) 
	{
		String methodName = "updateLastExecInfoOnProjectTrigger";
		LOG.logInfoEntering(methodName, pPojos);
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			dbAccess.updateLastExecInfoOnProjectTrigger(pPojos);
			transaction.commit();
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * Deletes the ProjectTrigger for the given projectTriggerId and returns the projectTriggerId for the deleted ProjectTrigger.
	 * 
	 * @param pProjectTriggerId the projectTriggerId of the ProjectTrigger to delete.
	 * 
	 * @return the projectTriggerId for the deleted ProjectTrigger.
	 */
	public Long deleteProjectTrigger(Long pProjectTriggerId)
	{
		String methodName = "deleteProjectTrigger";
		LOG.logInfoEntering(methodName, pProjectTriggerId);
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			ProjectTriggerDBRow row = dbAccess.getProjectTriggerDBRowById(pProjectTriggerId);
			if (row != null)
			{
				checkConfigureAccess(SecurityObjectType.PROJECT, row.getProjectId());
				dbAccess.deleteProjectTrigger(pProjectTriggerId);
				transaction.commit();
			}
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, pProjectTriggerId);
		return pProjectTriggerId;
	}
	
    /**
     * Keeps only the triggers whose project the current user may read, checking each project once.
     */
    private List<ProjectTriggerDataObject> filterTriggersBySecurity(List<ProjectTriggerDataObject> pPojoList)
    {
        String methodName = "filterTriggersBySecurity";
        LOG.logFinestEntering(methodName, pPojoList);
        
        Map<Long, Boolean> projectIdsChecked = new HashMap<>();
        List<ProjectTriggerDataObject> permittedTriggers = new ArrayList<>();
        
        for(ProjectTriggerDataObject triggerDobj : pPojoList)
        {
            Long projId = triggerDobj.getProjectId();
            if(projectIdsChecked.containsKey(projId))
            {
                if(projectIdsChecked.get(projId))
                {
                    permittedTriggers.add(triggerDobj);
                }
                continue;
            }
            if(FlexDeploySecurityUtil.isReadPermitted(SecurityObjectType.PROJECT, projId))
            {
                projectIdsChecked.put(projId, true);
                permittedTriggers.add(triggerDobj);
            }
            else
            {
                projectIdsChecked.put(projId, false);
            }
        }
        
        LOG.logFinestExiting(methodName, permittedTriggers);
        return permittedTriggers;
    }
    
    /**
     * Get schedulable CI project triggers.
     * 
     * @return List of ProjectTriggerSchedule POJO
     * @throws SQLException
     */
    public List<ProjectTriggerSchedule> getScheduleableCIProjectTriggers () throws SQLException
    {
    	String methodName = "getScheduleableCIProjectTriggers";
    	LOG.logInfoEntering(methodName);
    	
    	List<ProjectTriggerSchedule> projectTriggersList = null;
    	
    	try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
    	{
    		ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
    		projectTriggersList = dbAccess.getScheduleableCIProjectTriggers(null);
    	}
		catch (Exception exc)
		{
			handleException(exc);
		}    
    	
    	LOG.logInfoExiting(methodName, projectTriggersList);    	
    	return projectTriggersList;
    }
    
    /**
     * Get schedulable CI project triggers filtered by project id
     * 
     * @param pProjectId - Project Id to be used for filter criteria
     * @return List of ProjectTriggerSchedule POJO 
     * @throws SQLException
     */
    public List<ProjectTriggerSchedule> getScheduleableCIProjectTriggers (Long pProjectId) throws SQLException
    {
    	String methodName = "getScheduleableCIProjectTriggers";
    	LOG.logInfoEntering(methodName, pProjectId);
    	
    	List<ProjectTriggerSchedule> projectTriggersList = null;
    	
    	try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
    	{
    		ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
    		projectTriggersList = dbAccess.getScheduleableCIProjectTriggers(pProjectId);
    	} 
		catch (Exception exc)
		{
			handleException(exc);
		}    

    	LOG.logInfoExiting(methodName, projectTriggersList);
    	return projectTriggersList;
    }
    
	/**
	 * Search ProjectTrigger POJOs with the given search criteria.
	 * 
	 * @param pPojo the ProjectTrigger POJO with the search text.
	 * @param pFlexPageInput the page input.
	 * 
	 * @return paginated list of search results.
	 */
	public PaginatedResponse<ProjectTriggerDataObject> searchProjectTriggers(
			ProjectTriggerDataObject pPojo, FlexPageInput pFlexPageInput) {
		
		String methodName = "searchProjectTriggers";
		LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
		
		PaginatedResponse<ProjectTriggerDataObject> result = null;
		
		try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName))
		{
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			result = dbAccess.searchProjectTriggers(pPojo, pFlexPageInput);
			if (result != null && result.getItems() != null)
			{
				result.setItems(filterTriggersBySecurity(result.getItems()));
			}
		}
		catch (Exception exc)
		{
			handleException(exc);
		}
		
		LOG.logInfoExiting(methodName, result);
		return result;
	}
}
