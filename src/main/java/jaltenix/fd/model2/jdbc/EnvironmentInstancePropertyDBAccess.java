package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQueryResultRow;
import jaltenix.fd.model2.pojo.IntegrationInstancePropertyComparator;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides the DB access for the 
 * PropertyKeyDBRow POJO for Environment Instances
 */
public class EnvironmentInstancePropertyDBAccess extends PropertyKeyDBAccess {
	
	private static final String CLZ_NAM = EnvironmentInstancePropertyDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
	public EnvironmentInstancePropertyDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	private void applyChangesFromInput(Long pEnvironmentId, Long pInstanceId, PropertyKeyDataObject currentInstanceProperty, PropertyKeyDataObject inputProperty) throws SQLException {
		
		final String methodName = "applyChangesFromInput";
		PropertyDefinitionPOJO keyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(currentInstanceProperty.getPropertyDefinitionId());
		
		// Only v1 REST calls on encrypted definitions route the value through a credential;
		// everything else copies value, expression flag and credential id straight from the input.
		if (FlexDeployContext.singleton().isV1RESTExecution() && "Y".equals(keyDef.getEncrypted())) {
			Long inputCredentialId = inputProperty.getCredentialId();
			String secretText = inputProperty.getPropertyValue();
			
			// if user passed credential id, then use directly
			if (inputCredentialId != null) {
				// set credential
				currentInstanceProperty.setCredentialId(inputCredentialId);
			
			} else {
				// if user didn't pass credential id, but passed secret text
				if (FlexCommonUtils.isNotEmpty(secretText)) {
					LOG.logInfo(methodName, "Adjust user secret input to credential.");
					// An existing credential is overwritten in place, so credentialName stays null
					// and only a new credential gets a generated name.
					Long currentCredentialId = currentInstanceProperty.getCredentialId();
					String credentialName = null;
			        
		        	// if there is no credential then we have to create a new credential id
		        	// otherwise we are overwriting the credential.
			        if (currentCredentialId == null) {
			        	// generate unique credential name
			        	String pName = keyDef.getDisplayName();
			        	// Falls back to the property key name when the definition has no display
			        	// name.
			        	if (FlexCommonUtils.isEmpty(pName)) {
			        		pName = keyDef.getPropertyKeyName();
			        	}
		        		// The generated name combines the property name with the environment and
		        		// instance codes, so one property name gets distinct credentials across
		        		// targets.
		        		credentialName = FlexDeployCommonUtils.initializePropertyCredentialName(
				        		pName, 
				        		EnvironmentCache.singleton().getEnvironment(pEnvironmentId).getCode(), 
				        		InstanceCache.singleton().getInstance(pInstanceId).getCode(), 
				        		null);
			        }			 
			        
			        currentCredentialId = new CredentialDBAccess(getTransaction())
                            .createOrUpdateLocalCredential(currentInstanceProperty.getCredentialId(), credentialName, CredentialScopeEnum.PROPERTY, secretText);
			        
		        	// set credential
		        	currentInstanceProperty.setCredentialId(currentCredentialId);
				} else {
					// No credential id and empty secret text clears the credential from the
					// property.
					currentInstanceProperty.setCredentialId(null);
				}
			}
		} else {
			// set property attributes
			currentInstanceProperty.setPropertyValue(inputProperty.getPropertyValue());
			currentInstanceProperty.setIsExpression(inputProperty.getIsExpression());
			currentInstanceProperty.setCredentialId(inputProperty.getCredentialId());
		}
	}
	
