package jaltenix.fd.model.defaults;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class to set defaults on a DBRow or a simple pojo by evaluating a defaults script
 * stored in the database properties.
 */
public abstract class FlexDeploy2Defaults implements IFlexDeployDefaults {

  private static final String CLZ_NAM = FlexDeploy2Defaults.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Keyed by property file name and shared across all subclasses and instances; Hashtable makes
   * single get and put calls synchronized.
   */
  private static Map<String, FlexProperties> sDbProperties = new Hashtable<String, FlexProperties>();
  
  private static final String SCRIPT_KEY = "SCRIPT";
  
  /**
   * Cache of reflected bean attributes per class. Check-then-put is not atomic, so two threads may
   * both derive the list and the last put wins.
   */
  private static Map<Class, List<JavaBeanAttribute>> sBeanAttributes = new Hashtable<Class, List<JavaBeanAttribute>>();

  protected FlexDeploy2Defaults() {
  }

  private FlexLogger getLogger() {
    return FlexLogger.getLogger(this.getClass().getName());
  }
  
  /**
   * The name of the properties file with default config - must be overridden in subclasses
   * 
   * @see IFlexDeployDefaults#getPropertyFileName()
   */
  @Override
  public abstract String getPropertyFileName();
  
  /**
   * As part of executing the default script, some "other" variables may be required to be
   * set before running the defaults script - this will return that list and each subclass
   * provides its own list.
   * 
   * @return list of additional variables
   */
  @Override
  public abstract List<String> getAdditionalVariables();
  
  /**
   * The variables that should be evaluated from the default script - this needs to
   * be overridden in the subclass
   * 
   * @return list of variables to set
   */
  @Override
  public abstract List<String> getEvaluatedVariables();
  
  /**
   * Get the properties for this default - this can also be overriden - should be done lazily - i.e.
   * get property, if the property is null then load/create the property
   * 
   * @return instance of ff.common property
   */
  @Override
  public FlexProperties getProperties() {
    // Double-checked lookup: the first get takes no lock, and the second get inside the lock stops
    // two threads from creating the same properties object twice.
    FlexProperties p = sDbProperties.get(getPropertyFileName());
    if (p == null) {
      synchronized(sDbProperties) {
        p = sDbProperties.get(getPropertyFileName());
        if (p == null) {
          p = new FlexProperties(getPropertyFileName(), PropertiesLoaderType.DATABASE);
          sDbProperties.put(getPropertyFileName(), p);
        }
      }
    }
    return p;
  }
  
  private List<JavaBeanAttribute> getJavaBeanAttributes(Object pObject) {
    List<JavaBeanAttribute> attrs = sBeanAttributes.get(pObject.getClass());
    if (attrs == null) {
      attrs = FlexCommonUtils.deriveAttributes(pObject.getClass());
      sBeanAttributes.put(pObject.getClass(), attrs);
    }
    return attrs;
  }

  /**
   * Run the defaults script and overlay the evaluated defaults over the specified
   * row to set those values. <BR><BR>
   * 
   * Note: Only evaluation will occur for default values on those attributes as defined in 
   * {@link #getEvaluatedVariables()}.
   * 
   * @param pRow FlexDB row object
   * @param pInputs additional inputs needed beyond the default values taken from the database table row or pojo objects, if none then null
   */
  public <T extends FlexDBRow<?, T>> void setDefaults(T pRow, Map<String, Object> pInputs) {
    setDefaultsInternal(pRow, pInputs);
  };
  
  /**
   * Set the defaults from a simple Pojo
   * 
   * @param pPojo simple pojo object
   * @param pInputs additional inputs needed beyond the default values taken from the database table row or pojo objects, if none then null
   */
  public void setDefaults(Object pPojo, Map<String, Object> pInputs) {
    setDefaultsInternal(pPojo, pInputs);
  }
  
