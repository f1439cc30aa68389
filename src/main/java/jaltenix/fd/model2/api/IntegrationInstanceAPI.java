/*
 * Runs integration instance operations by checking a permission, opening a transaction, and
 * handing the work to an IntegrationInstanceDBAccess built on that transaction, with entry and
 * exit logging around each call. Writing methods call commit as the last step inside the try
 * block, so a failure in any earlier step skips the commit. Reading methods never commit. Any
 * exception goes to handleException; if that returns normally, the method hands back whatever was
 * assigned before the failure, usually the initial null or false. The combined "AndProperties"
 * methods write properties and the instance in one transaction and then read the result back as an
 * IntegrationInstancePojo.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.IntegrationInstanceDBAccess;
import jaltenix.fd.model2.jdbc.MigratePermissionsDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * API class for Integration instance operations
 */
public class IntegrationInstanceAPI
   extends AbstractFlexDeployAPI
{
   /**
    * Class name used to key the logger below, so log lines from every method carry this class as
    * their source.
    */
   private static final String CLZ_NAM = IntegrationInstanceAPI.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Method to create integration instance
    */
   public IntegrationInstanceDataObject  createIntegrationInstance(IntegrationInstanceDataObject pPojo)
   {
      String methodName = "createIntegrationInstance";
      LOG.logInfoEntering(methodName, pPojo);
      // The permission check runs before initiateTransaction, so the check happens before any
      // database work is started.
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstanceDataObject pojo = null;
      // Try-with-resources closes the transaction on every path, whether or not commit was
      // reached.
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         pojo = dbAccess.createIntegrationInstance(pPojo);
         // Commit is reached only when createIntegrationInstance returned without throwing, so a
         // failed insert is never committed by this method.
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      // pojo is still null here if the create threw and handleException returned instead of
      // rethrowing.
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Method to get integration instance by id
    */
   public IntegrationInstanceDataObject  getIntegrationInstanceById(Long pId)
   {
      String methodName = "getIntegrationInstanceById";
      LOG.logInfoEntering(methodName, pId);
      // Reads need only read access, not the create/update access that the writing methods check.
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstanceDataObject pojo = null;
      // This transaction supplies the database access for the lookup; the block never calls
      // commit.
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The id is passed unchanged, and what a missing or null id yields is decided by the DB
         // access layer.
         pojo = dbAccess.getIntegrationInstanceById(pId);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }


   /**
    * Method to get integration instance by code
   */
   public IntegrationInstanceDataObject  getIntegrationInstanceByCode(String pInstanceCode)
   {
      String methodName = "getIntegrationInstanceByCode";
      LOG.logInfoEntering(methodName, pInstanceCode);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstanceDataObject pojo = null;
      try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Lookup by code instead of id; the code string is passed exactly as given, with no case
         // change or trimming.
         pojo = dbAccess.getIntegrationInstanceByCode(pInstanceCode);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Method to get integration instances based on provider type and subtype
    */
   public List<IntegrationInstanceDataObject> getIntegrationInstancesByType(IntegrationInstanceTypeEnum pType, String pSubType)
   {
      String methodName = "getIntegrationInstancesByType";
      LOG.logInfoEntering(methodName, pType, pSubType);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      List<IntegrationInstanceDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Both the type enum and the subtype string go straight to the DB access layer, which
         // decides how a null subtype filters.
         pojoList = dbAccess.getIntegrationInstancesByType(pType, pSubType);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Method to search integration instances
    */
   public PaginatedResponse<IntegrationInstanceDataObject> getIntegrationInstancesByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
   {
      String methodName = "getIntegrationInstancesByQueryAndOrderCriteria";
      LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      PaginatedResponse<IntegrationInstanceDataObject> response = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The query criteria, ordering and page input are passed through untouched, so filtering,
         // sorting and paging all happen in the DB access layer.
         response = dbAccess.getIntegrationInstancesByQueryAndOrderCriteria(
            pQueryCriteria, pOrderByCriteria, pPageInput);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, response);
      return  response;
   }

   /**
    * Method to search integration instances
    */
   public PaginatedResponse<IntegrationInstanceDataObject> searchIntegrationInstances
          (IntegrationInstanceDataObject pPojo, FlexPageInput pPageInput)
   {
      String methodName = "searchIntegrationInstances";
      LOG.logInfoEntering(methodName, pPojo, pPageInput);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      PaginatedResponse<IntegrationInstanceDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The data object and page input are passed as given, and the paged response from the DB
         // access layer is returned as is.
         pojoList = dbAccess.searchIntegrationInstances(pPojo, pPageInput);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Method to get integration instances for the given instance ids
    */
   public List<IntegrationInstanceDataObject> getIntegrationInstancesIN(List<Long> pInstanceIds)
   {
      String methodName = "getIntegrationInstancesIN";
      LOG.logInfoEntering(methodName, pInstanceIds);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      List<IntegrationInstanceDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The id list is forwarded unchanged, so how an empty or null list is handled depends on
         // getIntegrationInstancesIN in the DB access layer.
         pojoList = dbAccess.getIntegrationInstancesIN(pInstanceIds);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Method to update integration instance
    */
   public IntegrationInstanceDataObject  updateIntegrationInstance(IntegrationInstanceDataObject pPojo)
   {
      String methodName = "updateIntegrationInstance";
      LOG.logInfoEntering(methodName, pPojo);
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstanceDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Commit follows only a successful update; an exception from updateIntegrationInstance
         // skips it.
         pojo = dbAccess.updateIntegrationInstance(pPojo);
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Method to patch integration instance
    */
   public IntegrationInstanceDataObject  patchIntegrationInstance(IntegrationInstanceDataObject pPojo)
   {
      String methodName = "patchIntegrationInstance";
      LOG.logInfoEntering(methodName, pPojo);
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstanceDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Same flow as update, but delegates to the DB layer's patch call; the result is the
         // object that call returns.
         pojo = dbAccess.patchIntegrationInstance(pPojo);
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Method to delete integration instance given instance Id
    */
   public void deleteIntegrationInstance(Long pInstanceId)
   {
      String methodName = "deleteIntegrationInstance";
      LOG.logInfoEntering(methodName, pInstanceId);
      // Deletion is guarded by the same create/update access check as the writing methods.
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         dbAccess.deleteIntegrationInstance(pInstanceId);
         // Without this commit the delete would not be made permanent by this method.
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      // Nothing is returned, so callers learn of a failure only through handleException.
      LOG.logInfoExiting(methodName);
   }
   
   /**
    * Method to invoke Test Connection for the given provider type, subtype and properties
    */
   public void testConnection(IntegrationInstanceTypeEnum pType, String pSubType, List<PropertyKeyDataObject> pProperties)
   {
      String methodName = "testConnection";
      LOG.logInfoEntering(methodName, pType, pSubType, pProperties);
      // Only read access is checked before the connection test is run.
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The block never calls commit, so any database writes made during the test are not
         // committed by this method.
         dbAccess.testConnection(pType, pSubType, pProperties);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName);
   }
   
   public boolean isTestConnectionSupported(IntegrationInstanceTypeEnum pType, String pSubType)
   {
      String methodName = "isTestConnectionSupported";
      LOG.logInfoEntering(methodName, pType, pSubType);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      // Starts as false, so a caught exception makes the method report "not supported".
      boolean flag = false;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         flag = dbAccess.isTestConnectionSupported(pType, pSubType);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, flag);
      return flag;
   }
   
   /**
    * Runs the permission migration once, using a data-load tracker; unlike the other methods it
    * makes no permission check.
    */
   public void migrateIntegrationAccountsAndProvidersPermissions()
   {
      String methodName = "migrateIntegrationAccountsAndProvidersPermissions";
      // Entry is logged at finest level, while the exit below is logged at info level.
      LOG.logFinestEntering(methodName);
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
         
         // The tracker key and version pair identifies this migration; the boolean result decides
         // whether the migration below runs.
         boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(
                                    "integrationaccountsandproviderspermissions-setup-6.5", "1");
         
         // The migration runs only when the tracker reports the load has not been done before, so
         // repeat calls after a successful run do nothing.
         if( !alreadyLoaded )
            new MigratePermissionsDBAccess(transaction).migrateIntegrationAccountsAndProvidersPermissions();
         
         // The tracker update and the migration are committed together; if the migration throws,
         // commit is not reached, so this call does not commit the tracker either.
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName);
   }
   
   public IntegrationInstancePojo patchIntegrationInstanceAndProperties(IntegrationInstanceDataObject pPojo, List<PropertyKeyDataObject> pProperties)
   {
      String methodName = "patchIntegrationInstanceAndProperties";
      LOG.logInfoEntering(methodName, pPojo, pProperties);
      // One create/update access check covers both the property write and the instance write that
      // follow.
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstancePojo pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Properties are patched first, keyed by the caller's instance id, so pPojo must already
         // carry the id of an existing instance.
         dbAccess.patchIntegrationInstanceProperties(pPojo.getInstanceId(), pProperties);
         // The patched object supplies the id and group code used by the read-back on the next
         // line.
         IntegrationInstanceDataObject dobj = dbAccess.patchIntegrationInstance(pPojo);
         // The read-back runs inside the same transaction, so it sees the uncommitted property and
         // instance changes. The group code enum's name serves as the type argument, and a null
         // group code would throw here and skip the commit.
         pojo = dbAccess.getIntegrationInstancePojoById(dobj.getInstanceId(), dobj.getGroupCode().name());
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

    public IntegrationInstancePojo updateIntegrationInstanceAndProperties(IntegrationInstanceDataObject pPojo, List<PropertyKeyDataObject> pProperties)
    {
       String methodName = "updateIntegrationInstanceAndProperties";
       LOG.logInfoEntering(methodName, pPojo, pProperties);
       // Same checks and flow as the patch variant, except both writes use the full update calls.
       checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
       IntegrationInstancePojo pojo = null;
       try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
       {
          IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
          // Properties are replaced before the instance update, using the id from pPojo rather
          // than from the updated result.
          dbAccess.updateIntegrationInstanceProperties(pPojo.getInstanceId(), pProperties);
          IntegrationInstanceDataObject dobj = dbAccess.updateIntegrationInstance(pPojo);
          // Builds the returned pojo from the updated id and group code; any failure up to here
          // skips the commit.
          pojo = dbAccess.getIntegrationInstancePojoById(dobj.getInstanceId(), dobj.getGroupCode().name());
          // A single commit covers both the property update and the instance update.
          transaction.commit();
       }
       catch (Exception e)
       {
          handleException(e);
       }
       LOG.logInfoExiting(methodName, pojo);
       return pojo;
    }
    
   public IntegrationInstancePojo  createIntegrationInstanceAndProperties(IntegrationInstanceDataObject pPojo, List<PropertyKeyDataObject> pProperties)
   {
      String methodName = "createIntegrationInstanceAndProperties";
      LOG.logInfoEntering(methodName, pPojo, pProperties);
      checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstancePojo pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The instance is created first because the properties need the id that the create
         // returns on dobj.
         IntegrationInstanceDataObject dobj = dbAccess.createIntegrationInstance(pPojo);
         // Properties are written with the newly created id, not with anything in pPojo.
         dbAccess.updateIntegrationInstanceProperties(dobj.getInstanceId(), pProperties);
         // The read-back uses the same transaction, so the returned pojo already holds the new
         // instance and its properties before the commit.
         pojo = dbAccess.getIntegrationInstancePojoById(dobj.getInstanceId(), dobj.getGroupCode().name());
         transaction.commit();
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }
   
   public IntegrationInstancePojo getIntegrationInstancePojoById(Long pId, String pType)
   {
      String methodName = "getIntegrationInstancePojoById";
      LOG.logInfoEntering(methodName, pId, pType);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstancePojo pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // The type is uppercased before the lookup, for example "build" becomes "BUILD". A null
         // type is passed through as null.
         if( pType != null ) pType = pType.toUpperCase();
         pojo = dbAccess.getIntegrationInstancePojoById(pId, pType);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }
   
   public IntegrationInstancePojo getIntegrationInstancePojoByCode(String pInstanceCode, String pType)
   {
      String methodName = "getIntegrationInstancePojoByCode";
      LOG.logInfoEntering(methodName, pInstanceCode, pType);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      IntegrationInstancePojo pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Unlike the by-id variant, pType is handed to the DB access layer with no case
         // conversion.
         pojo = dbAccess.getIntegrationInstancePojoByCode(pInstanceCode, pType);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }


   /**
    * Method to search integration instance pojos
    */
   public List<IntegrationInstancePojo> searchIntegrationInstancePojos(IntegrationInstancePojo pPojo)
   {
      String methodName = "searchIntegrationInstancePojos";
      LOG.logInfoEntering(methodName, pPojo);
      checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
      List<IntegrationInstancePojo> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
         IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
         // Returns a plain list rather than a paged response, and the filter pojo is passed
         // through unchanged.
         pojoList = dbAccess.searchIntegrationInstancePojos(pPojo);
      }
      catch (Exception e)
      {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }
}
