/*
 * Computes default values for request flexfields by running each field's default-value script with
 * the project name, the package name and four shared helper-function objects.
 * evaluateDefaultValuesForFlexFields picks the active build or deploy field metadata from the
 * flexfield cache by workflow type, and evaluateDefaults hands that whole list to one
 * EvaluateFlexFieldDefaults evaluator. evaluateDefaultValue instead builds and runs a single
 * field's script directly. Both paths read the project name from the project cache, so the project
 * id must resolve there.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.model.script.FlexfieldDefaultValueScript;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.script.EvaluateFlexFieldDefaults;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DBAccess object for Evaluate Flex Fields Defaults
 */
public class EvaluateFlexFieldDefaultsDBAccess extends AbstractDBAccess
{
   private static final String CLZ_NAM = EvaluateFlexFieldDefaultsDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Helper-function objects handed to every script this instance runs. One set is shared across
    * all calls, and each setter replaces its object for every later evaluation rather than for one
    * call.
    */
   private RestFunctions mRestFunctions = new RestFunctions();
   private EmailFunctions mEmailFunctions = new EmailFunctions();
   private FlexDeploy2Functions mFlexDeploy2Functions = new FlexDeploy2Functions();
   private TopologyFunctions mTopologyFunctions = new TopologyFunctions();

   public EvaluateFlexFieldDefaultsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Evaluates flexfield defaults
    *
    * @param pWorkflowType - Project Workflow Type
    * @param pProjectId    - project id
    * @param pPackageName  - package Name
    * @return List of FlexFieldMetadataAndValue
    */
   public List<FlexFieldMetadataAndValue> evaluateDefaultValuesForFlexFields(ProjectWFTypeEnum pWorkflowType, Long pProjectId, String pPackageName)
         throws SQLException
   {
      String methodName = "evaluateDefaultValuesForFlexFields";
      LOG.logFinerEntering(methodName, pWorkflowType, pProjectId, pPackageName);
      // The list is null for workflow types other than BUILD, PREDEPLOY, DEPLOY and UTILITY, and
      // evaluateDefaults only evaluates a list that FlexCommonUtils.isNotEmpty accepts.
      List<FlexFieldMetadataDataObject> flexFields = getFlexFieldList(pWorkflowType);

      List<FlexFieldMetadataAndValue> result = evaluateDefaults(flexFields, pProjectId, pPackageName);
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   public List<FlexFieldMetadataDataObject> getFlexFieldList(ProjectWFTypeEnum pWorkflowType)
   {
      // Because equals is called on the constant, a null workflow type is not dereferenced here;
      // it falls through to the last branch and returns null. PREDEPLOY, DEPLOY and UTILITY all
      // share the deploy-request field set.
      if (ProjectWFTypeEnum.BUILD.equals(pWorkflowType))
      {
         return FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata();
      }
      else if (ProjectWFTypeEnum.PREDEPLOY.equals(pWorkflowType) || ProjectWFTypeEnum.DEPLOY.equals(pWorkflowType)
               || ProjectWFTypeEnum.UTILITY.equals(pWorkflowType))
      {
         return FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
      }
      else
      {
         return null;
      }
   }

   private List<FlexFieldMetadataAndValue> evaluateDefaults(List<FlexFieldMetadataDataObject> pCachedList, Long pProjectId, String pPackageName) throws SQLException
   {
      String methodName = "evaluateDefaults";
      LOG.logFinerEntering(methodName, pCachedList, pProjectId, pPackageName);

      // Starts as an empty list, so with no fields the method returns it without touching the
      // project cache or creating an evaluator.
      List<FlexFieldMetadataAndValue> result = new ArrayList<FlexFieldMetadataAndValue>();

      if (FlexCommonUtils.isNotEmpty(pCachedList))
      {
         // Looked up only once there are fields to evaluate. getProjectName is called on it
         // directly, so the id must be present in the project cache.
         CachedProjectSummary cachedProjectSummary = ProjectCache.singleton().getProjectSummary(pProjectId);
         EvaluateFlexFieldDefaults evaluator = new EvaluateFlexFieldDefaults(pCachedList);
         // The four helpers are passed to the evaluator before evaluateDefaultValue is called, so
         // it already holds them during that call.
         evaluator.setRestFunctions(mRestFunctions);
         evaluator.setEmailFunctions(mEmailFunctions);
         evaluator.setFlexDeploy2Functions(mFlexDeploy2Functions);
         evaluator.setTopologyFunctions(mTopologyFunctions);
         result = evaluator.evaluateDefaultValue(cachedProjectSummary.getProjectName(), pPackageName);
      }
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Evaluate default Value for the given flexfield paramater
    *
    * @param pFlexField
    * @param pProjectId
    * @param pPackageName
    * @return Serializable defaultValue
    */
   public Serializable evaluateDefaultValue(FlexFieldMetadataDataObject pFlexField, Long pProjectId, String pPackageName)
   {
      String methodName = "evaluateDefaultValue";
      LOG.logFinerEntering(methodName, pFlexField, pProjectId, pPackageName);

      // pFlexField is dereferenced for logging and for its default value, so it must be non-null.
      // The project id must also resolve in the project cache, because getProjectName is called on
      // the result.
      CachedProjectSummary cachedProjectSummary = ProjectCache.singleton().getProjectSummary(pProjectId);
      LOG.logFine(methodName, "Evaluating default for flexfield {0}", pFlexField.getDisplayName());

      // The script is built from the field's stored default value. Unlike evaluateDefaults, this
      // path creates a script for one field and does not use the EvaluateFlexFieldDefaults
      // evaluator.
      FlexfieldDefaultValueScript defaultScript = new FlexfieldDefaultValueScript(pFlexField.getDefaultValue());
      defaultScript.setProjectName(cachedProjectSummary.getProjectName());
      defaultScript.setPackageName(pPackageName);
      defaultScript.setRestFunctions(mRestFunctions);
      defaultScript.setEmailFunctions(mEmailFunctions);
      defaultScript.setFlexDeploy2Functions(mFlexDeploy2Functions);
      defaultScript.setTopologyFunctions(mTopologyFunctions);

      // Whatever Serializable the script call yields is returned as it is.
      Serializable defaultValue = defaultScript.getDefaultSerializableValueSafely();
      LOG.logFinerExiting(methodName, defaultValue);
      return defaultValue;
   }

   /**
    * Sets the REST functions passed to the default value scripts.
    *
    * @param pRestFunctions
    */
   public void setRestFunctions(RestFunctions pRestFunctions)
   {
      mRestFunctions = pRestFunctions;
   }

   /**
    * Sets the email functions passed to the default value scripts.
    *
    * @param pEmailFunctions
    */
   public void setEmailFunctions(EmailFunctions pEmailFunctions)
   {
      mEmailFunctions = pEmailFunctions;
   }

   /**
    * Sets the FlexDeploy functions passed to the default value scripts.
    *
    * @param pFlexDeploy2Functions
    */
   public void setFlexDeploy2Functions(FlexDeploy2Functions pFlexDeploy2Functions)
   {
      mFlexDeploy2Functions = pFlexDeploy2Functions;
   }

   /**
    * Sets the topology functions passed to the default value scripts.
    *
    * @param pTopologyFunctions
    */
   public void setTopologyFunctions(TopologyFunctions pTopologyFunctions)
   {
      mTopologyFunctions = pTopologyFunctions;
   }
}
