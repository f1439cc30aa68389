/*
 * Runs instance operations for callers, treating instances as TARGET_GROUP objects for security
 * checks. Each public method logs its entry, may run an access check, opens a
 * FlexDeployAPITransaction in a try-with-resources block, hands the work to a DB access object
 * built on that transaction, and logs the result on exit. The create, update, patch, delete and
 * permission-migration paths commit before the transaction closes, and the read paths never
 * commit. Any exception raised inside a transaction block goes to handleException. If that call
 * returns, the method hands back its initial result: null, or an empty list for environment ids.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.rest.topology.InstancePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.InstanceDBAccess;
import jaltenix.fd.model2.jdbc.MigratePermissionsDBAccess;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the static logger, so one object can serve any number of calls; each call
 * opens and closes its own transaction.
 */
public class InstanceAPI extends AbstractFlexDeployAPI {

   /**
    * The class name is used only to name the logger on the next line.
    */
   private static final String CLZ_NAM = InstanceAPI.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Creates an instance from a TargetGroupDataObject. The create check runs before the try, so
    * anything it throws reaches the caller directly, not through handleException.
    */
   public TargetGroupDataObject createInstance(final TargetGroupDataObject pPojo)  {
      final String methodName = "createInstance";
      LOG.logInfoEntering(methodName, pPojo);
      checkCreateAccess(SecurityObjectType.TARGET_GROUP);

      TargetGroupDataObject pojo = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The commit after this call is the last statement in the block. If the DB call
            // throws, the commit is skipped, the transaction is closed, and only then does the
            // catch run.
            pojo = dbAccess.createInstance(pPojo);
            transaction.commit();
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Overload for the REST InstancePojo, with the same TARGET_GROUP create check and the same
    * commit-then-close flow; it returns whatever pojo the DB layer hands back.
    */
   public InstancePojo createInstance(final InstancePojo pPojo)  {
      final String methodName = "createInstance";
      LOG.logInfoEntering(methodName, pPojo);
      checkCreateAccess(SecurityObjectType.TARGET_GROUP);

      InstancePojo pojo = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            pojo = dbAccess.createInstance(pPojo);
            transaction.commit();
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /** Get a instance by id */
   public TargetGroupDataObject getInstanceById(final Long pId)  {
      final String methodName = "getInstanceById";
      LOG.logInfoEntering(methodName, pId);
      // Unlike the create check, read access is checked against the specific id being fetched.
      checkReadAccess(SecurityObjectType.TARGET_GROUP, pId);
      TargetGroupDataObject pojo = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // A read-only path, so there is no commit: the transaction is simply closed when the
            // block ends.
            pojo = dbAccess.getInstanceById(pId);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /** Get All Instances */
   public List<TargetGroupDataObject> getAllInstances(FlexPageInput pPageInput)  {
      final String methodName = "getAllInstances";
      LOG.logInfoEntering(methodName, pPageInput);

      //TODO Check for security
      List<TargetGroupDataObject> pojoList = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The page input goes to the DB layer unchanged, so paging limits are applied there.
            pojoList = dbAccess.getAllInstances(pPageInput);
         }
      } catch (Exception e) {
         handleException(e);
      }
      // The list is logged through the inherited toString helper rather than being passed to the
      // logger directly.
      LOG.logInfoExiting(methodName, toString(pojoList));
      return pojoList;
   }

   /** Search Instances */
   public PaginatedResponse<TargetGroupDataObject> searchInstances(TargetGroupDataObject pPojo, FlexPageInput pFlexPageInput) {
      final String methodName = "searchInstances";
      LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);

      //TODO Check for security
      PaginatedResponse<TargetGroupDataObject> result = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The pojo and page input are passed through together, and the DB layer builds the
            // paginated response from them.
            result = dbAccess.searchInstances(pPojo, pFlexPageInput);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, result);
      return result;
   }



   public List<TargetGroupDataObject> getInstancesIN(List<Long> keys)  {
      final String methodName = "getInstancesIN";
      LOG.logInfoEntering(methodName, keys);

      // TODO:Need to check for security access in the future.
      List<TargetGroupDataObject> pojoList = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The key list is forwarded as is; any handling of an empty or null list is left to
            // InstanceDBAccess.
            pojoList = dbAccess.getInstancesIN(keys);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, toString(pojoList));
      return pojoList;
   }

   public List<TargetGroupDataObject> getInstancesByQueryCriteria(FlexDBQueryCriteria pQueryCriteria, FlexPageInput pPageInput)  {
      final String methodName = "getInstanceByQueryCriteria";
      LOG.logInfoEntering(methodName, pQueryCriteria, pPageInput);

      // TODO:Need to check for security access in the future.
      List<TargetGroupDataObject> pojoList = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The caller builds the criteria, so the filter can be any condition expressible in
            // FlexDBQueryCriteria.
            pojoList = dbAccess.getInstancesByQueryCriteria(pQueryCriteria, pPageInput);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, toString(pojoList));
      return pojoList;
   }

   /** Search Instances */
   public PaginatedResponse<TargetGroupDataObject> getInstancesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                       FlexDBOrderByCriteria pOrderByCriteria,
                                                                                       FlexPageInput pPageInput)  {
      final String methodName = "getInstanceByQueryAndOrderCriteria";
      LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

      // TODO:Need to check for security access in the future.
      PaginatedResponse<TargetGroupDataObject> pojoList = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // Same as the criteria query, plus ordering, and the result comes back as a
            // PaginatedResponse instead of a plain list.
            pojoList = dbAccess.getInstancesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, toString(pojoList));
      return pojoList;
   }

   public TargetGroupDataObject getInstanceByName(String pName)  {
      final String methodName = "getInstanceByName";
      LOG.logInfoEntering(methodName, pName);

      // TODO:Need to check for security access in the future.
      TargetGroupDataObject pojo = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The lookup is by name and runs without an access check, so any caller gets the
            // matching instance.
            pojo = dbAccess.getInstanceByName(pName);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /** Update a Instance */
   public TargetGroupDataObject updateInstance(final TargetGroupDataObject pPojo) {
      final String methodName = "updateInstance";
      LOG.logInfoEntering(methodName, pPojo);

      // The id is read from the pojo before the try, so a null pPojo raises NullPointerException
      // here and never reaches handleException.
      checkUpdateAccess(SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());

      TargetGroupDataObject pojo = null;
      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The full update runs in the DB layer and is committed only if it returns normally.
            pojo = dbAccess.updateInstance(pPojo);
            transaction.commit();
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   public TargetGroupDataObject patchInstance(final TargetGroupDataObject pPojo) {
      final String methodName = "patchInstance";
      LOG.logInfoEntering(methodName, pPojo);

      checkUpdateAccess(SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());

      TargetGroupDataObject pojo = null;
      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // Same flow as updateInstance, except the change is applied through the DB layer's
            // patchInstance.
            pojo = dbAccess.patchInstance(pPojo);
            transaction.commit();
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /** Delete an existing instance */
   public void deleteInstance(final Long pId)  {
      final String methodName = "deleteInstance";
      LOG.logInfoEntering(methodName, pId);

      // Deletion is gated by the same update check that updateInstance and patchInstance use.
      checkUpdateAccess(SecurityObjectType.TARGET_GROUP, pId);

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // On success the DB delete is committed in the next statement; nothing is returned.
            dbAccess.deleteInstance(pId);
            transaction.commit();
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName);
   }

   /**
    * Returns the environment ids linked to one instance by reading the environment-instance link
    * table directly, without InstanceDBAccess and without entry or exit logging.
    */
   public List<Long> getEnvironmentIdsForInstanceId(Long pInstanceId) {
      final String methodName = "getEnvironmentIdsForInstanceId";

      // Starts as an empty list, not null, so a failure that handleException absorbs yields an
      // empty result instead of null.
      List<Long> ids = new ArrayList<Long>();

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction("getEnvironmentIdsForInstanceId")) {
            EnvironmentInstanceTableDef def = EnvironmentInstanceTableDef.singleton();

            // Here we use a partial select statement to perform the query. We are going to query
            // for the environment ids in the link table for the given instance id.
            FlexSelectPartialStatement<EnvironmentInstanceDBRow> stmt
                    = new FlexSelectPartialStatement<EnvironmentInstanceDBRow>(transaction, def, -1);

            // Select the environment id column.
            stmt.select(EnvironmentInstanceDBRow.ENVIRONMENTID_NAME);

            // Query on the where clause.
            FlexDBQueryCriteria query = EnvironmentInstanceTableDef.singleton().createQueryCriteria();
            // Filters on the instance id column of the link table, while the select above returns
            // only the environment id column.
            query.andEqual(EnvironmentInstanceDBRow.INSTANCEID_INDEX, pInstanceId);
            stmt.setQueryCriteria(query);

            // The rows are read only after execute has run the query.
            stmt.execute();

            for (EnvironmentInstanceDBRow row : stmt.getRows()) {
               // Adds one id per link row in the order the rows come back; duplicates are not
               // removed.
               ids.add(row.getEnvironmentId());
            }
         }
      } catch (Exception e) {
         handleException(e);
      }

      return ids;
   }


   public TargetGroupDataObject getInstanceByCode(final String pCode)  {
      final String methodName = "getInstanceByCode";
      LOG.logInfoEntering(methodName, pCode);
      // TODO: Check for security
      TargetGroupDataObject pojo = null;

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            final InstanceDBAccess dbAccess = new InstanceDBAccess(transaction);
            // The lookup is by code and follows the same read-only flow as getInstanceByName, with
            // no commit.
            pojo = dbAccess.getInstanceByCode(pCode);
         }
      } catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /** Migrates instance permissions, once */
   public void migrateInstancePermissions() {
      final String methodName = "migrateInstancePermissions";
      LOG.logFinestEntering(methodName);

      try {
         try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // The data load tracker makes sure the migration is only applied once
            boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker("instancepermissions-setup-6.5", "1");
            // When the tracker already existed, the migration is skipped and the commit below
            // persists nothing new.
            if (!alreadyLoaded) {
               final MigratePermissionsDBAccess dbAccess = new MigratePermissionsDBAccess(transaction);
               // The migration runs in the same transaction that created the tracker row, so both
               // are committed together or not at all.
               dbAccess.migrateInstancePermissions();
            }

            // The commit runs on both branches, so a newly created tracker is persisted even when
            // this call does no migration.
            transaction.commit();
         }
      }
      catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName);
   }

}
