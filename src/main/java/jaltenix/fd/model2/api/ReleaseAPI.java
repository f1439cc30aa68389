package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * ReleaseAPI class have definitions of supporting operations on the various objects in the domain.
 *
 */
public class ReleaseAPI extends AbstractFlexDeployAPI {
    /**
     * The class name keys the logger, so entry and exit lines from every method carry this class's
     * name.
     */
    private static final String CLZ_NAM = ReleaseAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Returns the Release specified by the ID.
     * @param pRelDefinitionId - releaseDefinitionId
     * @return RelDefinitionDataObject
     */
    public RelDefinitionDataObject getReleaseById(Long pRelDefinitionId) {
        String methodName = "getReleaseById";
        LOG.logInfoEntering(methodName, new Object[]{pRelDefinitionId});
        // Stays null when no lookup result is assigned, so callers must handle a null return.
        RelDefinitionDataObject pojo = null;
        // The transaction is opened per call and closed by try-with-resources before the exit log,
        // so the DB access object must not outlive this block; it is bound to this one
        // transaction.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess(transaction);
            pojo = dbAccess.getReleaseById(pRelDefinitionId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Returns the Release specified the Release name.
     * @param pRelDefinitionName - releaseDefinition Name
     * @return RelDefinitionDataObject
     */
    public RelDefinitionDataObject getReleaseByName(String pRelDefinitionName) {
        String methodName = "getReleaseByName";
        LOG.logInfoEntering(methodName, new Object[]{pRelDefinitionName});
        RelDefinitionDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess(transaction);
            pojo = dbAccess.getReleaseByName(pRelDefinitionName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Returns a list of Release objects based on criteria specified by the argument.
     *
     * @param pRelDefinition - Release search criteria
     * @return List of Release Definition.
     */
    public List<RelDefinitionDataObject> searchReleases(RelDefinitionDataObject pRelDefinition) {
        String methodName = "searchReleases";
        LOG.logInfoEntering(methodName, new Object[]{pRelDefinition});
        // Null unless the search completes; a null result from the failure path differs from an
        // empty list.
        List<RelDefinitionDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess(transaction);
            pojoList = dbAccess.searchReleases(pRelDefinition);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Returns a list of Releases based upon the IN criteria specified by the argument
     *
     * @param pRelDefinitionIds - list of releaseDefinition Ids
     * @return List of Release Definition.
     */
    public List<RelDefinitionDataObject> getReleasesIN(List<Long> pRelDefinitionIds) {
        String methodName = "getReleasesIN";
        LOG.logInfoEntering(methodName, new Object[]{pRelDefinitionIds});
        List<RelDefinitionDataObject> pojoList = null;
        // Each API method opens its own transaction, so two calls on this class never share one.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess(transaction);
            pojoList = dbAccess.getReleasesIN(pRelDefinitionIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Returns a list of Releases for given criteria
     *
     * @param pQueryCriteria - Query criteria
     * @param pOrderByCriteria  - Order By criteria
     * @param pPageInput        - Page input for Pagination
     * @return List of Release Definition.
     */
    public List<RelDefinitionDataObject> getReleasesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                          FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getReleasesByQueryAndOrderCriteria";
        // All three inputs are logged on entry, so their toString output reaches the info log.
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        List<RelDefinitionDataObject> pojoList = null;
        // Query, ordering and paging are passed through unchanged; their validation and defaults
        // happen in ReleaseDBAccess.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess(transaction);
            pojoList = dbAccess.getReleasesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }
}
