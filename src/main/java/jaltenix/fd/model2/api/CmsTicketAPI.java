/*
 * Wraps ticket persistence and CMS data migration in a service layer. Each public method opens a
 * transaction through initiateTransaction, builds a new DB-access object bound to it, delegates
 * exactly one call, and lets try-with-resources close the transaction. The create, update, patch,
 * delete and both migration methods call commit inside that block, while the read and search
 * methods never commit. Exceptions go to the inherited handleException; if it returns instead of
 * throwing, the method returns its initial value, null or false. Entry and exit are logged
 * together with the arguments and the result.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.CmsTicketDBAccess;
import jaltenix.fd.model2.jdbc.MigrateCMSDataDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class CmsTicketAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = CmsTicketAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Read-only lookup with no commit. If handleException swallows a failure, the caller gets
     * null, the same value it would get for an id that matched no ticket, assuming the DB access
     * returns null in that case.
     */
    public CmsTicketDataObject getCmsTicketById(Long pCmsTicketId) {
        String methodName = "getCmsTicketById";
        LOG.logInfoEntering(methodName, new Object[] { pCmsTicketId });
        CmsTicketDataObject result = null;

        try {
            // The try-with-resources is nested inside the outer try, so the transaction is already
            // closed when the outer catch runs handleException, including when the failure came
            // from initiateTransaction itself.
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                result = dbAccess.getCmsTicketById(pCmsTicketId);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

	/**
	 * Matches on the issue number rather than the numeric id and returns a list, so zero, one or
	 * several tickets can come back for one number.
	 */
	public List<CmsTicketDataObject> getCmsTicketsByNumber(String pIssueNumber) {
        String methodName = "getCmsTicketsByNumber";
        LOG.logInfoEntering(methodName, new Object[] { pIssueNumber });
        List<CmsTicketDataObject> result = null;

        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                result = dbAccess.getCmsTicketsByNumber(pIssueNumber);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * The id list is passed through unchanged; how a null or empty list is treated is decided by
     * CmsTicketDBAccess.getCmsTicketsIN.
     */
    public List<CmsTicketDataObject> getCmsTicketsIN(List<Long> pCmsTicketIds) {
        String methodName = "getCmsTicketsIN";
        LOG.logInfoEntering(methodName, new Object[] { pCmsTicketIds });
        List<CmsTicketDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                pojoList = dbAccess.getCmsTicketsIN(pCmsTicketIds);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * The filter, ordering and page input are all forwarded unchanged to the DB access, which
     * builds the query from them. The response wraps one page of results rather than every match.
     */
    public PaginatedResponse<CmsTicketDataObject> getCmsTicketsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getCmsTicketsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
        PaginatedResponse<CmsTicketDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                pojoList = dbAccess.getCmsTicketsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    public CmsTicketDataObject createCmsTicket(CmsTicketDataObject pCmsTicketDataObject) {
        String methodName = "createCmsTicket";
        LOG.logInfoEntering(methodName, new Object[] { pCmsTicketDataObject });
        CmsTicketDataObject result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                result = dbAccess.createCmsTicket(pCmsTicketDataObject);
                // Commit comes only after createCmsTicket has returned. Any exception from the
                // create jumps past it to resource close and then handleException, so the insert
                // is never committed by this method.
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Same flow as createCmsTicket, with a commit after the update. The object returned is the one
     * produced by the DB access, not the argument.
     */
    public CmsTicketDataObject updateCmsTicket(CmsTicketDataObject pCmsTicketDataObject) {
        String methodName = "updateCmsTicket";
        LOG.logInfoEntering(methodName, new Object[] { pCmsTicketDataObject });
        CmsTicketDataObject result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                result = dbAccess.updateCmsTicket(pCmsTicketDataObject);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

	/**
	 * Uses the same open, delegate, commit sequence as updateCmsTicket, but hands the object to
	 * CmsTicketDBAccess.patchCmsTicket instead.
	 */
	public CmsTicketDataObject patchCmsTicket(CmsTicketDataObject pCmsTicketDataObject) {
		String methodName = "patchCmsTicket";
		LOG.logInfoEntering(methodName, new Object[] { pCmsTicketDataObject });
		CmsTicketDataObject result = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
				result = dbAccess.patchCmsTicket(pCmsTicketDataObject);
				transaction.commit();
			}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

    /**
     * Returns nothing, so the caller can learn of a failure only if handleException rethrows it.
     * The commit is skipped whenever deleteCmsTicket throws.
     */
    public void deleteCmsTicket(Long pCmsTicket) {
        String methodName = "deleteCmsTicket";
        LOG.logInfoEntering(methodName, new Object[] { pCmsTicket });
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
                dbAccess.deleteCmsTicket(pCmsTicket);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

	/**
	 * Paged overload: the example object serves as the search filter and pPageInput selects the
	 * page. It logs under the same method name as the unpaged overload, so the argument count in
	 * the entry log tells the two apart.
	 */
	public PaginatedResponse<CmsTicketDataObject> searchCmsTickets(CmsTicketDataObject pCmsTicketDataObject, FlexPageInput pPageInput) {
		String methodName = "searchCmsTickets";
		LOG.logInfoEntering(methodName, new Object[] { pCmsTicketDataObject, pPageInput });
		PaginatedResponse<CmsTicketDataObject> result = null;

		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
				result = dbAccess.searchCmsTickets(pCmsTicketDataObject, pPageInput);
			}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Unpaged overload: it returns every match as a plain list and has no paging input.
	 */
	public List<CmsTicketDataObject> searchCmsTickets(CmsTicketDataObject pCmsTicketDataObject) {
		String methodName = "searchCmsTickets";
		LOG.logInfoEntering(methodName, new Object[] { pCmsTicketDataObject });
		List<CmsTicketDataObject> result = null;

		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				CmsTicketDBAccess dbAccess = new CmsTicketDBAccess(transaction);
				result = dbAccess.searchCmsTickets(pCmsTicketDataObject);
			}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Runs one migration pass in its own committed transaction and returns the flag reported by
	 * MigrateCMSDataDBAccess. Because each call commits on its own, the work of earlier calls
	 * stays saved even if a later call fails.
	 */
	public boolean migrateCMSData(MigrationLogFile pLogFile) {
		String methodName = "migrateCMSData";
		LOG.logInfoEntering(methodName);

		// Starts as false so that a failure swallowed by handleException also yields false, which
		// the caller cannot tell apart from a pass that reported nothing more to do.
		boolean hasMore = false;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				MigrateCMSDataDBAccess dbAccess = new MigrateCMSDataDBAccess(transaction);
				hasMore = dbAccess.migrateCMSData(pLogFile);
				transaction.commit();
			}
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, hasMore);
		return hasMore;
	}

    /**
     * Mirrors migrateCMSData, one committed transaction per call, but delegates to the external
     * gate task migration. The same kind of log file is handed down for the DB access to write to.
     */
    public boolean migrateCMSDataForExternalGateTasks(MigrationLogFile pLogFile) {
        String methodName = "migrateCMSDataForExternalGateTasks";
        LOG.logInfoEntering(methodName);

        boolean hasMore = false;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                MigrateCMSDataDBAccess dbAccess = new MigrateCMSDataDBAccess(transaction);
                hasMore = dbAccess.migrateCMSDataForExternalGateTasks(pLogFile);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, hasMore);
        return hasMore;
    }
}
