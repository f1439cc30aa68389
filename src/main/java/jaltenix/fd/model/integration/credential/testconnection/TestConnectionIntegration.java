package jaltenix.fd.model.integration.credential.testconnection;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

/**
 * Public wrapper around the script implementation; its constructor is package-private, so
 * instances come from TestConnectionFactory.
 */
public class TestConnectionIntegration {
  // ------------------- Constants ----------------------------
  private final static String CLZ_NAM = TestConnectionIntegration.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  // -----------------------------------------------------
  private TestConnectionIntegrationImpl mIntegrationImpl;
  TestConnectionIntegration(TestConnectionIntegrationImpl pAPI)
  {
    mIntegrationImpl = pAPI;
  }

  /**
   * Test connection for given inputs and performs test connection data
   * The groovy script must have a valid template method to invoke the test connection
   *  
   * @param pProperties properties used as inputs to test connection
   */
  public void testConnection(Map<String, Serializable> pProperties) throws ApiException {
    final String methodName = "testConnection";
    LOG.logFinestEntering("testConnection");
    // Exceptions raised by the script propagate to the caller unchanged.
    mIntegrationImpl.testConnection(pProperties);
    LOG.logFinestExiting("testConnection");
  }

}