	public List<PropertyKeyDataObject> patchEnvironmentInstanceProperties(Long pEnvironmentId, Long pInstanceId, List<PropertyKeyDataObject> pProperties) throws SQLException {
		
		final String methodName = "patchEnvironmentInstanceProperties";
		LOG.logFinerEntering("patchEnvironmentInstanceProperties", pEnvironmentId, pInstanceId, pProperties);
		
		// first we validate that all of the provided property keys have the property key def id set
		validatePropertyKeyDefinitionIdIsNotNull(pProperties);
		
		// pull in all of the instance and environment properties currently associated to
		// the instance and environment.  we will need to do the check based on the property key def id
		// because that is the thing we key on (we will then use the last known property key to do the update).
		// also, bear in mind that we are potentially going to have multiple versions of property keys mapped
		// to the same property key definition because we don't perform a direct update of the property keys,
		// we just create a new row and set the old one to inactive.
		Map<Long, PropertyKeyDataObject> applicablePropertyKeysMap = new HashMap<>();
		// The list holds one entry per active definition plus inactive leftovers, all keyed here
		// by definition id; a later entry with the same definition id replaces an earlier one.
		List<PropertyKeyDataObject> applicablePropertyKeys = getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(
				pEnvironmentId, pInstanceId);
		applicablePropertyKeys.stream().forEach(p -> {
			@SuppressWarnings("unused")
			PropertyKeyDataObject object = applicablePropertyKeysMap.put(p.getPropertyDefinitionId(), p);
		});
		
		// since we are doing a patch, we iterate over the input objects and perform updates
		// to the existing data objects found that match the same property key definition.
		Map<Long, PropertyKeyDataObject> inputs = new HashMap<>();
		// Inputs are also keyed by definition id, so a duplicate definition id in the input keeps
		// only the last entry.
		pProperties.stream().forEach(p -> {
			@SuppressWarnings("unused")
			PropertyKeyDataObject object = inputs.put(p.getPropertyDefinitionId(), p);
		});
		
		// we have all of the necessary data loaded at this point, so its time to do the updates
		List<PropertyKeyDataObject> pojos = new ArrayList<>();
		// Only definitions already known for this target are visited; an input whose definition id
		// is not in this map is ignored.
		for (Map.Entry<Long, PropertyKeyDataObject> entry : applicablePropertyKeysMap.entrySet()) {
			
			PropertyKeyDataObject existing = entry.getValue();
			PropertyKeyDataObject input = inputs.get(entry.getKey());
			
			if (input != null) {
				applyChangesFromInput(pEnvironmentId, pInstanceId, existing, input);
				
				// if the existing has an id, then we just update it, otherwise we have to create a new row
				if (existing.getPropertyKeyId() != null) {
					// Rows that already exist are patched; rows synthesized from definition
					// defaults have no id and are inserted instead.
					pojos.add(patchPropertyKey(existing));
					continue;
				} else {
					// build and add to the pojo list
					existing.setInstanceId(pInstanceId);
					existing.setEnvironmentId(pEnvironmentId);
					// Environment-instance properties carry no project id; the lookup query only
					// returns rows whose project id is blank.
					existing.setProjectId(null);					
					pojos.add(createPropertyKey(existing));
				}
			} else {
				// no input, just add to the output
				pojos.add(existing);
			}
		}	
		
		LOG.logFinerExiting(methodName, pojos);
		
		return pojos;
	}
	
	/**
	 * This method will perform the update with the provided list of Property keys.
	 * The framework will handle identifying the new, updated, and deleted
	 * property keys.  Note that it should be impossible for pProperties to be null
	 * since it is a put operation.
	 * @param pEnvironmentId The environment ID
	 * @param pInstanceId The instance ID
	 * @param pProperties The list of properties to set
	 * @return The pojo list
	 * @throws SQLException
	 */
	public List<PropertyKeyDataObject> updateEnvironmentInstanceProperties(Long pEnvironmentId, Long pInstanceId, List<PropertyKeyDataObject> pProperties) throws SQLException {
		return updateEnvironmentInstanceProperties(pEnvironmentId, pInstanceId, pProperties, false);
	}
	