  /**
   * Allow for a default map of key values to be returned for utilization with known key values 
   * but no other table row column/attributes yet known. Think of this like simulating a default row but
   * only setting the values for a subset of attributes.
   * 
   * @param inputs known set values
   * @return key/value pairs for the evaluated variables, already entered values take precedence
   */
  public Map<String, Serializable> getDefaults(Map<String, Serializable> inputs) {
    String methodName = "getDefaults";
    FlexLogger logger = getLogger();
    logger.logFinerEntering(methodName);
    // A null inputs map is replaced; otherwise the caller's map is modified in place, because null
    // entries are added for every evaluated and additional variable.
    if (inputs == null) {
      inputs = new HashMap<String, Serializable>();
    }
    
    Map<String, Serializable> defaultsMap = new HashMap<String, Serializable>();
    FlexProperties properties = getProperties();
    String script = properties.getString(SCRIPT_KEY);

    if (FlexCommonUtils.isNotEmpty(script)) {
      ExecuteScript executeScript = new ExecuteScript(script);
      
      // go through and ensure all variables are set in the inputs - i am setting values in the script
      // to avoid having to change method signatures ...
      for (String attName: getEvaluatedVariables()) {
        // Existing keys are left alone, so a value the caller supplied is never overwritten with
        // null.
        if (!(inputs.containsKey(attName))) {
          inputs.put(attName, null);
        }
      }
      
      // go through and set the additional variables as well
      for (String attName: getAdditionalVariables()) {
        if (!(inputs.containsKey(attName))) {
          inputs.put(attName, null);
        }
      }
      
      // set all inputs into the script
      for (String key: inputs.keySet()) {
        // Every variable the script may reference is now bound, possibly to null, so the script
        // can refer to variables the caller did not supply.
        executeScript.setInput(key, inputs.get(key));
      }
        
      executeScript.eval();
      
      for (String attName: getEvaluatedVariables()) {
        Object scriptValue = executeScript.getOutput(attName);
        // Entered values take precedence. For example, inputs {EndpointPort: "22"} yields "22"
        // even if the script computes another port, while an empty string counts as not entered.
        if (FlexCommonUtils.isNotEmpty(inputs)) {
          if (isNotEmpty(inputs.get(attName))) {
            logger.logFine(methodName, "Using already entered value {0} for {1}", new Object[] {inputs.get(attName), attName});
            defaultsMap.put(attName, (Serializable) inputs.get(attName));
            continue;
          }
        }
        logger.logFine(methodName, "Found default value {0} for {1}", new Object[] {scriptValue, attName}); 
        // The script output is stored even when it is null, so every evaluated variable appears as
        // a key in the result.
        defaultsMap.put(attName, (Serializable) scriptValue);
      }
    }

    logger.logFinerExiting(methodName, defaultsMap);
    return defaultsMap;
  }
  
  /**
   * Create a default map of key/values based on the current properties config. If no
   * defaults script is configured an empty map is returned.
   * 
   * @return map with keys set or empty map
   */
  public Map<String, Serializable> getDefaults() {
    String methodName = "getDefaults";
    FlexLogger logger = getLogger();
    logger.logFinerEntering(methodName);
    // A fresh map is passed so that defaults are produced purely from the script with no entered
    // values.
    Map<String, Serializable> defaultsMap = getDefaults(new HashMap<String, Serializable>());
    logger.logFinerExiting(methodName, defaultsMap);
    return defaultsMap;
  }
  
