/*
 * Groovy variable binding that records secret values as strings in a list stored inside the
 * binding under a reserved variable name. A value is recorded when its name contains PASS, KEY,
 * SECRET or TOKEN in any case, when the caller flags it secure, or when captured explicitly. The
 * list is created on first use and is read from the same variable by the script base class to mask
 * printed output.
 */
package jaltenix.fd.model.groovy;

import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.Binding;
import groovy.lang.MissingPropertyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlexGroovyBinding
  extends Binding {

  private static final String CLZ_NAM     =
    FlexGroovyBinding.class.getName();

  private static final FlexLogger LOG     =
    FlexLogger.getLogger(CLZ_NAM);

  public FlexGroovyBinding(String[] variables) {
    super(variables);
  }

  public FlexGroovyBinding(Map variables) {
    super(variables);
  }

  public FlexGroovyBinding() {
    super();
  }

  /**
   * Returns a read-only view, so values captured later still appear in it.
   */
  public List<String> getSecureValues() {
    return Collections.unmodifiableList(ensureSecureVariablesList());
  }

  public void captureSecureValue(Object secureValue) {
    if (secureValue != null) {
      List<String> secureValues = ensureSecureVariablesList();
      secureValues.add(secureValue + "");
    }
  }

  /**
   * Creates the reserved variable on first use; super.setVariable stores it directly, skipping the
   * name check in this class's override.
   */
  private List<String> ensureSecureVariablesList() {
    List<String> secureVariables = null;
    if (hasVariable("___flexdeploySecureValues")) {
      secureVariables = (List)getVariable("___flexdeploySecureValues");
    } else {
      secureVariables = new ArrayList<String>();
      super.setVariable("___flexdeploySecureValues", secureVariables);
    }
    return secureVariables;
  }

  public void setVariable(String key, Object value) {
    // Example: "dbPassword" uppercases to "DBPASSWORD", which contains PASS, so its value is
    // captured; "MONKEY" is captured too through KEY.
    boolean secure =  isSecureByName(key);
    setVariable(key, value, secure);
  }

  private boolean isSecureByName(String key) {
    if (key != null) {
      String k = key.toUpperCase();
      if (k.contains("PASS") || 
          k.contains("KEY") ||     // same as password
          k.contains("SECRET") ||  // same as password
          k.contains("TOKEN")) {   // same as password
        return true;
      }
    }
    return false;
  }

  public void setVariable(String key, Object value, Boolean isSecure) {
    // Only a non-null value with isSecure true is captured, converted with + ""; repeated values
    // are appended again, and the variable is stored either way.
    if (isSecure != null && isSecure && value != null) {
      ensureSecureVariablesList().add(value + "");
    }
    super.setVariable(key, value);
  }

  public void captureSecureValues(Map<String, Object> map) {
    if (map != null) {
      List<String> secureValues = ensureSecureVariablesList();
      
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        // Only entries whose name passes the secret test are captured; the map's entries are not
        // stored as binding variables.
        if (entry.getValue() != null && isSecureByName(entry.getKey())) {
          secureValues.add(entry.getValue() + "");
        }
      }
    }
  }

  /**
   * Returns null both for a missing variable, where getVariable throws MissingPropertyException,
   * and for one set to null.
   */
  public Object tryGetVariable(String key) {
    Object result = null;
    
    try {
      result = getVariable(key);
    } catch (MissingPropertyException e) {
      LOG.logFine("tryGetVariable", "Variable {0} not found", new Object[]{key});
    }
    
    return result;
  }
}
