/*
 * Reads and writes test execution records. Each method opens its own API transaction, delegates to
 * a TestExecutionDBAccess built on it, and logs entry and exit with the result. Writes (create and
 * patch) commit before the transaction closes, and reads never commit. Exceptions go to
 * handleException; if it returns without throwing, the method returns null. Lookups cover a single
 * id, all executions of a test-suite execution, a list of ids, and criteria-driven pages.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.TestExecutionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestExecutionAPI extends AbstractFlexDeployAPI
{
  private static final String CLZ_NAM = TestExecutionAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  public TestExecutionDataObject getTestExecutionById(final Long pTestExecutionId)
  {
    String methodName = "getTestExecutionById";
    LOG.logInfoEntering(methodName, pTestExecutionId);
    TestExecutionDataObject result = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      result = dbAccess.getTestExecutionById(pTestExecutionId);
    }catch(Exception e){
      handleException(e);
    }
    // This line is also reached with result still null when handleException returns.
    LOG.logInfoExiting(methodName, result);
    return result;
  }


  /**
   * Lists the executions that belong to one test-suite execution, in whatever order the
   * database-access layer returns them.
   */
  public List<TestExecutionDataObject> getTestExecutions(final Long pTestSuiteExecutionId)
  {
    String methodName = "getTestExecutions";
    LOG.logInfoEntering(methodName, pTestSuiteExecutionId);
    List<TestExecutionDataObject> result = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      result = dbAccess.getTestExecutions(pTestSuiteExecutionId);
    }catch(Exception e){
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Inserts an execution under the given test-suite execution and returns the object produced by
   * the database-access layer.
   */
  public TestExecutionDataObject createTestExecution(final TestExecutionDataObject pTestExecutionDataObject,
                                                final Long pTestSuiteExecutionId)
  {
    String methodName = "createTestExecution";
    LOG.logInfoEntering(methodName, pTestExecutionDataObject, pTestSuiteExecutionId);
    TestExecutionDataObject result = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      result = dbAccess.createTestExecution(pTestExecutionDataObject,pTestSuiteExecutionId);
      // The commit runs only after the insert returns; if createTestExecution throws, control
      // jumps to the catch and the commit is skipped.
      transaction.commit();
    }catch(Exception e){
      handleException(e);
    }
    LOG.logInfoExiting(methodName,result);
    return result;
  }

  /**
   * Passes the whole object to the patch, so which fields change is decided by the database-access
   * layer.
   */
  public TestExecutionDataObject patchTestExecution(final TestExecutionDataObject pTestExecutionDataObject)
  {
    String methodName = "patchTestExecution";
    LOG.logInfoEntering(methodName, pTestExecutionDataObject);
    TestExecutionDataObject result = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      result = dbAccess.patchTestExecution(pTestExecutionDataObject);
      // Same ordering as create: the commit happens only once the patch has returned.
      transaction.commit();
    }catch(Exception e){
      handleException(e);
    }
    LOG.logInfoExiting(methodName,result);
    return result;
  }

  /**
   * Passes the filter, sort and paging inputs together to the database-access layer, which returns
   * one page wrapped in a PaginatedResponse.
   */
  public PaginatedResponse<TestExecutionDataObject> getTestExecutionsByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria,
                                                                                            final FlexDBOrderByCriteria pOrderByCriteria,
                                                                                            final FlexPageInput pPageInput)
  {
    String methodName = "getTestExecutionsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
    PaginatedResponse<TestExecutionDataObject> pojoList = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      pojoList =  dbAccess.getTestExecutionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Fetches the executions for a batch of ids in one call; how an empty or null list is handled is
   * left to the database-access layer.
   */
  public List<TestExecutionDataObject> getTestExecutionsIN(final List<Long> pTestExecutionIds)
  {
    String methodName = "getTestExecutionsIN";
    LOG.logInfoEntering(methodName,pTestExecutionIds);
    List<TestExecutionDataObject> pojoList = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      TestExecutionDBAccess dbAccess = new TestExecutionDBAccess(transaction);
      pojoList = dbAccess.getTestExecutionsIN(pTestExecutionIds);
    } catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName,pojoList);
    return pojoList;
  }
}