	/**
	 * PUT semantics: every known definition is written, whether or not it appears in the input.
	 */
	public List<PropertyKeyDataObject> updateEnvironmentInstanceProperties(Long pEnvironmentId, Long pInstanceId, List<PropertyKeyDataObject> pProperties, boolean pRecalculate) throws SQLException {
		final String methodName = "updateEnvironmentInstanceProperties";
		LOG.logFinerEntering("updateEnvironmentInstanceProperties", pEnvironmentId, pInstanceId, pProperties, pRecalculate);
		
		// first we validate that all of the provided property keys have the property key def id set
		validatePropertyKeyDefinitionIdIsNotNull(pProperties);
		
		// pull in all of the instance and environment properties currently associated to
		// the instance and environment.  we will need to do the check based on the property key def id
		// because that is the thing we key on (we will then use the last known property key to do the update).
		// also, bear in mind that we are potentially going to have multiple versions of property keys mapped
		// to the same property key definition because we don't perform a direct update of the property keys,
		// we just create a new row and set the old one to inactive.
		Map<Long, PropertyKeyDataObject> applicablePropertyKeysMap = new HashMap<>();
		List<PropertyKeyDataObject> applicablePropertyKeys = getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(
				pEnvironmentId, pInstanceId);
		applicablePropertyKeys.stream().forEach(p -> {
			@SuppressWarnings("unused")
			PropertyKeyDataObject object = applicablePropertyKeysMap.put(p.getPropertyDefinitionId(), p);
		});
		
		// for the PUT case, since the input represents the complete list of properties,
		// the logic is a little different than PATCH, because we might have to handle
		// missing properties (based on looking up the property key def id).
		Map<Long, PropertyKeyDataObject> inputs = new HashMap<>();
		pProperties.stream().forEach(p -> {
			@SuppressWarnings("unused")
			PropertyKeyDataObject object = inputs.put(p.getPropertyDefinitionId(), p);
		});
		
		// we have all of the necessary data loaded at this point, so its time to do the updates
		List<PropertyKeyDataObject> pojos = new ArrayList<>();
		for (Map.Entry<Long, PropertyKeyDataObject> entry : applicablePropertyKeysMap.entrySet()) {
			
			PropertyKeyDataObject existing = entry.getValue();
			PropertyKeyDataObject input = inputs.get(entry.getKey());
			
			// An omitted property is reset to the definition default, unless pRecalculate is set,
			// in which case the current value is written back unchanged.
			if (input == null) {
				// we didn't pass the property, reset it to the definition default unless pRecalculate flag is true
				if (!pRecalculate) { 
					PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(existing.getPropertyDefinitionId());
					existing.setPropertyValue(definition.getDefaultValue());
					existing.setIsExpression(definition.isDefaultValueExpression());
				}
			} else {
				// the user passed the property, so we use the changes passed in the input
				applyChangesFromInput(pEnvironmentId, pInstanceId, existing, input);
			}
			
			// next, we check to see if the existing property key has an id.
			// if it does, we need to create a new row and disable the old one,
			// otherwise we just insert the new row
			if (existing.getPropertyKeyId() != null) {
				// Even unchanged properties are rewritten here, unlike the patch path, which
				// writes only the properties present in the input.
				pojos.add(updatePropertyKey(existing));
			} else {
				// no row exists yet for this definition, so insert a new one
				existing.setInstanceId(pInstanceId);
				existing.setEnvironmentId(pEnvironmentId);
				existing.setProjectId(null);
				// Inserts a row for a definition that had only a synthesized default entry.
				pojos.add(createPropertyKey(existing));
			}			
				
		}		
		
		LOG.logFinerExiting(methodName, pojos);
		
		return pojos;		
	}
	
	public PaginatedResponse<TargetPropertiesQueryExtResultRow> getActivePaginatedPropertiesByTargetId(Long pTargetId, String pFilter, FlexPageInput pPage) throws SQLException {
		
		final String methodName = "getActivePaginatedPropertiesByTargetId";
		
		PaginatedResponse<TargetPropertiesQueryExtResultRow> paginatedRows = null;
		
		LOG.logFinerEntering(methodName, pTargetId, pFilter, pPage);
		
		// first, get the instance and env ids
		EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pTargetId);
		
		// next, create target properties query
		TargetPropertiesQuery propertiesQuery = new TargetPropertiesQuery();	
		
		// bind the environment and target group ids of the target
		propertiesQuery.setBindEnvironmentId(envInstRow.getEnvironmentId());
		// The instance id of the target is bound as the target group id.
		propertiesQuery.setBindTargetGroupId(envInstRow.getInstanceId());
		
