/*
 * Exposes change management system records to callers by wrapping CmsDBAccess in access checks,
 * logging and a database transaction. Nearly every method follows one shape: log entry, check
 * permission on SecurityObjectType.INTEGRATION_PROVIDER, open a transaction in try-with-resources,
 * build a CmsDBAccess bound to it, delegate, commit for writes, pass any exception to
 * handleException, then log exit and return. The result variable starts as null, so if
 * handleException returns without throwing, the caller gets null. The lookups returning
 * ChangeManagementSystem, CMSInstancePojo or the name-to-id map call no access check, and the
 * Groovy script lookup opens no transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.generic.GroovyChangeManagementSystemImpl;
import jaltenix.fd.model.pojos.rest.topology.integrations.CMSInstancePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.CmsDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CmsDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;
import java.util.Map;

/**
 * The permission checks, transaction factory and exception handler used by every method here are
 * inherited from AbstractFlexDeployAPI; this class keeps no state of its own beyond the logger.
 */
public class CmsAPI extends AbstractFlexDeployAPI {
	/** The Constant CLZ_NAM. */
	private static final String CLZ_NAM = CmsAPI.class.getName();

	/** The Constant LOG. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public CmsAPI() {
		super();
	}

	/**
	 * Get cms POJO through primary key
	 * 
	 * @param Long pId
	 * @return CmsDataObject
	 */
	public CmsDataObject getCmsById(Long pId) {
		// The same methodName string is passed to the entry and exit logs and to
		// initiateTransaction, so all three carry one label for the call.
		final String methodName = "getCmsById";
		LOG.logInfoEntering(methodName, new Object[] { pId });
		// The read check runs before initiateTransaction, so when it throws, no transaction is
		// opened and no database work is done.
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		// try-with-resources closes the transaction on every path; this read path never calls
		// commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// A fresh CmsDBAccess is built for each call and bound only to this transaction, so no
			// data access object is shared between calls.
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			pojo = dbAccess.getCmsById(pId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Create cms
	 * 
	 * @param CmsDataObject
	 *            pPojo
	 * @return CmsDataObject
	 */
	public CmsDataObject createCms(CmsDataObject pPojo) {
		final String methodName = "createCms";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		// Writes need create/update permission rather than read permission, checked before the
		// transaction opens.
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			pojo = dbAccess.createCms(pPojo);
			// Commit comes only after createCms returns; if createCms throws, control jumps to the
			// catch and commit is never reached.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Update cms
	 * 
	 * @param CmsDataObject
	 *            pPojo
	 * @return CmsDataObject
	 */
	public CmsDataObject updateCms(CmsDataObject pPojo) {
		final String methodName = "updateCms";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			pojo = dbAccess.updateCms(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Save cms
	 * 
	 * @param CmsDataObject
	 *            pPojo
	 * @return CmsDataObject
	 */
	public CmsDataObject saveCms(CmsDataObject pPojo, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) {
		final String methodName = "saveCms";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			pojo = dbAccess.saveCms(pPojo, pPropertyKeyDefs);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * this method is used for saving only the non-null values passed in pojo object
	 * 
	 * @param CmsDataObject pPojo
	 * @return CmsDataObject
	 */
	public CmsDataObject patchCms(CmsDataObject pPojo) {
		final String methodName = "patchCms";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// Per its doc comment, only the non-null fields of pPojo are saved; which fields count
			// is decided inside CmsDBAccess.patchCms.
			pojo = dbAccess.patchCms(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Delete cms POJO through primary key
	 * 
	 * @param Long pId
	 */
	public void deleteCms(Long pId) {
		final String methodName = "deleteCms";
		LOG.logInfoEntering(methodName, new Object[] { pId });
		// Deletion is guarded by the create/update check; no separate delete permission is
		// checked.
		checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			dbAccess.deleteCms(pId);
			// Nothing is returned from a delete, so the exit log at the end records only the
			// method name.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Search entire cms dataset based on the query and order by criteria provided
	 * as input
	 * 
	 * @param FlexDBQueryCriteria
	 *            pQueryCriteria
	 * @param FlexDBOrderByCriteria
	 *            pOrderByCriteria
	 * @param FlexPageInput
	 *            pPageInput
	 * @return PaginatedResponse<CmsDataObject>
	 */
	public PaginatedResponse<CmsDataObject> getCmssByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getCmssByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		PaginatedResponse<CmsDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// The query, order and page inputs are passed through unchanged; filtering, sorting
			// and paging are all done by CmsDBAccess.
			pojoList = dbAccess.getCmssByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Query "IN" on the primary key values and fetch the result
	 * 
	 * @param List<Long>
	 *            keys
	 * @return List<CmsDataObject>
	 */
	public List<CmsDataObject> getCmssIN(List<Long> keys) {
		final String methodName = "getCmssIN";
		LOG.logInfoEntering(methodName, new Object[] { keys });
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		List<CmsDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// The keys list goes straight to CmsDBAccess.getCmssIN; this method adds nothing for
			// an empty or null list.
			pojoList = dbAccess.getCmssIN(keys);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Search cms based on some non NULL values within the input cms POJO
	 * parameter.
	 * 
	 * @param CmsDataObject
	 *            pPojo
	 * @param FlexPageInput
	 *            pPageInput
	 * @return PaginatedResponse<CmsDataObject>
	 */
	public PaginatedResponse<CmsDataObject> searchCms(CmsDataObject pPojo, FlexPageInput pPageInput) {
		final String methodName = "searchCms";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pPageInput });
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		PaginatedResponse<CmsDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// The API method searchCms maps to the data access method searchCmss; which fields of
			// pPojo act as filters is decided there.
			pojoList = dbAccess.searchCmss(pPojo, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Looks up a single record by its name under the read check, in the same pattern as
	 * getCmsById.
	 */
	public CmsDataObject getCmsByName(String pCmsName) {
		final String methodName = "getByCmsName";
		LOG.logInfoEntering(methodName, new Object[] { pCmsName });
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		CmsDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			pojo = dbAccess.getCmsByName(pCmsName);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * 
	 * @param pInstanceCode
	 * @return ChangeManagementSystem
	 */
	public ChangeManagementSystem getChangeManagementSystemByInstanceCode(String pInstanceCode) {
		final String methodName = "getChangeManagementSystemByInstanceCode";
		LOG.logInfoEntering(methodName, new Object[] { pInstanceCode });
		// No permission check runs before this transaction opens, unlike the CmsDataObject lookups
		// above.
		ChangeManagementSystem cmsImpl = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// The data access layer turns the instance code into a ChangeManagementSystem object;
			// this method only supplies the transaction and handles errors.
			cmsImpl = dbAccess.getChangeManagementSystemByInstanceCode(pInstanceCode);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	/**
	 * 
	 * @param pInstanceName
	 * @return ChangeManagementSystem
	 */
	public ChangeManagementSystem getChangeManagementSystemByInstanceName(String pInstanceName) {
		final String methodName = "getChangeManagementSystemByName";
		LOG.logInfoEntering(methodName, new Object[] { pInstanceName });
		ChangeManagementSystem cmsImpl = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// Same flow as the code lookup, keyed by instance name instead.
			cmsImpl = dbAccess.getChangeManagementSystemByInstanceName(pInstanceName);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	public ChangeManagementSystem getChangeManagementSystemByInstanceId(Long pCmsInstanceId) {
		final String methodName = "getChangeManagementSystemByInstanceId";
		LOG.logInfoEntering(methodName, new Object[] { pCmsInstanceId });
		ChangeManagementSystem cmsImpl = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess dbAccess = new CmsDBAccess(transaction);
			// Same flow again, keyed by the numeric instance id.
			cmsImpl = dbAccess.getChangeManagementSystemByInstanceId(pCmsInstanceId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	/**
	 * Returns the CMSInstancePojo form of an instance by id, again without a permission check.
	 */
	public CMSInstancePojo getCMSInstanceById(Long pCMSInstanceId) {
		final String methodName = "getCMSInstanceById";
		LOG.logInfoEntering(methodName, new Object[] { pCMSInstanceId });
		CMSInstancePojo cmsInstPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess cmsDbAccess = new CmsDBAccess(transaction);
			cmsInstPojo = cmsDbAccess.getCMSInstanceById(pCMSInstanceId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, cmsInstPojo);
		return cmsInstPojo;
	}

	public CMSInstancePojo getCMSInstanceByCode(String pCMSInstanceCode) {
		final String methodName = "getCMSInstanceByCode";
		LOG.logInfoEntering(methodName, new Object[] { pCMSInstanceCode });
		CMSInstancePojo cmsInstPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess cmsDbAccess = new CmsDBAccess(transaction);
			// Fetches the instance by its code string through the same per-call CmsDBAccess
			// pattern.
			cmsInstPojo = cmsDbAccess.getCMSInstanceByCode(pCMSInstanceCode);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, cmsInstPojo);
		return cmsInstPojo;
	}

	/**
	 * Returns a map from CMS name to id, built entirely by CmsDBAccess.getCmsNameIds, with no
	 * permission check.
	 */
	public Map<String, Long> getCmsNameIds() {
		final String methodName = "getCmsNameIds";
		LOG.logInfoEntering(methodName);
		Map<String, Long> map = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CmsDBAccess cmsDbAccess = new CmsDBAccess(transaction);
			map = cmsDbAccess.getCmsNameIds();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, map);
		return map;
	}

	/**
	 * 
	 * @return String
	 */
	public String getDefaultCMSGroovyScript() {
		final String methodName = "getDefaultCMSGroovyScript";
		LOG.logInfoEntering(methodName);
		// Even though no database access happens here, reading the default script still needs read
		// permission on integration providers.
		checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
		String groovyScript = null;
		// A plain try is used instead of a transaction because the script comes from a static
		// method on GroovyChangeManagementSystemImpl, and CmsDBAccess is not involved.
		try {
			groovyScript = GroovyChangeManagementSystemImpl.getDefaultGroovyScriptCode();
		} catch (Exception e) {
			// Exceptions from fetching the script go through the same handleException path as the
			// database methods, leaving groovyScript null if it returns.
			handleException(e);
		}
		LOG.logInfoExiting(methodName, groovyScript);
		return groovyScript;
	}
}
