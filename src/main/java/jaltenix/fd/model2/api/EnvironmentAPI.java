/*
 * Exposes environment create, read, update, patch, sort, delete and search operations, plus two
 * one-time data migrations, each as a method that logs entry, runs any access check, opens a
 * transaction and hands the work to a database-access object. Every operation follows the same
 * shape: the access check runs before the transaction is opened, database work happens inside a
 * try-with-resources block, and any exception is passed to the inherited handleException. Write
 * methods commit explicitly after the database call, while read methods never call commit. Result
 * variables start as null and are only set when the database call returns, and exit logging
 * records whatever was returned.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.EnvironmentDBAccess;
import jaltenix.fd.model2.jdbc.MigratePermissionsDBAccess;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.EnvironmentPatchSortDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Service API's for environments 
 *
 */
public class EnvironmentAPI extends AbstractFlexDeployAPI {
	
   
    /**
     * The full class name, used only to obtain the logger below.
     */
    private static final String CLZ_NAM = EnvironmentAPI.class.getName();
    /**
     * One logger shared by every method, used for entry and exit tracing with the method name as a
     * label.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Creates a new environment
     * @param pPojo
     * @return
     */
    public EnvironmentDataObject createEnvironment(EnvironmentDataObject pPojo)
    {
        final String methodName = "createEnvironment";
        LOG.logInfoEntering(methodName, pPojo);
        
        // The create check runs before any transaction exists, so a refused caller never opens a
        // transaction.
        checkCreateAccess(SecurityObjectType.ENVIRONMENT);
        EnvironmentDataObject pojo = null;   
        
        // Java closes the transaction before the catch block runs, so handleException sees a
        // transaction that is already closed.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            pojo = dbAccess.createEnvironment(pPojo);
            // Commit comes only after createEnvironment returns, so if that call throws, the
            // commit line is skipped.
            transaction.commit();
            
        }catch (Exception e) {
        	handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        // If handleException returns instead of throwing, pojo is still null at this point and
        // null is returned.
        return pojo;
    }
    

   
    /**
     * Gets an environment by id
     * @param pId
     * @return
     */
    public EnvironmentDataObject getEnvironmentById(Long pId)
    {
        final String methodName = "getEnvironmentById";
        LOG.logInfoEntering(methodName, pId);
        // The read check is scoped to this environment id, whereas getEnvironmentByCode and
        // getEnvironmentByName run no access check before their lookups.
        checkReadAccess(SecurityObjectType.ENVIRONMENT, pId);
        EnvironmentDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            // No commit follows because this path only reads.
            pojo = dbAccess.getEnvironmentById(pId);
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }
    

    /**
     * Gets a list of environments based on the query criteria and pagination
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return
     */
    public List<EnvironmentDataObject> getEnvironmentsByQueryAndOrderCriteria
    (FlexDBQueryCriteria pQueryCriteria,
    		FlexDBOrderByCriteria pOrderByCriteria,
    		FlexPageInput pPageInput)
    {
        final String methodName = "getEnvironmentsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        List<EnvironmentDataObject> pojoList = null;
        // Filtering, ordering and paging are all passed through unchanged, and no access check
        // runs before the query.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            pojoList = dbAccess.getEnvironmentsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, toString(pojoList));
        return pojoList;
    }

