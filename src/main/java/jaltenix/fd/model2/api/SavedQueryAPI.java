/*
 * Exposes create, read, update, patch and delete of saved queries, plus list and by-key lookups.
 * Each method opens a FlexDeployAPITransaction, delegates to a new SavedQueryDBAccess, and routes
 * every exception to handleException. Create, update, patch and delete commit before the
 * transaction closes. So does getSavedQueriesIN, while the single, unique-key and criteria lookups
 * issue no commit. No access check is made in any of these methods.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.SavedQueryDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.SavedQueryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class SavedQueryAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = SavedQueryAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Returns the object produced by SavedQueryDBAccess rather than pPojo itself, and only after
	 * the insert has been committed.
	 */
	public SavedQueryDataObject createSavedQuery(SavedQueryDataObject pPojo) {
		final String methodName = "createSavedQuery";
		LOG.logInfoEntering(methodName, pPojo);
		SavedQueryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojo = dbAccess.createSavedQuery(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public SavedQueryDataObject getSavedQueryById(Long pId) {
		final String methodName = "getSavedQueryById";
		LOG.logInfoEntering(methodName, pId);
		SavedQueryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojo = dbAccess.getSavedQueryById(pId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * pPojo serves as the lookup key. Which of its fields form the unique key is decided inside
	 * SavedQueryDBAccess.getSavedQueryByUk.
	 */
	public SavedQueryDataObject getSavedQueryByUk(SavedQueryDataObject pPojo) {
		final String methodName = "getSavedQueryByUk";
		LOG.logInfoEntering(methodName, pPojo);
		SavedQueryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojo = dbAccess.getSavedQueryByUk(pPojo);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Returns a plain list rather than a PaginatedResponse, even though paging input is accepted
	 * and passed on.
	 */
	public List<SavedQueryDataObject> getSavedQueriesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getSavedQueriesByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria,pOrderByCriteria,pPageInput);
		List<SavedQueryDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojoList = dbAccess.getSavedQueriesByQueryAndOrderCriteria(pQueryCriteria,pOrderByCriteria,pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Full update and patch share the same shape: delegate, then commit. How they differ in which
	 * fields are written lies in the SavedQueryDBAccess methods they call.
	 */
	public SavedQueryDataObject updateSavedQuery(SavedQueryDataObject pPojo) {
		final String methodName = "updateSavedQuery";
		LOG.logInfoEntering(methodName, pPojo);
		SavedQueryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojo = dbAccess.updateSavedQuery(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public SavedQueryDataObject patchSavedQuery(SavedQueryDataObject pPojo) {
		final String methodName = "patchSavedQuery";
		LOG.logInfoEntering(methodName, pPojo);
		SavedQueryDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			pojo = dbAccess.patchSavedQuery(pPojo);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Nothing is returned, so success is only that the delete was committed without an exception
	 * reaching handleException.
	 */
	public void deleteSavedQuery(Long pId) {
		final String methodName = "deleteSavedQuery";
		LOG.logInfoEntering(methodName, pId);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			dbAccess.deleteSavedQuery(pId);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Unlike the other readers, this lookup commits its transaction. The rows start as an empty
	 * list, which is returned if the query throws and handleException returns.
	 */
	public List<SavedQueryDataObject> getSavedQueriesIN(List<Long> keys) {
		final String methodName = "getSavedQueriesIN";
		LOG.logInfoEntering(methodName);
		List<SavedQueryDataObject> rows = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SavedQueryDBAccess dbAccess = new SavedQueryDBAccess(transaction);
			rows = dbAccess.getSavedQueriesIN(keys);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
		return rows;
	}

}