		// apply the filter to display name, description, and property key name
		if (FlexCommonUtils.isNotEmpty(pFilter)) {
			// The filter is ORed across the three columns inside parentheses, so it narrows the
			// query as a single condition.
			FlexDBQueryCriteria where = propertiesQuery.createQueryCriteria();
			where.andStartParentheses();
			where.andLikeIgnoreCase(TargetPropertiesQueryResultRow.PROPERTYKEYNAME_INDEX, pFilter);
			where.orLikeIgnoreCase(TargetPropertiesQueryResultRow.DESCRIPTION_INDEX, pFilter);
			where.orLikeIgnoreCase(TargetPropertiesQueryResultRow.DISPLAYNAME_INDEX, pFilter);
			where.endParentheses();
		}
		paginatedRows = propertiesQuery.selectAll2(getTransaction(), pPage);
		
		LOG.logFinerExiting(methodName, paginatedRows);
		
		return paginatedRows;
	}
	
	public List<PropertyKeyDataObject> getActiveEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(Long pEnvironmentId, Long pInstanceId) throws SQLException {
		
		final String methodName = "getActiveEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId";
		LOG.logFinerEntering(methodName);
		
		// Drops entries for definitions no longer on the instance, keeping only those marked
		// active below.
		List<PropertyKeyDataObject> activeObjects = filterActivePropertyKeyDataObjects(getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(pEnvironmentId, pInstanceId));
		
		LOG.logFinerExiting(methodName, activeObjects);
		
		return activeObjects;
	}
	
	/**
	 * This method will perform the same thing as is done in getIntegrationInstancePropertiesByIntegrationId, but at the environment instance level.
	 * @param pEnvironmentId
	 * @param pInstanceId
	 * @return
	 * @throws SQLException
	 */
	public List<PropertyKeyDataObject> getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(Long pEnvironmentId, Long pInstanceId) throws SQLException {

		final String methodName = "getEnvironmentInstancePropertiesByEnvironmentAndInstanceId";
		LOG.logFinerEntering(methodName, pEnvironmentId, pInstanceId);
		
		List<PropertyKeyDBRow> existingProperties = getPropertyKeyRowsByEnvironmentAndInstanceId(pEnvironmentId, pInstanceId);
		if (existingProperties == null) {
			existingProperties = new ArrayList<PropertyKeyDBRow>();
		}
		
		Map<Long, PropertyKeyDBRow> remainingPropertiesMap = new HashMap<>();
		// Rows are tracked by property key id; any that no definition claims stay in this map and
		// are returned as inactive.
		existingProperties.stream().forEach(p -> { @SuppressWarnings("unused") PropertyKeyDBRow row = remainingPropertiesMap.put(p.getPropertyKeyId(), p);});
		List<PropertyKeyDataObject> returnPropertiesList = new ArrayList<PropertyKeyDataObject>();
		
		List<InstancePropertyKeyDefinitionQueryResultRow> instancePropertyKeys = getInstancePropertyKeyDefinitions(pInstanceId);
		Set<Long> processedKeyDefs = new HashSet<Long>();
		for (InstancePropertyKeyDefinitionQueryResultRow instancePropertyKey : instancePropertyKeys) {
			Long currentDefId = instancePropertyKey.getPropertyDefinitionId();
			String currentPropertyKeyName = instancePropertyKey.getPropertyKeyName();
			
			// The definition query can repeat a definition id; only its first occurrence is used.
			if (processedKeyDefs.contains(currentDefId)) {
				LOG.logFine(methodName, "Already processed property key def {0} - {1}", currentDefId, currentPropertyKeyName);
				continue;
			} else {
				processedKeyDefs.add(currentDefId);
				LOG.logFine(methodName, "Processing property key def {0} - {1}", currentDefId, currentPropertyKeyName);				
			}
			
			List<PropertyKeyDBRow> propertiesForCurrentDef = getPropertiesForDefinitionId(currentDefId, existingProperties);
			
			if (propertiesForCurrentDef.size() > 0) {
				// Only the first matching row is taken; any other rows for the same definition
				// stay in the map and are reported as inactive versions.
				PropertyKeyDBRow property = propertiesForCurrentDef.get(0);
				remainingPropertiesMap.remove(property.getPropertyKeyId());
				PropertyKeyDataObject propertyDataObject = property.toDataObject();
				
				propertyDataObject.setIsActive(true);
				returnPropertiesList.add(propertyDataObject);
			} else {
				// there is no property yet for this definition on this instance.
				PropertyKeyDataObject property = new PropertyKeyDataObject();
				property.setIsActive(true);
				property.setEnvironmentId(pEnvironmentId);
				property.setInstanceId(pInstanceId);
				property.setPropertyDefinitionId(currentDefId);
				property.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(instancePropertyKey.getIsDefaultExpression()));
				property.setPropertyValue(instancePropertyKey.getDefaultValue());
				returnPropertiesList.add(property);
			}
		}
		
		//  now we need to add the remaining properties in the list since those are inactive properties
		//  for property keys that are no longer available on the parent instance.
		for (PropertyKeyDBRow keyRow : remainingPropertiesMap.values()) {
			PropertyKeyDataObject pkdo = keyRow.toDataObject();
			
			pkdo.setIsActive(false);
			returnPropertiesList.add(pkdo);
		}
		
		// Sorts the merged active and inactive entries with the integration instance property
		// comparator.
		Collections.sort(returnPropertiesList, new IntegrationInstancePropertyComparator());
		
		LOG.logFinerExiting(methodName, returnPropertiesList);
		
		return returnPropertiesList;
	}	
	
	private List<PropertyKeyDBRow> getPropertyKeyRowsByEnvironmentAndInstanceId(Long pEnvironmentId, Long pInstanceId) throws SQLException {
		
		final String methodName = "getPropertyKeyRowsByEnvironmentAndInstanceId";
		LOG.logFinerEntering(methodName, pEnvironmentId, pInstanceId);
		
	    FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();
	    criteria.andEqual(PropertyKeyDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
	    criteria.andEqual(PropertyKeyDBRow.INSTANCEID_INDEX, pInstanceId);
	    // Rows with a project id belong to a project scope and are excluded here.
	    criteria.andIsBlank(PropertyKeyDBRow.PROJECTID_INDEX);
	    List<PropertyKeyDBRow> propertyKeyDBRows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(), criteria);

        LOG.logFinerExiting(methodName);
        
        return propertyKeyDBRows;
	}

	private List<InstancePropertyKeyDefinitionQueryResultRow> getInstancePropertyKeyDefinitions(Long pInstanceId)
			throws SQLException {
		// next, query all of the instance property keys from the instance level
		InstancePropertyKeyDefinitionQuery query = new InstancePropertyKeyDefinitionQuery();
		
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
	    criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.INSTANCEID_INDEX, pInstanceId);
	    // Only definitions in the ENVINST scope whose property set and key definition are both
	    // active count as current for the instance.
	    criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYSCOPE_INDEX, "ENVINST");
	    criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYSETISACTIVE_INDEX, "Y");
	    criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYKEYDEFISACTIVE_INDEX, "Y");
	    
	    // -1 selects all rows without pagination
	    List<InstancePropertyKeyDefinitionQueryResultRow> instancePropertyKeys = query.selectAll(getTransaction(), -1);
		return instancePropertyKeys;
	}

	private List<PropertyKeyDBRow> getPropertiesForDefinitionId(Long pCurrentDefId, List<PropertyKeyDBRow> pExistingProperties) {
		List<PropertyKeyDBRow> list = new ArrayList<PropertyKeyDBRow>();
		for (PropertyKeyDBRow p : pExistingProperties) {
			// Matches on the definition id of the row's key definition and keeps the query's row
			// order, so the caller's first element is the first returned row.
			if (p.getPropertyKeyDefinition().getPropertyKeyDefinitionId().equals(pCurrentDefId)) {
				list.add(p);
			}
		}
		return list;
	}
}