    /**
     * Updates an environment
     * @param pPojo
     * @return
     */
    public EnvironmentDataObject updateEnvironment(EnvironmentDataObject pPojo)
    {
        final String methodName = "updateEnvironment";
        LOG.logInfoEntering(methodName, pPojo);
        // pPojo is dereferenced here, outside the try block, so a null argument throws
        // NullPointerException that handleException never sees.
        checkUpdateAccess(SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
        EnvironmentDataObject pojo = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            pojo = dbAccess.updateEnvironment(pPojo);
            
            // The update becomes durable only after this commit, once updateEnvironment has
            // returned without throwing.
            transaction.commit();
            
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }
    

    /**
     * Patches an environment with the given pPojo
     * @param pPojo
     * @return
     */
    public EnvironmentDataObject patchEnvironment(EnvironmentDataObject pPojo)
    {
        final String methodName = "patchEnvironment";
        LOG.logInfoEntering(methodName, pPojo);
        // The id for the update check comes from the partial object, so the patch object must
        // carry its environment id even when other fields are left unset.
        checkUpdateAccess(SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
        EnvironmentDataObject pojo = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            pojo = dbAccess.patchEnvironment(pPojo);
            transaction.commit();
            
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }
    
    /**
     * Update environments sort orders
     * @param pPojos List of EnvironmentPatchSortDataObject modified environments to update
     * @return
     */
    public List<EnvironmentDataObject> patchEnvironmentSort(List<EnvironmentPatchSortDataObject> pPojos){
        final String methodName = "patchEnvironmentSort";
        LOG.logInfoEntering(methodName, pPojos);
        
        // Access is checked once with -1 rather than once per entry, so none of the environment
        // ids in pPojos reach the check.
        checkUpdateAccess(SecurityObjectType.ENVIRONMENT, -1l);
        List<EnvironmentDataObject> pojos = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
        	EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
        	// The whole list is written in one transaction with a single commit, so a failure on
        	// any entry skips the commit for all of them.
        	pojos = dbAccess.patchEnvironmentSort(pPojos);
            transaction.commit();
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojos);
        return pojos;
    }

    /**
     * Deletes an environment by id
     * @param pId
     */
    public void deleteEnvironment(Long pId)
    {
        final String methodName = "deleteEnvironment";
        LOG.logInfoEntering(methodName, pId);
        
        // Deletion is guarded by the update check on the same id, not by a separate delete check.
        checkUpdateAccess(SecurityObjectType.ENVIRONMENT, pId);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            // This delete shares the one-commit pattern of the write methods above, so a throw
            // here leaves the commit unrun.
            dbAccess.deleteEnvironment(pId);
            transaction.commit();
            
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }
    
    /**
     * Returns List of EnvironmentDataObject by list of id.
     * @param keys  List of Long
     * @return a list of items based on the keys
     */
    public List<EnvironmentDataObject> getEnvironmentsIN(List<Long> keys)
    {
        final String methodName = "getEnvironmentsIN";
        LOG.logInfoEntering(methodName, keys);
        List<EnvironmentDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
           // The key list goes straight to the database layer, and no access check runs for any of
           // the requested ids.
           pojoList = dbAccess.getEnvironmentsIN(keys);
        }catch (Exception e) {
        	handleException(e);
        }
        LOG.logInfoExiting(methodName, toString(pojoList));
        return pojoList;
    }

    /**
     * Retrieves an environment based on the code provided
     * @param pCode The code of the environment
     * @return an environment pojo if found for the code otherwise null
     */
    public EnvironmentDataObject getEnvironmentByCode(String pCode){
    	final String methodName = "getEnvironmentByCode";
        LOG.logInfoEntering(methodName, pCode);
        
        EnvironmentDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            // The documented behaviour is null when no environment has this code, and the same
            // null is returned if handleException returns normally.
            pojo = dbAccess.getEnvironmentByCode(pCode);
        }catch (Exception e) {
        	handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    } 
    
