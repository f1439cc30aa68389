/*
 * Gives callers create, read, update, patch, delete, search and migration operations on
 * test-instance records. A typical method logs entry, checks INTEGRATION_INSTANCE permission and
 * opens a FlexDeployAPITransaction in try-with-resources. It then delegates to a database-access
 * object built on that transaction and logs exit with the result. Reads never commit. Every method
 * that changes data calls commit as the last statement in the try. Any exception goes to the
 * inherited handleException, and the method then returns whatever its null-initialised result
 * variable holds.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.MigrateInstanceEndpointDBAccess;
import jaltenix.fd.model2.jdbc.TestInstanceDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TestInstanceDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestInstanceAPI extends AbstractFlexDeployAPI {
	/**
	 * The class name serves as the logger key, so entry and exit lines from this class can be told
	 * apart from other API classes.
	 */
	private static final String CLZ_NAM = TestInstanceAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Needs only read permission and never commits, because it just looks up one record by id
	 * through TestInstanceDBAccess.
	 */
	public TestInstanceDataObject getTestInstanceById(Long pTestInstanceId) {
		final String methodName = "getTestInstanceById";
		LOG.logInfoEntering(methodName, pTestInstanceId);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		// Starts as null, so if the lookup throws and handleException returns normally, null is
		// what gets logged and returned.
		TestInstanceDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojo = dbAccess.getTestInstanceById(pTestInstanceId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Returns the object produced by the database layer rather than the caller's input, so values
	 * filled in during the insert are visible to the caller.
	 */
	public TestInstanceDataObject createTestInstance(TestInstanceDataObject pTestInstanceDataObject) {
		final String methodName = "createTestInstance";
		LOG.logInfoEntering(methodName, pTestInstanceDataObject);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		TestInstanceDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojo = dbAccess.createTestInstance(pTestInstanceDataObject);
			// Runs only if createTestInstance returned without throwing, since any exception skips
			// straight to the catch.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Follows the same shape as createTestInstance but calls updateTestInstance; how it differs
	 * from patchTestInstance is decided inside TestInstanceDBAccess.
	 */
	public TestInstanceDataObject updateTestInstance(TestInstanceDataObject pTestInstanceDataObject) {
		final String methodName = "updateTestInstance";
		LOG.logInfoEntering(methodName, pTestInstanceDataObject);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		TestInstanceDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojo = dbAccess.updateTestInstance(pTestInstanceDataObject);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Same create/update permission and commit pattern as updateTestInstance, delegating to
	 * patchTestInstance in the database layer.
	 */
	public TestInstanceDataObject patchTestInstance(TestInstanceDataObject pTestInstanceDataObject) {
		final String methodName = "patchTestInstance";
		LOG.logInfoEntering(methodName, pTestInstanceDataObject);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		TestInstanceDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojo = dbAccess.patchTestInstance(pTestInstanceDataObject);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Returns nothing, so the exit log records only the method name; deleting still requires
	 * create/update permission.
	 */
	public void deleteTestInstance(Long pTestInstanceId) {
		final String methodName = "deleteTestInstance";
		LOG.logInfoEntering(methodName, pTestInstanceId);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			dbAccess.deleteTestInstance(pTestInstanceId);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * The data object is passed to the database layer as the search input together with the page
	 * input, and the result comes back wrapped in a PaginatedResponse.
	 */
	public PaginatedResponse<TestInstanceDataObject> searchTestInstances(TestInstanceDataObject pTestInstanceDataObject,
			FlexPageInput pPageInput) {
		final String methodName = "searchTestInstances";
		LOG.logInfoEntering(methodName, pTestInstanceDataObject, pPageInput);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		PaginatedResponse<TestInstanceDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.searchTestInstances(pTestInstanceDataObject, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Hands the query criteria, ordering criteria and page input to the database layer unchanged,
	 * so filtering, sorting and paging all happen there in one call.
	 */
	public PaginatedResponse<TestInstanceDataObject> getTestInstancesByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getTestInstancesByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		PaginatedResponse<TestInstanceDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.getTestInstancesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Sends the whole key list to the database layer in a single call on one transaction rather
	 * than looking each key up separately.
	 */
	public List<TestInstanceDataObject> getTestInstancesIN(List<Long> keys) {
		final String methodName = "getTestInstancesIN";
		LOG.logInfoEntering(methodName, keys);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		List<TestInstanceDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.getTestInstancesIN(keys);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Uses MigrateInstanceEndpointDBAccess instead of TestInstanceDBAccess and forwards the log
	 * file to it. No permission check is made before the transaction opens.
	 */
	public void migrateTestInstance(MigrationLogFile pLogFile) {
		final String methodName = "migrateTestInstance";
		LOG.logInfoEntering(methodName, pLogFile);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			MigrateInstanceEndpointDBAccess dbAccess = new MigrateInstanceEndpointDBAccess(transaction);
			dbAccess.migrateInstanceEndpoint(pLogFile);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Creates the instance and writes its properties in one transaction with a single commit. Both
	 * steps are therefore committed together, and neither is committed if the property write
	 * throws. Returns the new instance id.
	 */
	public Long createTestInstanceAndProperties(TestInstanceDataObject pPojo, List<PropertyKeyDataObject> pProperties) {
		final String methodName = "createTestInstanceAndProperties";
		LOG.logInfoEntering(methodName, pPojo, pProperties);

		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		Long instanceId = null;
		TestInstanceDataObject testInstDataObj = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			testInstDataObj = dbAccess.createTestInstance(pPojo);
			// The id comes from the object that createTestInstance returned, not from pPojo. If
			// that object were null, the call would throw NullPointerException, which the catch
			// block hands to handleException.
			dbAccess.updateTestInstanceProperties(testInstDataObj.getInstanceId(), pProperties);
			instanceId = testInstDataObj.getInstanceId();
			// Comes after both database calls, so the commit covers the new instance and its
			// properties together.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, instanceId);
		return instanceId;
	}

	/**
	 * Mirrors createTestInstanceAndProperties but updates the existing record first. The
	 * properties are then written against the id taken from the updated object.
	 */
	public Long updateTestInstanceAndProperties(TestInstanceDataObject pPojo, List<PropertyKeyDataObject> pProperties) {
		final String methodName = "updateTestInstanceAndProperties";
		LOG.logInfoEntering(methodName, pPojo, pProperties);

		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		Long instanceId = null;
		TestInstanceDataObject testInstDataObj = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			testInstDataObj = dbAccess.updateTestInstance(pPojo);
			dbAccess.updateTestInstanceProperties(testInstDataObj.getInstanceId(), pProperties);
			instanceId = testInstDataObj.getInstanceId();
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, instanceId);
		return instanceId;
	}

}