  /**
   * Internal private method that will do the actual work of setting defaults using object reflection. 
   * 
   * <BR><BR>The pObject is either a database row that extends FlexDBRow or a simple Pojo
   * object.
   * 
   * @param pObject pojo or database row
   * @param pInputs additional inputs needed beyond the default values taken from the database table row or pojo objects, if none then null
   */
  private void setDefaultsInternal(Object pObject, Map<String,Object> pInputs) {
    String methodName = "setDefaultsInternal";
    FlexLogger logger = getLogger();
    logger.logFinerEntering(methodName, new Object[] {pObject, pInputs});
    
    // Rows are accessed by attribute name; anything else is treated as a Java bean and accessed
    // through its reflected attributes.
    boolean isDBRow = (pObject instanceof FlexDBRow);
    
    // Don't allow for problems causing any issues - the attribute will not be set and the
    // appropriate error handling can occur normally ...
    try {
      FlexProperties properties = getProperties();
      String script = properties.getString(SCRIPT_KEY);
  
      if (FlexCommonUtils.isNotEmpty(script)) {
        // check to see if any of the fields are missing - if none then no need to script ...
        boolean rowHasEmptyValues = false;
        
        if (isDBRow) {
          // The script is only evaluated when at least one evaluated variable is missing, which
          // avoids running it for a fully populated object.
          rowHasEmptyValues = hasEmptyValuesRow((FlexDBRow)pObject);
        } else {
          // For beans every reflected attribute is checked, not only the evaluated variables, so
          // an empty attribute that is never defaulted still triggers a script run.
          rowHasEmptyValues = hasEmptyValuesPojo(pObject);
        }
        
        if (rowHasEmptyValues) {
          ExecuteScript executeScript = new ExecuteScript(script);
            
          if (isDBRow) {
            setValuesInScriptExecutionRow(executeScript, (FlexDBRow)pObject, pInputs);
            // Inputs must be bound before eval and outputs read only after it.
            executeScript.eval();
            fetchValuesFromScriptExecutionRow((FlexDBRow)pObject, executeScript);
          } else {
            setValuesInScriptExecutionPojo(executeScript, pObject, pInputs);
            executeScript.eval();
            fetchValuesFromScriptExecutionPojo(pObject, executeScript);
          }
        } else {
          logger.logFine(methodName, "No defaults needed as all attributes are already populated.");
        }
      }
    } catch (Exception e) {
      logger.logWarning(methodName, "Exception trying to set defaults", e);
    }

    logger.logFinerExiting(methodName);
  }
  
  /**
   * Method should look at the attributes and determine if any of them are blank that can be initialized
   * using a default
   * 
   * @param pRow row object
   * @return true if any field attribute is "blank" (i.e. can be set from default)
   */
  private <T extends FlexDBRow<?, T>> boolean hasEmptyValuesRow(T pRow) {
    boolean hasEmpty = false;
    
    for (String attName: getEvaluatedVariables()) {
      if (isAttributeValueNotPresentRow(pRow, attName)) {
        hasEmpty = true;
        break;
      }
    }
    
    return hasEmpty;
  }

  /**
   * Method should look at the attributes and determine if any of them are blank that can be initialized
   * using a default
   * 
   * @param pPojo row object
   * @return true if any field attribute is "blank" (i.e. can be set from default)
   */
  private boolean hasEmptyValuesPojo(Object pPojo) {
    boolean hasEmpty = false;
    
    List<JavaBeanAttribute> attrs = getJavaBeanAttributes(pPojo);
    for (JavaBeanAttribute att: attrs) {
      if (isAttributeValueNotPresentPojo(pPojo, att)) {
        hasEmpty = true;
        break;
      }
    }
    
    return hasEmpty;
  }
  
  /**
   * Method to determine if an attribute does not have a value
   * @param pPojo pojo object
   * @param pAtt java bean attribute
   * 
   * @return true if there is no value, false if there is a value
   */
  private boolean isAttributeValueNotPresentPojo(Object pPojo, JavaBeanAttribute pAtt) {
    return !isAttributeValuePresentPojo(pPojo, pAtt);
  }
  
  /**
   * Method to determine if an attribute has a value
   * 
   * @param pPojo pojo object
   * @param pAtt java bean attribute
   * 
   * @return true if the value is present, false if the value is not present
   */
  private boolean isAttributeValuePresentPojo(Object pPojo, JavaBeanAttribute pAtt) {
    Object value = FlexCommonUtils.getJavaBeanAttributeValue(pPojo, pAtt);
    boolean valuePresent = isNotEmpty(value);
  
    return valuePresent;
  }
  
  /**
   * Method to determine if an attribute does not have a value
   * 
   * @param pRow row object
   * @param pAttributeName name of the attribute to check
   * @return true if the value is not present, false if the value is present
   */
  private <T extends FlexDBRow<?, T>> boolean isAttributeValueNotPresentRow(T pRow, String pAttributeName) {
    return !isAttributeValuePresentRow(pRow, pAttributeName);
  }
  
  /**
   * Method to determine if an attribute has a value
   * 
   * @param pRow row object
   * @param pAttributeName name of the attribute to check
   * @return true if the value is present, false if the value is not present
   */
  private <T extends FlexDBRow<?, T>> boolean isAttributeValuePresentRow(T pRow, String pAttributeName) {
    Object value = pRow.getAttributeValue(pAttributeName);
    boolean valuePresent = isNotEmpty(value);
  
    return valuePresent;
  }
  
