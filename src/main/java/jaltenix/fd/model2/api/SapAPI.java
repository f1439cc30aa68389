/*
 * Wraps SAP-related database work for projects behind API methods, each of which opens its own
 * FlexDeployAPITransaction, hands it to a fresh SapDBAccess and sends any exception to
 * handleException. The two writing calls, discovery and change-request refresh, first require
 * configure access on the project and commit before the transaction closes. The remaining calls
 * only read and issue no commit. Read access is checked for the by-id lookup, using the project of
 * the loaded row, and for the discovery-status query. Discovery also holds an APILock on the
 * project for the whole of its transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model2.jdbc.SapDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.sap.SapTaskObjectsQueryResultRow;
import jaltenix.fd.model2.pojo.FdsapChangeRequestDataObject;
import jaltenix.fd.model2.pojo.SAPDetailsDataObject;
import jaltenix.fd.model2.pojo.SapChangeRequestArguments;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class SapAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = SapAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Checks configure access, then takes an online lock named "Sap-Discover" with the project id
	 * as its key (project 42 gives "42", and a null id gives "null" by string concatenation). Only
	 * then does it run discovery in a committed transaction. The lock is released in finally, so
	 * it is freed even when discovery fails.
	 */
	public SAPDetailsDataObject discoverFromSAP(Long pProjectId) {
		final String methodName = "discoverFromSAP";
		LOG.logInfoEntering(methodName, pProjectId);

		boolean locked = false;
		checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		SAPDetailsDataObject sapDetailsDataObject = null;
		// The lock owner is the current user name followed by a value from the in-memory sequence,
		// so two calls by the same user still get different owner strings.
		APILock apiLock = new APILock(20, 100L,FlexContext.singleton().getUserProfile().getUserName()+InMemorySequence.singleton().nextSequence());
		try {
			apiLock.lockOnline("Sap-Discover", pProjectId + "", APILock.TEN_MINS);
			// Set only after lockOnline returns; if acquiring the lock throws, the finally block
			// skips unlockOnline for a lock this call never held.
			locked = true;
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				SapDBAccess dbAccess = new SapDBAccess(transaction);
				 sapDetailsDataObject = dbAccess.discoverFromSAP(pProjectId);
				transaction.commit();

			} catch (Exception e) {
				handleException(e);
			}
		}finally {
			if(locked){
				// The key passed here must match the one given to lockOnline above, or the lock
				// taken for this project is not the one released.
				apiLock.unlockOnline("Sap-Discover", pProjectId + "");
			}
		}
		LOG.logInfoExiting(methodName,sapDetailsDataObject);
		return sapDetailsDataObject;

	}

	/**
	 * Requires configure access on the project, then commits whatever the refresh of the given
	 * change request wrote. The result starts as false and is replaced only by the value
	 * SapDBAccess returns.
	 */
	public Boolean refreshSAPChangeRequest(Long pProjectId, String pChangeRequestNumber) {
		final String methodName = "refreshSAPChangeRequest";
		LOG.logInfoEntering(methodName, pProjectId);
		checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		Boolean isRefreshData = false;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			isRefreshData = dbAccess.refreshSAPChangeRequest(pProjectId, pChangeRequestNumber);
			transaction.commit();

		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,isRefreshData);
		return isRefreshData;
	}

	/**
	 * The access check can only run after the row is loaded, because the project it is checked
	 * against comes from that row. When no row exists, null is returned without any check. The
	 * check sits inside the try, so a refusal goes through handleException like any other failure.
	 */
	public FdsapChangeRequestDataObject getSapChangeRequestById(Long pChangeRequestId) {
		final String methodName = "getSapChangeRequestById";
		LOG.logInfoEntering(methodName, pChangeRequestId);
		FdsapChangeRequestDataObject sapChangeRequestDataObject=null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			sapChangeRequestDataObject = dbAccess.getSapChangeRequestById(pChangeRequestId);
			if(sapChangeRequestDataObject!=null)
				checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, sapChangeRequestDataObject.getProjectId());
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,sapChangeRequestDataObject);
		return sapChangeRequestDataObject;
	}

	/**
	 * Filtering, ordering, paging and the SAP arguments are passed through unchanged to
	 * SapDBAccess, which builds the paginated result. No access check is made in this method.
	 */
	public PaginatedResponse<FdsapChangeRequestDataObject> getSapChangeRequestsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput, SapChangeRequestArguments pSapChangeRequestArguments) {
		final String methodName = "getSapChangeRequestsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria,pOrderByCriteria,pPageInput,pSapChangeRequestArguments);
		PaginatedResponse<FdsapChangeRequestDataObject> paginatedResponse=null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			paginatedResponse = dbAccess.getSapChangeRequestsByQueryAndOrderCriteria(pQueryCriteria,pOrderByCriteria,pPageInput,pSapChangeRequestArguments);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,paginatedResponse);
		return paginatedResponse;
	}

	public List<FdsapChangeRequestDataObject> getSapChangeRequestsIN(List<Long> pChangeRequests) {
		final String methodName = "getSapChangeRequestsIN";
		LOG.logInfoEntering(methodName, pChangeRequests);
		// Starts as an empty list, so this empty list is what comes back if the query throws and
		// handleException returns normally.
		List<FdsapChangeRequestDataObject> changeRequests = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			changeRequests = dbAccess.getSapChangeRequestsIN(pChangeRequests);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,changeRequests);
		return changeRequests;
	}

	public List<SapTaskObjectsQueryResultRow> getSapTaskObjects(Long pChangeRequestId) {
		final String methodName = "getSapTaskObjects";
		LOG.logInfoEntering(methodName, pChangeRequestId);
		List<SapTaskObjectsQueryResultRow> sapTaskObjectsQueryResultRows=null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			sapTaskObjectsQueryResultRows = dbAccess.getSapTaskObjects(pChangeRequestId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,sapTaskObjectsQueryResultRows);
		return sapTaskObjectsQueryResultRows;
	}

	/**
	 * Same pass-through pattern as the change-request page query, but for task-object rows;
	 * pSapChangeRequestArguments is forwarded though not logged.
	 */
	public PaginatedResponse<SapTaskObjectsQueryResultRow> getSapTaskObjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput,SapChangeRequestArguments pSapChangeRequestArguments) {
		final String methodName = "getSapTaskObjectsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria,pOrderByCriteria,pPageInput);
		PaginatedResponse<SapTaskObjectsQueryResultRow> paginatedResponse=null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			paginatedResponse = dbAccess.getSapTaskObjectsByQueryAndOrderCriteria(pQueryCriteria,pOrderByCriteria,pPageInput,pSapChangeRequestArguments);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,paginatedResponse);
		return paginatedResponse;
	}

	public List<SapTaskObjectsQueryResultRow> getSapTaskObjectsIN(List<Long> pChangeRequests) {
		final String methodName = "getSapTaskObjectsIN";
		LOG.logInfoEntering(methodName, pChangeRequests);
		List<SapTaskObjectsQueryResultRow> sapTaskObjectsQueryResultRows = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			sapTaskObjectsQueryResultRows = dbAccess.getSapTaskObjectsIN(pChangeRequests);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,sapTaskObjectsQueryResultRows);
		return sapTaskObjectsQueryResultRows;
	}

	/**
	 * Read access is checked before the transaction opens. The answer comes from SapDBAccess, and
	 * false is kept if that call never completes.
	 */
	public boolean getIsCurrentlyDiscovering(Long pProjectId) {
		final String methodName = "getIsCurrentlyDiscovering";
		LOG.logInfoEntering(methodName, pProjectId);
		boolean isDiscovering = false;
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			SapDBAccess dbAccess = new SapDBAccess(transaction);
			isDiscovering = dbAccess.getIsCurrentlyDiscovering(pProjectId);

		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName,isDiscovering);
		return isDiscovering;
	}
}
