package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.TestingToolDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.TestingToolDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestingToolAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = TestingToolAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public TestingToolAPI() {

    }

    /**
     * Get testing tools
     *
     * @param pQueryCriteria query criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput page input for pagination
     *
     * @return list of testing tools
     */
    public PaginatedResponse<TestingToolDataObject> getTestingToolsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                           FlexDBOrderByCriteria pOrderByCriteria,
                                                                                           FlexPageInput pPageInput) {
        String methodName = "getTestingToolsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName);

        PaginatedResponse<TestingToolDataObject> response = new PaginatedResponse<>();
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess= new TestingToolDBAccess(transaction);
                response = dbAccess.getTestingToolsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch(Exception e) {
            handleException(e);
        }


        LOG.logInfoExiting(methodName, response);
        return response;
    }



    /**
     * Get testing tool by id
     *
     * @param pId testing tool id
     * @return testing tool object
     */
    public TestingToolDataObject getTestingToolById(Long pId) {
        String methodName = "getTestingToolById";
        LOG.logInfoEntering(methodName, pId);

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        TestingToolDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                pojo = dbAccess.getTestingToolById(pId);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Get Testing tool which are part of a list
     *
     * @param pIds list of testing tool ids
     * @return list of testing tools
     */
    public List<TestingToolDataObject> getTestingToolsIN(List<Long> pIds) {
        String methodName = "getTestingToolsIN";
        LOG.logInfoEntering(methodName, pIds);

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        List<TestingToolDataObject> pojos = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                pojos = dbAccess.getTestingToolsIN(pIds);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojos);
        return pojos;
    }

    /**
     * Save testing tool
     *
     * @param pPojo POJO that contains the data of testing tool which to be saved
     * @param pPropertyKeyDefs List of property key definition
     * @return the saved testing tool object
     */
    public TestingToolDataObject saveTestingTool(TestingToolDataObject pPojo, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) {
        String methodName = "saveTestingTool";
        LOG.logInfoEntering(methodName, pPojo, pPropertyKeyDefs);

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        TestingToolDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                pojo = dbAccess.saveTestingTool(pPojo, pPropertyKeyDefs);
                transaction.commit();
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Delete testing tool
     *
     * @param pId testing tool which to be deleted
     */
    public void deleteTestingTool(Long pId) {
        String methodName = "deleteTestingTool";
        LOG.logInfoEntering(methodName, pId);

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                dbAccess.deleteTestingTool(pId);
                transaction.commit();
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Update testing tool
     *
     * @param pPojo POJO which contains data of testing tool which to be updated
     * @return the updated testing tool
     */
    public TestingToolDataObject updateTestingTool(TestingToolDataObject pPojo) {
        String methodName = "updateTestingTool";
        LOG.logInfoEntering(methodName, pPojo);

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        TestingToolDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                pojo = dbAccess.updateTestingTool(pPojo);
                transaction.commit();
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Patch testing tool
     *
     * @param pPojo POJO which contains data of testing tool which to be patched
     * @return the updated testing tool pojo object
     */
    public TestingToolDataObject patchTestingTool(TestingToolDataObject pPojo) {
        String methodName = "patchTestingTool";
        LOG.logInfoEntering(methodName, pPojo);

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER);

        TestingToolDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestingToolDBAccess dbAccess = new TestingToolDBAccess(transaction);
                pojo = dbAccess.patchTestingTool(pPojo);
                transaction.commit();
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

}
