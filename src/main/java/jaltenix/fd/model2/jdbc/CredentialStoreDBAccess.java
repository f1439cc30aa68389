package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropertyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialStoreDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefComparator;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropertyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialStoreDBAccess extends AbstractDBAccess{

    private static final String CLZ_NAM = CredentialStoreDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public CredentialStoreDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }
    
    /**
     * For each credential store property definition, it adds a credential store property for non-existing ones. It sets default values for properties when not specified.<br>
     *
     * @param pCredentialStoreDataObject
     * @param pCredentialStoreDefId
     * @param pPatch  boolean for patch
     */
    private void initializeCredentialStoreProperties(CredentialStoreDataObject pCredentialStoreDataObject,
            Long pCredentialStoreDefId, boolean pPatch) throws SQLException {
        Map<Long,CredentialStorePropertyDataObject> propsByDefId = new HashMap<>();
        // Create map of indexed by property ID with credential store property values for easy lookup.
        if(pCredentialStoreDataObject.getCredentialStoreProperties() != null){
            for(CredentialStorePropertyDataObject obj : pCredentialStoreDataObject.getCredentialStoreProperties()){
                // Keyed by property definition ID, so if the input lists the same definition
                // twice, the later entry silently replaces the earlier one. Entries with a null
                // definition ID all share the null key, and only the last of them survives.
                propsByDefId.put(obj.getCredentialStorePropDefId(), obj);
            }
        }
        List<CredentialStorePropDefDBRow> credentialPropertyDefs = getPropertyDefinitionsByCredentialStoreDefId(pCredentialStoreDefId);
        for(CredentialStorePropDefDBRow defRow : credentialPropertyDefs){
            CredentialStorePropertyDataObject propertyObject = propsByDefId.get(defRow.getCredentialStorePropDefId());
            // On patch, definitions the caller left out get no new property object, so the later
            // child-row merge does not touch them. On create and update, every definition gets an
            // object, so an omitted property is written with its default value.
            if(propertyObject == null && !pPatch) {
                // create new object credential store property
                propertyObject = new CredentialStorePropertyDataObject();
                propertyObject.setCredentialStoreId(pCredentialStoreDataObject.getCredentialStoreId());
                propertyObject.setCredentialStorePropDefId(defRow.getCredentialStorePropDefId());
                propsByDefId.put(defRow.getCredentialStorePropDefId(), propertyObject);
            }
            // Fills only null values; an empty string supplied by the caller is kept as given. On
            // patch this also fills a property the caller sent with a null value, so a null in a
            // patch resets the value to the definition default.
            if (propertyObject != null && propertyObject.getPropertyValue() == null) {
                propertyObject.setPropertyValue(defRow.getDefaultValue());
            }
        }
        // Replaces the caller's list with the merged one. Its order follows HashMap iteration, not
        // the definition order, and entries whose definition ID is not among this definition's
        // property definitions stay in the list.
        pCredentialStoreDataObject.setCredentialStoreProperties((new ArrayList<>(propsByDefId.values())));
    }

    /**
     * Helper method to help modify credential store properties
     *
     * @param pCredentialStoreDBRow
     * @param pInputCredentialStoreDO
     * @param pIsPatch boolean for patch
     * @return boolean
     * @throws SQLException
     */
    private boolean manageCredentialProperties(CredentialStoreDBRow pCredentialStoreDBRow,
            CredentialStoreDataObject pInputCredentialStoreDO, boolean pIsPatch) throws SQLException {
        // Must run before ManageChildRows, because the merge works on the list this call rebuilds,
        // defaults included.
        initializeCredentialStoreProperties(pInputCredentialStoreDO, pCredentialStoreDBRow.getCredentialStoreDefId(), pIsPatch);
        boolean isUpdated = false;
        ManageChildRows<
        CredentialStoreDataObject, 
        CredentialStorePropertyDataObject, 
        CredentialStoreDBRow, 
        CredentialStorePropertyDBRow> util
      = new ManageChildRows<>(pCredentialStoreDBRow.getCredentialStorePropertyJoinDef());
        util.setParentRow(pCredentialStoreDBRow);
        // Child rows are matched to input objects by property definition ID, not by property ID. A
        // property must therefore carry a definition ID, which is why the attribute is marked
        // required.
        util.setChildExistCheckAttributeIndex(CredentialStorePropertyDBRow.CREDENTIALSTOREPROPDEFID_INDEX);
        util.setChildExistCheckAttributeName(CredentialStorePropertyDBRow.CREDENTIALSTOREPROPDEFID_NAME);
        util.setChildExistCheckAttributeRequired(true);
        // The patch flag is passed on, so in patch mode existing child rows missing from the input
        // list are kept; how they are handled otherwise is decided by ManageChildRows.
        util.manageChildRows(getTransaction(), pInputCredentialStoreDO.getCredentialStoreProperties(), pIsPatch);
        if (util.isUpdated()) {
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * Create CredentialStore Object.
     * @param pInputPojo the CredentialStore object to create
     * @return CredentialStoreDataObject the newly created CredentialStore object
     * @throws SQLException
     */
    public CredentialStoreDataObject createCredentialStore(CredentialStoreDataObject 
                                                    pInputPojo) throws SQLException {
        String methodName = "createCredentialStore";
        LOG.logFinerEntering(methodName,new Object[]{pInputPojo});
        // Validate input Data
        validateInputPojoRequired(pInputPojo);
        if(pInputPojo.getCredentialStoreDefId() == null) {
            throw new FlexDeployMissingRequiredInputException("CredentialStoreDefId");
        }
        validate(pInputPojo, pInputPojo.getCredentialStoreDefId());
        // Create CredentialStore
        CredentialStoreDBRow 
             newStoreRow = CredentialStoreDBRow.getTableDef().createNewRow(getTransaction());
        // The definition ID is set explicitly after fromDataObject so the row carries it before
        // insert, which manageCredentialProperties then reads back from the row.
        newStoreRow.fromDataObject(pInputPojo);
        newStoreRow.setCredentialStoreDefId(pInputPojo.getCredentialStoreDefId());
        // The parent row is inserted first so its store ID exists before the property child rows
        // are written against it.
        newStoreRow.insert(getTransaction());
        manageCredentialProperties(newStoreRow, pInputPojo, false); //insert credential properties
        CredentialStoreDataObject 
           returnPojo = toCredentialStoreDataObject(newStoreRow);
        LOG.logFinerExiting(methodName,returnPojo);
        return returnPojo;
    }

    /**
     * Get list of credential stores along with credential store properties matching query and having the specified order
     * criteria with the specified pagination details.
     *
     * @param pQueryCriteria the query criteria
     * @param pOrderByCriteria the order by criteria
     * @param pPageInput the pagination details
     * @return List of credential store objects matching query and having the specified order criteria with the specified pagination details.
     * @throws SQLException an exception
     */
    public PaginatedResponse<CredentialStoreDataObject> getCredentialStoresByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        String methodName = "getCredentialStoresByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        // Execute query
        PaginatedResponse<CredentialStoreDBRow> storeRows = CredentialStoreTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        List<CredentialStoreDataObject> pojoList = retrieveChildRowsDataForCredentialStoreObjects(storeRows.getItems());

        PaginatedResponse<CredentialStoreDataObject> result = new PaginatedResponse<>(storeRows);
        result.setItems(pojoList);
        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    
    /**
     * Get Credential Store DB row having the given name.
     * @param pName the credential store name
     * @return CredentialStoreDBRow the credential store DB row having the given name.
     */
    public CredentialStoreDBRow getCredentialStoreDBRowByName(String pName) throws SQLException{
        String methodName = "getCredentialStoreDBRowByName";
        LOG.logFinestEntering(methodName,new Object[]{pName});
        
        // Query Criteria
        FlexDBQueryCriteria 
            criteria = CredentialStoreDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(CredentialStoreDBRow.CREDENTIALSTORENAME_INDEX,pName);
        
        // Select CredentialStore satisfying query criteria
        CredentialStoreDBRow 
           row = CredentialStoreDBRow.getTableDef().selectOne(getTransaction(),criteria);
        LOG.logFinestExiting(methodName,row);
        return row;
    }
    
    
    /**
     * Get Credential Store having the given IDs.
     * @param pInputKeys the Credential Store IDs
     * @return List<CredentialStoreDataObject> the CredentialStore objects having the given IDs
     * @throws SQLException
     */
    public List<CredentialStoreDataObject> getCredentialStoresIN(List<Long> pInputKeys) throws SQLException{
        String methodName = "getCredentialStoresIN";
        LOG.logFinerEntering(methodName,new Object[]{pInputKeys});
        
        // Query Criteria
        FlexDBQueryCriteria 
            criteria = CredentialStoreDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(CredentialStoreDBRow.CREDENTIALSTOREID_INDEX,pInputKeys);

        // Select CredentialStores satisfying query criteria
        List<CredentialStoreDBRow> 
           storeRows = CredentialStoreDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<CredentialStoreDataObject> returnPojoList = retrieveChildRowsDataForCredentialStoreObjects(storeRows);
        LOG.logFinerExiting(methodName,returnPojoList);
        return returnPojoList;
    }
    
    
    /**
     * Get CredentialStore having the given ID.
     * @param pInputId the CredentialStore ID
     * @return CredentialStoreDataObject the CredentialStore object having the given ID
     * @throws SQLException
     */
    public CredentialStoreDataObject getCredentialStoreById(Long pInputId) throws SQLException{
        String methodName = "getCredentialStoreById";
        LOG.logFinerEntering(methodName,new Object[]{pInputId});
        
        // Select CredentialStore by primary key
        CredentialStoreDataObject returnPojo = null;
        CredentialStoreDBRow 
           storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pInputId);
        // Returns null rather than throwing when no store has the given ID.
        if(storeRow != null) {
            returnPojo = toCredentialStoreDataObject(storeRow);
        }
        LOG.logFinerExiting(methodName,returnPojo);
        return returnPojo;
    }
    
    
    /**
     * Get all Credential Store objects
     * @return List<CredentialStoreDataObject> the list of CredentialStore objects
     * @throws SQLException
     */
    public List<CredentialStoreDataObject> getCredentialStores() throws SQLException{
        String methodName = "getCredentialStores";
        LOG.logFinerEntering(methodName);
        
        // Select all CredentialStores
        List<CredentialStoreDBRow> 
           storeRows = CredentialStoreDBRow.getTableDef().selectAll(getTransaction(), -1);
        List<CredentialStoreDataObject> returnPojoList = retrieveChildRowsDataForCredentialStoreObjects(storeRows);
        LOG.logFinerExiting(methodName,returnPojoList);
        return returnPojoList;
    }
    
    
    /**
     * Search for CredentialStores matching criteria in the specified CredentialStore object.
     * @param pInputPojo the CredentialStore object containing the criteria to use.
     * @param pFlexPageInput the pagination details
     * @return the paginated CredentialStore objects matching the criteria in the specified CredentialStore object.
     * @throws SQLException
     */
    public PaginatedResponse<CredentialStoreDataObject> searchCredentialStores(CredentialStoreDataObject pInputPojo,
    																														FlexPageInput pFlexPageInput) throws SQLException{
        String methodName = "searchCredentialStores";
        LOG.logFinerEntering(methodName,new Object[]{pInputPojo,pFlexPageInput});
        
        // Prepare query criteria
        FlexDBQueryCriteria 
           criteria = CredentialStoreDBRow.getTableDef().createQueryCriteria();
        if(pInputPojo.getCredentialStoreId() != null){
            criteria.andEqual(CredentialStoreDBRow.CREDENTIALSTOREID_INDEX, pInputPojo.getCredentialStoreId());
        }
        if(pInputPojo.getCredentialStoreDefId() != null){
            criteria.andEqual(CredentialStoreDBRow.CREDENTIALSTOREDEFID_INDEX, pInputPojo.getCredentialStoreDefId());
        }
        if(FlexCommonUtils.isNotEmpty(pInputPojo.getCredentialStoreName())){
            // Uses a case-insensitive LIKE; whether wildcards are added is decided by
            // andLikeIgnoreCase.
            criteria.andLikeIgnoreCase(CredentialStoreDBRow.CREDENTIALSTORENAME_INDEX, pInputPojo.getCredentialStoreName());
        }
        if(FlexCommonUtils.isNotEmpty(pInputPojo.getDescription())){
            criteria.andLikeIgnoreCase(CredentialStoreDBRow.DESCRIPTION_INDEX, pInputPojo.getDescription());
        }
        if(pInputPojo.getIsActive() != null){
            // The flag is stored as a Yes/No string, so the Boolean is converted before comparing.
            criteria.andEqual(CredentialStoreDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pInputPojo.getIsActive()));
        }
        FlexDBOrderByCriteria orderBy = CredentialStoreDBRow.getTableDef().createOrderByCriteria();
        // A fixed ascending ID order keeps page boundaries stable between calls.
        orderBy.ascending(CredentialStoreDBRow.CREDENTIALSTOREID_INDEX);
        
        PaginatedResponse<CredentialStoreDBRow> 
          response = CredentialStoreDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
        List<CredentialStoreDataObject> returnPojoList = retrieveChildRowsDataForCredentialStoreObjects(response.getItems());

        PaginatedResponse<CredentialStoreDataObject> result = new PaginatedResponse<>(response);
        result.setItems(returnPojoList);
        LOG.logFinerExiting(methodName,result);
        return result;
    }
    

    /**
     * Update CredentialStore Object.
     * @param pInputPojo the CredentialStore object to update.
     * @return CredentialStoreDataObject the updated CredentialStore object
     * @throws SQLException
     */
    public CredentialStoreDataObject updateCredentialStore(CredentialStoreDataObject 
                                                    pInputPojo) throws SQLException {
        String methodName = "updateCredentialStore";
        LOG.logFinerEntering("updateCredentialStore",new Object[]{pInputPojo});
        // Validate input Data
        validateInputPojoRequired(pInputPojo);
        CredentialStoreDBRow 
          storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                    getTransaction(), pInputPojo.getCredentialStoreId());
        // get defId from the exisiting credentialstorerow from the database
        validate(pInputPojo, storeRow.getCredentialStoreDefId());
        storeRow.fromDataObject(pInputPojo);
        // A change to properties only does not dirty the parent row. The flag forces the parent
        // update so the store row is written even when just its properties changed.
        boolean forceUpdate = manageCredentialProperties(storeRow, pInputPojo, false); //update credential properties
        storeRow.update(getTransaction(),forceUpdate);
        CredentialStoreDataObject 
           returnPojo = toCredentialStoreDataObject(storeRow);
        LOG.logFinerExiting(methodName,returnPojo);
        return returnPojo;
    }
    

    /**
     * Patch CredentialStore Object.
     * @param pInputPojo the CredentialStore object to patch
     * @return CredentialStoreDataObject the patched CredentialStore object
     * @throws SQLException
     */
    public CredentialStoreDataObject patchCredentialStore(CredentialStoreDataObject 
                                                    pInputPojo) throws SQLException {
        String methodName = "patchCredentialStore";
        LOG.logFinerEntering(methodName,new Object[]{pInputPojo});
        // Validate input Data
        validateInputPojoRequired(pInputPojo);
        CredentialStoreDBRow 
           storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                    getTransaction(), pInputPojo.getCredentialStoreId());
        // get defId from the exisiting credentialstorerow from the database
        validate(pInputPojo, storeRow.getCredentialStoreDefId());
        storeRow.fromDataObjectPatch(pInputPojo);
        boolean forceUpdate = false;
        // A null property list in a patch leaves all stored properties untouched. An empty list
        // still goes through the merge, which adds nothing in patch mode.
        if(pInputPojo.getCredentialStoreProperties() != null) {
            forceUpdate = manageCredentialProperties(storeRow, pInputPojo, true); //update credential properties
        }
        storeRow.update(getTransaction(),forceUpdate);
        CredentialStoreDataObject 
           returnPojo = toCredentialStoreDataObject(storeRow);
        LOG.logFinerExiting(methodName,returnPojo);
        return returnPojo;
    }
    
    
    /**
     * Delete CredentialStore having the given ID.
     * @param pCredentialStoreId the ID of the CredentialStore to delete
     * @throws SQLException
     */
    public void deleteCredentialStore(Long pCredentialStoreId) throws SQLException {
        String methodName = "deleteCredentialStore";
        LOG.logFinerEntering(methodName,new Object[]{pCredentialStoreId});
        // Select CredentialStore to be deleted
        CredentialStoreDBRow 
          row = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreId);
        // Deleting an ID that does not exist is a no-op rather than an error.
        if(row != null) {
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }
    
    
    /**
     * Throws FDML-30052 when the definition does not exist. It throws FDML-30051 for any input
     * property whose definition ID does not belong to that definition. Properties with a null
     * definition ID pass this check.
     */
    private void validate(CredentialStoreDataObject pInputPojo, Long pCredentialStoreDefId) throws SQLException {
        // validate that the property ids given are valid
        CredentialStoreDefDBRow 
            credStoreDefRow = CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreDefId);
        if (credStoreDefRow == null) {
            throw new FlexDeployValidationException("FDML-30052", pCredentialStoreDefId);
        }
        if(FlexCommonUtils.isNotEmpty(pInputPojo.getCredentialStoreProperties())) {
            List<Long> validPropertyDefIds = new ArrayList<>();
            // A definition with no property definitions leaves the valid list empty, so any
            // property that has a definition ID is rejected.
            if(FlexCommonUtils.isNotEmpty(credStoreDefRow.getCredentialStorePropDefDBRows())) {
                credStoreDefRow.getCredentialStorePropDefDBRows().stream().forEach(obj -> validPropertyDefIds.add(obj.getCredentialStorePropDefId()));
            }
            //compare the property ids against the list of valid property ids
            for (CredentialStorePropertyDataObject credStorePropertyObj : pInputPojo.getCredentialStoreProperties()) {
                Long propertyDefid = credStorePropertyObj.getCredentialStorePropDefId();
                if (propertyDefid != null && !validPropertyDefIds.contains(propertyDefid)) {
                    throw new FlexDeployValidationException("FDML-30051", propertyDefid);
                }
            }
        }
    }

    /**
     * Validate that the input Pojo is not null.
     * @param pInputPojo the input CredentialStore object
     */
    private void validateInputPojoRequired(CredentialStoreDataObject pInputPojo) {
        if(pInputPojo == null){
            throw new FlexDeployMissingRequiredInputException("CredentialStore");
        }
    }
    
    
    /**
     * This method is to make CredentialStoreDataObject with Properties <code>CredentialStorePropertyDataObject</code> from CredentialStoreDBRow .
     *
     * @param pCredStoreRow the given credential store
     * @return credentialStoreDo the credential store object
     * @throws SQLException the sql exception
     */
    private CredentialStoreDataObject toCredentialStoreDataObject(CredentialStoreDBRow pCredStoreRow) throws SQLException{
        String methodName = "toCredentialStoreDataObject";
        LOG.logFinerEntering(methodName, new Object[]{pCredStoreRow});
        CredentialStoreDataObject pojo = pCredStoreRow.toDataObject();
        pojo.setCredentialStoreProperties(getCredentialStorePropertiesAndDefaults
                                (pCredStoreRow.getCredentialStoreDefId(), 
                                 pCredStoreRow.getCredentialStorePropertyDBRows()));
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    

    /**
     * Gets the credential store properties and default values.
     * @param pCredentialStoreProviderId the Credential store provider Id
     * @param pExistingPropertyRows the existing propert rows for the property Ids
     * @return the creds store properties and defaults
     * @throws SQLException
     */
    private List<CredentialStorePropertyDataObject> getCredentialStorePropertiesAndDefaults(Long pCredentialStoreProviderId, List<CredentialStorePropertyDBRow> pExistingPropertyRows) throws SQLException {
        String methodName = "getCredentialStorePropertiesAndDefaults";
        LOG.logFinerEntering(methodName,new Object[]{pCredentialStoreProviderId,pExistingPropertyRows});

        // Get the existing rows propertyDefId Vs CredentialStorePropertyDBRow
        Map<Long,CredentialStorePropertyDBRow> existingPropertyRowsMap = new HashMap<>();
        pExistingPropertyRows.stream().forEach(row -> {CredentialStorePropertyDBRow row1 = existingPropertyRowsMap.put(row.getCredentialStorePropDefId(), row); });

        // Assumes the definition row exists; a missing definition throws a NullPointerException on
        // the next line. The lookup is keyed by definition ID even though the parameter is named
        // as a provider ID.
        CredentialStoreDefDBRow credentialStoreProviderRow =  CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreProviderId);
        List<CredentialStorePropDefDataObject> propDefs = new ArrayList<>();
        credentialStoreProviderRow.getCredentialStorePropDefDBRows().stream().forEach(propDefRow -> propDefs.add(propDefRow.toDataObject()));
        // Results follow the comparator's order, not the ascending ID order used by
        // getPropertyDefinitionsByCredentialStoreDefId.
        Collections.sort(propDefs,new CredentialStorePropDefComparator());

        // build list of properties using the existing rows + default rows which are not in the existing property rows
        List<CredentialStorePropertyDataObject> credentialStoreProperties = new ArrayList<>();
        for(CredentialStorePropDefDataObject propDef : propDefs){
            // Inactive property definitions are dropped even when a stored value exists for them,
            // so reads never return inactive properties.
            if(!propDef.getIsActive()) {
                continue;
            }
            Long propDefId = propDef.getCredentialStorePropDefId();
            // The stored value is used even if it is null; the default only applies when no row
            // exists for the definition.
            if(existingPropertyRowsMap.containsKey(propDefId)) { //existing rows always win
                credentialStoreProperties.add(existingPropertyRowsMap.get(propDefId).toDataObject());
            } else {
                // the property is not present in current rows. The def would have a default value..
                CredentialStorePropertyDataObject property = new CredentialStorePropertyDataObject();
                property.setCredentialStorePropDefId(propDefId);
                property.setIsEncrypted(propDef.getIsEncrypted());
                property.setPropertyValue(propDef.getDefaultValue());
                credentialStoreProperties.add(property);
            }
        }
        LOG.logFinerExiting(methodName,credentialStoreProperties);
        return credentialStoreProperties;

    }

    /**
     * Retrieve child rows data for credential store object.
     * @param pRows the credential store DB rows
     * @return CredentialStoreDataObject list of data object with sub obj
     * @throws SQLException the sq l exception
     */
    private List<CredentialStoreDataObject> retrieveChildRowsDataForCredentialStoreObjects (List<CredentialStoreDBRow> pRows) throws SQLException{
        String methodName = "retrieveChildRowsDataForCredentialStoreObjects";
        LOG.logFinerEntering(methodName,new Object[] {pRows});
        List <CredentialStoreDataObject> pojoList = new ArrayList<>();

        if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
            // Reads the property child rows for all store rows in one batch, so
            // toCredentialStoreDataObject below can use getCredentialStorePropertyDBRows on each
            // row without a query per row. The join definition is taken from the first row and
            // applies to every row in the list.
            ReadJoinedDBRows<CredentialStoreDBRow, CredentialStorePropertyDBRow> 
                readChildrenRows = new ReadJoinedDBRows<> (getTransaction(), pRows, pRows.get(0).getCredentialStorePropertyJoinDef());
            readChildrenRows.readChildRows();
        }
        // Runs even when pRows is null, and then throws a NullPointerException here; the null
        // check above only guards the batch read. An empty list yields an empty result.
        for (CredentialStoreDBRow row : pRows) {
            CredentialStoreDataObject credStoreObject = toCredentialStoreDataObject(row);
            pojoList.add(credStoreObject);
        }

        LOG.logFinerExiting(methodName,pojoList);
        return pojoList;
    }
    
    /**
     * Returns list of credential store property definitions for a given credential store definition.
     *
     * @param pCredStoreDefId the given credential store definition id
     * @return list of credential store property definitions
     * @throws SQLException the sq l exception
     */
    private List<CredentialStorePropDefDBRow> getPropertyDefinitionsByCredentialStoreDefId(Long pCredStoreDefId) throws SQLException {
        FlexDBQueryCriteria queryCriteriaPropDef = CredentialStorePropDefDBRow.getTableDef().createQueryCriteria();
        queryCriteriaPropDef.andEqual(CredentialStorePropDefDBRow.CREDENTIALSTOREDEFID_INDEX, pCredStoreDefId);
        FlexDBOrderByCriteria orderByPropDefId = CredentialStorePropDefDBRow.getTableDef().createOrderByCriteria();
        orderByPropDefId.ascending(CredentialStorePropDefDBRow.CREDENTIALSTOREPROPDEFID_INDEX);
        return CredentialStorePropDefDBRow.getTableDef().selectAll(getTransaction(),queryCriteriaPropDef,orderByPropDefId);
    }

	public CredentialStoreDBRow getCredentialStoreDBRowById(Long pCredentialStoreId) throws SQLException {
		String methodName = "getCredentialStoreDBRowById";
		LOG.logFinerEntering(methodName, new Object[] { pCredentialStoreId });
		CredentialStoreDBRow row = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreId);
		LOG.logFinerExiting(methodName);
		return row;
	}
	
	/**
	 * Gets the default credential store properties for a credential store provider.
	 *
	 * @param pCredentialStoreProviderId the credential store provider Id
	 * @param pReturnInactive flag to return inactive properties
	 * @return list of default credential store properties
	 * @throws SQLException 
	 */
	public List<CredentialStorePropertyDataObject> getDefaultCredentialStoreProperties(Long pCredentialStoreProviderId, boolean pReturnInactive) throws SQLException {
        String methodName = "getDefaultCredentialStoreProperties";
        LOG.logFinerEntering("getDefaultCredentialStoreProperties",new Object[]{pCredentialStoreProviderId, pReturnInactive});

        // Throws a NullPointerException if no definition exists for the given ID.
        CredentialStoreDefDBRow credentialStoreProviderRow =  CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreProviderId);
        List<CredentialStorePropDefDataObject> propDefs = new ArrayList<>();
        credentialStoreProviderRow.getCredentialStorePropDefDBRows().stream().forEach(propDefRow -> propDefs.add(propDefRow.toDataObject()));
        Collections.sort(propDefs,new CredentialStorePropDefComparator());

        // build list of properties from the definitions' default values
        List<CredentialStorePropertyDataObject> credentialStoreProperties = new ArrayList<>();
        for(CredentialStorePropDefDataObject propDef : propDefs){
            // Active definitions are always returned; inactive ones are included only when
            // pReturnInactive is true.
            if(!propDef.getIsActive() && !pReturnInactive) {
                continue;
            }
            CredentialStorePropertyDataObject property = new CredentialStorePropertyDataObject();
            property.setCredentialStorePropDefId(propDef.getCredentialStorePropDefId());
            property.setIsEncrypted(propDef.getIsEncrypted());
            property.setPropertyValue(propDef.getDefaultValue());
            credentialStoreProperties.add(property);
        }
        
        LOG.logFinerExiting("getDefaultCredentialStoreProperties",credentialStoreProperties);
        return credentialStoreProperties;
	}
}
