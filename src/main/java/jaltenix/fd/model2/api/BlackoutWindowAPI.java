/*
 * Exposes blackout window lookups, searches, and check, create, update, patch and delete
 * operations. Each opens a transaction, hands it to a new BlackoutWindowDBAccess and returns that
 * object's result. Read methods never call commit, while every method that first calls
 * checkCreateUpdateAccess commits after its data-access call returns. That access check runs
 * before the transaction is opened and outside the try block, so an exception from it is not
 * passed to handleException. Result variables start as null in every method except
 * checkBlackoutWindow.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.BlackoutWindowDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class BlackoutWindowAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = BlackoutWindowAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public BlackoutWindowDataObject getBlackOutWindowById(Long pId) {
		String methodName = "getBlackOutWindowById";
		LOG.logInfoEntering(methodName, new Object[] { pId });

		BlackoutWindowDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			// There is no commit in this read; the transaction is only closed by
			// try-with-resources.
			pojo = dbAccess.getBlackOutWindowById(pId);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public PaginatedResponse<BlackoutWindowDataObject> getBlackoutWindowsByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getBlackoutWindowsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

		PaginatedResponse<BlackoutWindowDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			// The query, ordering and paging inputs are passed through as given; no defaults are
			// added here, so null criteria reach the data-access layer unchanged.
			pojoList = dbAccess.getBlackoutWindowsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
					pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	public PaginatedResponse<BlackoutWindowDataObject> searchBlackoutWindows(BlackoutWindowDataObject pPojo,
			FlexPageInput pPageInput) {
		String methodName = "searchBlackoutWindows";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pPageInput });

		PaginatedResponse<BlackoutWindowDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			pojoList = dbAccess.searchBlackoutWindows(pPojo, pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	public BlackoutWindowDataObject getCurrentBlackoutForTarget(Long environmentId, Long targetGroupId) {
		String methodName = "getCurrentBlackoutForTarget";
		LOG.logInfoEntering(methodName, new Object[] { environmentId, targetGroupId });

		BlackoutWindowDataObject bo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			// Returns null when this call fails and handleException returns normally.
			bo = dbAccess.getCurrentBlackoutForTarget(environmentId, targetGroupId);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, bo);
		return bo;
	}

	public List<BlackoutWindowDataObject> getActiveBlackoutWindows() {
		String methodName = "getActiveBlackoutWindows";
		LOG.logInfoEntering(methodName);

		List<BlackoutWindowDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			// Takes no arguments, so which windows count as active is decided entirely by the
			// data-access query.
			pojoList = dbAccess.getActiveBlackOutWindows();
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	public BlackoutWindowDataObject checkBlackoutWindow(BlackoutWindowDataObject bw) {
		String methodName = "checkBlackoutWindow";
		LOG.logInfoEntering(methodName, new Object[] { bw });
		// If this check throws, no transaction is opened and the exception propagates directly
		// rather than through handleException.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW);
		// Defaults to the input rather than null, so if the check call fails and handleException
		// returns, the caller gets back the same object it passed in.
		BlackoutWindowDataObject output = bw;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			output = dbAccess.checkBlackoutWindow(bw);
			// Unlike the read methods, this commits, so whatever the data-access check writes is
			// kept.
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, output);
		return output;
	}

	public BlackoutWindowDataObject createBlackoutWindow(BlackoutWindowDataObject bw) {
		String methodName = "createBlackoutWindow";
		LOG.logInfoEntering(methodName, new Object[] { bw });
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW);
		BlackoutWindowDataObject newPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			// The caller receives the object returned by the data-access layer, not bw.
			newPojo = dbAccess.createBlackoutWindow(bw);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, newPojo);
		return newPojo;
	}

	public BlackoutWindowDataObject updateBlackoutWindow(BlackoutWindowDataObject bw) {
		String methodName = "updateBlackoutWindow";
		LOG.logInfoEntering(methodName, new Object[] { bw });
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW);
		BlackoutWindowDataObject newPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			newPojo = dbAccess.updateBlackoutWindow(bw);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, newPojo);
		return newPojo;
	}

	/**
	 * Differs from updateBlackoutWindow only in which data-access method it calls; the permission
	 * check, commit and logging are the same.
	 */
	public BlackoutWindowDataObject patchBlackoutWindow(BlackoutWindowDataObject bw) {
		String methodName = "patchBlackoutWindow";
		LOG.logInfoEntering(methodName, new Object[] { bw });
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW);
		BlackoutWindowDataObject newPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			newPojo = dbAccess.patchBlackoutWindow(bw);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, newPojo);
		return newPojo;
	}

	public void deleteBlackoutWindow(Long pBwId) {
		String methodName = "deleteBlackoutWindow";
		LOG.logInfoEntering(methodName, new Object[] { pBwId });
		// Deletion uses the same create/update permission check as the write methods; there is no
		// separate delete permission here.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			dbAccess.deleteBlackoutWindow(pBwId);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}
		// Unlike the entry log, the exit log carries no id.
		LOG.logInfoExiting(methodName);
	}

	public List<BlackoutWindowDataObject> getBlackoutWindowsIN(List<Long> keys) {
		String methodName = "getBlackoutWindowsIN";
		LOG.logInfoEntering(methodName, new Object[] { keys });
		// Stays null rather than empty if the lookup fails and handleException returns, unlike the
		// attachment list lookup, which starts as an empty list.
		List<BlackoutWindowDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowDBAccess dbAccess = new BlackoutWindowDBAccess(transaction);
			pojoList = dbAccess.getBlackoutWindowsIN(keys);
		} catch (Exception ex) {
			handleException(ex);
		}
		// The exit log passes the list through the inherited toString helper, whereas the other
		// exit logs pass the result object directly.
		LOG.logInfoExiting(methodName, toString(pojoList));
		return pojoList;
	}
}