    /**
     * Search environments by environment pojo.
     * @param pPojo A EnvironmentDataObject
     * @param pFlexPageInput FlexPageInput
     * @return
     */
    public PaginatedResponse<EnvironmentDataObject> searchEnvironments(EnvironmentDataObject pPojo, 
    		FlexPageInput pFlexPageInput) {
        final String methodName = "searchEnvironments";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
        PaginatedResponse<EnvironmentDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
        	EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
            // pPojo serves as the search example and pFlexPageInput picks the page, and the
            // paginated result is returned as built by the database layer.
            result = dbAccess.searchEnvironments(pPojo, pFlexPageInput);
            
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Gets the instance id's that the specified environment is assigned to
     * @param pId
     * @return
     */
	public List<Long> getInstanceIdsForEnvironmentId(Long pId)
    {
        final String methodName = "getInstanceIdsForEnvironmentId";
        LOG.logInfoEntering(methodName, pId);
        checkReadAccess(SecurityObjectType.ENVIRONMENT, pId);
        // The list starts empty instead of null, so an environment with no instance links, or a
        // handled exception, yields an empty list.
        List<Long> ids = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
			// Builds a query directly against the environment-instance link table instead of going
			// through EnvironmentDBAccess.
			EnvironmentInstanceTableDef def = EnvironmentInstanceTableDef.singleton();
			FlexSelectPartialStatement<EnvironmentInstanceDBRow> stmt =
				new FlexSelectPartialStatement<>(transaction, def, -1);
			// Only the instance-id column is selected, since that is the only value read from each
			// row.
			stmt.select(EnvironmentInstanceDBRow.INSTANCEID_NAME);
			FlexDBQueryCriteria query = EnvironmentInstanceTableDef.singleton().createQueryCriteria();
			// The filter keeps only link rows whose environment id equals pId. With pId 7 and
			// links (7,100), (7,101) and (8,100), the result is [100, 101].
			query.andEqual(EnvironmentInstanceDBRow.ENVIRONMENTID_INDEX, pId);
			stmt.setQueryCriteria(query);
			stmt.execute();
			// Ids are appended in the order getRows returns them, and nothing here removes
			// duplicates.
			for (EnvironmentInstanceDBRow row : stmt.getRows())
				ids.add(row.getInstanceId());
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, ids);
        return ids;
    }    

	/**
	 * Looks up one environment by name through EnvironmentDBAccess in a read-only transaction with
	 * no access check, returning null if the lookup leaves pojo unset.
	 */
	public EnvironmentDataObject getEnvironmentByName(String pName)
	{
	        final String methodName = "getEnvironmentByName";
	        LOG.logInfoEntering(methodName, pName);
	        
	        EnvironmentDataObject pojo = null;
	        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
	        {
	            EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
	            pojo = dbAccess.getEnvironmentByName(pName);
	        }catch (Exception e) {
	            handleException(e);
	        }
	        LOG.logInfoExiting(methodName, pojo);
	        return pojo;        
	}

	/*
	 * Migrates environment permissions once, guarded by a data load tracker.
	 */
	public void migrateEnvironmentPermissions() {
		final String methodName = "migrateEnvironmentPermissions";
        LOG.logFinestEntering(methodName);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // The tracker lookup and the migration share one transaction. A false result means the
            // tracker was absent for this key and value, so the migration runs.
            boolean alreadyLoaded = 
            	dataload.checkAndCreateDataLoadCompleteTracker("environmentpermissions-setup-6.5", "1");

            if (!alreadyLoaded)
            {
                MigratePermissionsDBAccess dbAccess = new MigratePermissionsDBAccess(transaction);
                // The permission migration runs only on the path where the tracker reported no
                // earlier load.
                dbAccess.migrateEnvironmentPermissions();
            }
            // This single commit covers both the tracker call and any migration. If the migration
            // throws, the commit is skipped for both.
            transaction.commit();
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
	}
	
	/*
	 * A migration routine to set the environments sort order.
	 */
	public void migrateEnvironmentSortOrder() {
		final String methodName = "migrateEnvironmentSortOrder";
        LOG.logFinestEntering(methodName);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // This uses a different tracker key from the permissions migration, so each migration
            // is tracked on its own and running one does not mark the other as done.
            boolean alreadyLoaded = 
            	dataload.checkAndCreateDataLoadCompleteTracker("environmentsort-setup-6.5", "1");

            if (!alreadyLoaded)
            {
                EnvironmentDBAccess dbAccess = new EnvironmentDBAccess(transaction);
                // The sort-order migration runs only when the tracker was not already present,
                // inside the same transaction as the tracker call.
                dbAccess.migrateEnvironmentSort();
            }
            // As with the permissions migration, the tracker call and the sort migration are
            // committed together here, or not at all if an exception is thrown first.
            transaction.commit();
        }catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
	}

}
