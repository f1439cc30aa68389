/*
 * Reads and writes property values through PropertiesDBAccess, with one transaction per call. The
 * lookups find properties by instance id, by instance code, by project scope, or by an
 * environment, instance and project combination, and return either a Properties object or a plain
 * map; they close their transaction without committing. updatePropertyValue and
 * migratePropertyValues are the only methods that commit, and each commits right after its single
 * DB call succeeds. All methods send exceptions to handleException; if that returns normally, the
 * lookups return null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.Properties;
import jaltenix.fd.model.pojos.properties.Property;
import jaltenix.fd.model2.jdbc.PropertiesDBAccess;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class PropertiesAPI extends AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = PropertiesAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Commits right after the update. If the DB call throws, the commit is skipped and the
     * exception goes to handleException before the exit is logged.
     */
    public void updatePropertyValue(Property pProperty) {
        String methodName = "updatePropertyValue";
        LOG.logInfoEntering(methodName, pProperty);
        try {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                dbAccess.updatePropertyValue(pProperty);
                transaction.commit();
            }
        }
        catch(Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

	
	/**
	 * Read-only lookup keyed by the numeric instance id. findPropertiesByInstanceCode does the
	 * same kind of lookup by instance code.
	 */
	public Properties findPropertiesByInstance(Long pInstanceId)
    {
        String methodName = "findPropertiesByInstance";
        LOG.logInfoEntering(methodName, pInstanceId);
        // Null unless the lookup completes, so a handled failure gives the caller null rather than
        // an empty Properties.
        Properties result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.findPropertiesByInstance(pInstanceId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * Only the project id is passed, so the result depends on the project alone, not on any
     * environment or instance.
     */
    public Properties findProjectScopedProperties(Long pProjectId)
    {
        String methodName = "findProjectScopedProperties";
        LOG.logInfoEntering(methodName, pProjectId);
        Properties result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.findProjectScopedProperties(pProjectId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Takes the same three ids as findPropertiesBySpecificEnvironmentInstanceProject. The two
     * methods differ only in which PropertiesDBAccess query they delegate to, so callers must
     * choose by name.
     */
    public Properties findPropertiesByEnvironmentInstanceProject(Long pEnvironmentId, Long pInstanceId, Long pProjectId)
    {
        String methodName = "findPropertiesByEnvironmentInstanceProject";
        LOG.logInfoEntering(methodName, pEnvironmentId, pInstanceId, pProjectId);
        Properties result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.findPropertiesByEnvironmentInstanceProject(pEnvironmentId, pInstanceId, pProjectId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }    


    /**
     * Shares its argument list and order with the method above. Swapping the environment and
     * instance ids is not caught here, since both are Long.
     */
    public Properties findPropertiesBySpecificEnvironmentInstanceProject(Long pEnvironmentId, Long pInstanceId, Long pProjectId)
    {
        String methodName = "findPropertiesBySpecificEnvironmentInstanceProject";
        LOG.logInfoEntering(methodName, pEnvironmentId, pInstanceId, pProjectId);
        Properties result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.findPropertiesBySpecificEnvironmentInstanceProject(pEnvironmentId, pInstanceId, pProjectId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }    

    /**
     * Get the properties for a particular instance (using code)
     * @param pInstanceCode
     * @return properties
     */
    public Properties findPropertiesByInstanceCode(String pInstanceCode)
    {
        String methodName = "findPropertiesByInstanceCode";
        LOG.logInfoEntering(methodName, pInstanceCode);
        // Null unless the lookup completes, matching the failure behavior of the id-based lookups.
        Properties result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.findPropertiesByInstanceCode(pInstanceCode);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
									 

    /**
     * Returns the properties for an instance code as a raw map of Serializable values, not the
     * Properties wrapper that findPropertiesByInstanceCode returns. The result is null if
     * handleException returns after a failure.
     */
    public Map<String, Serializable> getInstanceProperties(String pInstanceCode)
    {
        String methodName = "getInstanceProperties";
        LOG.logInfoEntering(methodName, pInstanceCode);
        Map<String, Serializable> result = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                result = dbAccess.getInstanceProperties(pInstanceCode);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Unlike the lookups, this call commits, so any changes the DB access call makes while
     * producing this page of PropertyKeyDBRow persist. Each call covers only the rows selected by
     * pInput.
     */
    public PaginatedResponse<PropertyKeyDBRow> migratePropertyValues(FlexPageInput pInput)
    {
        String methodName = "migratePropertyValues";
        LOG.logInfoEntering(methodName, pInput);
        PaginatedResponse<PropertyKeyDBRow> response = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                PropertiesDBAccess dbAccess = new PropertiesDBAccess(transaction);
                response = dbAccess.migratePropertyValues(pInput);
                // Commit only after the DB call returns its page; a failure partway through skips
                // the commit, and the response stays null.
                transaction.commit();
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, response);
        return response;
    }
}
