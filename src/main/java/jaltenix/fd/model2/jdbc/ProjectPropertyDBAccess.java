package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQueryResultRow;
import jaltenix.fd.model2.pojo.PropertyComparator;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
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

/** This is a separate middle tier dbaccess facade for project property
 * change related things. We have a PropertyKeyDBAccess above.
 * This is created separate because the property handling is purely a project centric
 * thing. For example, a property might have status of Inactive in PropertyKeyDefinition
 * but at project context it could be active and applicable.
 * 
 */
public class ProjectPropertyDBAccess extends PropertyKeyDBAccess {

	private static final String CLZ_NAM = ProjectPropertyDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public ProjectPropertyDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	public PropertyKeyDataObject getPropertyKeyById( Long pPropertyKeyId ) throws SQLException {
		String methodName = "getPropertyKeyById";
		LOG.logFinerEntering(methodName, pPropertyKeyId);
		PropertyKeyDataObject pojo = null;
		PropertyKeyDBRow row = PropertyKeyDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPropertyKeyId);
		if(row != null) {
			pojo = toPropertyKeyDataObject(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return(pojo);		
	}
	
	public List<PropertyKeyDataObject> getPropertyKeysByQueryAndOrderCriteria( FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput ) throws SQLException {
		String methodName = "getPropertyKeysByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		
		List<PropertyKeyDBRow> rows = PropertyKeyTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<PropertyKeyDataObject> pojoList = toPropertyKeyObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	public List<PropertyKeyDataObject> getPropertyKeysIN( List<Long> pPropertyKeyIds ) throws SQLException {
		String methodName = "getPropertyKeysIN";
		LOG.logFinerEntering(methodName, pPropertyKeyIds);

		FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(PropertyKeyDBRow.PROPERTYKEYID_INDEX, pPropertyKeyIds);
		List<PropertyKeyDBRow> rows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<PropertyKeyDataObject> pojoList = toPropertyKeyObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}	
	
	@Override
	public List<PropertyKeyDataObject> searchPropertyKeys( PropertyKeyDataObject pPropertyKeyDataObject ) throws SQLException{
		String methodName = "searchPropertyKeys";
		LOG.logFinerEntering(methodName, pPropertyKeyDataObject);

		FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();
		
		if(pPropertyKeyDataObject.getPropertyKeyId()!=null){
			criteria.andEqual(PropertyKeyDBRow.PROPERTYKEYID_INDEX, pPropertyKeyDataObject.getPropertyKeyId());
		}
		if(pPropertyKeyDataObject.getPropertyDefinitionId() != null){
			criteria.andEqual(PropertyKeyDBRow.PROPERTYDEFINITIONID_INDEX, pPropertyKeyDataObject.getPropertyDefinitionId());
		}
		if(pPropertyKeyDataObject.getEnvironmentId()!=null){
			criteria.andEqual(PropertyKeyDBRow.ENVIRONMENTID_INDEX, pPropertyKeyDataObject.getEnvironmentId());
		}
		if(pPropertyKeyDataObject.getInstanceId()!=null){
			criteria.andEqual(PropertyKeyDBRow.INSTANCEID_INDEX, pPropertyKeyDataObject.getInstanceId());
		}
		if(pPropertyKeyDataObject.getProjectId()!=null){
			criteria.andEqual(PropertyKeyDBRow.PROJECTID_INDEX, pPropertyKeyDataObject.getProjectId());
		}
		if(pPropertyKeyDataObject.getIsActive() !=null){
			criteria.andEqual(PropertyKeyDBRow.ISACTIVE_INDEX, pPropertyKeyDataObject.getIsActive());
		}
		if(pPropertyKeyDataObject.getIsExpression() !=null){
			criteria.andEqual(PropertyKeyDBRow.ISEXPRESSION_INDEX, pPropertyKeyDataObject.getIsExpression());
		}
		if(pPropertyKeyDataObject.getCredentialId()!=null){
			criteria.andEqual(PropertyKeyDBRow.CREDENTIALID_INDEX, pPropertyKeyDataObject.getCredentialId());
		}

		FlexDBOrderByCriteria orderBy = PropertyKeyDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(PropertyKeyDBRow.PROPERTYKEYID_INDEX);
		
		List<PropertyKeyDBRow> rows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
		List<PropertyKeyDataObject> pojoList = toPropertyKeyObjects(rows);
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	public List<PropertyKeyDataObject> updatePropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pUserInputKeyObjects) throws SQLException {
		return updatePropertyKeys(pProjectId, pUserInputKeyObjects, false);
	}
	
	public List<PropertyKeyDataObject> updatePropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pUserInputKeyObjects, boolean pRecalculate) throws SQLException {
		String methodName = "updatePropertyKeys";
		LOG.logFinerEntering(methodName, pProjectId, pUserInputKeyObjects, pRecalculate);
	
		List<PropertyKeyDataObject> applicablePropertyKeysList = getProjectPropertiesByProjectId(pProjectId);	
		List<PropertyKeyDataObject> pojos = updatePropertyKeysInternal(pProjectId, pUserInputKeyObjects, applicablePropertyKeysList, pRecalculate);
		LOG.logFinerExiting(methodName, pojos);
		return (pojos);
	}
	
	/**
	 * For encrypted definitions under V1 REST, a non-empty value with no credential id is stored
	 * as a local property-scoped credential. The key then carries the credential id.
	 */
	private void adjustForV1(PropertyDefinitionPOJO definition, PropertyKeyDataObject userInputKey, PropertyKeyDataObject existing) throws SQLException {
		String methodName = "adjustForV1";
		// If for v1 and provided property is secured, the value coming in is the secret value to store as a credential
		if ((userInputKey.getCredentialId() == null) && FlexCommonUtils.isNotEmpty(userInputKey.getPropertyValue())) {
			LOG.logInfo(methodName, "Adjust user secret input to credential.");
			Long credentialId = null;
			// The existing key's credential is reused when there is one, so repeated V1 calls
			// update that credential instead of creating new ones.
			if (existing != null) {
				credentialId = existing.getCredentialId();
			}
			String credentialName = null;
			// A name is only built for a new credential. It uses the display name, or the key name
			// when that is empty, plus the optional environment and instance codes and the project
			// name.
			if (credentialId == null) {
				String name = definition.getDisplayName();
				if (FlexCommonUtils.isEmpty(name)) {
					name = definition.getPropertyKeyName();
				}
				String envCode = null;
				if (userInputKey.getEnvironmentId() != null) {
					envCode = EnvironmentCache.singleton().getEnvironment(userInputKey.getEnvironmentId()).getCode();
				}
				String instCode = null;
				if (userInputKey.getInstanceId() != null) {
					instCode = InstanceCache.singleton().getInstance(userInputKey.getInstanceId()).getCode();
				}
				String projectName = ProjectCache.singleton().getProjectSummary(userInputKey.getProjectId()).getProjectName();

				credentialName = FlexDeployCommonUtils.initializePropertyCredentialName(name, envCode, instCode, projectName);
			}
			// For v1 we treat any entries as secretinput -- user isn't aware if he is providing new or updating existing secret...
			credentialId = new CredentialDBAccess(getTransaction()).createOrUpdateLocalCredential(credentialId, credentialName, CredentialScopeEnum.PROPERTY, userInputKey.getPropertyValue());
			userInputKey.setCredentialId(credentialId);
		}
	}
	
	/**
	 * This is the shared create/update/delete engine. Every applicable key ends up deleted,
	 * updated or created. Input that matches no applicable key is created. Validation runs before
	 * any write, so a bad or duplicate input changes nothing.
	 */
	private List<PropertyKeyDataObject>  updatePropertyKeysInternal(Long pProjectId, List<PropertyKeyDataObject> pUserInputKeyObjects, List<PropertyKeyDataObject> pApplicablePropertyKeysList, boolean pRecalculate) throws SQLException {
		String methodName = "updatePropertyKeysInternal";
		LOG.logFinerEntering(methodName, pProjectId, pUserInputKeyObjects, pApplicablePropertyKeysList);

		//Create map of all Applicable Properties for given project
		Map<String, PropertyKeyDataObject> applicablePropertyKeys  = new HashMap<String, PropertyKeyDataObject>(); 
		// Each applicable key is indexed by the string "definitionId+environmentId+instanceId",
		// where a null part becomes the literal "null". For example, definition 12 at project
		// level gives "12+null+null". Input keys must be built the same way, or they will not
		// match.
		pApplicablePropertyKeysList.stream().forEach(p -> { 
			PropertyKeyDataObject object = applicablePropertyKeys.put(p.getPropertyDefinitionId() + "+" + 
							 p.getEnvironmentId() + "+" + p.getInstanceId() , p);
		} );
		
		validatePropertyKeyDefinitionIdIsNotNull( pUserInputKeyObjects);
		
		validateInputPropertyKeys(pProjectId, pUserInputKeyObjects, pApplicablePropertyKeysList);

		List<PropertyKeyDataObject> pojos = new ArrayList<PropertyKeyDataObject>();

		Map<String, PropertyKeyDataObject> inputs  = new HashMap<String, PropertyKeyDataObject>();
		pUserInputKeyObjects.stream().forEach(p -> {
			PropertyKeyDataObject object = inputs.put(p.getPropertyDefinitionId() + "+" + p.getEnvironmentId() + "+" + p.getInstanceId(), p);
		});
		
		// Go through all overridable project property keys
		// we'll find key in set provided. If not found, will use default or based on prior setting and if active
		//now loop through date set and created/update keys as necessary

		for(Map.Entry<String, PropertyKeyDataObject> entry : applicablePropertyKeys.entrySet()) {
			PropertyKeyDataObject existing = entry.getValue(); // for reference
			// remove() rather than get(), so that once this loop ends, the inputs map holds only
			// entries with no existing counterpart. The second loop then creates those as new
			// keys.
			PropertyKeyDataObject userInputKey = inputs.remove(entry.getKey());
			PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(existing.getPropertyDefinitionId());
			if (userInputKey == null) {
				// If we didn't get input, it means to leave as is - if not overridable and property default is changing, we set to new default (or deleted later)
				if (!pRecalculate) {
					existing.setPropertyValue(definition.getDefaultValue());
					existing.setIsExpression(definition.isDefaultValueExpression());
				}
				// An override with no matching input stays null and is deleted below. A
				// non-override is written back as the existing object.
				if (!isProjectPropertyOverride(existing)) {
					userInputKey = existing;
				}
			} else {
				// Check for v1 rest usage and adjust if secret
				if (FlexDeployContext.singleton().isV1RESTExecution() && "Y".equals(definition.getEncrypted())) {
					userInputKey.setProjectId(pProjectId);
					adjustForV1(definition, userInputKey, existing);
				}
					
				// Handle active setting - Override/Nonoverride (if active for definition, activate)
				if (isProjectPropertyOverride(userInputKey)) {
					userInputKey.setIsActive("Y".equals(definition.getIsActive()));
				} else {
					userInputKey.setIsActive(existing.getIsActive());
				}
				
				// Handle default flags when input value is empty/null
				if (!isProjectPropertyOverride(existing)) {
					if (!"Y".equals(definition.getEncrypted()) && (FlexCommonUtils.isEmpty(userInputKey.getPropertyValue()))) {
						// Not secure - unless it is secured... Means delete for that overridable case - POJO is null
						userInputKey.setPropertyValue(definition.getDefaultValue());
						userInputKey.setIsExpression(definition.isDefaultValueExpression());
					} 
				}
				// Since we are processing one of the property key, we will not create new as it exists already
				userInputKey.setPropertyKeyId(existing.getPropertyKeyId());
			}
			// A null here means an override that was absent from the input, so the stored row is
			// removed.
			if (userInputKey == null) {
				//user has deleted key, then delete the key from db
				deletePropertyKey(existing.getPropertyKeyId());
			} else if (userInputKey.getPropertyKeyId() != null) {
				//item exists in db already then we should update it
				//there is separate responsibility requiring key to be "database Active" in db which handles ineligible keys
				userInputKey.setProjectId(pProjectId);
				pojos.add(updatePropertyKey(userInputKey));
			} else {
				// Not an update so create key
				userInputKey.setProjectId(pProjectId);
				pojos.add(createPropertyKey(userInputKey));
			}
		}
				
		// Now loop through whatever is leftover from the passed in inputs to handle create only - no existing...
		// Could have had overridable case, where we have entirely unique instance data
		for(Map.Entry<String, PropertyKeyDataObject> entry : inputs.entrySet()) {
			// No existing - all additional non default based
			PropertyKeyDataObject userInputKey = inputs.get(entry.getKey());
			
			// Whatever is left is input with no applicable counterpart, such as a new environment
			// or instance override. It takes its active flag from the definition and is always
			// inserted.
			PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(userInputKey.getPropertyDefinitionId());
			userInputKey.setIsActive("Y".equals(definition.getIsActive()));
			userInputKey.setProjectId(pProjectId);
			// Check for v1 rest usage and adjust if secret
			if (FlexDeployContext.singleton().isV1RESTExecution() && "Y".equals(definition.getEncrypted())) {
				adjustForV1(definition, userInputKey, null);
			}
			pojos.add(createPropertyKey(userInputKey));
		}
		// Only active keys are returned, ordered by PropertyComparator, even though inactive keys
		// were still written above.
		pojos = filterActivePropertyKeyDataObjects(pojos);
		
		//sort the list by property definition
		Collections.sort(pojos, new PropertyComparator());
		
		LOG.logFinerExiting(methodName, pojos);

		return pojos;		
	}
	
	/**
	 * Merges partial input onto the current project properties, then hands the full set to
	 * updatePropertyKeysInternal without recalculation. Because the full set is passed, absent
	 * keys are kept and not deleted.
	 */
	public List<PropertyKeyDataObject> patchPropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pUserInputKeyObjects ) throws SQLException {

		String methodName = "patchPropertKeys";
		LOG.logFinerEntering(methodName, pProjectId, pUserInputKeyObjects);
		
		List<PropertyKeyDataObject> keysForUpdate = new ArrayList<PropertyKeyDataObject>();

		//Create map of existing Properties for given project
		List<PropertyKeyDataObject> applicablePropertyKeys = getProjectPropertiesByProjectId(pProjectId);
		Map<String, PropertyKeyDataObject> applicablePropertiesByAK  = new HashMap<String, PropertyKeyDataObject>(); 
		applicablePropertyKeys.stream().forEach(p -> { 
			PropertyKeyDataObject object = applicablePropertiesByAK.put(p.getPropertyDefinitionId() + "+" + 
							 p.getEnvironmentId() + "+" + p.getInstanceId() , p);
		} );
		
		// Create map of user input for processing
		Map<String, PropertyKeyDataObject> inputsByAK  = new HashMap<String, PropertyKeyDataObject>();
		pUserInputKeyObjects.stream().forEach(p -> {
			PropertyKeyDataObject object = inputsByAK.put(p.getPropertyDefinitionId() + "+" + p.getEnvironmentId() + "+" + p.getInstanceId(), p);
		});
		Map<Long, PropertyKeyDataObject> inputsByPK  = new HashMap<Long, PropertyKeyDataObject>();
		pUserInputKeyObjects.stream().forEach(p -> {
			PropertyKeyDataObject object = inputsByPK.put(p.getPropertyKeyId(), p);
		});

		for(Map.Entry<String, PropertyKeyDataObject> entry : applicablePropertiesByAK.entrySet()) {
			PropertyKeyDataObject existing = entry.getValue();
			// Every existing key is passed on, even without input, so the internal update does not
			// treat it as removed.
			keysForUpdate.add(existing);
			PropertyKeyDataObject userInput = inputsByAK.remove(entry.getKey());
			// Input is matched by definition/environment/instance first, then by property key id.
			// This lets a caller patch by id alone. A key matched by id alone is still left in
			// inputsByAK, so it is also added below as a new key.
			if ((userInput == null) && (entry.getValue().getPropertyKeyId() != null) && inputsByPK.containsKey(entry.getValue().getPropertyKeyId())) {
				userInput = inputsByPK.get(entry.getValue().getPropertyKeyId());
			}
			if (userInput != null) {
				// Note: We can't update value to null if poplulated, that is a true "patch by remove..." -- ff.rest merge patch doesn't do that as it
				// can't differentiate between it being passed as null or absent (good thing) -- we assume that to mean "don't change" and provide more
				// explicit approach for users with deleting key
				// Note2: These fields cannot influence make-up of property definition at definition level, so we can just set them
				if (userInput.getPropertyValue() != null) {
					// Null fields mean "leave unchanged"; a value cannot be cleared through patch.
					existing.setPropertyValue(userInput.getPropertyValue());
				}
				if (userInput.getCredentialId() != null) {
					existing.setCredentialId(userInput.getCredentialId());
				}
				if (userInput.getIsExpression() != null) {
					existing.setIsExpression(userInput.getIsExpression());
				}
				// Removal and active state management is left to the ongoing method...
			}
		}
		// Leverage existing update method to do necessary managing across existing property keys and newly changed
		for (Map.Entry<String, PropertyKeyDataObject> entry : inputsByAK.entrySet()) {
			PropertyKeyDataObject newKey = entry.getValue();
			// The id is cleared so that leftover inputs are always created. This way they never
			// update a row that was already handled through the existing-key path.
			newKey.setPropertyKeyId(null); // Since we can process multiple that we might patch...
			newKey.setProjectId(pProjectId);
			keysForUpdate.add(newKey);
		}

		List<PropertyKeyDataObject> pojos = updatePropertyKeysInternal(pProjectId, keysForUpdate, applicablePropertyKeys, false);

		LOG.logFinerExiting(methodName, pojos);

		return (pojos);		
	}
	
