/*
 * Pairs one issue tracking system with its configuration and keeps a map of the work items already
 * fetched from it, keyed by work item number. retrieveWorkItemDetailsFromIssueTrackingSystem
 * creates a work item, has the system populate it and stores it in that map, and
 * getWorkItemNumbers hands the same map to callers. The configuration object supplies the ids, the
 * ticket number patterns and the per-environment settings. getItsEnvConfig prefers the setting for
 * an exact environment and otherwise uses one that is marked for all environments.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.impl.ITSWorkItemImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Holder class to hold the properties of Issue Tracking System Instances.
 */
public class IssueTrackingSystemDataHolder
{

   private static final String CLZ_NAM = IssueTrackingSystemDataHolder.class.getName ();

   private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

   // Issue Tracking system
   private IssueTrackingSystem mIssueTrackingSystem;

   // Issue Tracking system configuration
   private ItsConfigDataObject mItsConfigDataObject;

   // Work Item numbers to Work Item objects map.
   private Map<String, WorkItem> mWorkItemNumbers = new HashMap<>();


   /**
    * Keeps both references as given; getItsId, getItsInstanceId, getPatterns and getItsEnvConfig
    * all dereference the configuration.
    */
   public IssueTrackingSystemDataHolder(IssueTrackingSystem pIssueTrackingSystem, ItsConfigDataObject pItsConfigDataObject)
   {
      mIssueTrackingSystem = pIssueTrackingSystem;
      mItsConfigDataObject = pItsConfigDataObject;
   }


   public IssueTrackingSystem getIssueTrackingSystem ()
   {
      return mIssueTrackingSystem;
   }


   public Long getItsId ()
   {
      return mItsConfigDataObject.getIssuetrackingsystemid ();
   }


   public Long getItsInstanceId ()
   {
      return mItsConfigDataObject.getInstanceId ();
   }


   /**
    * Returns the live internal map, so callers see the entries added by later retrievals and can
    * change them.
    */
   public Map<String, WorkItem> getWorkItemNumbers ()
   {
      return mWorkItemNumbers;
   }


   public List<String> getPatterns ()
   {
      final String methodName = "getPatterns";
      LOG.logFinerEntering (methodName);

      // Starts as an empty list, so a blank pattern setting yields an empty list rather than null.
      List<String> pattern = new ArrayList<>();
      if(FlexCommonUtils.isNotEmpty (mItsConfigDataObject.getTicketNumberPattern ()))
      {
         pattern = FlexCommonUtils.toList (mItsConfigDataObject.getTicketNumberPattern ());
      }

      LOG.logFinerExiting (methodName, pattern);
      return pattern;
   }


   /**
    * An exact environment match wins over an all-environments entry, and null is returned when
    * neither exists. For example, with entries for environment 5 and for all environments, a
    * request for 5 gets the first and a request for 7 gets the second.
    */
   public ItsEnvConfigDataObject getItsEnvConfig (Long pEnvironmentId)
   {
      final String methodName = "getItsEnvConfig";
      LOG.logFinerEntering (methodName, new Object[]{pEnvironmentId});

      ItsEnvConfigDataObject dataObj = null;
      for(ItsEnvConfigDataObject envConfig : mItsConfigDataObject.getItsEnvConfigs ())
      {
         if(FlexCommonUtils.areEqual (pEnvironmentId, envConfig.getEnvironmentId ()))
         {
            dataObj = envConfig;
            // Stops at the first match, so if two entries share an environment id, the one earlier
            // in the list is used.
            break;
         }
      }

      // Fall back to a configuration that applies to all environments
      if(dataObj == null)
      {
         for(ItsEnvConfigDataObject envConfig : mItsConfigDataObject.getItsEnvConfigs ())
         {
            if(envConfig.getAllEnvironment ())
            {
               dataObj = envConfig;
               break;
            }
         }
      }

      LOG.logFinerExiting (methodName, dataObj);
      return dataObj;
   }


   @Override
   public String toString ()
   {
      // Uses the identity hash, so two holders with equal contents still print differently.
      return getClass ().getName () + "@" + System.identityHashCode (this) + " (" + mIssueTrackingSystem + ":" + mItsConfigDataObject + ":" + mWorkItemNumbers + ")";
   }


   /**
    * If populateWorkItem throws ApiException, nothing is cached. Repeated calls fetch from the
    * system again and replace the earlier entry.
    */
   public WorkItem retrieveWorkItemDetailsFromIssueTrackingSystem (String pWorkItemNumber) throws ApiException
   {
      final String methodName = "retrieveWorkItemDetailsFromIssueTrackingSystem";
      LOG.logFinerEntering (methodName, new Object[]{pWorkItemNumber});

      WorkItem issueImpl = ITSWorkItemImpl.createWorkItemPojo (pWorkItemNumber, mIssueTrackingSystem);
      mIssueTrackingSystem.populateWorkItem (issueImpl);
      // The key is the number the work item reports after being populated, not the argument as
      // passed.
      mWorkItemNumbers.put (issueImpl.getNumber (), issueImpl);
      LOG.logFinest (methodName, "Issue number {0} found with issue tracking system instance {1}", new Object[]{issueImpl.getNumber (), getItsInstanceId ()});

      LOG.logFinerExiting (methodName, issueImpl);
      return issueImpl;
   }
}
