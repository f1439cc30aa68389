/*
 * Wraps a Groovy test connection script. validate checks that the script object responds to each
 * name in TestConnectionMethod. testConnection first decorates the script with the input
 * properties, a REST helper and a logger, then invokes the script's testConnection method with the
 * same map. Script loading and the decorate and getGroovyObject calls are inherited from
 * FlexGroovyIntegrationImpl.
 */
package jaltenix.fd.model.integration.credential.testconnection;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.FDRestUtils;
import jaltenix.fd.model.integration.util.FlexGroovyIntegrationImpl;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.MetaMethod;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestConnectionIntegrationImpl
  extends FlexGroovyIntegrationImpl {

  private static final String CLZ_NAM = TestConnectionIntegrationImpl.class.getName();
  /**
   * Keeps the trailing dot, so for this class it yields the package name ending in
   * "testconnection." and the logger name built in setPropertiesAndVariables ends in
   * ".testconnection.GroovyAPI".
   */
  private static final String PKG_NAM =
    CLZ_NAM.substring(0, CLZ_NAM.lastIndexOf(".") + 1);
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Mandatory methods in the script.
   */
  public static enum TestConnectionMethod {
    /**
     * Every constant here becomes mandatory because validation walks values(); adding one requires
     * each script to define a method of that name.
     */
    testConnection;
  }

  /**
   * Constructor.
   * 
   * @param pScript
   */
  public TestConnectionIntegrationImpl(String pScript) {
    super(pScript);
  }

  /**
	 * This method validates if all the mandatory attributes template methods 
	 * are provided by the test connection groovy class.
	 */
  boolean validate()
    throws ApiException {
    // The result is true whenever the method returns; a missing method is reported only through
    // the ApiException thrown by areAllMethodsImplemented.
    boolean valid = true;
    areAllMethodsImplemented();
    return valid;
  }

  private void areAllMethodsImplemented()
    throws ApiException {
    GroovyObject groovyObject = getGroovyObject();
    MetaClass metaClass = groovyObject.getMetaClass();
    // Collects all missing names before throwing, so one error lists every gap; a script lacking
    // testConnection yields the message "testConnection;" with code "MissingMethods".
    StringBuilder validationMessage = new StringBuilder();
    TestConnectionMethod[] methodNames = TestConnectionMethod.values();
    for (TestConnectionMethod methodName : methodNames) {
      checkMethodExist(groovyObject, metaClass, validationMessage,
        methodName.name());
    }
    if (validationMessage.length() > 0) {
      throw new ApiException(validationMessage.toString(), "MissingMethods");
    }
  }

  private void checkMethodExist(GroovyObject groovyObject, MetaClass metaClass,
    StringBuilder validationMessage, String pMethodName) {
    // respondsTo matches by name only, so a method with any parameter list satisfies the check.
    List<MetaMethod> methodList = metaClass.respondsTo(groovyObject,
      pMethodName);
    if (FlexCommonUtils.isEmpty(methodList)) {
      validationMessage.append(pMethodName).append(";");
    }
  }
  
  void setPropertiesAndVariables(Map<String, Serializable> pProperties)
      throws ApiException {
      final String methodName = "setPropertiesAndVariables";
      LOG.logFinestEntering(methodName);
      // A null map skips the inputs, but the REST helper and logger are still set.
      if (pProperties != null) {
        Set<String> propertyKeys = pProperties.keySet();
        for (String key : propertyKeys) {
          decorate(key, pProperties.get(key));
        }
      }

      decorate("fdrestutils", new FDRestUtils());
      final String groovyClassName = PKG_NAM + "GroovyAPI";
      decorate("log", FlexLogger.getLogger(groovyClassName));
      LOG.logFinestExiting(methodName);
    }

    /**
     * Triggers the test connection method in the groovy script.
     * It sets the properties as script variables along with the base variables.
     * 
     * @param pProperties properties used as inputs to test connection
     */
    void testConnection(Map<String, Serializable> pProperties) throws ApiException {
    final String methodName = "testConnection";
    LOG.logFinestEntering("testConnection");
    // Variables must be set before the call so the script can read them; the map is also passed as
    // the method argument.
    setPropertiesAndVariables(pProperties);
    getGroovyObject().invokeMethod(TestConnectionMethod.testConnection.name(), pProperties);
    LOG.logFinestExiting("testConnection");
  }

}
