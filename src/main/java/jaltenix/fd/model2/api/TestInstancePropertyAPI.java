/*
 * Reads and writes the property values tied to test instances, using the same pattern as the
 * test-instance service. Each method logs entry, checks INTEGRATION_INSTANCE permission and makes
 * one TestInstanceDBAccess call inside a try-with-resources FlexDeployAPITransaction. Exceptions
 * go to handleException. The two getters never commit, while the update and patch methods commit
 * after their database call returns.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.TestInstanceDBAccess;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestInstancePropertyAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = TestInstancePropertyAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Needs read permission only and returns the property list the database layer finds for the
	 * given instance id.
	 */
	public List<PropertyKeyDataObject> getTestInstancePropertiesById(Long pInstanceId) {
		final String methodName = "getTestInstancePropertiesById";
		LOG.logInfoEntering(methodName, pInstanceId);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		List<PropertyKeyDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.getTestInstanceProperties(pInstanceId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Looks properties up by a subtype string rather than an instance id, so it can supply
	 * defaults before any instance exists.
	 */
	public List<PropertyKeyDataObject> getDefaultTestInstanceProperties(String pSubType) {
		final String methodName = "getDefaultTestInstanceProperties";
		LOG.logInfoEntering(methodName, pSubType);
		checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		List<PropertyKeyDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.getDefaultTestInstanceProperties(pSubType);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Goes through the same TestInstanceDBAccess.updateTestInstanceProperties call that the
	 * combined create and update methods use. Returns the list the database layer produces, not
	 * the caller's input list.
	 */
	public List<PropertyKeyDataObject> updateTestInstanceProperties(Long pInstanceId,
			List<PropertyKeyDataObject> pPojoList) {
		final String methodName = "updateTestInstanceProperties";
		LOG.logInfoEntering(methodName, pInstanceId, pPojoList);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		List<PropertyKeyDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.updateTestInstanceProperties(pInstanceId, pPojoList);
			// Placed last in the try, so it runs only when the property update returned without
			// throwing.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Same permission, transaction and commit pattern as updateTestInstanceProperties. How a patch
	 * treats properties left out of the list is decided by patchTestInstanceProperties in the
	 * database layer.
	 */
	public List<PropertyKeyDataObject> patchTestInstanceProperties(Long pInstanceId, List<PropertyKeyDataObject> pPojoList) {
		final String methodName = "patchTestInstanceProperties";
		LOG.logInfoEntering(methodName, pInstanceId, pPojoList);
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);
		List<PropertyKeyDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			TestInstanceDBAccess dbAccess = new TestInstanceDBAccess(transaction);
			pojoList = dbAccess.patchTestInstanceProperties(pInstanceId, pPojoList);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
}
