/*
 * Holds a Groovy validation script for one flexfield value, together with the variables the script
 * can read. Callers fill in context through the setters, each of which logs at finest level and
 * forwards to setInput, some under two names. They supply the value under test with setValue or
 * convertAndSetValue, can expose other flexfield values with setFlexFieldValues, and then call
 * isValidSafely. eval adds the topology, REST, email and FlexDeploy function variables before the
 * inherited evaluation runs. The error text comes from a failure recorded here or from the
 * script's own output variable.
 */
package jaltenix.fd.model2.script;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;
import jaltenix.fd.services.groovy.functions.EnvironmentTopologyFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class to encapsulate the groovy script and corresponding variable values.
 *
 */
public class Flexfield2ValidationScript
    extends ExecuteScript {
  private static final String CLZ_NAM = Flexfield2ValidationScript.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Empty means no failure has been recorded here. isValidSafely fills it when the script throws
   * or returns null, and getValidationErrorMessage then prefers it. Nothing resets it, so it stays
   * for the life of this instance.
   */
  private String mScriptFailureMessage = "";

  /**
   * Read only when getTopologyFunctions must build a topology object; it stays null until
   * setEnvironmentId is called.
   */
  private Long mEnvId = null;

  /**
   * Takes Groovy source text; every input is supplied afterwards through the setters.
   */
  public Flexfield2ValidationScript(String pString) {
    super( pString );
  }
  
  public void setEnvironmentId(Long pEnvId) {
    mEnvId = pEnvId;
  }
  
  public void setEnvironmentCode(String pEnvironmentCode) {
    String methodName = "setEnvironmentCode";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pEnvironmentCode});
    super.setInput(ENVIRONMENT_CODE_SCRIPT_VAR,pEnvironmentCode);
  }

  public void setProjectName(String pProjectName) {
    String methodName = "setProjectName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pProjectName});
    super.setInput(PROJECT_NAME_SCRIPT_VAR,pProjectName);
  }

  public void setPackageName(String pPackageName) {
    String methodName = "setPackageName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pPackageName});
    super.setInput(PACKAGE_NAME_SCRIPT_VAR,pPackageName);
  }

  public void setApplicationName(String pApplicationName) {
    String methodName = "setApplicationName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pApplicationName});
    super.setInput(APPLICATION_NAME_SCRIPT_VAR,pApplicationName);
    // The application name also fills the folder name variable, so either name works in a script.
    super.setInput(FOLDER_NAME_SCRIPT_VAR,pApplicationName);
  }

  public void setFolderPath(String pFolderPath) {
    String methodName = "setFolderPath";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pFolderPath});
    super.setInput(FOLDER_PATH_SCRIPT_VAR,pFolderPath);
  }

  public void setProjectType(String pProjectType) {
    String methodName = "setProjectType";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pProjectType});
    super.setInput(PROJECT_TYPE_SCRIPT_VAR,pProjectType);
  }

  public void setWorkflowName(String pWorkflowName) {
    String methodName = "setWorkflowName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pWorkflowName});
    super.setInput(WORKFLOW_NAME_SCRIPT_VAR,pWorkflowName);
  }
  
  public void setStreamName(String pStreamName) {
    String methodName = "setStreamName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pStreamName});
    // Stream and branch are two names for one value; both variables receive the same argument.
    super.setInput(BRANCH_NAME_VAR,pStreamName);
    super.setInput(STREAM_NAME_VAR,pStreamName);
  }

  public void setStreamAttribute1(String pAtt) {
    String methodName = "setStreamAttribute1";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pAtt});
    // Each of the three stream attributes is copied to the matching branch attribute as well.
    super.setInput(STREAM_ATTRIBUTE1_VAR,pAtt);
    super.setInput(BRANCH_ATTRIBUTE1_VAR,pAtt);
  }
  
  public void setStreamAttribute2(String pAtt) {
    String methodName = "setStreamAttribute2";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pAtt});
    super.setInput(STREAM_ATTRIBUTE2_VAR,pAtt);
    super.setInput(BRANCH_ATTRIBUTE2_VAR,pAtt);
  }

  public void setStreamAttribute3(String pAtt) {
    String methodName = "setStreamAttribute3";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pAtt});
    super.setInput(STREAM_ATTRIBUTE3_VAR,pAtt);
    super.setInput(BRANCH_ATTRIBUTE3_VAR,pAtt);
  }
  
  public void setBuildEnvironmentCode(String pCode) {
    String methodName = "setBuildEnvironmentCode";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pCode});
    super.setInput(BUILD_ENVIRONMENT_CODE_SCRIPT_VAR,pCode);
  }

  public void setBuildInstanceCode(String pCode) {
    String methodName = "setBuildInstanceCode";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pCode});
    super.setInput(BUILD_INSTANCE_CODE_SCRIPT_VAR,pCode);
    // The build instance code is also published as the build target group code.
    super.setInput(BUILD_TARGET_GROUP_CODE_SCRIPT_VAR,pCode);
  }

  public void setWorkItemNumbers(Set<String> pWorkItemNumbers) {
    String methodName = "setWorkItemNumbers";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pWorkItemNumbers});
    super.setInput(WORK_ITEM_NUMBERS_VAR,pWorkItemNumbers);
  }
  /**
   * Chooses the parse by an exact, case-sensitive datatype name. Example: ("Integer", "42") sets
   * Integer 42. A null text, or an unlisted type such as "Date", sets null. Malformed numbers like
   * ("Long", "4.5") throw NumberFormatException from valueOf. Boolean.valueOf never throws and
   * yields true only for "true" in any case.
   */
  public void convertAndSetValue(String dataType,String pValue) {
    Object value = null;
    if(pValue != null) {
      if("Boolean".equals(dataType)) {
        value = Boolean.valueOf(pValue);
      }
      else if("Double".equals(dataType)) {
        value = Double.valueOf(pValue);
      }
      else if("Float".equals(dataType)) {
        value = Float.valueOf(pValue);
      }
      else if("Integer".equals(dataType)) {
        value = Integer.valueOf(pValue);
      }
      else if("Long".equals(dataType)) {
        value = Long.valueOf(pValue);
      }
      else if("String".equals(dataType)) {
        value = pValue;
      }
    } 
    // Reached on every path, so the value variable is always written, null included.
    setValue(value);
  }
  
  public void setInstanceCodes(String pInstanceCodes) {
    String methodName = "setInstanceCodes";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pInstanceCodes});
    super.setInput(INSTANCE_CODES_SCRIPT_VAR,pInstanceCodes);
    // The comma-style codes text goes in unchanged under both the instance-codes and the
    // target-group-codes names.
    super.setInput(TARGET_GROUP_CODES_SCRIPT_VAR,pInstanceCodes);
  }

  public void setUserName(String pUserName) {
    String methodName = "setUserName";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pUserName});
    super.setInput(USER_NAME_SCRIPT_VAR,pUserName);
  }

  public void setUserRoles(Collection<String> pRoles) {
    String methodName = "setUserRoles";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pRoles});
    super.setInput(USER_ROLES_SCRIPT_VAR, pRoles);
  }

  public void setStartTime(Timestamp  pTime) {
    String methodName = "setStartTime";
    LOG.logFinest(methodName, "Setting {0}", new Object[] {pTime});
    super.setInput(START_TIME_SCRIPT_VAR,pTime);
  }

  public void setForce(Boolean  pForce) {
    String methodName = "setForce";
    LOG.logFinest(methodName, "Setting {0}", new Object[] {pForce});
    super.setInput(FORCE_SCRIPT_VAR,pForce);
  }

  public void setExceptionToWindow(Boolean  pExceptionToWindow) {
    String methodName = "setExceptionToWindow";
    LOG.logFinest(methodName, "Setting {0}", new Object[] {pExceptionToWindow});
    super.setInput(EXCEPTION_TO_WINDOW_SCRIPT_VAR,pExceptionToWindow);
  }

  public void setTriggerType(String pTriggerType) {
    String methodName = "setTriggerType";
    LOG.logFinest(methodName, "Setting {0}", new Object[] {pTriggerType});
    super.setInput(TRIGGER_TYPE_SCRIPT_VAR,pTriggerType);
  }

  public void setMainStreamFlag(String pFlag) {
    String methodName = "setMainStreamFlag";
    LOG.logFinest(methodName, "Setting {0}", new Object[] {pFlag});
    // Only the exact text "Y" gives true; null, "y" or "N" give false. Both flags get the same
    // Boolean.
    super.setInput(MAIN_STREAM_FLAG_VAR,Boolean.valueOf("Y".equals(pFlag)));
    super.setInput(MAIN_BRANCH_FLAG_VAR,Boolean.valueOf("Y".equals(pFlag)));
  }
  
  public void setValue(Object pValue) {
    String methodName = "setValue";
    LOG.logFinest(methodName,"Setting {0}",new Object[]{pValue});
    super.setInput(VALUE_VAR,pValue);
  }

  /**
   * A failure recorded by isValidSafely wins. Otherwise this returns whatever the script left in
   * its validation error message variable, cast to String.
   */
  public String getValidationErrorMessage() {
    if (FlexCommonUtils.isNotEmpty(mScriptFailureMessage)) {
      return mScriptFailureMessage;
    }
    return (String) super.getOutput(VALIDATION_ERROR_MESSAGE_VAR.getName());
  }
  
  /**
   * Casts the eval result directly, so a non-Boolean result throws ClassCastException here, and
   * script exceptions propagate to the caller.
   */
  public Boolean isValid() {
    return (Boolean) eval();
  }
  
  public boolean isValidSafely() {
	String methodName = "isValidSafely";
    boolean valid = false;
    // isValid has already cast the result, so the else branch below is reached only for a null
    // result. A non-Boolean result arrives instead as a ClassCastException in the catch. Every
    // failure ends in false.
    try {
      Boolean validObject = isValid();
      if (validObject != null && validObject instanceof Boolean) {
        valid = validObject.booleanValue();
      } else {
        valid = false;
        mScriptFailureMessage = "Custom script did not return Boolean.";
      }
    } catch (Exception e) {
      valid = false;
      // Concatenating with "" uses the exception's toString, which is its class name followed by
      // its message.
      mScriptFailureMessage = "" + e;
      LOG.logWarning(methodName,"Script failure, returning false for validation",e);
    }
    return valid;
  }
  
  @Override
  public TopologyFunctions getTopologyFunctions() {
    // Built once from mEnvId and then reused, so setEnvironmentId must come before the first call
    // to take effect.
    if(mTopologyFunctions == null) {
      mTopologyFunctions = new EnvironmentTopologyFunctions(mEnvId);
    }    
    return mTopologyFunctions;
  }
  
  @Override
  public Object eval() {
    // All four function variables are added on each call, just before the inherited evaluation
    // runs the script.
    addTopologyFunctionsVariable();
    addRestFunctionsVariable();
    addEmailFunctionsVariable();
    addFlexDeployFunctionsVariable();
    return super.eval();
  }
  
  /**
   * Lists 39 descriptors. Besides those the setters fill, it includes the function objects, the
   * validation error message the script writes back, and the partial deploy flag and project
   * classification, which no setter here writes.
   */
  @Override
  public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
    List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();
    predefinedScriptVars.add(ENVIRONMENT_CODE_SCRIPT_VAR);
    predefinedScriptVars.add(INSTANCE_CODES_SCRIPT_VAR);
    predefinedScriptVars.add(TARGET_GROUP_CODES_SCRIPT_VAR);
    predefinedScriptVars.add(PROJECT_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(APPLICATION_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(FOLDER_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(FOLDER_PATH_SCRIPT_VAR);
    predefinedScriptVars.add(PARTIAL_DEPLOY_FLAG_SCRIPT_VAR);
    predefinedScriptVars.add(PROJECT_CLASSIFICATION_SCRIPT_VAR);
    predefinedScriptVars.add(PROJECT_TYPE_SCRIPT_VAR);
    predefinedScriptVars.add(WORKFLOW_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(PACKAGE_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(START_TIME_SCRIPT_VAR);
    predefinedScriptVars.add(BRANCH_NAME_VAR);
    predefinedScriptVars.add(STREAM_NAME_VAR);
    predefinedScriptVars.add(MAIN_STREAM_FLAG_VAR);
    predefinedScriptVars.add(MAIN_BRANCH_FLAG_VAR);
    predefinedScriptVars.add(STREAM_ATTRIBUTE1_VAR);
    predefinedScriptVars.add(STREAM_ATTRIBUTE2_VAR);
    predefinedScriptVars.add(STREAM_ATTRIBUTE3_VAR);
    predefinedScriptVars.add(BRANCH_ATTRIBUTE1_VAR);
    predefinedScriptVars.add(BRANCH_ATTRIBUTE2_VAR);
    predefinedScriptVars.add(BRANCH_ATTRIBUTE3_VAR);
    predefinedScriptVars.add(BUILD_ENVIRONMENT_CODE_SCRIPT_VAR);
    predefinedScriptVars.add(BUILD_INSTANCE_CODE_SCRIPT_VAR);
    predefinedScriptVars.add(BUILD_TARGET_GROUP_CODE_SCRIPT_VAR);    
    predefinedScriptVars.add(USER_NAME_SCRIPT_VAR);
    predefinedScriptVars.add(USER_ROLES_SCRIPT_VAR);
    predefinedScriptVars.add(FORCE_SCRIPT_VAR);
    predefinedScriptVars.add(EXCEPTION_TO_WINDOW_SCRIPT_VAR);
    predefinedScriptVars.add(TRIGGER_TYPE_SCRIPT_VAR);
    predefinedScriptVars.add(ENVIRONMENT_TOPOLOGY_LOWERCASE_FUNCTIONS_VAR);
    predefinedScriptVars.add(ENVIRONMENT_TOPOLOGY_FUNCTIONS_VAR);
    predefinedScriptVars.add(REST_FUNCTION_VAR);
    predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
    predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
    predefinedScriptVars.add(VALUE_VAR);
    predefinedScriptVars.add(VALIDATION_ERROR_MESSAGE_VAR);
    predefinedScriptVars.add(WORK_ITEM_NUMBERS_VAR);
    return predefinedScriptVars;
  }
    
  /**
   * Always returns non-empty text, falling back to a fixed generic message when neither a recorded
   * nor a script message exists.
   */
  public String getClientValidationErrorMessage() {

    String errorMessage = getValidationErrorMessage();
    if (FlexCommonUtils.isEmpty(errorMessage)) {
      errorMessage = "Validation Groovy Script Failure";
    }
    return errorMessage;
  }

  /**
   * Returns true for every instance, so any pooling the base class offers is turned on for all
   * validation scripts.
   */
  @Override
  protected boolean usePool() {
    return true;
  }

  /**
   * Each map key becomes a script variable name holding that field's value. A null map is ignored,
   * and an empty map sets nothing.
   */
  public void setFlexFieldValues(Map<String, Serializable> pFlexFieldValues) {
      // Add these variables as key value pair to our Groovy scripts.
      if(pFlexFieldValues != null) {
          for(Map.Entry<String, Serializable> kv : pFlexFieldValues.entrySet()) {
              super.setInput(kv.getKey(), kv.getValue());
          }
      }
  }

}
