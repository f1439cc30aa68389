package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.InstEndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.InstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.TestExecutionTableDef.AttributesEnum;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationInstancePropertiesFromSetQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.InstEndpointDataObject;
import jaltenix.fd.model2.pojo.InstEndpointRscTypeDataObject;
import jaltenix.fd.model2.pojo.IntegrationInstancePropertyComparator;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TestInstanceDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static jaltenix.fd.model.enums.IntegrationInstanceTypeEnum.TEST;

/**
 * 
 *  DataBase access implementation for Test Instances
 */
public class TestInstanceDBAccess
        extends AbstractDBAccess
{
    private final static String       CLZ_NAM = TestInstanceDBAccess.class.getName();
    private final static FlexLogger   LOG     = FlexLogger.getLogger(CLZ_NAM);

    /**
     * @param pFlexDeployAPITransaction
     *            the FDAPI transaction
     */
    public TestInstanceDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Look up and get the Test Instance
     *
     * @param pTestInstanceId - Test Instance Id
     * @return the Test Instance Data Object
     *
     * @throws SQLException
     */
    public TestInstanceDataObject getTestInstanceById(Long pTestInstanceId)
            throws SQLException
    {
        String methodName = "getTestInstanceById";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceId});
        TestInstanceDataObject pojo = null;
        InstanceDBRow row = getInstance(pTestInstanceId);
        // A missing id never reaches this line, because getInstance throws instead. The list has
        // exactly one row, so the first element is the converted instance.
        if (row != null)
            pojo = retrieveChildRowsDataForTestInstanceObjects(Arrays.asList(row)).get(0);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Create a new TestInstance
     *
     * @param pTestInstanceDataObject
     *            - The Test instance data object
     * @return test instance response object of type {@link TestInstanceDataObject}
     * @throws SQLException -if any error occurs while doing operation in database.
     */
    public TestInstanceDataObject createTestInstance(TestInstanceDataObject pTestInstanceDataObject)
            throws SQLException
    {
        String methodName = "createTestInstance";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceDataObject});

        validate(pTestInstanceDataObject);

        // IsGeneric is set before fromDataObject, and GroupCode after it. This way the group code
        // is always TEST, whatever the data object maps.
        InstanceDBRow row = InstanceDBRow.getTableDef().createNewRow(getTransaction());
        row.setIsGeneric("N");
        row.fromDataObject(pTestInstanceDataObject.toInstanceDataObject());
        row.setGroupCode(TEST.name());
        row.insert(getTransaction());

        // The parent row is inserted first so the endpoint child rows have a persisted parent. The
        // patch flag is false, so the input's endpoint list is taken as the full set.
        manageTestInstanceEndpointAndResourceTypes(row, pTestInstanceDataObject, false);

        TestInstanceDataObject result = toTestInstanceDataObject(row);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Update Test instance
     *
     * @param pTestInstanceDataObject
     *            - The Test instance data object
     * @return test instance response object of type {@link TestInstanceDataObject}
     * @throws SQLException - if any error while doing operation in database.
     */
    public TestInstanceDataObject updateTestInstance(TestInstanceDataObject pTestInstanceDataObject)
            throws SQLException
    {
        String methodName = "updateTestInstance";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceDataObject});

        validate(pTestInstanceDataObject);

        InstanceDBRow row = getInstance(pTestInstanceDataObject.getInstanceId());
        row.fromDataObject(pTestInstanceDataObject.toInstanceDataObject());
        // IsGeneric is forced back to "N" after fromDataObject so an update cannot turn a test
        // instance into a generic one.
        row.setIsGeneric("N");

        // Children are reconciled before the parent row is updated, so the update call can be told
        // whether any endpoint or resource type row changed.
        boolean instEndpointsUpdated = manageTestInstanceEndpointAndResourceTypes(row, pTestInstanceDataObject, false);
        row.update(getTransaction(), instEndpointsUpdated);

        TestInstanceDataObject result = toTestInstanceDataObject(row);
        LOG.logFinerExiting(methodName, result);
        return result;

    }

    /**
     * Patch Test instance
     *
     * @param pTestInstanceDataObject  -The Test instance data object
     * @return  {@link TestInstanceDataObject}
     * @throws SQLException - if any error while doing operation in database.
     */
    public TestInstanceDataObject patchTestInstance(TestInstanceDataObject pTestInstanceDataObject)
            throws SQLException
    {
        String methodName = "patchTestInstance";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceDataObject});

        // Patch skips validate(), so the group code in the input is never checked here.
        // getInstance still rejects ids that are not a non-generic TEST instance.
        if (pTestInstanceDataObject == null)
            throw new FlexDeployMissingRequiredInputException("TestInstance");

        InstanceDBRow row = getInstance(pTestInstanceDataObject.getInstanceId());

        // Only non-null fields are copied, so a patch cannot set any of these columns to null.
        if (pTestInstanceDataObject.getInstanceName() != null)
            row.setInstanceName(pTestInstanceDataObject.getInstanceName());

        if (pTestInstanceDataObject.getInstanceCode() != null)
            row.setInstanceCode(pTestInstanceDataObject.getInstanceCode());

        if (pTestInstanceDataObject.getDescription() != null)
            row.setDescription(pTestInstanceDataObject.getDescription());

        if (pTestInstanceDataObject.getIsActive() != null)
            row.setIsActive(FlexDeployCommonUtils.booleanToYesNoString(pTestInstanceDataObject.getIsActive()));

        if (pTestInstanceDataObject.getSubGroupCode() != null)
            row.setSubGroupCode(pTestInstanceDataObject.getSubGroupCode());
        
        boolean instEndpointsUpdated = false;
        // A null endpoint list in a patch leaves every endpoint and resource type untouched. An
        // empty list is still passed through to reconciliation.
        if (pTestInstanceDataObject.getInstEndpoints() != null)
            instEndpointsUpdated = manageTestInstanceEndpointAndResourceTypes(row, pTestInstanceDataObject, true);
        row.update(getTransaction(), instEndpointsUpdated);

        TestInstanceDataObject result = toTestInstanceDataObject(row);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Delete a Test Instance
     *
     * @param pTestInstanceId the Test Instance Id
     * @throws SQLException
     */
    public void deleteTestInstance(Long pTestInstanceId)
            throws SQLException
    {
        String methodName = "deleteTestInstance";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceId});
        // Delete looks up the row by primary key without the TEST and generic checks, and does
        // nothing if the id does not exist.
        InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTestInstanceId);
        if (row != null)
            row.delete(getTransaction());
        LOG.logFinerExiting(methodName);
    }

    /**
     * Look up and get the Test Instances based on the Search Criteria
     *
     * @param pSearchParams -  Search Parameters
     * @param pPageInput (Optional) - Search result pagination information
     * @return - Paginated Search Result of Instances
     *
     * @throws SQLException
     */
    public PaginatedResponse<TestInstanceDataObject> searchTestInstances(
            TestInstanceDataObject pSearchParams,
            FlexPageInput pPageInput)
                    throws SQLException
    {
        String methodName = "searchTestInstances";
        LOG.logFinerEntering(methodName, new Object[] {pSearchParams, pPageInput});

        InstanceTableDef def = InstanceTableDef.singleton();
        FlexDBQueryCriteria criteria = def.createQueryCriteria();

        if (pSearchParams.getInstanceId() != null)
            criteria.andEqual(InstanceDBRow.INSTANCEID_INDEX, pSearchParams.getInstanceId());

        if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription()))
            criteria.andLikeIgnoreCase(InstanceDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());

        // The group code filter here is ANDed with the fixed TEST filter below. Any other group
        // code gives an empty result.
        if (pSearchParams.getGroupCode() != null)
            criteria.andLikeIgnoreCase(InstanceDBRow.GROUPCODE_INDEX, pSearchParams.getGroupCode().name());

        if (FlexCommonUtils.isNotEmpty(pSearchParams.getInstanceCode()))
            criteria.andLikeIgnoreCase(InstanceDBRow.INSTANCECODE_INDEX, pSearchParams.getInstanceCode());

        if (FlexCommonUtils.isNotEmpty(pSearchParams.getInstanceName()))
            criteria.andLikeIgnoreCase(InstanceDBRow.INSTANCENAME_INDEX, pSearchParams.getInstanceName());

        if (pSearchParams.getIsActive() != null)
            criteria.andEqual(InstanceDBRow.ISACTIVE_INDEX,
                    FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));

        // These fixed filters limit the search to non-generic TEST instances, whatever the search
        // parameters say.
        criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
        criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, TEST.name());

        FlexDBOrderByCriteria orderCriteria = def.createOrderByCriteria();
        // Ordering by instance id keeps the page boundaries stable between requests.
        orderCriteria.ascending(InstanceDBRow.INSTANCEID_INDEX);

        PaginatedResponse<InstanceDBRow> rowResponse = def.selectAll2(getTransaction(), criteria, orderCriteria, pPageInput);
        List<TestInstanceDataObject> pojoList =
                retrieveChildRowsDataForTestInstanceObjects(rowResponse.getItems());

        // Each result is looked up again through getInstance, which throws if any row is not a
        // non-generic TEST instance.
        for (TestInstanceDataObject dobj: pojoList)
            getInstance(dobj.getInstanceId());

        PaginatedResponse<TestInstanceDataObject> objectResponse = new PaginatedResponse<>(rowResponse);
        objectResponse.setItems(pojoList);

        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }

    /**
     * Look up and get the Test Instances based on the Query and Order Criteria of
     * the DB Table
     *
     * @param pQueryCriteria - (Optional) the DB Query Filter Criteria
     * @param pOrderByCriteria - (Optional) the Order by criteria
     * @param pPageInput - (Optional)Search result pagination information
     * @return - Paginated Search Result of Test Instances
     *
     * @throws SQLException
     */
    public PaginatedResponse<TestInstanceDataObject> getTestInstancesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput)
                                    throws SQLException
    {
        String methodName = "getTestInstancesByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] {pQueryCriteria,
                pOrderByCriteria, pPageInput});
        if (pQueryCriteria == null)
            pQueryCriteria = InstanceTableDef.singleton().createQueryCriteria();
        // These filters are always ANDed on, even onto caller criteria, so only non-generic TEST
        // instances come back. The caller's criteria object is changed in place.
        pQueryCriteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
        pQueryCriteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, TEST.name());
        PaginatedResponse<InstanceDBRow> rowResponse = InstanceTableDef.singleton().
                selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<TestInstanceDataObject> ObjectResponse = new PaginatedResponse<>(rowResponse);
        ObjectResponse.setItems(retrieveChildRowsDataForTestInstanceObjects(rowResponse.getItems()));
        LOG.logFinerExiting(methodName, ObjectResponse);
        return ObjectResponse;
    }

    /**
     * get test instances by test instance ids
     *
     * @param pInstanceIds - list of test instance ids
     * @return List of Test Instance Resources
     *
     * @throws SQLException
     */
    public List<TestInstanceDataObject> getTestInstancesIN(List<Long> pInstanceIds)
            throws SQLException
    {
        String methodName = "getTestInstancesIN";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceIds});
        FlexDBQueryCriteria criteria =
                InstanceDBRow.getTableDef().createQueryCriteria();
        // There is no generic or group filter in this query. The conversion step drops rows that
        // are not non-generic TEST instances, so the result can be shorter than pInstanceIds.
        criteria.andIN(InstanceDBRow.INSTANCEID_INDEX, pInstanceIds);
        List<InstanceDBRow> rows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TestInstanceDataObject> pojoList = retrieveChildRowsDataForTestInstanceObjects(rows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * get all test instances
     *
     * @return List of Test Instance Resources
     *
     * @throws SQLException
     */
    public List<TestInstanceDataObject> getAllTestInstances()
            throws SQLException
    {
        String methodName = "getAllTestInstances";
        LOG.logFinerEntering(methodName);
        FlexDBQueryCriteria criteria =
                InstanceDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
        criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, TEST.name());
        List<InstanceDBRow> rows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TestInstanceDataObject> pojoList = retrieveChildRowsDataForTestInstanceObjects(rows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Test instance request validation
     *
     * @param pPojo - The Test Instance Resource
     *
     * @throws SQLException
     */
    private void validate(TestInstanceDataObject pPojo)
            throws SQLException
    {
        if (pPojo == null)
            throw new FlexDeployMissingRequiredInputException("TestInstance");

        // Only the TEST group code is accepted. A null group code also fails this check.
        if (!TEST.equals(pPojo.getGroupCode()))
            throw new FlexDeployValidationException("FDML-02008",
                    pPojo.getGroupCode());
    }

    /**
     * Get Test Instance by Primary Key
     *
     * @param pInstanceId - Instance Id
     * @return Test Instance DB Row
     *
     * @throws SQLException
     */
    private InstanceDBRow getInstance(Long pInstanceId)
            throws SQLException
    {
        String methodName = "getInstance";
        LOG.logFinerEntering(methodName);

        InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pInstanceId);
        // Generic instances and rows of other groups are reported as not found, the same as a
        // missing id. This keeps every caller of this method limited to non-generic TEST
        // instances.
        if (row == null || FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())
                || !TEST.name().equals(row.getGroupCode()))
            throw new FlexDeployRowNotFoundException(pInstanceId, "TestInstance");

        LOG.logFinerExiting(methodName);
        return row;
    }

    /**
     * Convert Test Instance DB Row to the Resource
     *
     * @param pTestInstanceRow - Test Instance DB Row
     * @return Test InstanceResource
     *
     * @throws SQLException
     */
    private TestInstanceDataObject toTestInstanceDataObject(InstanceDBRow pTestInstanceRow)
            throws SQLException
    {
        String methodName = "toTestInstanceDataObject";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceRow});

        TestInstanceDataObject testInstancePojo = new TestInstanceDataObject(pTestInstanceRow.toDataObject());

        // Endpoint and resource type rows must already be loaded on the row, either by the batch
        // read or by reconciliation. Otherwise these lists reflect whatever the row currently
        // holds.
        List<InstEndpointDataObject> instEndpointPojos = new ArrayList<>();
        for (InstEndpointDBRow instEndpointRow: pTestInstanceRow.getInstEndpointDBRows())
        {
            InstEndpointDataObject instEndpointPojo = instEndpointRow.toDataObject();
            List<InstEndpointRscTypeDataObject> rscTypePojos = new ArrayList<>();
            for (InstEndpointRscTypeDBRow rscTypeRow: instEndpointRow.getInstEndpointRscTypeDBRows())
            {
                InstEndpointRscTypeDataObject rscTypePojo = rscTypeRow.toDataObject();
                rscTypePojos.add(rscTypePojo);
            }
            instEndpointPojo.setInstEndpointRscTypes(rscTypePojos);
            instEndpointPojos.add(instEndpointPojo);
        }
        testInstancePojo.setInstEndpoints(instEndpointPojos);

        LOG.logFinerExiting(methodName, testInstancePojo);
        return testInstancePojo;
    }

    /**
     * To retrieve Child rows for TestInstances
     *
     * @param pInstanceRows the list of Instance Rows
     * @return List of Test Instance Resources
     *
     * @throws SQLException
     */
    private List<TestInstanceDataObject> retrieveChildRowsDataForTestInstanceObjects(List<InstanceDBRow> pInstanceRows)
            throws SQLException
    {
        String methodName = "retrieveChildRowsDataForTestInstanceObjects";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceRows});
        List<TestInstanceDataObject> pojoList = new ArrayList<>();
        // Endpoint rows for all instances are loaded together in one joined read, using the first
        // row's join definition for the whole list. It is skipped for an empty list.
        if (pInstanceRows != null && FlexCommonUtils.isNotEmpty(pInstanceRows))
        {
            ReadJoinedDBRows<InstanceDBRow, InstEndpointDBRow> readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), pInstanceRows,
                            pInstanceRows.get(0).getInstEndpointJoinDef());

            readChildrenRows.readChildRows();

        }
        // Endpoints from every instance are gathered so that their resource types are also read in
        // one batch rather than once per endpoint.
        List<InstEndpointDBRow> instEndpoints = new ArrayList<InstEndpointDBRow>();
        for (InstanceDBRow row: pInstanceRows)
            instEndpoints.addAll(row.getInstEndpointDBRows());


        // This is skipped when no instance has endpoints, so no join is run with an empty parent
        // list.
        if (FlexCommonUtils.isNotEmpty(instEndpoints))
        {
            ReadJoinedDBRows<InstEndpointDBRow, InstEndpointRscTypeDBRow> readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), instEndpoints,
                            instEndpoints.get(0).getInstEndpointRscTypeJoinDef());

            readChildrenRows.readChildRows();
        }
        pojoList = toTestInstanceDataObjects(pInstanceRows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Convert Test instances rows to list of Test Instance Resource
     *
     * @param pTestInstanceDBRows
     *            - List of instance rows
     * @return list of Test Instance Resources
     * @throws SQLException
     */
    private List<TestInstanceDataObject> toTestInstanceDataObjects(List<InstanceDBRow> pTestInstanceDBRows)
            throws SQLException
    {
        String methodName = "toTestInstanceDataObjects";
        LOG.logFinerEntering(methodName, new Object[] {pTestInstanceDBRows});

        List<TestInstanceDataObject> pojos = new ArrayList<>();

        if (FlexCommonUtils.isNotEmpty(pTestInstanceDBRows))
        {
            for (InstanceDBRow row : pTestInstanceDBRows)
            {
                // Rows are filtered again here because getTestInstancesIN and caller-supplied
                // criteria can return generic or non-TEST instances. Those are dropped silently
                // rather than raising an error.
                if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())
                        && TEST.name().equals(row.getGroupCode()))
                {
                    TestInstanceDataObject testInstanceObject = toTestInstanceDataObject(row);
                    pojos.add(testInstanceObject);
                }
            }
        }
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    /**
     * To manage Test Instance Endpoints and Endpoint Resource Types
     *
     * @param pInstanceDBRow
     *            - Instance Row for managing Test Instance Endpoints and Resource
     *            types
     * @param pTestInstanceDataObject
     *            - Test Instance Resource Object
     * @param pPatch
     *            - if the operation is Patch
     * @return - true if Rows are updated
     * @throws SQLException
     */
    private boolean manageTestInstanceEndpointAndResourceTypes(InstanceDBRow pInstanceDBRow, TestInstanceDataObject pTestInstanceDataObject, boolean pPatch)
            throws SQLException
    {
        String methodName = "manageTestInstances";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceDBRow, pTestInstanceDataObject, pPatch});
        boolean isUpdated = false;
        // Reconciles the instance's endpoint child rows with the endpoints in the data object.
        // Rows are matched on endpoint id, and a child without an endpoint id is rejected because
        // the check attribute is required. With pPatch true, ManageChildRows is given the patch
        // flag, so endpoints absent from the input are handled as a patch rather than a full
        // replacement.
        ManageChildRows util = new ManageChildRows<>(pInstanceDBRow.getInstEndpointJoinDef());
        util.setParentRow(pInstanceDBRow);
        util.setChildExistCheckAttributeIndex(InstEndpointDBRow.ENDPOINTID_INDEX);
        util.setChildExistCheckAttributeName(InstEndpointDBRow.ENDPOINTID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        util.manageChildRows(getTransaction(), pTestInstanceDataObject.getInstEndpoints(), pPatch);
        if (util.isUpdated())
            isUpdated = true;

        // Builds a map from endpoint id to input object so each persisted endpoint row can find
        // its resource types. If two inputs share an endpoint id, the later one wins.
        Map<Long, InstEndpointDataObject> instEndpoints = new HashMap<>();
        for (InstEndpointDataObject instEndpointObj : pTestInstanceDataObject.getInstEndpoints())
            instEndpoints.put(instEndpointObj.getEndpointId(), instEndpointObj);

        // This runs after the endpoint rows are reconciled, so it walks the endpoint rows the
        // parent holds at this point. Rows with no matching input endpoint keep their resource
        // types untouched.
        for (InstEndpointDBRow instEndpointRow : pInstanceDBRow.getInstEndpointDBRows())
        {
            InstEndpointDataObject instEndpointObj = instEndpoints.get(instEndpointRow.getEndpointId());
            if (instEndpointObj != null)
            {
                // A fresh ManageChildRows is made per endpoint because each one is bound to a
                // single parent endpoint row. Resource types are matched on resource type id.
                util = new ManageChildRows<>(instEndpointRow.getInstEndpointRscTypeJoinDef());
                util.setParentRow(instEndpointRow);
                util.setChildExistCheckAttributeIndex(InstEndpointRscTypeDBRow.RESOURCETYPEID_INDEX);
                util.setChildExistCheckAttributeName(InstEndpointRscTypeDBRow.RESOURCETYPEID_NAME);
                util.setChildExistCheckAttributeRequired(true);
                util.manageChildRows(getTransaction(), instEndpointObj.getInstEndpointRscTypes(), pPatch);
                // The result is true if any level changed. Callers pass it to row.update so that a
                // change only in the child rows still counts as an update.
                if (util.isUpdated())
                    isUpdated = true;
            }
        }
        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }
    
    /**
     * Get Test Instance Properties
     *
     * @param pInstanceId the Test Instance Id
     * @return List of Test Instance Properties (Property Key Resource)
     *
     * @throws SQLException
     */ 
    public List<PropertyKeyDataObject> getTestInstanceProperties(Long pInstanceId)
            throws SQLException
    {
        // Properties not found in the property set are not deleted, and inactive properties are
        // left out.
        return getTestInstanceProperties(pInstanceId, false, false);
    }
    
    /**
     * Get Test Instance Properties
     *
     * @param pInstanceId the Test Instance Id
     * @param pDeleteIfNotInPropertySet (Optional) delete the property if it is not in property set or not
     * @param pReturnInactive (Optional) Return the inactive properties
     * @return List of Test Instance Properties (Property Key Resource)
     *
     * @throws SQLException
     */ 
    private List<PropertyKeyDataObject> getTestInstanceProperties(Long pInstanceId, boolean pDeleteIfNotInPropertySet, boolean pReturnInactive) 
            throws SQLException
    {
        String methodName = "getTestInstanceProperties";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceId, pDeleteIfNotInPropertySet, pReturnInactive});
        // getInstance rejects ids that are not TEST instances before the shared integration
        // instance logic runs.
        InstanceDBRow instanceRow=getInstance(pInstanceId);
        List<PropertyKeyDataObject> propertyKeysToReturn = getTestInstanceProperties(instanceRow, pDeleteIfNotInPropertySet, pReturnInactive); 
        LOG.logFinerExiting(methodName, propertyKeysToReturn);
        return propertyKeysToReturn; 
    }
    
    
    /**
     * Get Test Instance Properties
     *
     * @param instanceRow the Test Instance DB Row
     * @param pDeleteIfNotInPropertySet delete the property if it is not in property set or not
     * @param pReturnInactive Return the inactive properties
     * @return List of Test Instance Properties (Property Key Resource)
     * @throws SQLException
     */ 
    private List<PropertyKeyDataObject> getTestInstanceProperties(InstanceDBRow instanceRow, boolean pDeleteIfNotInPropertySet, boolean pReturnInactive) 
            throws SQLException
    {   
        IntegrationInstanceDBAccess dbaccess = new IntegrationInstanceDBAccess(getTransaction());
        return dbaccess.getIntegrationInstanceProperties(instanceRow, pDeleteIfNotInPropertySet, pReturnInactive); 
    }  
    
    /**
     * Get Property Keys From Property Set for Test Instance Type
     *
     * @param pSubType the Test Instance subType
     * @return List of Property Key Resources from Property Set
     *
     * @throws SQLException 
     */
    public List<PropertyKeyDataObject> getDefaultTestInstanceProperties(String pSubType)
            throws SQLException
    {
        String methodName = "getDefaultTestInstanceProperties";
        LOG.logFinerEntering(methodName, new Object[] {pSubType});
        List<IntegrationInstancePropertiesFromSetQueryResultRow> rows
                     =getRowsFromTestInstancePropertiesFromSetQuery(TEST, pSubType);
        List<PropertyKeyDataObject> propertyKeys = new ArrayList<PropertyKeyDataObject>();
        for (IntegrationInstancePropertiesFromSetQueryResultRow row : rows)
        {
            PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
            propertyKey.setPropertyDefinitionId(row.getPropertyDefinitionId());
            // Y/N flags from the property set are turned into booleans. The default value is
            // copied as-is, whether it is a literal or an expression.
            propertyKey.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsActive()));
            propertyKey.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsDefaultExpression()));
            propertyKey.setPropertyValue(row.getDefaultValue());
            propertyKeys.add(propertyKey);
        }
        // The default properties are sorted with the same comparator used for integration instance
        // properties, so the listing order is consistent across both.
        Collections.sort(propertyKeys, new IntegrationInstancePropertyComparator());
        LOG.logFinerExiting(methodName, propertyKeys);
        return propertyKeys; 
    }
    
    /**
     * Get Property Keys From Property Set for the given Instance Type
     *
     * @param pType the Instance Type Enum
     * @param pSubType the instance subType
     * @return List of Instance Property Rows From Property Set
     *
     * @throws SQLException
     */
    private List<IntegrationInstancePropertiesFromSetQueryResultRow> 
        getRowsFromTestInstancePropertiesFromSetQuery(IntegrationInstanceTypeEnum pType, String pSubType) 
            throws SQLException
    {
        IntegrationInstanceDBAccess dbaccess = new IntegrationInstanceDBAccess(getTransaction());
        return dbaccess.getRowsFromIntegrationInstancePropertiesFromSetQuery(pType, pSubType);    
    }

    /**
     * Patch Test Instance Properties
     *
     * @param pInstanceId the Test Instance ID
     * @param pProperties the Properties to be patched
     *
     * @return List of Property Keys
     * @throws SQLException
     */
    public List<PropertyKeyDataObject>  patchTestInstanceProperties(Long pInstanceId, List<PropertyKeyDataObject> pProperties) 
            throws SQLException 
    { 
        String methodName = "patchTestInstanceProperties";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceId, pProperties});
        // The instance is validated as a TEST instance before the patch is handed to the shared
        // integration instance logic.
        InstanceDBRow instanceRow=getInstance(pInstanceId);
        List<PropertyKeyDataObject> patchedProperties =  patchTestInstanceProperties(instanceRow, pProperties);
        LOG.logFinerExiting(methodName, patchedProperties);
        return patchedProperties;
    }
    
    
    /**
     *  Patch Test Instance Properties
     *
     * @param pInstanceRow the Test Instance DB Row
     * @param pProperties the Properties to be patched
     *
     * @return List of PropertyKeys
     * @throws SQLException
     */
    private List<PropertyKeyDataObject>  patchTestInstanceProperties(InstanceDBRow pInstanceRow, List<PropertyKeyDataObject> pProperties) 
            throws SQLException
    {   
        IntegrationInstanceDBAccess dbaccess = new IntegrationInstanceDBAccess(getTransaction());
        return dbaccess.patchIntegrationInstanceProperties(pInstanceRow, pProperties);
    }
    
    /**
     * Update Test Instance Properties
     *
     * @param pInstanceId the Test Instance ID
     * @param pProperties the Properties to be updated
     *
     * @return List of Property Keys
     * @throws SQLException
     */
    public List<PropertyKeyDataObject>  updateTestInstanceProperties(Long pInstanceId, List<PropertyKeyDataObject> pProperties) 
            throws SQLException 
    { 
        String methodName = "updateTestInstanceProperties";
        LOG.logFinerEntering(methodName, new Object[] {pInstanceId, pProperties});
        // The instance is validated as a TEST instance before the update is handed to the shared
        // integration instance logic.
        InstanceDBRow instanceRow=getInstance(pInstanceId);
        List<PropertyKeyDataObject> updatedProperties =  updateTestInstanceProperties(instanceRow, pProperties);
        LOG.logFinerExiting(methodName, updatedProperties);
        return updatedProperties;
    }
    
    /**
     * To update Test Instance Properties 
     * @param pInstanceRow the Test Instance DB Row
     * @param pProperties the Properties to be updated
     *
     * @return List of Property Keys
     * @throws SQLException
     */
    private List<PropertyKeyDataObject>  updateTestInstanceProperties(InstanceDBRow pInstanceRow, List<PropertyKeyDataObject> pProperties) 
            throws SQLException
    {   
        IntegrationInstanceDBAccess dbaccess = new IntegrationInstanceDBAccess(getTransaction());
        return dbaccess.updateIntegrationInstanceProperties(pInstanceRow, pProperties);
    }
    
    /**
     * Determine if an endpoint is being used by any Test Executions
     *
     * @param pEndpointId - endpoint ID
     * @return true if used by a test execution. false if not
     *
     * @throws SQLException
     */
    public boolean isEndpointUsedInTestExecution(Long pEndpointId)
            throws SQLException
    {
        String methodName = "isEndpointUsedInTestExecution";
        LOG.logFinerEntering(methodName, new Object[] {pEndpointId});
        // The final argument of 1 limits the select to one row, and only the id column is read.
        // The result just tells whether at least one test execution references the endpoint.
        FlexSelectPartialStatement<TestExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), TestExecutionDBRow.getTableDef(), 1);
        stmt.select(AttributesEnum.TestExecutionId.name());
        stmt.andWhere(AttributesEnum.EndpointId.name(), pEndpointId);
        stmt.execute();
        List<TestExecutionDBRow> testExecutions = stmt.getRows();
        boolean used = !testExecutions.isEmpty();
        LOG.logFinerExiting(methodName, used);
        return used;
    }
}