	/**
	 * Throws FDML-00535 for a definition id that is neither applicable nor a project overridable
	 * property. Inputs with a null definition id pass this check. Throws FDML-00536 for a second
	 * input with the same definition/environment/instance triplet.
	 */
	private void validateInputPropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pUserInputKeyObjects, List<PropertyKeyDataObject> pApplicablePropertyKeysList) throws SQLException {
	
		String methodName = "validateInputPropertyKeys";
		
		Set<String> inputAKs = new HashSet<String>();
		List<Long> allowedPropertyDefinitions = new ArrayList<Long>();
		pApplicablePropertyKeysList.stream().forEach(p -> allowedPropertyDefinitions.add(p.getPropertyDefinitionId()));
		(new PropertyKeyDefinitionDBAccess(getTransaction())).getOverridableProjectProperties(pProjectId).stream().forEach(p -> allowedPropertyDefinitions.add(p.getPropertyDefinitionId()));
		
		for(PropertyKeyDataObject userInput : pUserInputKeyObjects) {
			
			if(userInput.getPropertyDefinitionId() != null && !allowedPropertyDefinitions.contains(userInput.getPropertyDefinitionId())) {
				//this is invalid property definition id
				throw new FlexDeployValidationException("FDML-00535", userInput.getPropertyDefinitionId());
			}
			
			String ak = userInput.getPropertyDefinitionId() + "+" + userInput.getEnvironmentId() + "+" + userInput.getInstanceId();
			if(inputAKs.contains(ak)) {
				LOG.logInfo(methodName, "Duplicate Property found for AK (definition+environment+instance) - {0}", ak);
				String message = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(userInput.getPropertyDefinitionId()).getPropertyKeyName();
				message = message + "(" + userInput.getPropertyDefinitionId() + ")";
				
				if(userInput.getEnvironmentId() != null) {
					message = message + ", Environment " + userInput.getEnvironmentId();
				}
				if(userInput.getInstanceId() != null) {
					message = message + ", Target Group " + userInput.getInstanceId();
				}
				
				throw new FlexDeployValidationException("FDML-00536", message);
				
			}
			inputAKs.add(ak);
		}		
	}	
	
	// TODO: Service layer method needed for business logic
	private  List<PropertyKeyDataObject> getProjectPropertiesByProjectId( Long pProjectId) throws SQLException {
		String methodName = "getProjectPropertiesByProjectId";
		LOG.logFinerEntering(methodName, pProjectId);

		List<PropertyKeyDataObject> returnPropertiesList = new ArrayList<PropertyKeyDataObject>();
		
		//retrieve list of currently existing properties
		List<PropertyKeyDBRow> existingProperties = getPropertyKeyDBRowsForProjectId(pProjectId);
		Map<Long, PropertyKeyDBRow> remainingPropertiesMap = new HashMap<Long, PropertyKeyDBRow>();
		existingProperties.stream().forEach(p -> {
			PropertyKeyDBRow row = remainingPropertiesMap.put(p.getPropertyKeyId(), p);
		});
		
		Map<Long, Long> processedKeyDefs = new HashMap<Long, Long>();
		Map<Long, Long> processedInstances = new HashMap<Long, Long>();
		Set<String> wfPropertyKeys = new HashSet<String>();
		
		//retrieve project workflows + instance & target config properties
		List<ProjectWorkflowDetailsQueryResultRow> projectWorkflowDetails = this.getActiveProjectWorkflowDetailRows(pProjectId);
		for( ProjectWorkflowDetailsQueryResultRow projectWorkflowDetail : projectWorkflowDetails) {

			// Add the property keys that exist at the workflow level
			wfPropertyKeys.addAll(ActiveWorkflowCache.singleton().getPropertyKeyNamesForWorkflow(projectWorkflowDetail.getWorkflowId()));

			Long instanceId = projectWorkflowDetail.getInstanceId();

			if(processedInstances.containsKey(instanceId)) {
				LOG.logFine(methodName, "Already processed Instance id {0}.", instanceId);
				continue;
			}
			LOG.logFine(methodName, "Find Active and Project Scoped Property Key Definitions for Instance id {0}.", instanceId);
			processedInstances.put(instanceId, instanceId);
			List <InstancePropertyKeyDefinitionQueryResultRow> instancePropertyKeyDefinitions = this.getInstancePropertyKeyDefinitionsForInstanceId(instanceId);	
			
			for (InstancePropertyKeyDefinitionQueryResultRow instancePropertyKeyDefinition : instancePropertyKeyDefinitions) {
				
				Long definitionId = instancePropertyKeyDefinition.getPropertyDefinitionId();
				// Each definition is handled once across all instances, so the same definition
				// shared by two instances is not listed twice.
				if(processedKeyDefs.containsKey(definitionId)) {
					LOG.logFine(methodName, "Already processed property key def {0} - {1}", definitionId, instancePropertyKeyDefinition.getPropertyKeyName());
					continue;
				}
				LOG.logFine(methodName, "Pocess property key def {0} - {1}", definitionId, instancePropertyKeyDefinition.getPropertyKeyName());
				processedKeyDefs.put(definitionId, definitionId);
				
				List<PropertyKeyDBRow> propertyKeys = filterPropertyKeyDBRowsForDefinitionId(existingProperties, definitionId);
				if(propertyKeys.size() > 0 ) {	//For existing property/s

					for(PropertyKeyDBRow keyRow : propertyKeys) {
						// Removing the row here keeps it from being added again as inactive in the
						// leftover loop below.
						remainingPropertiesMap.remove(keyRow.getPropertyKeyId());
						// Overriden and active:
						// > The on we need to keep as is if within forced defined triplet -- else active only
						// Overriden and inactive:
						// > if forced overriden and active, keep to leverage, if not active and forced, then inactive -- else leverage from other location
						// not overriden and active: This is where we have default value- will need to update default
						// not overriden and inactive:
						if(keyRow.getPropertyKeyDefinition().getPropertyScope().equals("PROJECT")) {
							PropertyKeyDataObject pkdo = keyRow.toDataObject();
							if (this.isProjectPropertyOverride(pkdo)) {
								// If override, we won't make modifications to the active status marking (last else shouldn't process here)
								LOG.logFine(methodName, "Project scoped override property {0} found, leave it as is.", keyRow);
							} else {
								// If not an override, but already set to Project, make active
								pkdo.setIsActive(true);
							}
							returnPropertiesList.add(pkdo);
						} else {
							if ("N".equals(keyRow.getPropertyKeyDefinition().getIsActive())) {
								LOG.logFine(methodName, "Property with definition id {0} - {1} exists and it is Not at Project scope, but definition is inactive, so make sure property is inactivated.", keyRow.getPropertyDefinitionId(), keyRow.getPropertyKeyDefinition().getPropertyKeyName());
								PropertyKeyDataObject pkdo = keyRow.toDataObject();
								pkdo.setIsActive(false);
								returnPropertiesList.add(pkdo);
							} else {
								LOG.logFine(methodName,"Property with definition {0} - {1} exists, is active for definition and it is Not at Project scope, so leave it as is.", keyRow.getPropertyDefinitionId(), keyRow.getPropertyKeyDefinition().getPropertyKeyName());
								
								// Since property with Environment Instance scope we'll leave the property as it is, remove from map so not added back in..
								returnPropertiesList.add(keyRow.toDataObject());
							}
						}
					}
				} else {  //For non existing property
					//Check if this can be defaulted or not -- default to deleted state if not project scoped or other reasons (nulled out rows from unused pk_seq?)
					if("PROJECT".equals(instancePropertyKeyDefinition.getPropertyScope())) {
						PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(definitionId);
						//this property does not exist at all and the definition is at project so we create an entry in memory
						PropertyKeyDataObject property = new PropertyKeyDataObject();
						property.setProjectId(pProjectId);
						property.setPropertyDefinitionId(definitionId);
						property.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(definition.getIsDefaultValueExpression()));
						property.setPropertyValue(definition.getDefaultValue());					
						property.setIsActive(true);
						returnPropertiesList.add(property);
					} else {
						LOG.logFine(methodName, "Skipping Property with definition {0} - {1} as it is not of Project scope.", definitionId, instancePropertyKeyDefinition.getPropertyKeyName());
					}
				}
			}
		}

		// Remaining existing properties not matched above are returned as inactive
		for (PropertyKeyDBRow keyRow : remainingPropertiesMap.values()) {
			PropertyKeyDataObject pkdo = keyRow.toDataObject();
			pkdo.setIsActive(false);
			returnPropertiesList.add(pkdo);
		}
		
		
		// TODO: Move this logic inside above and remove this final loop once logic handles all definition level scopes properly
		//only if property is not from workflow and is not a project override do we make sure it is inactive.
		//TODO: Question: If definition is active, why would we not activate it, even if the property is forced overridden environment instance property? I.e., forced as changes?
		for(PropertyKeyDataObject key : returnPropertiesList) {
			PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(key.getPropertyDefinitionId());
			if(!wfPropertyKeys.contains(definition.getPropertyKeyName()) && !this.isProjectPropertyOverride(key)) {
				key.setIsActive(false);
			} 
		}
		
		
		//sort the list by property definition
		Collections.sort(returnPropertiesList, new PropertyComparator());

		LOG.logFinerExiting(methodName, returnPropertiesList.size());
		return returnPropertiesList;
	
	}
	// TODO: Service layer method needed for business logic
	public List<PropertyKeyDataObject> getActiveProjectPropertiesByProjectid( Long pProjectId) throws SQLException {
		String methodName = "getActiveProjectPropertiesByProjectid";
		LOG.logFinerEntering(methodName);

		List<PropertyKeyDataObject> activeObjects = filterActivePropertyKeyDataObjects(getProjectPropertiesByProjectId(pProjectId));
		
		LOG.logFinerExiting(methodName, activeObjects);
		return(activeObjects);
	}
	
	private List<PropertyKeyDBRow> getPropertyKeyDBRowsForProjectId( Long pProjectId ) throws SQLException {
		
		FlexDBQueryCriteria criteria = PropertyKeyTableDef.singleton().createQueryCriteria();
		criteria.andEqual(PropertyKeyDBRow.PROJECTID_INDEX, pProjectId);
		List<PropertyKeyDBRow> propertyKeyDBRows = PropertyKeyTableDef.singleton().selectAll(getTransaction(), criteria);
		
		return propertyKeyDBRows;
	}
	
	
	private List<ProjectWorkflowDetailsQueryResultRow> getActiveProjectWorkflowDetailRows( Long pProjectId ) throws SQLException {
		
		ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();	
		FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
		criteria.andIN(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");
		
		// The -1 passed to selectAll is also used in
		// getInstancePropertyKeyDefinitionsForInstanceId.
		return projectWorkflowDetailQuery.selectAll(getTransaction(), -1);
	}	
	
	/**
	 * Include only Active Property Key Definitions from active property sets of the instance
	 */
	private List <InstancePropertyKeyDefinitionQueryResultRow> getInstancePropertyKeyDefinitionsForInstanceId(Long pInstanceId) throws SQLException {
		InstancePropertyKeyDefinitionQuery instancePropertykeyDefinitionQuery = new InstancePropertyKeyDefinitionQuery();
		FlexDBQueryCriteria criteria = instancePropertykeyDefinitionQuery.createQueryCriteria();
		criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.INSTANCEID_INDEX, pInstanceId);
		criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYSETISACTIVE_INDEX, "Y");
		criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYKEYDEFISACTIVE_INDEX, "Y");
		return instancePropertykeyDefinitionQuery.selectAll(getTransaction(), -1);
	}

	
	private List<PropertyKeyDBRow> filterPropertyKeyDBRowsForDefinitionId(List<PropertyKeyDBRow> pDBRows, Long pDefinitionId) throws SQLException{
		List<PropertyKeyDBRow> list = new ArrayList<PropertyKeyDBRow>();
		for(PropertyKeyDBRow row : pDBRows) {
			// getPropertyDefinitionId() must not be null here, or equals will throw.
			if(row.getPropertyDefinitionId().equals(pDefinitionId)) {
				list.add(row);
			}
		}
		return list;
	}
	
	/**
	 * Only keys with a project id count. An ENVINST definition is always an override. A PROJECT
	 * definition is an override only when an environment or instance is set. For example, a
	 * PROJECT key with environment 5 is an override, while the same key with neither is the
	 * project default.
	 */
	private boolean isProjectPropertyOverride(PropertyKeyDataObject pPropertyKeyDataObject) throws SQLException {

		// Lookup of definition anyway to check state
		PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(pPropertyKeyDataObject.getPropertyDefinitionId());
		
		if (pPropertyKeyDataObject.getProjectId() != null) {
			if ("ENVINST".equals(definition.getPropertyScope())) {
				return(Boolean.TRUE); // Always has both, so active always, etc.
			}
			if ("PROJECT".equals(definition.getPropertyScope())) {
				if ((pPropertyKeyDataObject.getEnvironmentId() != null) || (pPropertyKeyDataObject.getInstanceId() != null)) {
					// Has either instance or env - overriden
					return(Boolean.TRUE);
				}
			}
		}
		return(Boolean.FALSE);
	}
}
