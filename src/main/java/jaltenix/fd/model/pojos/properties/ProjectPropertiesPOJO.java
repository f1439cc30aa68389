/*
 * Gathers a project's property data along with several lookup structures: the project's instances
 * and environments keyed by id, instance-based property definitions keyed by key name, and the set
 * of workflow-based key names. The add methods fill the maps, and getWorkflowBasedProperties reads
 * the key set to select items from the property list. The remaining methods sort, filter, look up
 * and remove items in that list as the instance and environment holders do.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectPropertiesPOJO extends BasePOJO {
	private static final long serialVersionUID = 8676814945295778012L;
	private List<PropertyDataPOJO> mProperties = new ArrayList<>();
	/**
	 * Keyed by instance id; adding an instance with an existing id replaces the earlier one.
	 */
	private Map<Long, InstanceDetails> mProjectInstances = new HashMap<>();
	private Map<Long, EnvironmentDetails> mProjectEnvironments = new HashMap<>();
	/**
	 * Keyed by property key name, so a second definition with the same name overwrites the first.
	 */
	private Map<String, PropertyDefinitionPOJO> mInstanceBasedPropertyDefinitions = new HashMap<>();
	/**
	 * setWorkflowBasedPropertyKeys replaces this set rather than merging into it.
	 */
	private Set<String> mWorkflowBasedPropertyKeys = new HashSet<>();

	public void setWorkflowBasedPropertyKeys(Set<String> pWorkflowBasedPropertyKeys) {
		mWorkflowBasedPropertyKeys = pWorkflowBasedPropertyKeys;
	}

	public Set<String> getWorkflowBasedPropertyKeys() {
		return mWorkflowBasedPropertyKeys;
	}

	public Map<Long, InstanceDetails> getProjectInstances() {
		return mProjectInstances;
	}

	public Map<Long, EnvironmentDetails> getProjectEnvironments() {
		return mProjectEnvironments;
	}

	public Map<String, PropertyDefinitionPOJO> getInstanceBasedPropertyDefinitions() {
		return mInstanceBasedPropertyDefinitions;
	}

	public void addProjectEnvironment(EnvironmentDetails pEnvironment) {
		mProjectEnvironments.put(pEnvironment.getEnvironmentID(), pEnvironment);
	}

	public void addProjectInstance(InstanceDetails pInstance) {
		mProjectInstances.put(pInstance.getInstanceID(), pInstance);
	}

	public void addInstanceBasedPropertyDefinition(PropertyDefinitionPOJO pDefinition) {
		mInstanceBasedPropertyDefinitions.put(pDefinition.getPropertyKeyName(), pDefinition);
	}

	public List<PropertyDataPOJO> getProperties() {
		return mProperties;
	}

	public List<PropertyDataPOJO> getWorkflowBasedProperties() {
		List<PropertyDataPOJO> p = new ArrayList<>();
		for (PropertyDataPOJO key : mProperties) {
			// An item qualifies if its key name is in the workflow key set or it reports a project
			// property override. For example, with keys {A}, an item for key B is kept only when
			// it is an override.
			if (mWorkflowBasedPropertyKeys.contains(key.getPropertyKeyName()) || key.isProjectPropertyOverride()) {
				p.add(key);
			}
		}
		return p;
	}

	public void sortProperties() {
		Collections.sort(mProperties, new PropertyComparator());
	}

	public List<PropertyDataPOJO> getActiveProperties() {
		List<PropertyDataPOJO> p = new ArrayList<>();
		for (PropertyDataPOJO prop : mProperties) {
			if ("Y".equals(prop.getIsActive())) {
				p.add(prop);
			}
		}
		return p;
	}

	public List<PropertyDataPOJO> getPropertiesForDefinitionId(Long pDefId) {
		List<PropertyDataPOJO> list = new ArrayList<>();

		for (PropertyDataPOJO p : mProperties) {
			if (p.getKeyDefinition().getPropertyKeyDefinitionId().equals(pDefId)) {
				list.add(p);
			}
		}
		return list;
	}

	/** Returns the corresponding property data object, which should be the shared object under the project. */
	public PropertyDataPOJO getProjectPropertyForKeyName(String pKeyName) {
		PropertyDataPOJO projectProperty = null;

		for (PropertyDataPOJO p : mProperties) {
			// Unlike the other holders, this checks the environment and instance ids for null. It
			// returns the first such item with the matching key name, or null.
			if (p.getEnvironmentId() == null && p.getInstanceId() == null && p.getKeyDefinition().getPropertyKeyName().equals(pKeyName)) {
				projectProperty = p;
				break;
			}
		}
		return projectProperty;
	}

	public PropertyDataPOJO getForPropertyId(Long pPropertyId) {
		for (PropertyDataPOJO p : mProperties) {
			if (p.getPropertyId().equals(pPropertyId)) {
				return p;
			}
		}
		return null;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName() + "@");
		sb.append(System.identityHashCode(this));
		sb.append(" properties count ");
		sb.append(mProperties.size());

		return sb.toString();
	}

	/** Remove this property from the collection. */
	public void remove(PropertyDataPOJO pProperty) {
		// New items leave the list; saved ones remain and are passed to inactivate().
		if (pProperty.isNew()) {
			mProperties.remove(pProperty);
		} else {
			pProperty.inactivate();
		}
	}

	/** Returns true if any of the contained data items are new. */
	public boolean hasNewPropertyData() {
		// Returns on the first new item, so it is false for an empty list.
		for (PropertyDataPOJO p : mProperties) {
			if (p.isNew()) {
				return true;
			}
		}
		return false;
	}
}