  /**
   * Method to determine if an object value is "populated"
   * 
   * @param value value to check
   * @return true if not empty, false otherwise
   */
  private boolean isNotEmpty(Object value) {
    boolean valuePresent = false;
    // Strings are checked with isNotEmpty, so an empty string counts as missing; any other
    // non-null value, including 0 or false, counts as present.
    if (value instanceof String) {
      String strValue = (String)value;
      if (FlexCommonUtils.isNotEmpty(strValue)) {
        valuePresent = true;
      }
    } else if (value != null) {
      valuePresent = true;
    }
    
    return valuePresent;
  }
  
  /**
   * Method to determine if an object value is "empty"
   * 
   * @param value value to check
   * @return true if empty, false otherwise
   */
  private boolean isEmpty(Object value) {
    return !isNotEmpty(value);
  }
  
  /**
   * Set the attributes from the speciifed pojo into the script - also, add any additional inputs as 
   * specified in the additional inputs map.
   * 
   * @param pExecuteScript execution script instance
   * @param pPojo pojo object
   * @param pAdditionalInputs additional inputs, can be null
   */
  private void setValuesInScriptExecutionPojo(ExecuteScript pExecuteScript, Object pPojo, Map<String, Object> pAdditionalInputs) {
    List<JavaBeanAttribute> attrs = getJavaBeanAttributes(pPojo);
    for (JavaBeanAttribute att: attrs) {
      Object value = FlexCommonUtils.getJavaBeanAttributeValue(pPojo, att);
      pExecuteScript.setInput(att.getAttributeName(), value);
    }
    // Additional inputs are bound after the bean attributes, so an entry with the same name
    // replaces the attribute value seen by the script.
    if (pAdditionalInputs != null && !pAdditionalInputs.isEmpty()) {
      for (Iterator<String> it = pAdditionalInputs.keySet().iterator(); it.hasNext();) {
        String additionalInputKey = (String) it.next();
        pExecuteScript.setInput(additionalInputKey, pAdditionalInputs.get(additionalInputKey));
      }
    }
  }
  
  /**
   * Set the evaluated attributes from the specified row into the script - also, add any additional inputs as 
   * specified in the additional inputs map.
   * 
   * @param pExecuteScript execution script instance
   * @param pRow database row
   * @param pAdditionalInputs additional inputs, can be null
   */
  private <T extends FlexDBRow<?, T>> void setValuesInScriptExecutionRow(ExecuteScript pExecuteScript, T pRow, Map<String, Object> pAdditionalInputs) {
    // for each evaluated variable in the row we need to set an input into the script ...
    for (String attName: getEvaluatedVariables()) {
      Object value = pRow.getAttributeValue(attName);
      pExecuteScript.setInput(attName, value);
    }
    if (pAdditionalInputs != null && !pAdditionalInputs.isEmpty()) {
      for (Iterator<String> it = pAdditionalInputs.keySet().iterator(); it.hasNext();) {
        String additionalInputKey = (String) it.next();
        pExecuteScript.setInput(additionalInputKey, pAdditionalInputs.get(additionalInputKey));
      }
    }
  }
  
  /**
   * Copy the "default" values back from the script execution into our pojo to update the Pojo
   * 
   * @param pPojo pojo object
   * @param pExecuteScript script execution instance
   */
  private void fetchValuesFromScriptExecutionPojo(Object pPojo, ExecuteScript pExecuteScript) {
    String methodName = "fetchValuesFromScriptExecution";
    FlexLogger logger = getLogger();
    
    Map<String, JavaBeanAttribute> localMapOfAttrs = new HashMap<String, JavaBeanAttribute>();
    List<JavaBeanAttribute> attrs = getJavaBeanAttributes(pPojo);
    for (JavaBeanAttribute att: attrs) {
      localMapOfAttrs.put(att.getAttributeName(), att);
    }
    
    for (String attName: getEvaluatedVariables()) {
      // This is null if an evaluated variable has no matching bean attribute on this pojo; the
      // call below then receives a null attribute.
      JavaBeanAttribute att = localMapOfAttrs.get(attName);
      // Fields that already have a value are never overwritten; only empty fields take the
      // script's output.
      if (isAttributeValueNotPresentPojo(pPojo, att)) {
        Object scriptValue = pExecuteScript.getOutput(attName);
        // An empty script output leaves the field empty rather than writing null or "".
        if (isNotEmpty(scriptValue)) {
          logger.logInfo(methodName, "setting default value {0} for {1}", new Object[] {scriptValue, attName});
          FlexCommonUtils.setJavaBeanAttributeValue(pPojo, att, scriptValue);
        }
      }
    }
  }

