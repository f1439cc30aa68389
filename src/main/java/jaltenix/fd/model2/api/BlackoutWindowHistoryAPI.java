package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.BlackoutWindowHistoryDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * The Class BlackoutWindowHistoryAPI.
 */
public class BlackoutWindowHistoryAPI extends AbstractFlexDeployAPI {

	/** The Constant CLZ_NAM. */
	private static final String CLZ_NAM = BlackoutWindowHistoryAPI.class.getName();

	/** The Constant LOG. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * Gets the bw history by id.
	 *
	 * @param pId the id
	 * @return the bw history by id
	 */
	public BwHistoryDataObject getBwHistoryById(Long pId) {
		// This is a read-only lookup. No commit is issued, and the transaction closes when the try
		// block exits.
		String methodName = "getBwHistoryById";
		LOG.logInfoEntering(methodName, new Object[] { pId });

		BwHistoryDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// This delegates to getBlackOutWindowHistoryById. Note the different capitalisation
			// from this method's name.
			BlackoutWindowHistoryDBAccess dbAccess = new BlackoutWindowHistoryDBAccess(transaction);
			pojo = dbAccess.getBlackOutWindowHistoryById(pId);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Gets the blackout window history by query and order criteria.
	 *
	 * @param pQueryCriteria the query criteria
	 * @param pOrderByCriteria the order by criteria
	 * @param pPageInput the page input
	 * @return the blackout window history by query and order criteria
	 */
	public PaginatedResponse<BwHistoryDataObject> getBlackoutWindowHistoryByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getBlackoutWindowHistoryByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

		PaginatedResponse<BwHistoryDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowHistoryDBAccess dbAccess = new BlackoutWindowHistoryDBAccess(transaction);
			// Filtering, ordering and paging are all applied in the DB layer. This method only
			// wraps the call in a transaction.
			pojoList = dbAccess.getBlackoutWindowHistoryByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
					pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Search blackout windows.
	 *
	 * @param pPojo the pojo
	 * @param pPageInput the page input
	 * @return the paginated response
	 */
	public PaginatedResponse<BwHistoryDataObject> searchBlackoutWindows(BwHistoryDataObject pPojo,
			FlexPageInput pPageInput) {
		// The name duplicates the one in BlackoutWindowAPI, so log entries from both classes share
		// this method label and differ only by logger class.
		String methodName = "searchBlackoutWindows";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pPageInput });

		PaginatedResponse<BwHistoryDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			BlackoutWindowHistoryDBAccess dbAccess = new BlackoutWindowHistoryDBAccess(transaction);
			// This calls searchBlackoutWindowHistory, so the search runs over history records, not
			// live windows.
			pojoList = dbAccess.searchBlackoutWindowHistory(pPojo, pPageInput);
		} catch (Exception ex) {
			// If handleException returns instead of throwing, the result stays null.
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}


}
