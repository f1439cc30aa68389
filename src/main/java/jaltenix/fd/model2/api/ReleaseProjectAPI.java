/*
 * Runs lookups of release projects by id, by a list of ids, by query and order criteria, and by a
 * search object with paging. Every method follows the same path: log entry, open a transaction
 * through the inherited initiateTransaction in try-with-resources, bind a new
 * ReleaseProjectDBAccess to it, delegate, then log the exit and return the result. Exceptions go
 * to the inherited handleException, and if that returns normally the method returns null. Calls
 * share only the static logger.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ReleaseProjectDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ReleaseProjectAPI extends AbstractFlexDeployAPI {

    /**
     * The fully qualified class name is used as the logger key, so log lines from this API are
     * grouped under it.
     */
    private static final String CLZ_NAM = ReleaseProjectAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Returns the ReleaseProject specified by the ID.
     *
     * @param pRelProjectId - releaseProjectId
     * @return RelProjectDataObject.
     */
    public RelProjectDataObject getReleaseProjectById(Long pRelProjectId) {
        String methodName = "getReleaseProjectById";
        LOG.logInfoEntering(methodName, new Object[]{pRelProjectId});
        // Starts as null so that, if the lookup fails and handleException does not rethrow, the
        // exit log and the return both see null.
        RelProjectDataObject pojo = null;
        // Try-with-resources closes the transaction once the lookup finishes or throws, before
        // exit logging, so each call uses its own short-lived transaction.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // The DB access object is created per call and used only inside this transaction,
            // never cached on the API.
            ReleaseProjectDBAccess dbAccess = new ReleaseProjectDBAccess(transaction);
            pojo = dbAccess.getReleaseProjectById(pRelProjectId);
        } catch (Exception e) {
            // Any failure, including one from opening the transaction, is handed to the base class
            // here rather than caught locally.
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Returns the ReleaseProjects for specified criteria.
     *
     * @param pQueryCriteria              QUERY criteria
     * @param pOrderByCriteria            OrderBY Criteria
     * @param pPageInput                  Page input for Pagination
     * @return Paginated Release Project List
     */
    public PaginatedResponse<RelProjectDataObject> getReleaseProjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getReleaseProjectsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        PaginatedResponse<RelProjectDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseProjectDBAccess dbAccess = new ReleaseProjectDBAccess(transaction);
            // The criteria and page input are passed through unchanged; this class builds no query
            // and does no paging.
            pojoList = dbAccess.getReleaseProjectsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Returns a list of ReleaseProjects for IN criteria.
     *
     * @param pRelProjectIds - List of Release Project Ids.
     * @return List of ReleaseProjects.
     */
    public List<RelProjectDataObject> getReleaseProjectsIN(List<Long> pRelProjectIds) {
        String methodName = "getReleaseProjectsIN";
        LOG.logInfoEntering(methodName, new Object[]{pRelProjectIds});
        List<RelProjectDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseProjectDBAccess dbAccess = new ReleaseProjectDBAccess(transaction);
            // The id list is forwarded as given, so the result for an empty or null list depends
            // on ReleaseProjectDBAccess.
            pojoList = dbAccess.getReleaseProjectsIN(pRelProjectIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Returns a list of Release Projects for given criteria
     *
     * @param pSearchParams       - Search parameters
     * @param pPageInput          - Page input info for pagination
     * @return PaginatedResponse
     */
    public PaginatedResponse<RelProjectDataObject> searchReleaseProjects(RelProjectDataObject pSearchParams, FlexPageInput pPageInput) {
        String methodName = "seachReleaseProjects";
        LOG.logInfoEntering(methodName, new Object[]{pSearchParams, pPageInput});
        PaginatedResponse<RelProjectDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseProjectDBAccess dbAccess = new ReleaseProjectDBAccess(transaction);
            // Both the search object and the page input go straight to the DB layer, with no
            // checks made here.
            pojoList = dbAccess.searchReleaseProjects(pSearchParams, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }
}