  /**
   * Copy the "default" values back from the script execution into our row to update the database row
   * 
   * @param pRow database row
   * @param pExecuteScript script execution instance
   */
  private <T extends FlexDBRow<?, T>> void fetchValuesFromScriptExecutionRow(T pRow, ExecuteScript pExecuteScript) {
    String methodName = "fetchValuesFromScriptExecution";
    FlexLogger logger = getLogger();
    
    for (String attName: getEvaluatedVariables()) {
      if (isAttributeValueNotPresentRow(pRow, attName)) {
        Object scriptValue = pExecuteScript.getOutput(attName);
        if (isNotEmpty(scriptValue)) {
          logger.logInfo(methodName, "setting default value {0} for {1}", new Object[] {scriptValue, attName});
          // The cast assumes the script output is Serializable; a ClassCastException here is
          // caught and logged by setDefaultsInternal.
          pRow.setAttributeValue(attName, (Serializable)scriptValue);
        }
      }
    }
  }

  /**
   * Test the defaults script - send in set of "Strings" based on the type of script and see
   * which ones are not defined (i.e. return the variable name unchanged) - if there are not
   * missing variables then the script should compile ok
   * 
   * @see jaltenix.fd.model.defaults.IFlexDeployDefaults#validateDefaultsScript(java.lang.String)
   */
  @Override
  public
  String validateDefaultsScript(String pScript) {
    final String methodName = "validateDefaultsScript";
    LOG.logFinestEntering(methodName, new Object[] {pScript});
    String errorMessage = null;
    
    try {
      if (FlexCommonUtils.isNotEmpty(pScript)) {
        // try and execute the script
        ExecuteScript eval = new ExecuteScript(pScript);
        // A copy is made so that adding the additional variables does not change the shared static
        // list.
        List<String> vars = new ArrayList<String>(getEvaluatedVariables());
        List<String> otherVars = getAdditionalVariables();
        if (otherVars != null) {
          vars.addAll(otherVars);
        }
        for (String var: vars) {
          // Each variable is bound to its own name as a sentinel; getOutputFromValidationExecution
          // treats an unchanged name as not set by the script.
          eval.setInput(var, var);
        }
        
        // A script that fails to compile or throws is caught below, and its exception message
        // becomes the error returned.
        eval.eval();
        errorMessage = validateDefaultScriptSetup(eval);
      }
    } catch (Exception e) {
      // The message may be null for some exceptions, in which case validation reports no error.
      errorMessage = e.getMessage();
      LOG.logWarning(methodName, "Groovy script test failed {0}", new Object[] { errorMessage });
    }
    
    LOG.logFinestExiting(methodName, errorMessage);
    return errorMessage;
  }
  
  /**
   * Return an error message if there is any issues with the default script setup.
   * @param pEval evaluation process
   * 
   * @return error message, or null if there are no issues
   * 
   */
  protected String validateDefaultScriptSetup(ExecuteScript pEval) {
    // Subclasses override this to check the script's outputs; the base class accepts any script
    // that evaluates.
    return null;
  }

  /**
   * Helper method to fetch what was set in the script and return null if it is the same. 
   * @param pEval evaluation instance
   * @param pName name of the variable
   * 
   * @return field value or null if not changed.
   */
  protected Object getOutputFromValidationExecution(ExecuteScript pEval, String pName) {
    Object out = pEval.getOutput(pName);
    if (out != null && out instanceof String) {
      String strOut = (String)out;
      // A String output equal to its own variable name means the script did not assign it, because
      // validateDefaultsScript seeded each variable with its name.
      if (pName.equals(strOut)) {
        out = null;
      }
    }
    return out;
  }
}
