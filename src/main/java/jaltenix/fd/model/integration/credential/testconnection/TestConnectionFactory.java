package jaltenix.fd.model.integration.credential.testconnection;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a singleton factory class that can be used to fetch the apt TestConnectionIntegrationAPI 
 * implementation. 
 * 
 */
public class TestConnectionFactory {
  //--------------------------Constants ----------------------------------
    
  private static final String CLZ_NAM = TestConnectionFactory.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Built eagerly at class load, so the one instance and its script cache are shared by every
   * caller.
   */
  public static final TestConnectionFactory sSingleton = new TestConnectionFactory();
  private Map<String, String> mTestConnectionCache;

  // --------------- constants end here --------------------------------------

  /**
   * Constructor.
   */
  private TestConnectionFactory() {
    mTestConnectionCache = new HashMap<>();
  }

  /**
   * Singleton API.
   * 
   * @return Singleton instance
   */

  public static TestConnectionFactory singleton() {
    return sSingleton;
  }

	/**
	 * Synchronized implementation. Determines the type of integration provider to 
	 * invoke based on {@code pConnectionType} and attempts to get its API 
	 * implementation.
	 * 
	 * @param pConnectionType connection type the integration script is written for
	 * @return implementation of  {@link TestConnectionIntegration}.
	 * @throws FlexCheckedException possible errors to look up implementation
	 */
  public synchronized TestConnectionIntegration getTestConnectionIntegration(String pConnectionType)
      throws FlexCheckedException, ApiException {
    final String methodName = "getTestConnectionIntegration";
    LOG.logFinestEntering(methodName, new Object[] { pConnectionType });
    final String key = keyName(pConnectionType);
    // Checked before getScriptCode runs, because that call fills the cache; checking afterwards
    // would always find the key and skip validation.
    boolean cached = mTestConnectionCache.containsKey(key);
    TestConnectionIntegrationImpl api = new TestConnectionIntegrationImpl(getScriptCode(pConnectionType));

    // Validation runs only the first time a connection type's script is loaded; later calls reuse
    // the cached script without checking its methods again.
    if (!cached) {
      api.validate();
    }

    TestConnectionIntegration integration = new TestConnectionIntegration(api);
    LOG.logFinestExiting(methodName, integration);
    return integration;
  }

  /**
   * Reads the script code from the groovy resource of the connection type and caches it.
   * 
   * @param pConnectionType connection type
   * @return script code
   */
  private String getScriptCode(String pConnectionType) {
    final String methodName = "getScriptCode";
    String scriptCode = null;
    final String key = keyName(pConnectionType);
    scriptCode = mTestConnectionCache.get(key);

    // On a cache miss the resource path is derived from the type, e.g. "BASIC_AUTH" gives
    // ".../testconnection/basicauth/Basicauth.groovy".
    if (scriptCode == null) {
      String connectionTypeNoUnderScores = pConnectionType.replaceAll("_", "");
      // Only the first character stays upper case, so "BASIC_AUTH" becomes "Basicauth", not
      // "BasicAuth"; the resource file name must match that form.
      String titleCase = Character.toString(connectionTypeNoUnderScores.charAt(0)).toUpperCase() +
        connectionTypeNoUnderScores.substring(1).toLowerCase();
      final String groovyPackagePath = BASE_PACKAGE + "/" + connectionTypeNoUnderScores.toLowerCase() + "/" +
          titleCase + ".groovy";
      InputStream is = TestConnectionIntegration.class.getResourceAsStream(groovyPackagePath);
      LOG.logInfo(methodName, "Test credential integration script code read for {0}", new Object[] { pConnectionType });
      List<String> data = FlexFileUtils.read(is);
      scriptCode = FlexCommonUtils.toString(data, FlexDeployConstants.LINE_SEPARATOR);
      // Cached under a key built from the unchanged type string, so "BASIC_AUTH" and "basic_auth"
      // are cached separately even though they map to the same resource.
      mTestConnectionCache.put(key, scriptCode);
    }

    return scriptCode;
  }

  /**
   * Builds the script cache key for a connection type.
   * 
   * @param pConnectionType connection type
   * @return cache key
   */
  private String keyName(String pConnectionType) {
    // The key is the base path with the raw type appended directly, with no separator.
    return BASE_PACKAGE + pConnectionType;
  }
  
  private static final String BASE_PACKAGE = "/jaltenix/fd/model/integration/credential/testconnection";
}
