package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.impl.generic.GroovyIssueTrackingSystemImpl;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.IssuetrackingsystemDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;
import java.util.Map;

/**
 * APIs for all the Issue Tracking System related actions.
 */
public class IssueTrackingSystemAPI extends AbstractFlexDeployAPI {

    /**
     * Logger category is this class's fully qualified name, so log filtering and levels follow the
     * package path.
     */
    private static final String CLZ_NAM = IssueTrackingSystemAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * API to get Issue Tracking System for supplied id.
     * @param pId The id of the Issue Tracking System to get.
     * @return The Issue Tracking System, if found, else null.
     */
    public IssuetrackingsystemDataObject getIssueTrackingSystemById(Long pId) {
        String methodName = "getIssueTrackingSystemById";
        LOG.logInfoEntering(methodName, new Object[]{pId});

        // The access check runs before any transaction is opened, so a caller without read rights
        // on integration providers never touches the database.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            // The inner try-with-resources closes the transaction before the outer catch runs, so
            // handleException always sees a released transaction.
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                pojo = dbAccess.getIssueTrackingSystemById(pId);
            }
        } catch (Exception ex) {
            // If handleException returns instead of throwing, pojo stays null and null is
            // returned, the same result as a missing id.
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * API to get Issue Tracking System for supplied name.
     *
     * @param pName The name of the Issue Tracking System to get.
     * @return The Issue Tracking System, if found, else null.
     */
    public IssuetrackingsystemDataObject getIssueTrackingSystemByName(String pName) {
        String methodName = "getIssueTrackingSystemByName";
        // This lookup logs at finest level, unlike its siblings which log at info, so it only
        // appears when finest logging is enabled.
        LOG.logFinestEntering("getIssueTrackingSystemByName", new Object[]{pName});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            // The transaction is named with a literal rather than methodName; both must be changed
            // together if the method is renamed.
            try (FlexDeployAPITransaction transaction = initiateTransaction("getIssueTrackingSystemByName")) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                pojo = dbAccess.getIssueTrackingSystemByName(pName);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logFinestExiting("getIssueTrackingSystemByName", pojo);
        return pojo;
    }

    /**
     * API to get Issue Tracking Systems matching given query and order criteria.
     * @param pQueryCriteria The Query Criteria for the Issue Tracking Systems to be found.
     * @param pOrderByCriteria The Order By Criteria for the Issue Tracking Systems to be found.
     * @param pPageInput The page input for the Issue Tracking Systems to be found.
     * @return The list of Issue Tracking Systems matching given criteria.
     */
    public PaginatedResponse<IssuetrackingsystemDataObject> getIssueTrackingSystemsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getIssueTrackingSystemsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        // Remains null when the query fails and handleException does not throw, so callers must be
        // ready for a null page rather than an empty one.
        PaginatedResponse<IssuetrackingsystemDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                // Query criteria, ordering and paging are passed through unchanged; their
                // validation, including null handling, is left to the DB access layer.
                pojoList = dbAccess.getIssueTrackingSystemsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * API to get Issue Tracking Systems having ID in the supplied Keys.
     * @param keys The keys to search for.
     * @return The Issue Tracking Systems matching given criteria.
     */
    public List<IssuetrackingsystemDataObject> getIssueTrackingSystemsIN(List<Long> keys) {
        String methodName = "getIssueTrackingSystemsIN";
        LOG.logInfoEntering(methodName, new Object[]{keys});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        List<IssuetrackingsystemDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                // The key list is passed as is; behaviour on an empty or null list depends on the
                // DB access layer.
                pojoList = dbAccess.getIssueTrackingSystemsIN(keys);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * API to search issue tracking systems matching given criteria.
     * @param pPojo The issue tracking system holding the search criteria.
     * @param pPageInput The page input for the issue tracking systems to be found.
     * @return The list of issue tracking systems matching given criteria.
     */
    public PaginatedResponse<IssuetrackingsystemDataObject> searchIssueTrackingSystems(IssuetrackingsystemDataObject pPojo,
                                                                                       FlexPageInput pPageInput) {
        String methodName = "searchIssueTrackingSystems";
        LOG.logInfoEntering(methodName, new Object[]{pPojo, pPageInput});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        PaginatedResponse<IssuetrackingsystemDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                // The supplied data object serves only as a holder of search criteria and is not
                // written to the database.
                pojoList = dbAccess.searchIssueTrackingSystems(pPojo, pPageInput);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * API to get the Issue Tracking System instance by instance code.
     *
     * @param pInstanceCode The code for the system to find.
     * @return The ITS instance, if found, else null.
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceCode(String pInstanceCode) {
        String methodName = "getIssueTrackingSystemByInstanceCode";
        LOG.logInfoEntering("getIssueTrackingSystemByInstanceCode", new Object[] {pInstanceCode});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        // Unlike the data-object lookups, these lookups return a live IssueTrackingSystem
        // implementation built by the DB access layer.
        IssueTrackingSystem itsImpl = null;
        try {
            // The transaction closes before the implementation is returned, so the returned
            // instance must not rely on this transaction staying open.
            try (FlexDeployAPITransaction transaction = initiateTransaction("getIssueTrackingSystemByInstanceCode")) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                itsImpl = dbAccess.getIssueTrackingSystemByInstanceCode(pInstanceCode);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting("getIssueTrackingSystemByInstanceCode", itsImpl);
        return itsImpl;
    }

    /**
     * API to get the Issue Tracking System instance by instance name.
     *
     * @param pInstanceName The name for the system to find.
     * @return The ITS instance, if found, else null.
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceName(String pInstanceName) {
        String methodName = "getIssueTrackingSystemByInstanceName";
        LOG.logInfoEntering("getIssueTrackingSystemByInstanceName", new Object[] {pInstanceName});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssueTrackingSystem itsImpl = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction("getIssueTrackingSystemByInstanceName")) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                itsImpl = dbAccess.getIssueTrackingSystemByInstanceName(pInstanceName);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting("getIssueTrackingSystemByInstanceName", itsImpl);
        return itsImpl;
    }

    /**
     * API to get the Issue Tracking System instance by instance Id
     *
     * @param pITSInstanceId The id for the issue tracking system to find.
     * @return The ITS instance, if found, else null.
     */
    public IssueTrackingSystem getIssueTrackingSystemByInstanceId(Long pITSInstanceId) {
        String methodName = "getIssueTrackingSystemByInstanceId";
        LOG.logInfoEntering("getIssueTrackingSystemByInstanceId", new Object[]{pITSInstanceId});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssueTrackingSystem itsImpl = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction("getIssueTrackingSystemByInstanceId")) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                itsImpl = dbAccess.getIssueTrackingSystemByInstanceId(pITSInstanceId);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting("getIssueTrackingSystemByInstanceId", itsImpl);
        return itsImpl;
    }


    /**
     * API to create an issue tracking system, given the POJO representation of the object.
     *
     * @param pPojo The Issue Tracking System to create.
     * @return The created Issue Tracking System.
     */
    public IssuetrackingsystemDataObject createIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) {
        String methodName = "createIssueTrackingSystem";
        LOG.logInfoEntering(methodName, new Object[]{pPojo});

        // Create, update, patch, save and delete all require create/update rights; delete has no
        // separate permission.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                pojo = dbAccess.createIssueTrackingSystem(pPojo);
                // The commit is the last step inside the try block, so a failure in the DB call
                // skips it and closing the transaction leaves nothing committed.
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * API to update an issue tracking system, given the POJO representation of the object.
     *
     * @param pPojo The Issue Tracking System to update.
     * @return The updated Issue Tracking System.
     */
    public IssuetrackingsystemDataObject updateIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) {
        String methodName = "updateIssueTrackingSystem";
        LOG.logInfoEntering(methodName, new Object[]{pPojo});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                pojo = dbAccess.updateIssueTrackingSystem(pPojo);
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * API to patch an issue tracking system, given the POJO representation of the object.
     *
     * @param pPojo The Issue Tracking System to patch.
     * @return The patched Issue Tracking System.
     */
    public IssuetrackingsystemDataObject patchIssueTrackingSystem(IssuetrackingsystemDataObject pPojo) {
        String methodName = "patchIssueTrackingSystem";
        LOG.logInfoEntering(methodName, new Object[]{pPojo});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                // Patch and update go to separate DB access calls, so their handling of fields
                // left unset is decided there.
                pojo = dbAccess.patchIssueTrackingSystem(pPojo);
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * API to save an issue tracking system, given the POJO representation of the object.
     *
     * @param pPojo The Issue Tracking System to save.
     * @param pPropertyKeyDefs The property key definitions to save along with this ITS.
     * @return The saved Issue Tracking System.
     */
    public IssuetrackingsystemDataObject saveIssueTrackingSystem(IssuetrackingsystemDataObject pPojo,
                                                                 List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) {
        String methodName = "saveIssueTrackingSystem";
        LOG.logInfoEntering(methodName, new Object[]{pPojo, pPropertyKeyDefs});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        IssuetrackingsystemDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                // The system and its property key definitions are written in one transaction, so
                // either both are committed or neither is.
                pojo = dbAccess.saveIssueTrackingSystem(pPojo, pPropertyKeyDefs);
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * API to delete an Issue Tracking System for supplied id.
     * @param pId The id of the Issue Tracking System to delete.
     */
    public void deleteIssueTrackingSystem(Long pId) {
        String methodName = "deleteIssueTrackingSystem";
        LOG.logInfoEntering(methodName, new Object[]{pId});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(transaction);
                dbAccess.deleteIssueTrackingSystem(pId);
                // Without this commit the delete would not persist when the transaction is closed.
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Gets the default ITS groovy Implementation.
     * @return The default ITS groovy Implementation.
     */
    public String getDefaultITSGroovyScript() {
        String methodName = "getDefaultITSGroovyScript";
        LOG.logInfoEntering(methodName);

        // Reading the default script needs only read rights, and no transaction is opened because
        // no database access takes place.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        String groovyScript = null;
        try {
            groovyScript = GroovyIssueTrackingSystemImpl.getDefaultGroovyScriptCode();
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, groovyScript);
        return groovyScript;
    }

    /**
     * Gets the map of name and db id for the Issue Tracking Systems configured.
     * @return The map of name and db id for the Issue Tracking Systems configured.
     */
    public Map<String, Long> getItsNameIds() {
        // No access check is made here, unlike every other method in this class, so any caller can
        // get the names and ids.
        String methodName = "getItsNameIds";
        LOG.logInfoEntering(methodName);

        Map<String, Long> map = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(transaction);
                // If two systems share a name, the map can hold only one id for it; the DB access
                // layer decides which one.
                map = itsDbAccess.getItsNameIds();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, map);
        return map;
    }

}
