/*
 * Looks up the tests that match a test-context input. It opens a per-call API transaction and
 * hands the query to a TestAutomationDBAccess built on it, logging entry and exit. Exceptions go
 * to handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.TestAutomationDBAccess;
import jaltenix.fd.model2.testauto.pojo.TestContextInputPojo;
import jaltenix.fd.model2.testauto.pojo.TestPojo;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestAutomationAPI extends AbstractFlexDeployAPI {

  private static final String CLZ_NAM = TestAutomationAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public List<TestPojo> findTests(final TestContextInputPojo pTestContextInput) {
    String methodName = "findTests";
    LOG.logInfoEntering(methodName, pTestContextInput);
    List<TestPojo> result = null;
    // The try-with-resources closes the transaction when the lookup ends, and no commit is issued
    // here.
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TestAutomationDBAccess dbAccess = new TestAutomationDBAccess(transaction);
      result = dbAccess.findTests(pTestContextInput);
    } catch (Exception e) {
      handleException(e);
    }
  LOG.logInfoExiting(methodName, result);
  return result;
  }

}
