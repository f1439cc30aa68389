/*
 * Tests a credential's connection. It picks an integration by the credential's test-connection
 * type, loads the credential's properties from the database inside a transaction, and passes them
 * to that integration. Any failure in the try is logged as a warning and rethrown as FDML-30053
 * with the original message.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.credential.testconnection.TestConnectionFactory;
import jaltenix.fd.model.integration.credential.testconnection.TestConnectionIntegration;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.TestCredentialDBAccess;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class TestCredentialAPI extends AbstractFlexDeployAPI {

  private static final String CLZ_NAM = TestCredentialAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public void testCredential(final CredentialDataObject pCredential) {
    String methodName = "testCredential";
    LOG.logInfoEntering(methodName, pCredential);
    // This is read before the try so the warning in the catch can name the type.
    String testConnectionType = pCredential.getTestConnectionType();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TestConnectionIntegration testCredentialIntegration =
          TestConnectionFactory.singleton().getTestConnectionIntegration(testConnectionType);
      // When the factory has no integration for the type, nothing is loaded or tested and the call
      // returns normally.
      if (testCredentialIntegration != null) {
        TestCredentialDBAccess dbAccess = new TestCredentialDBAccess(transaction);
        Map<String, Serializable> properties = dbAccess.getTestCredentialProperties(pCredential);
        testCredentialIntegration.testConnection(properties);
      }
    } catch (Exception e) {
      LOG.logWarning(methodName, "Test connection failed for " + testConnectionType, e);
      throw new FlexDeployAPIException("FDML-30053", e.getMessage());
    }
    LOG.logInfoExiting(methodName);
  }

}
