/*
 * Script base class whose print and println pass output through a masking step that replaces each
 * recorded secret from the binding with asterisks, while both printf overloads print a fixed
 * notice and ignore their arguments.
 */
package jaltenix.fd.model.groovy;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Binding;
import groovy.lang.Script;

import java.util.Arrays;
import java.util.List;

/**
 * Script base class that prevents the console from
 * printing out sensitive values captured in the binding
 * and disallows printf.
 * @see GroovyScriptPool
 */
public abstract class FlexGroovyScript
  extends Script {
  
  /**
   * Recorded values equal to any entry here are never masked, so a secret such as "1" leaves
   * output unchanged.
   */
  private static List<String> COMMON_SECURE_VALUES = 
    Arrays.asList(new String[] {
      "apps", "operation", "plugin", "mule", "weblogic", "jaltenix", "tomcat", "jboss",
      "1", "2", "/"}
    );

  public FlexGroovyScript(Binding binding) {
    super(binding);
  }

  public FlexGroovyScript() {
    super();
  }

  public void println(Object value) {
    System.out.println(mask(value));
  }

  public void println() {
    System.out.println("");
  }

  public void printf(String format, Object[] args) {
    System.out.println("printf is not allowed for security reasons");
  }

  public void printf(String format, Object arg) {
    System.out.println("printf is not allowed for security reasons");
  } 
  
  public void print(Object value) {
    System.out.print(mask(value));
  }
  
  /**
   * Example: with the recorded list ["s3cr3t"], "pwd=s3cr3t" becomes "pwd=*****". Replacements run
   * in list order, so an earlier one can alter text a later value would match. A null value yields
   * null, which println prints as "null".
   */
  private String mask(Object value) {
    String text = null;
    
    if (value != null) {
      text = value + "";
      if (FlexCommonUtils.isNotEmpty(text)) {
        Binding binding = getBinding();
        List<String> secureVariables = null;
        if (FlexCommonUtils.isNotEmpty(text) && binding.hasVariable("___flexdeploySecureValues")) {
          secureVariables = (List)binding.getVariable("___flexdeploySecureValues");
        }
        if (FlexCommonUtils.isNotEmpty(text) && FlexCommonUtils.isNotEmpty(secureVariables)) {
          try {
            for (String secure : secureVariables) {
              if (!COMMON_SECURE_VALUES.contains(secure) && FlexCommonUtils.isNotEmpty(secure) && text.contains(secure)) {
                text = text.replace(secure, "*****");
              }
            }
          } catch (Exception e) {
            // Any failure while masking, such as a list element that is not a String, replaces the
            // whole text, so none of the original is printed.
            text = "?????";
          }
        }
      }      
    }
    
    return text;
  }
}
