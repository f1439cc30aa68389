/*
 * Reads and writes integration instance rows and the property keys attached to them, all through
 * the transaction held by the AbstractDBAccess base. Instance lookups go through getInstance or
 * through query filters that keep only rows with IsGeneric "N", and several also drop rows of type
 * TEST before converting them to data objects or REST pojos. An instance's properties come from
 * merging its stored keys with the property set defined for its type and subtype. Update and patch
 * check input against that set, write keys through PropertyKeyDBAccess, and record in
 * mPropertiesChanged whether anything changed; a later instance update on the same object passes
 * that flag to row.update. Test-connection methods turn property keys into a name-to-value map,
 * read encrypted values from stored credentials, and dispatch by type to SCM, issue-tracking,
 * change-management or account-provider integrations.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.integration.accountprovider.AccountProviderFactory;
import jaltenix.fd.model.integration.accountprovider.AccountProviderIntegration;
import jaltenix.fd.model.integration.cms.ChangeManagementSystem2Factory;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.integration.its.IssueTrackingSystem2Factory;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationInstancePropertiesFromSetQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationInstancePropertiesFromSetQueryResultRow;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.IntegrationInstancePropertyComparator;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntegrationInstanceDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = IntegrationInstanceDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Becomes true when updateIntegrationInstanceProperties or patchIntegrationInstanceProperties
   * inserts a key, or when a reselected key row reports isModified. updateIntegrationInstance and
   * patchIntegrationInstance pass it as the second argument of row.update. Nothing in this class
   * sets it back to false, so once true it stays true for the life of this object. Callers who
   * want a property change taken into account must therefore update the properties before the
   * instance, on the same object.
   */
  private boolean mPropertiesChanged = false;

  public IntegrationInstanceDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }


  /**
   * Inserts a new instance once validate has rejected a null input or type TEST. setIsGeneric("N")
   * is applied before the data object's fields are copied onto the row, because every lookup in
   * this class filters on that flag. The returned object is built from the row after the insert,
   * and autoUploadIntegrationInstances reads the instance ID from it.
   */
  public IntegrationInstanceDataObject createIntegrationInstance(IntegrationInstanceDataObject pPojo) throws SQLException
  {
    final String methodName = "createIntegrationInstance";
    LOG.logFinerEntering(methodName, pPojo);

    validate(pPojo);

    InstanceDBRow row = InstanceDBRow.getTableDef().createNewRow(getTransaction());
    row.setIsGeneric("N");
    row.fromDataObject(pPojo.toInstanceDataObject());
    row.insert(getTransaction());

    IntegrationInstanceDataObject pojo = toIntegrationInstanceDataObject(row);

    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Loads through getInstance, which throws FlexDeployRowNotFoundException for a missing, generic
   * or TEST row. The null check below therefore only guards the conversion, and callers get either
   * an object or that exception, never null.
   */
  public IntegrationInstanceDataObject getIntegrationInstanceById(Long pId) throws SQLException
  {
    final String methodName = "getIntegrationInstanceById";
    LOG.logFinerEntering(methodName, pId);

    IntegrationInstanceDataObject pojo = null;

    InstanceDBRow row = getInstance(pId);

    if (row != null)
    {
      pojo = toIntegrationInstanceDataObject(row);
    }

    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Matches the instance code exactly, among non-generic rows only. Unlike getInstance, this path
   * does not exclude type TEST. Returns null when nothing matches, which is how
   * autoUploadIntegrationInstances tells whether a code is still free.
   */
  public IntegrationInstanceDataObject getIntegrationInstanceByCode(String pInstanceCode) throws SQLException
  {
    String methodName = "getIntegrationInstanceByCode";
    LOG.logFinerEntering(methodName, pInstanceCode);
    IntegrationInstanceDataObject pojo = null;

    FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
    criteria.andEqual(InstanceDBRow.INSTANCECODE_INDEX, pInstanceCode);

    InstanceDBRow row = InstanceTableDef.singleton().selectOne(getTransaction(), criteria);
    if (row != null)
    {
      pojo = toIntegrationInstanceDataObject(row);
    }

    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * When the caller passes no criteria, a fresh criteria object is created. The non-generic and
   * not-TEST conditions are then appended to that object, so a criteria object passed in is
   * changed, and reusing it adds the same conditions again. The response is built from rowResponse
   * and its items are replaced with converted objects, which toIntegrationInstanceDataObjects
   * filters once more for generic and TEST rows.
   */
  public PaginatedResponse<IntegrationInstanceDataObject> getIntegrationInstancesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
  {
    final String methodName = "getIntegrationInstancesByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    if (pQueryCriteria == null)
    {
      pQueryCriteria = InstanceTableDef.singleton().createQueryCriteria();
    }

    pQueryCriteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
    pQueryCriteria.andNotEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.TEST.name());

    PaginatedResponse<InstanceDBRow> rowResponse = InstanceTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

    List<IntegrationInstanceDataObject> pojoList = toIntegrationInstanceDataObjects(rowResponse.getItems());

    PaginatedResponse<IntegrationInstanceDataObject> objectResponse = new PaginatedResponse<>(rowResponse);

    objectResponse.setItems(pojoList);

    LOG.logFinerExiting(methodName, objectResponse);

    return objectResponse;
  }

  /**
   * Fetches instances by a list of IDs without any generic or TEST condition in the query. The
   * conversion runs with pFilterTestInstances false, so it still skips generic rows but keeps TEST
   * ones. No ordering is requested, and an ID with no row is simply absent from the result.
   */
  public List<IntegrationInstanceDataObject> getIntegrationInstancesIN(List<Long> pInstanceIds) throws SQLException
  {
    final String methodName = "getIntegrationInstancesIN";
    LOG.logFinerEntering(methodName, pInstanceIds);

    FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();
    criteria.andIN(InstanceDBRow.INSTANCEID_INDEX, pInstanceIds);

    List<InstanceDBRow> rows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
    List<IntegrationInstanceDataObject> pojoList = toIntegrationInstanceDataObjects(rows, false);

    LOG.logFinerExiting(methodName, pojoList);

    return pojoList;
  }

  /**
   * A null type fails before any query is run. The type, and the subtype when one is given, are
   * matched ignoring case, and results are ordered by instance ID. The default conversion drops
   * TEST rows, so asking for type TEST yields an empty list.
   */
  public List<IntegrationInstanceDataObject> getIntegrationInstancesByType(IntegrationInstanceTypeEnum pType, String pSubType) throws SQLException
  {
    final String methodName = "getIntegrationInstancesByType";
    LOG.logFinerEntering(methodName, pType, pSubType);

    if (pType == null)
    {
      throw new FlexDeployMissingRequiredInputException("Type");
    }

    FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
    criteria.andEqualIgnoreCase(InstanceDBRow.GROUPCODE_INDEX, pType.name());

    if (FlexCommonUtils.isNotEmpty(pSubType))
    {
      criteria.andEqualIgnoreCase(InstanceDBRow.SUBGROUPCODE_INDEX, pSubType);
    }

    FlexDBOrderByCriteria orderBy = InstanceDBRow.getTableDef().createOrderByCriteria();
    orderBy.ascending(InstanceDBRow.INSTANCEID_INDEX);

    List<InstanceDBRow> rows = InstanceTableDef.singleton().selectAll(getTransaction(), criteria, orderBy, -1);

    List<IntegrationInstanceDataObject> pojoList = toIntegrationInstanceDataObjects(rows);

    LOG.logFinerExiting(methodName, pojoList);

    return pojoList;
  }

  /**
   * pPojo must be non-null because each of its fields is read directly. Every non-null or
   * non-empty field adds one AND condition. ID and active flag must be equal, while description,
   * type, code, name and subtype use case-insensitive like matching. Non-generic and not-TEST
   * conditions are always added, results are ordered by instance ID, and pPageInput controls the
   * paging.
   */
  public PaginatedResponse<IntegrationInstanceDataObject> searchIntegrationInstances(IntegrationInstanceDataObject pPojo, FlexPageInput pPageInput) throws SQLException
  {
    String methodName = "searchIntegrationInstances";
    LOG.logFinerEntering(methodName, pPojo, pPageInput);

    InstanceTableDef def = InstanceTableDef.singleton();

    FlexDBQueryCriteria crit = def.createQueryCriteria();

    if (pPojo.getInstanceId() != null)
    {
      crit.andEqual(InstanceDBRow.INSTANCEID_INDEX, pPojo.getInstanceId());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getDescription()))
    {
      crit.andLikeIgnoreCase(InstanceDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
    }

    if (pPojo.getGroupCode() != null)
    {
      crit.andLikeIgnoreCase(InstanceDBRow.GROUPCODE_INDEX, pPojo.getGroupCode().name());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getInstanceCode()))
    {
      crit.andLikeIgnoreCase(InstanceDBRow.INSTANCECODE_INDEX, pPojo.getInstanceCode());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getInstanceName()))
    {
      crit.andLikeIgnoreCase(InstanceDBRow.INSTANCENAME_INDEX, pPojo.getInstanceName());
    }

    if (pPojo.getIsActive() != null)
    {
      crit.andEqual(InstanceDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getSubGroupCode()))
    {
      crit.andLikeIgnoreCase(InstanceDBRow.SUBGROUPCODE_INDEX, pPojo.getSubGroupCode());
    }

    crit.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");
    crit.andNotEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.TEST.name());

    FlexDBOrderByCriteria ord = def.createOrderByCriteria();
    ord.ascending(InstanceDBRow.INSTANCEID_INDEX);

    PaginatedResponse<InstanceDBRow> rowResponse = def.selectAll2(getTransaction(), crit, ord, pPageInput);

    List<IntegrationInstanceDataObject> pojoList = toIntegrationInstanceDataObjects(rowResponse.getItems());

    PaginatedResponse<IntegrationInstanceDataObject> objectResponse = new PaginatedResponse<>(rowResponse);
    objectResponse.setItems(pojoList);

    LOG.logFinerExiting(methodName, objectResponse);

    return objectResponse;
  }

  /**
   * getInstance throws if the ID is missing, generic or TEST. After that, the whole data object is
   * copied onto the row through fromDataObject. mPropertiesChanged goes to row.update, so the
   * outcome depends on any property update already run on this same object.
   */
  public IntegrationInstanceDataObject updateIntegrationInstance(IntegrationInstanceDataObject pPojo) throws SQLException
  {
    final String methodName = "updateIntegrationInstance";
    LOG.logFinerEntering(methodName, pPojo);

    validate(pPojo);

    InstanceDBRow row = getInstance(pPojo.getInstanceId());

    row.fromDataObject(pPojo.toInstanceDataObject());

    row.update(getTransaction(), mPropertiesChanged);

    IntegrationInstanceDataObject pojo = toIntegrationInstanceDataObject(row);

    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Writes only the fields that are non-null in the input. An empty string therefore still
   * overwrites a stored value, while null leaves it as it is. validate runs first, so a patch that
   * sets type TEST is rejected before the row is loaded.
   */
  public IntegrationInstanceDataObject patchIntegrationInstance(IntegrationInstanceDataObject pPojo) throws SQLException
  {
    final String methodName = "patchIntegrationInstance";
    LOG.logFinerEntering(methodName, pPojo);

    validate(pPojo);

    InstanceDBRow row = getInstance(pPojo.getInstanceId());

    if (pPojo.getInstanceName() != null)
    {
      row.setInstanceName(pPojo.getInstanceName());
    }

    if (pPojo.getDescription() != null)
    {
      row.setDescription(pPojo.getDescription());
    }

    if (pPojo.getInstanceCode() != null)
    {
      row.setInstanceCode(pPojo.getInstanceCode());
    }

    if (pPojo.getIsActive() != null)
    {
      row.setIsActive(FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
    }

    if (pPojo.getGroupCode() != null)
    {
      row.setGroupCode(pPojo.getGroupCode().name());
    }

    if (pPojo.getSubGroupCode() != null)
    {
      row.setSubGroupCode(pPojo.getSubGroupCode());
    }

    row.update(getTransaction(), mPropertiesChanged);

    IntegrationInstanceDataObject pojo = toIntegrationInstanceDataObject(row);

    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Loads the row by primary key directly rather than through getInstance. Generic and TEST rows
   * can therefore be deleted as well, and an ID with no row is a silent no-op.
   */
  public void deleteIntegrationInstance(Long pInstanceId) throws SQLException
  {
    final String methodName = "deleteIntegrationInstance";
    LOG.logFinerEntering(methodName, pInstanceId);

    InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pInstanceId);

    if (row != null)
    {
      row.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Read-only view of the merged properties. Stored keys that are no longer in the type's property
   * set stay in the database but are left out of the result. Stored keys that the set marks
   * inactive are left out too.
   */
  public List<PropertyKeyDataObject> getIntegrationInstanceProperties(Long pInstanceId) throws SQLException
  {
    return getIntegrationInstanceProperties(pInstanceId, false, false);
  }

  /**
   * Resolves the row through getInstance, so missing, generic and TEST instances raise
   * FlexDeployRowNotFoundException before any property work starts.
   */
  private List<PropertyKeyDataObject> getIntegrationInstanceProperties(Long pInstanceId,  boolean pDeleteIfNotInPropertySet, boolean pReturnInactive) throws SQLException
  {

    String methodName = "getIntegrationInstanceProperties";
    LOG.logFinerEntering(methodName, pInstanceId, pDeleteIfNotInPropertySet, pReturnInactive);

    InstanceDBRow instanceRow = getInstance(pInstanceId);

    List<PropertyKeyDataObject> propertyKeysToReturn = getIntegrationInstanceProperties(instanceRow, pDeleteIfNotInPropertySet, pReturnInactive);

    LOG.logFinerExiting(methodName, propertyKeysToReturn);

    return propertyKeysToReturn;
  }

  /**
   * Merges stored keys with the property set of the instance's type and subtype. Example: the set
   * is {10 active, 20 inactive, 30 active} and the stored keys are {10 with value x, 40}. Key 10
   * takes isActive and isExpression from the set and is returned with its own value x. Key 40 is
   * not in the set, so it is deleted when pDeleteIfNotInPropertySet is true and otherwise just
   * left out. Entries 20 and 30 are added as new keys without a propertyKeyId, carrying the set's
   * default value.
   */
  public List<PropertyKeyDataObject> getIntegrationInstanceProperties(InstanceDBRow instanceRow, boolean pDeleteIfNotInPropertySet, boolean pReturnInactive)  throws SQLException
  {
    Long pInstanceId = instanceRow.getInstanceId();

    PropertyKeyDBAccess propertyDbAccess = new PropertyKeyDBAccess(getTransaction());

    List<PropertyKeyDataObject> currentInstPropertyKeys = getCurrentInstancePropertyKeys(pInstanceId);

    List<PropertyKeyDataObject> propertyKeysToReturn = new ArrayList<>();

    // IntegrationInstanceTypeEnum.valueOf throws IllegalArgumentException when the stored group
    // code is not the name of an enum constant.
    List<IntegrationInstancePropertiesFromSetQueryResultRow> defaultPropertyRows = getRowsFromIntegrationInstancePropertiesFromSetQuery(IntegrationInstanceTypeEnum.valueOf(instanceRow.getGroupCode()), instanceRow.getSubGroupCode());

    Map<Long, IntegrationInstancePropertiesFromSetQueryResultRow> defaultPropertyMap = new HashMap<>();

    // Keyed by property definition ID; if the set query returns two rows for one definition, the
    // later row wins.
    defaultPropertyRows.stream().forEach(
      row -> {
        IntegrationInstancePropertiesFromSetQueryResultRow row1 = defaultPropertyMap.put(row.getPropertyDefinitionId(), row);
      }
    );

    for (PropertyKeyDataObject currentInstProperty : currentInstPropertyKeys)
    {
      // remove is used rather than get, so that after this loop the map holds only the set entries
      // for which the instance has no stored key.
      IntegrationInstancePropertiesFromSetQueryResultRow defaultRow = defaultPropertyMap.remove(currentInstProperty.getPropertyDefinitionId());

      if (defaultRow != null)
      {

        //override what was originally set in instance property
        currentInstProperty.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(defaultRow.getIsActive()));
        currentInstProperty.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(defaultRow.getIsDefaultExpression()));

        // Inactive stored keys are returned only when pReturnInactive is true. Update and patch
        // pass true so these keys can still be written.
        if (currentInstProperty.getIsActive() || pReturnInactive)
        {
          //note that the instance property's own "propertyValue" value, if set, would always takeover the default value from the set
          propertyKeysToReturn.add(currentInstProperty);
        }
      }
      else if (pDeleteIfNotInPropertySet)
      {
        //remove from instance property list and delete this instance attribute
        propertyDbAccess.deletePropertyKey(currentInstProperty.getPropertyKeyId());
      }
    }

    // Set entries without a stored key are added regardless of their active flag and of
    // pReturnInactive, so the result can contain inactive defaults. Their null propertyKeyId is
    // what makes update and patch insert them rather than update them.
    for (Map.Entry<Long, IntegrationInstancePropertiesFromSetQueryResultRow> defaultProperty : defaultPropertyMap.entrySet())
    {
      IntegrationInstancePropertiesFromSetQueryResultRow defaultRow = defaultProperty.getValue();
      PropertyKeyDataObject defaultKey = new PropertyKeyDataObject();

      defaultKey.setInstanceId(pInstanceId);
      defaultKey.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(defaultRow.getIsActive()));
      defaultKey.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(defaultRow.getIsDefaultExpression()));
      defaultKey.setPropertyDefinitionId(defaultRow.getPropertyDefinitionId());
      defaultKey.setPropertyValue(defaultRow.getDefaultValue());

      propertyKeysToReturn.add(defaultKey);
    }

    // Every property list returned by this class is sorted with this same comparator.
    Collections.sort(propertyKeysToReturn, new IntegrationInstancePropertyComparator());

    return propertyKeysToReturn;
  }

  /**
   * Builds unsaved keys straight from the set query for a type and subtype, with no instance ID
   * and no propertyKeyId. validateAllProperties uses this list as the source of allowed
   * definitions and of their default active, expression and value settings.
   */
  public List<PropertyKeyDataObject> getDefaultIntegrationInstanceProperties(IntegrationInstanceTypeEnum pType, String pSubType) throws SQLException
  {
    String methodName = "getDefaultIntegrationInstanceProperties";
    LOG.logFinerEntering(methodName, pType, pSubType);

    List<IntegrationInstancePropertiesFromSetQueryResultRow> rows = getRowsFromIntegrationInstancePropertiesFromSetQuery(pType, pSubType);

    List<PropertyKeyDataObject> propertyKeys = new ArrayList<>();

    for (IntegrationInstancePropertiesFromSetQueryResultRow row : rows)
    {
      PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
      propertyKey.setPropertyDefinitionId(row.getPropertyDefinitionId());
      propertyKey.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsActive()));
      propertyKey.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsDefaultExpression()));
      propertyKey.setPropertyValue(row.getDefaultValue());

      propertyKeys.add(propertyKey);
    }

    Collections.sort(propertyKeys, new IntegrationInstancePropertyComparator());

    LOG.logFinerExiting(methodName, propertyKeys);

    return propertyKeys;
  }

  /**
   * getInstance rejects missing, generic and TEST instances before the row-based overload runs.
   */
  public List<PropertyKeyDataObject> updateIntegrationInstanceProperties(Long pInstanceId, List<PropertyKeyDataObject> pProperties) throws SQLException
  {
    String methodName = "updateIntegrationInstanceProperties";
    LOG.logFinerEntering(methodName, pInstanceId, pProperties);

    InstanceDBRow instanceRow = getInstance(pInstanceId);

    List<PropertyKeyDataObject> updatedProperties = updateIntegrationInstanceProperties(instanceRow, pProperties);

    LOG.logFinerExiting(methodName, updatedProperties);

    return updatedProperties;
  }
  
  /**
   * Copies an input property onto the current one. For V1 REST calls on an encrypted definition,
   * the input value is treated as secret text. A supplied credentialId wins; otherwise a non-empty
   * value is stored as a local PROPERTY credential and only its ID is kept; with neither, the
   * credential link is cleared. In that branch the current property's value is not taken from the
   * input. Every other case copies both credentialId and value exactly as given, nulls included.
   */
  private void applyChangesFromInput(InstanceDBRow pInstanceRow, PropertyKeyDataObject currentInstanceProperty, PropertyKeyDataObject inputProperty) throws SQLException {
    String methodName = "applyChangesFromInput";
    
    PropertyDefinitionPOJO keyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(currentInstanceProperty.getPropertyDefinitionId());
    
    // keyDef is read from the cache by the current property's definition ID, which
    // validateAllProperties has already matched against the type's property set.
    if(FlexDeployContext.singleton().isV1RESTExecution() && "Y".equals(keyDef.getEncrypted())) {
      Long inputCredentialId = inputProperty.getCredentialId();
      String secretText = inputProperty.getPropertyValue();
      
      if (inputCredentialId != null) {
        currentInstanceProperty.setCredentialId(inputCredentialId);
      }
      else if (FlexCommonUtils.isNotEmpty(secretText)) {
        LOG.logInfo(methodName, "Adjust user secret input to credential.");
        
        // A credential name is built only when the property has no credential yet. For an existing
        // credential, its ID is passed with a null name.
        Long currentCredentialId = currentInstanceProperty.getCredentialId();
        String credentialName = null;
        if(currentCredentialId == null) {
          // The display name is preferred, and the key name is used when the display name is
          // empty. The chosen name is passed together with the instance code to build the name of
          // the new credential.
          String pName = keyDef.getDisplayName();
          if(FlexCommonUtils.isEmpty(pName)) {
            pName = keyDef.getPropertyKeyName();
          }
          credentialName = FlexDeployCommonUtils.initializePropertyCredentialName(pName, null, pInstanceRow.getInstanceCode(), null);
        }
        
        // Receives the existing credential ID, or null when a new credential is needed. The ID it
        // returns is stored on the property.
        currentCredentialId = new CredentialDBAccess(getTransaction()).createOrUpdateLocalCredential(currentInstanceProperty.getCredentialId(), credentialName, CredentialScopeEnum.PROPERTY, secretText);
        
        currentInstanceProperty.setCredentialId(currentCredentialId);
      }
      else {
        // With neither a credential ID nor secret text, the property ends up without a credential.
        currentInstanceProperty.setCredentialId(null);
      }
    }
    else {
      // Non-encrypted definitions, and encrypted ones outside V1 REST, take the input's
      // credentialId and value unchanged. An empty value is filled from the set default afterwards
      // by the caller.
      currentInstanceProperty.setCredentialId(inputProperty.getCredentialId());
      currentInstanceProperty.setPropertyValue(inputProperty.getPropertyValue());
    }
    
    
  }

  /**
   * validateAllProperties checks the input and returns the set defaults. Current properties are
   * loaded with both the delete flag and the inactive flag on, so stored keys no longer in the set
   * are deleted as a side effect of this call. Each current property named in the input is
   * rewritten; all the others are returned unchanged, active or not. When the input names the same
   * definition ID twice, only the last entry is used.
   */
  public List<PropertyKeyDataObject> updateIntegrationInstanceProperties(InstanceDBRow pInstanceRow, List<PropertyKeyDataObject> pProperties) throws SQLException
  {

    //get the instanceId
    Long instanceId = pInstanceRow.getInstanceId();
    //validate inputs
    Map<Long, PropertyKeyDataObject> defaultPropertyMap = validateAllProperties(pInstanceRow, pProperties);

    List<PropertyKeyDataObject> updatedProperties = new ArrayList<>();
    PropertyKeyDBAccess propertyDbAccess = new PropertyKeyDBAccess(getTransaction());

    Map<Long, PropertyKeyDataObject> inputPropertiesByDefId = new HashMap<>();

    if (pProperties != null)
    {
      pProperties.stream().forEach(
        property -> {
          PropertyKeyDataObject object = inputPropertiesByDefId.put(property.getPropertyDefinitionId(), property);
        }
      );
    }


    // Built from the same set query as defaultPropertyMap, for the same type and subtype, so
    // defaultProperty below is found for each entry.
    List<PropertyKeyDataObject> currentInstanceProperties = getIntegrationInstanceProperties(pInstanceRow, true, true);

    for (PropertyKeyDataObject currentInstanceProperty : currentInstanceProperties)
    {
      Long currentPropertyDefId = currentInstanceProperty.getPropertyDefinitionId();

      PropertyKeyDataObject defaultProperty = defaultPropertyMap.get(currentInstanceProperty.getPropertyDefinitionId());

      if (inputPropertiesByDefId.containsKey(currentPropertyDefId))
      {
        PropertyKeyDataObject inputProperty = inputPropertiesByDefId.get(currentPropertyDefId);
        applyChangesFromInput(pInstanceRow, currentInstanceProperty, inputProperty);
        
        // existing instance property is in the combined set
        // isActive and isExpression are taken from the default values
        currentInstanceProperty.setInstanceId(instanceId);
        // isActive and isExpression always come from the set, never from the input.
        currentInstanceProperty.setIsActive(defaultProperty.getIsActive());
        currentInstanceProperty.setIsExpression(defaultProperty.getIsExpression());
        // An empty value falls back to the set default. Example: with default A and an empty
        // input, the stored value becomes A; a non-encrypted input B is kept as B.
        if (FlexCommonUtils.isEmpty(currentInstanceProperty.getPropertyValue()))
        {
          currentInstanceProperty.setPropertyValue(defaultProperty.getPropertyValue());
        }

        // A null propertyKeyId means the entry came from the set and has never been stored, so it
        // is inserted and always counts as a change.
        if (currentInstanceProperty.getPropertyKeyId() == null)
        {
          //create a new property
          mPropertiesChanged = true;
          PropertyKeyDataObject createdProperty = propertyDbAccess.createPropertyKey(currentInstanceProperty);
          // Only active keys go into the returned list; inactive keys are still written to the
          // database.
          if (createdProperty.getIsActive())
          {
            updatedProperties.add(createdProperty);
          }
        }
        else
        {
          //update existing property
          PropertyKeyDataObject updatedProperty = propertyDbAccess.updatePropertyKey(currentInstanceProperty);

          // The key row is read back after the update, and its isModified flag decides whether
          // this write counts as a change for mPropertiesChanged.
          PropertyKeyDBRow row = PropertyKeyDBRow.getTableDef().selectByPrimaryKey(getTransaction(), updatedProperty.getPropertyKeyId());

          if (row.isModified())
          {
            mPropertiesChanged = true;
          }

          if (updatedProperty.getIsActive())
          {
            updatedProperties.add(updatedProperty);
          }
        }
      }
      else
      {
        //otherwise simply leave `currentInstanceProperty` untouched
        updatedProperties.add(currentInstanceProperty);
      }
    }

    Collections.sort(updatedProperties, new IntegrationInstancePropertyComparator());

    return updatedProperties;
  }

  /**
   * Same lookup as updateIntegrationInstanceProperties: missing, generic and TEST instances are
   * rejected before any property is touched.
   */
  public List<PropertyKeyDataObject> patchIntegrationInstanceProperties(Long pInstanceId, List<PropertyKeyDataObject> pProperties) throws SQLException
  {
    String methodName = "patchIntegrationInstanceProperties";
    LOG.logFinerEntering(methodName, pInstanceId, pProperties);

    InstanceDBRow instanceRow = getInstance(pInstanceId);

    List<PropertyKeyDataObject> patchedProperties = patchIntegrationInstanceProperties(instanceRow, pProperties);

    LOG.logFinerExiting(methodName, patchedProperties);

    return patchedProperties;
  }

  /**
   * Follows the same flow as updateIntegrationInstanceProperties, with two differences. Existing
   * keys are written through patchPropertyKey, and properties absent from the input are returned
   * only when they are active. Stored keys outside the set are still deleted by the load at the
   * top.
   */
  public List<PropertyKeyDataObject> patchIntegrationInstanceProperties(InstanceDBRow pInstanceRow, List<PropertyKeyDataObject> pProperties) throws SQLException
  {
    //get the instanceId
    Long instanceId = pInstanceRow.getInstanceId();
    //validate inputs
    Map<Long, PropertyKeyDataObject> defaultPropertyMap = validateAllProperties(pInstanceRow, pProperties);

    List<PropertyKeyDataObject> patchedProperties = new ArrayList<>();
    PropertyKeyDBAccess propertyDbAccess = new PropertyKeyDBAccess(getTransaction());

    List<PropertyKeyDataObject> currentInstanceProperties = getIntegrationInstanceProperties(pInstanceRow, true, true);

    Map<Long, PropertyKeyDataObject> inputPropertiesByDefId = new HashMap<>();

    if (pProperties != null)
    {
      pProperties.stream().forEach(
        property -> {
          PropertyKeyDataObject object = inputPropertiesByDefId.put(property.getPropertyDefinitionId(), property);
        }
      );
    }


    for (PropertyKeyDataObject currentInstanceProperty : currentInstanceProperties)
    {

      Long currentPropertyDefId = currentInstanceProperty.getPropertyDefinitionId();

      PropertyKeyDataObject defaultProperty = defaultPropertyMap.get(currentPropertyDefId);

      if (inputPropertiesByDefId.containsKey(currentPropertyDefId))
      {
        //PATCH current value
        PropertyKeyDataObject inputProperty = inputPropertiesByDefId.get(currentPropertyDefId);
        applyChangesFromInput(pInstanceRow, currentInstanceProperty, inputProperty);

        // existing instance property is in the combined set
        // isActive and isExpression are taken from the default values
        currentInstanceProperty.setInstanceId(instanceId);
        currentInstanceProperty.setIsActive(defaultProperty.getIsActive());
        currentInstanceProperty.setIsExpression(defaultProperty.getIsExpression());

        if (FlexCommonUtils.isEmpty(currentInstanceProperty.getPropertyValue()))
        {
          currentInstanceProperty.setPropertyValue(defaultProperty.getPropertyValue());
        }

        if (currentInstanceProperty.getPropertyKeyId() == null)
        {
          //create a new property
          mPropertiesChanged = true;
          PropertyKeyDataObject createdProperty = propertyDbAccess.createPropertyKey(currentInstanceProperty);

          if (createdProperty.getIsActive())
          {
            patchedProperties.add(createdProperty);
          }
        }
        else
        {
          //update existing property
          PropertyKeyDataObject updatedProperty = propertyDbAccess.patchPropertyKey(currentInstanceProperty);

          PropertyKeyDBRow row = PropertyKeyDBRow.getTableDef().selectByPrimaryKey(getTransaction(), updatedProperty.getPropertyKeyId());

          if (row.isModified())
          {
            mPropertiesChanged = true;
          }

          if (updatedProperty.getIsActive())
          {
            patchedProperties.add(updatedProperty);
          }
        }
      }
      else if (currentInstanceProperty.getIsActive())
      {
        //otherwise simply leave `currentInstanceProperty` this current active instance property untouched
        patchedProperties.add(currentInstanceProperty);
      }

    }

    Collections.sort(patchedProperties, new IntegrationInstancePropertyComparator());

    return patchedProperties;
  }

  /**
   * Shared by create, update and patch. Rejects a null object, and any object whose type is TEST
   * with FDML-02005; no other field is checked here.
   */
  private void validate(IntegrationInstanceDataObject pPojo) throws SQLException
  {
    if (pPojo == null)
    {
      throw new FlexDeployMissingRequiredInputException("IntegrationInstance");
    }

    if (IntegrationInstanceTypeEnum.TEST.equals(pPojo.getGroupCode()))
    {
      throw new FlexDeployValidationException("FDML-02005");
    }
  }


  /**
   * Checks each input against the property set of the instance's type and subtype. A null entry or
   * a missing definition ID is a missing-input error. A definition outside the set gives
   * FDML-24537 with the definition and instance IDs. An instance ID naming another instance gives
   * FDML-24536, while a null instance ID is allowed. A null list passes. The map of set defaults
   * by definition ID is returned so callers can reuse it without querying again.
   */
  public Map<Long, PropertyKeyDataObject> validateAllProperties(InstanceDBRow pInstanceRow, List<PropertyKeyDataObject> pPojos) throws SQLException
  {
    Long instanceId = pInstanceRow.getInstanceId();
    List<PropertyKeyDataObject> defaultProperties = getDefaultIntegrationInstanceProperties(IntegrationInstanceTypeEnum.valueOf(pInstanceRow.getGroupCode()), pInstanceRow.getSubGroupCode());

    Map<Long, PropertyKeyDataObject> defaultPropertyMap = new HashMap<>();

    defaultProperties.stream().forEach(
      property -> {
        PropertyKeyDataObject object = defaultPropertyMap.put(property.getPropertyDefinitionId(), property);
      }
    );

    if (pPojos != null)
    {
      for (PropertyKeyDataObject pojo : pPojos)
      {
        if (pojo == null)
        {
          throw new FlexDeployMissingRequiredInputException("Property");
        }

        if (pojo.getPropertyDefinitionId() == null)
        {
          throw new FlexDeployMissingRequiredInputException("PropertyDefinitionId");
        }

        if (!defaultPropertyMap.containsKey(pojo.getPropertyDefinitionId()))
        {
          throw new FlexDeployValidationException("FDML-24537", pojo.getPropertyDefinitionId(), instanceId);
        }

        if (pojo.getInstanceId() != null && !pojo.getInstanceId().equals(instanceId))
        {
          throw new FlexDeployValidationException("FDML-24536");
        }
      }
    }

    return defaultPropertyMap;
  }


  /**
   * Wraps the row's data object without any filtering; callers that need generic or TEST rows
   * excluded do that before calling.
   */
  private IntegrationInstanceDataObject toIntegrationInstanceDataObject(InstanceDBRow pInstanceRow)
  {
    String methodName = "toIntegrationInstanceDataObject";
    LOG.logFinerEntering(methodName, pInstanceRow);

    IntegrationInstanceDataObject integrationPojo = new IntegrationInstanceDataObject(pInstanceRow.toDataObject());

    LOG.logFinerExiting(methodName, integrationPojo);

    return integrationPojo;
  }

  /**
   * Default conversion used by the list and search methods: it drops both generic rows and TEST
   * rows.
   */
  private List<IntegrationInstanceDataObject> toIntegrationInstanceDataObjects(List<InstanceDBRow> pIntegrationInstanceRows) throws SQLException
  {
    return toIntegrationInstanceDataObjects(pIntegrationInstanceRows, true);
  }

  /**
   * Generic rows are always skipped, and TEST rows only when pFilterTestInstances is true. A null
   * or empty input gives an empty list. Example: rows [A with IsGeneric Y, B of type TEST, C] give
   * [C] with filtering and [B, C] without.
   */
  private List<IntegrationInstanceDataObject> toIntegrationInstanceDataObjects(List<InstanceDBRow> pIntegrationInstanceRows, Boolean pFilterTestInstances) throws SQLException
  {
    String methodName = "toIntegrationInstanceDataObjects";
    LOG.logFinerEntering(methodName, pIntegrationInstanceRows);

    List<IntegrationInstanceDataObject> pojos = new ArrayList<>();

    if (FlexCommonUtils.isNotEmpty(pIntegrationInstanceRows))
    {
      for (InstanceDBRow row : pIntegrationInstanceRows)
      {
        if (FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric()))
        {
          continue;
        }
        else if (IntegrationInstanceTypeEnum.TEST.name().equals(row.getGroupCode()) && pFilterTestInstances)
        {
          continue;
        }
        IntegrationInstanceDataObject pojo = toIntegrationInstanceDataObject(row);
        pojos.add(pojo);
      }
    }

    LOG.logFinerExiting(methodName, pojos);

    return pojos;
  }

  /**
   * Queries the property set for an owner type and subtype. The TEST type is looked up under owner
   * type TESTING_TOOL, and every other type under its own enum name. pSubType is added as an
   * equality condition as given.
   */
  public List<IntegrationInstancePropertiesFromSetQueryResultRow> getRowsFromIntegrationInstancePropertiesFromSetQuery(IntegrationInstanceTypeEnum pType, String pSubType) throws SQLException
  {
    String methodName = "getRowsFromIntegrationInstancePropertiesFromSetQuery";
    LOG.logFinerEntering(methodName);

    IntegrationInstancePropertiesFromSetQuery query = new IntegrationInstancePropertiesFromSetQuery();

    FlexDBQueryCriteria crit = query.createQueryCriteria();

    String ownerType = IntegrationInstanceTypeEnum.TEST.name().equals(pType.name()) ? "TESTING_TOOL" : pType.name();

    crit.andEqual(IntegrationInstancePropertiesFromSetQueryResultRow.OWNERTYPE_INDEX, ownerType);
    crit.andEqual(IntegrationInstancePropertiesFromSetQueryResultRow.OWNERSUBTYPE_INDEX, pSubType);

    List<IntegrationInstancePropertiesFromSetQueryResultRow> rows = query.selectAll(getTransaction(), -1);

    LOG.logFinerExiting(methodName);

    return rows;
  }

  /**
   * Single gate for ID lookups. A missing row, a row with IsGeneric Y and a row of type TEST all
   * raise FlexDeployRowNotFoundException, so callers never receive null.
   */
  private InstanceDBRow getInstance(Long pInstanceId) throws SQLException
  {
    String methodName = "getInstance";
    LOG.logFinerEntering(methodName);

    InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pInstanceId);

    if (row == null || FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric()) || IntegrationInstanceTypeEnum.TEST.name().equals(row.getGroupCode()))
    {
      throw new FlexDeployRowNotFoundException(pInstanceId, "IntegrationInstance");
    }

    LOG.logFinerExiting(methodName);

    return row;
  }

  /**
   * Returns only the keys held by the instance itself: the project and environment columns must be
   * blank, so any key carrying a project or environment ID is excluded.
   */
  private List<PropertyKeyDataObject> getCurrentInstancePropertyKeys(Long pInstanceId) throws SQLException
  {
    String methodName = "getCurrentInstancePropertyKeys";
    LOG.logFinerEntering(methodName);

    FlexDBQueryCriteria crit = PropertyKeyTableDef.singleton().createQueryCriteria();

    crit.andEqual(PropertyKeyDBRow.INSTANCEID_INDEX, pInstanceId);
    crit.andIsBlank(PropertyKeyDBRow.PROJECTID_INDEX);
    crit.andIsBlank(PropertyKeyDBRow.ENVIRONMENTID_INDEX);

    List<PropertyKeyDBRow> rows = PropertyKeyTableDef.singleton().selectAll(getTransaction(), crit, -1);

    List<PropertyKeyDataObject> pojoList = new PropertyKeyDBAccess(getTransaction()).toPropertyKeyObjects(rows);

    LOG.logFinerExiting(methodName);

    return pojoList;
  }

  /**
   * Creates an instance for each CSV row whose TARGET_GROUP_CODE is not yet in use; instances that
   * already exist are left unchanged. GROUP_CODE must resolve through
   * IntegrationInstanceTypeEnum.getInstance. Otherwise FDML-02007 is thrown with the list of valid
   * types, and the remaining rows are not processed.
   */
  public void autoUploadIntegrationInstances(CSVFile pCSVFile) throws SQLException
  {
    String methodName = "autoUploadIntegrationInstances";
    LOG.logFinerEntering(methodName, pCSVFile);
    for (CSVRow csvRow : pCSVFile.getRows())
    {
      String targetGroupName = csvRow.getString("TARGET_GROUP_NAME");
      String targetGroupCode = csvRow.getString("TARGET_GROUP_CODE");
      String groupCode = csvRow.getString("GROUP_CODE");
      String subGroupCode = csvRow.getString("SUBGROUP_CODE");
      boolean isActive = csvRow.getBoolean("IS_ACTIVE");
      String description = csvRow.getString("DESCRIPTION");

      IntegrationInstanceTypeEnum instanceGroupCode = IntegrationInstanceTypeEnum.getInstance(groupCode);

      if (instanceGroupCode != null)
      {
        // Find existing Integration Instance
        IntegrationInstanceDataObject instance = getIntegrationInstanceByCode(targetGroupCode);
        if (instance == null) {
          // Create new Integration Instance
          IntegrationInstanceDataObject instanceObject = new IntegrationInstanceDataObject();
          instanceObject.setInstanceCode(targetGroupCode);
          instanceObject.setInstanceName(targetGroupName);
          instanceObject.setGroupCode(instanceGroupCode);
          instanceObject.setIsActive(isActive);
          instanceObject.setSubGroupCode(subGroupCode);
          instanceObject.setDescription(description);
          IntegrationInstanceDataObject result = createIntegrationInstance(instanceObject);
          LOG.logInfo(methodName, "Instance type row created for {0} with {1} as generated instance ID", new Object[]{result.getInstanceName(), result.getInstanceId()});
        }
      }
      else
      {
        throw new FlexDeployAPIException("FDML-02007", Arrays.asList(IntegrationInstanceTypeEnum.values()));
      }
    }
  }

  /**
   * Type and subtype are validated first, outside the try, so their missing-input exceptions reach
   * the caller unchanged. SCM asks the integration for the subtype, ITS and CMS always answer
   * true, TEST answers false, and every other type is treated as an account provider. Any
   * exception from a factory or integration is wrapped in FlexDeployFrameworkException.
   */
  public boolean isTestConnectionSupported(IntegrationInstanceTypeEnum pType, String pSubType) {
    final String methodName = "isTestConnectionSupported";
    LOG.logFinerEntering(methodName, pType, pSubType);
    
    validateForTestConnection(pType, pSubType, null);
    
    boolean flag = false;
    try {
      if(IntegrationInstanceTypeEnum.SCM.equals(pType))  {
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pSubType);
        
        flag = scmIntegration.isTestConnectionSupported();
      }
      else if(IntegrationInstanceTypeEnum.ITS.equals(pType)) {
        flag = true;
      }
      else if(IntegrationInstanceTypeEnum.CMS.equals(pType)) {
        flag = true;
      }
      else if(IntegrationInstanceTypeEnum.TEST.equals(pType)) {
        flag = false;
      }
      else {
        //Account Provider Integrations
        AccountProviderIntegration accountProviderIntegration = AccountProviderFactory.singleton().getAccountProviderIntegration(pType.name(), pSubType);
        flag = accountProviderIntegration.isTestConnectionSupported();
      }
    } catch (Exception e) {
      throw new FlexDeployFrameworkException(e);
    }
    
    return flag;
  }

  /**
   * Runs only when isTestConnectionSupported is true; otherwise FDML-00538 is thrown with the type
   * and subtype. Required inputs are checked, then turned into a key-name map with encrypted
   * values read from credentials. SCM returns an error message directly, while ITS, CMS and
   * account providers report failure by throwing, and that exception is caught and turned into a
   * message. Exceptions thrown by the SCM call itself are not caught here.
   */
  public void testConnection(IntegrationInstanceTypeEnum pType, String pSubType, List<PropertyKeyDataObject> pProperties) throws SQLException, ApiException, FlexCheckedException {
    final String methodName = "testConnection";
    LOG.logFinerEntering(methodName, pType, pSubType, pProperties);
    
    if(isTestConnectionSupported(pType, pSubType)) {
      validateForTestConnection(pType, pSubType, pProperties);
      
      String errorMessage = null;
      Map<String, Serializable> testProperties = toMapKeyValueProperties(pProperties);
      
      if(IntegrationInstanceTypeEnum.SCM.equals(pType))  {
        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pSubType);
        
        Map<String, Object> properties = new HashMap<>();
        properties.putAll(testProperties);
        
        errorMessage = scmIntegration.testConnection(properties);
      }
      else if(IntegrationInstanceTypeEnum.ITS.equals(pType)) {
        IssueTrackingSystemDBAccess itsData = new IssueTrackingSystemDBAccess(this.getTransaction());
        // The subtype is used as the issue-tracking system's name to find its ID, and the factory
        // builds a client from that ID and the test properties.
        Long issueTrackingSystemId = itsData.getIssueTrackingSystemByName(pSubType).getIssuetrackingsystemid();
        
        IssueTrackingSystem issueTrackingSystem = IssueTrackingSystem2Factory.singleton().getIssueTrackingSystem(issueTrackingSystemId, testProperties);
        try {
          issueTrackingSystem.checkConnection();
        } catch (Exception e) {
          errorMessage = captureTestConnectionErrorMessage(e);
        }
      }
      else if(IntegrationInstanceTypeEnum.CMS.equals(pType)) {
        CmsDBAccess cmsData = new CmsDBAccess(this.getTransaction());
        // The subtype is used as the change-management system's name to find its ID, in the same
        // way as the ITS branch.
        Long changeManagementSystemId = cmsData.getCmsByName(pSubType).getCmsId();
        
        ChangeManagementSystem changeManagementSystem = ChangeManagementSystem2Factory.singleton().getChangeManagementSystem(changeManagementSystemId, testProperties);

        try {
          changeManagementSystem.checkConnection();
        } catch (Exception e) {
          errorMessage = captureTestConnectionErrorMessage(e);
        }
      }
      else {
        //Account Provider Integrations
        AccountProviderIntegration accountProviderIntegration = AccountProviderFactory.singleton().getAccountProviderIntegration(pType.name(), pSubType);
        try {
          accountProviderIntegration.testConnection(testProperties);
        } catch (Exception e) {
          errorMessage = captureTestConnectionErrorMessage(e);
        }
      }
      
      // Trimming runs only on a non-null message. Because trimErrorMessageForDisplay turns an
      // empty result into unknown error, even an empty string returned by SCM ends in FDML-00537.
      if(errorMessage != null) {
        errorMessage = trimErrorMessageForDisplay(errorMessage);
      }
      
      if(FlexCommonUtils.isNotEmpty(errorMessage)) {
        throw new FlexDeployAPIException("FDML-00537", errorMessage);
      }
    }
    else {
      throw new FlexDeployAPIException("FDML-00538", pType, pSubType);
    }
    
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Package-private lookup of instances whose own key for the named definition holds the given
   * value. The large value column must end with the value, or the small value column must equal it
   * ignoring case. The parentheses group the two OR conditions, so the scoping conditions apply to
   * both. An unknown key name gives an empty list, and the ID set makes an instance with several
   * matching keys appear only once.
   */
  List<IntegrationInstanceDataObject> getIntegrationInstancesByPropertyValue(String pPropertyKeyName,String pPropertyValue) throws SQLException {
        
    final String methodName = "getIntegrationInstancesByPropertyValue";
    LOG.logFinerEntering(methodName, pPropertyKeyName);
    
    List<IntegrationInstanceDataObject> integrationInstances = new ArrayList<>();
    PropertyDefinitionPOJO propDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinition(pPropertyKeyName);
    if(propDef != null) {
      FlexDBQueryCriteria crit = PropertyKeyTableDef.singleton().createQueryCriteria();
      crit.andEqual(PropertyKeyDBRow.PROPERTYDEFINITIONID_INDEX, propDef.getPropertyKeyDefinitionId());
      crit.andIsNotBlank(PropertyKeyDBRow.INSTANCEID_INDEX);
      crit.andIsBlank(PropertyKeyDBRow.PROJECTID_INDEX);
      crit.andIsBlank(PropertyKeyDBRow.ENVIRONMENTID_INDEX);
      crit.andStartParentheses();
      crit.orEndsWith(PropertyKeyDBRow.PROPERTYVALUELARGE_INDEX, pPropertyValue);
      crit.orEqualIgnoreCase(PropertyKeyDBRow.PROPERTYVALUESMALL_INDEX, pPropertyValue);
      crit.endParentheses();
      
      List<PropertyKeyDBRow> rows = PropertyKeyTableDef.singleton().selectAll(getTransaction(), crit);
      
      Set<Long> instanceIds = new HashSet<>();
      for(PropertyKeyDBRow propKeyRows : rows) {
        if(propKeyRows.getInstanceId() != null) {
          instanceIds.add(propKeyRows.getInstanceId());
        }
      }
      
      // getIntegrationInstancesIN keeps TEST instances but drops generic ones.
      integrationInstances = getIntegrationInstancesIN(new ArrayList<>(instanceIds));
      
    }
    
    LOG.logFinerExiting(methodName, integrationInstances);
    
    return integrationInstances;
  }

  /**
   * Removes known exception class names and leading colons from a message. Example:
   * "jaltenix.ff.common.core.exceptions.FlexCheckedException: : timeout" becomes "timeout". A
   * message left empty becomes "unknown error".
   */
  private String trimErrorMessageForDisplay(String errorMessage) {

    try {
      errorMessage = errorMessage.replace(FlexCheckedException.class.getName(), "").trim();
      errorMessage = errorMessage.replace("jaltenix.ff.common.core.exceptions.FlexRestException", "").trim();
      errorMessage = errorMessage.replace(ApiException.class.getName(), "").trim();
      while(errorMessage.startsWith(":")) {
        errorMessage = errorMessage.substring(1).trim();
      }
      // Example: "Request failed: null" contains no class name and no leading colon, so only this
      // replace applies; it leaves an empty string, which is then returned as unknown error.
      errorMessage = errorMessage.replace("Request failed: null", "");

    } catch (Exception e) {
    }
    if (FlexCommonUtils.isEmpty(errorMessage)) {
      errorMessage = "unknown error";
    }
    return errorMessage;
  }

  /**
   * Calls extractErrorMessage with a limit of 4000, then logs the message as a warning together
   * with the exception. The stack trace stays in the log while only the text goes back to the
   * caller.
   */
  private String captureTestConnectionErrorMessage(Exception e) {
    final String methodName = "captureTestConnectionErrorMessage";

    String message = FlexDeployCommonUtils.extractErrorMessage(e, 4000);

    LOG.logWarning(methodName, message, e);
    return message;
  }

  /**
   * Type and a non-empty subtype are always required. When inputs are given, each one whose
   * definition is marked required must carry a credential ID if the definition is encrypted, or a
   * non-empty value otherwise. Inputs with an unknown definition, or a definition that is not
   * required, are not checked. isTestConnectionSupported calls this with null inputs so that only
   * type and subtype are checked.
   */
  private void validateForTestConnection(IntegrationInstanceTypeEnum pType, String pSubType, List<PropertyKeyDataObject> pInputs) {
    
    String methodName = "validateForTestConnection";
    LOG.logFinerEntering(methodName, pInputs);
    
    if(pType == null) {
      throw new FlexDeployMissingRequiredInputException("GroupCode");
    }
    
    if(FlexCommonUtils.isEmpty(pSubType)) {
      throw new FlexDeployMissingRequiredInputException("SubGroupCode");
    }
    
    if(pInputs != null) {
      for(PropertyKeyDataObject inp : pInputs) {
        PropertyDefinitionPOJO def = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(inp.getPropertyDefinitionId());
        if(def != null && "Y".equals(def.getRequired())) {
          if("Y".equals(def.getEncrypted())) {
            if(inp.getCredentialId() == null) {
              throw new FlexDeployMissingRequiredInputException("CredentialId");
            }
          }
          else if(isEmpty(inp.getPropertyValue())) {
            throw new FlexDeployMissingRequiredInputException("Property Value for " + def.getPropertyKeyName());
          }
        }
      }
    }
    
    LOG.logFinerExiting(methodName);
    
  }

  /**
   * Maps each definition's key name to a value. Encrypted definitions take the secret from the
   * credential, which is null when no credential ID is set. Inputs with an unknown definition are
   * skipped, and when two inputs share a key name the later value is kept.
   */
  private Map<String, Serializable> toMapKeyValueProperties(List<PropertyKeyDataObject> pProperties) {
    
    String methodName = "toMapKeyValueProperties";
    LOG.logFinerEntering(methodName, pProperties);
    
    Map<String, Serializable> testProperties = new HashMap<>();
    PropertyKeyDefinitionCache pKey = PropertyKeyDefinitionCache.singleton();
    
    if(pProperties != null) {
      for(PropertyKeyDataObject r : pProperties) {
        PropertyDefinitionPOJO propertyDefPojo = pKey.getPropertyKeyDefinitionById(r.getPropertyDefinitionId());
        if(propertyDefPojo != null) {
          String key = propertyDefPojo.getPropertyKeyName();
          
          String value = null;
          if(FlexDeployCommonUtils.yesNoStringToBoolean(propertyDefPojo.getEncrypted())) {
            value = getSecret(r.getCredentialId());
          }
          else {
            value = r.getPropertyValue();
          }
          
          testProperties.put(key, value);
        }
      }
    }
    
    LOG.logFinerExiting(methodName);
    
    return testProperties;
  }


  /**
   * Reads the secret through CredentialSecretManager, and a checked failure becomes
   * FlexDeployAPIException carrying its plain message. The exit log records only a mask, so this
   * log call does not write the secret.
   */
  private String getSecret(Long pCredentialId)  {
    String methodName = "getSecret";
    LOG.logFinerEntering(methodName, pCredentialId);

    String secret = null;
    if (pCredentialId != null) {
      try {
        CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
        secret = secretManager.getSecret(pCredentialId);
      } catch (FlexCheckedException e) {
        throw new FlexDeployAPIException("MESSAGE_WRAPPER", e.getPlainMessage());
      }
    }

    LOG.logFinerExiting(methodName, secret == null ? "null" : "*****");
    return secret;
  }
  
  /**
   * Returns the non-generic row with this ID and exactly this type string, or null when there is
   * none; the query has no TEST condition.
   */
  public IntegrationInstancePojo getIntegrationInstancePojoById(Long pIntegrationInstanceId, String pType) throws SQLException {
    String methodName = "getIntegrationInstancePojoById";
    LOG.logFinerEntering(methodName, pIntegrationInstanceId, pType);

    FlexDBQueryCriteria criteria= InstanceDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(InstanceDBRow.INSTANCEID_INDEX, pIntegrationInstanceId);
    criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");//Non Generic
    criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, pType);

    InstanceDBRow row = InstanceDBRow.getTableDef().selectOne(getTransaction(), criteria);
    IntegrationInstancePojo integrationInstancePojo = toIntegrationInstancePojo(row);

    LOG.logFinerExiting(methodName, integrationInstancePojo);

    return integrationInstancePojo;
  }
  
  /**
   * Works like the lookup by ID, except that the code is matched ignoring case while the type must
   * still match exactly.
   */
  public IntegrationInstancePojo getIntegrationInstancePojoByCode(String pIntegrationInstanceCode, String pType) throws SQLException {
    String methodName = "getIntegrationInstancePojoByCode";
    LOG.logFinerEntering(methodName, pIntegrationInstanceCode, pType);

    FlexDBQueryCriteria criteria= InstanceDBRow.getTableDef().createQueryCriteria();
    criteria.andEqualIgnoreCase(InstanceDBRow.INSTANCECODE_INDEX, pIntegrationInstanceCode);
    criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");//Non Generic
    criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, pType);

    InstanceDBRow row = InstanceDBRow.getTableDef().selectOne(getTransaction(), criteria);
    IntegrationInstancePojo integrationInstancePojo = toIntegrationInstancePojo(row);

    LOG.logFinerExiting(methodName, integrationInstancePojo);

    return integrationInstancePojo;
  }

  /**
   * Returns null for a null row. Properties are loaded through a second
   * IntegrationInstanceDBAccess on the same transaction, via getIntegrationInstanceProperties,
   * which goes through getInstance. The row must therefore be non-generic and not TEST, or
   * FlexDeployRowNotFoundException is raised. Each property becomes a PropertyValuePojo, in the
   * comparator's order.
   */
  private IntegrationInstancePojo toIntegrationInstancePojo(InstanceDBRow pRow) throws SQLException {
    String methodName = "toIntegrationInstancePojo";
    LOG.logFinerEntering(methodName, pRow);

    IntegrationInstancePojo integrationInstancePojo = null;

    if (pRow != null) {
      integrationInstancePojo = new IntegrationInstancePojo();
      integrationInstancePojo.setInstanceId(pRow.getInstanceId());
      integrationInstancePojo.setInstanceCode(pRow.getInstanceCode());
      integrationInstancePojo.setInstanceName(pRow.getInstanceName());
      integrationInstancePojo.setDescription(pRow.getDescription());
      integrationInstancePojo.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(pRow.getIsActive()));
      integrationInstancePojo.setType(pRow.getGroupCode());
      integrationInstancePojo.setProvider(pRow.getSubGroupCode());
      
      IntegrationInstanceDBAccess integrationInstDbAccess = new IntegrationInstanceDBAccess(getTransaction());
      List<PropertyKeyDataObject> properties = integrationInstDbAccess.getIntegrationInstanceProperties(pRow.getInstanceId());
      List<PropertyValuePojo> propertyValuePojoList = new ArrayList<>();

      for (PropertyKeyDataObject property : properties) {
        PropertyValuePojo propertyValuePojo = property.toPropertyValuePojo();
        propertyValuePojoList.add(propertyValuePojo);
      }

      integrationInstancePojo.setProperties(propertyValuePojoList);
    }
    LOG.logFinerExiting(methodName, integrationInstancePojo);

    return integrationInstancePojo;
  }

  /**
   * Unlike searchIntegrationInstances, code, type and provider must match exactly ignoring case,
   * and only description and name use like matching. The query has no TEST condition and there is
   * no paging. Each row found adds a separate property load in toIntegrationInstancePojo.
   */
  public List<IntegrationInstancePojo> searchIntegrationInstancePojos(IntegrationInstancePojo pPojo) throws SQLException {
    String methodName = "searchIntegrationInstancePojos";
    LOG.logFinerEntering(methodName, pPojo);

    List<IntegrationInstancePojo> list = new ArrayList<>();

    FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();

    if (pPojo.getInstanceId() != null) {
      criteria.andEqual(InstanceDBRow.INSTANCEID_INDEX, pPojo.getInstanceId());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getDescription())) {
      criteria.andLikeIgnoreCase(InstanceDBRow.DESCRIPTION_INDEX, pPojo.getDescription());

    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getInstanceCode())) {
      criteria.andEqualIgnoreCase(InstanceDBRow.INSTANCECODE_INDEX, pPojo.getInstanceCode());

    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getInstanceName())) {
      criteria.andLikeIgnoreCase(InstanceDBRow.INSTANCENAME_INDEX, pPojo.getInstanceName());
    }

    if (pPojo.getIsActive() != null) {
      criteria.andEqual(InstanceDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
    }

    if (pPojo.getType() != null) {
      criteria.andEqualIgnoreCase(InstanceDBRow.GROUPCODE_INDEX, pPojo.getType());
    }

    if (FlexCommonUtils.isNotEmpty(pPojo.getProvider())) {
      criteria.andEqualIgnoreCase(InstanceDBRow.SUBGROUPCODE_INDEX, pPojo.getProvider());
    }
    
    criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");

    FlexDBOrderByCriteria orderBy = InstanceDBRow.getTableDef().createOrderByCriteria();
    orderBy.ascending(InstanceDBRow.INSTANCEID_INDEX);

    List<InstanceDBRow> rows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
    // A null row list is treated like an empty one, and the method returns an empty list.
    if (rows != null) {
      for (InstanceDBRow row : rows) {
        list.add(toIntegrationInstancePojo(row));
      }
    }

    LOG.logFinerExiting(methodName, list);

    return list;
  }
}
