/*
 * Wraps a list of property data items. It provides in-place sorting, an active-only copy and
 * linear lookups by definition id, key name and property id. Removal drops new items but only
 * inactivates existing ones.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstancePropertiesPOJO extends BasePOJO {
	private static final long serialVersionUID = -2738968638167124188L;
	private List<PropertyDataPOJO> mProperties = new ArrayList<>();

	public void sortProperties() {
		Collections.sort(mProperties, new PropertyComparator());
	}

	public List<PropertyDataPOJO> getProperties() {
		return mProperties;
	}

	/**
	 * Replaces the list reference, so later sorting and removal act on the caller's list.
	 */
	public void setProperties(List<PropertyDataPOJO> pProperties) {
		mProperties = pProperties;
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
			// Compares definition ids with equals, so a null pDefId matches nothing; every match
			// is kept in list order.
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
			// Returns the first item lacking both environment and project ids whose key name
			// matches, or null.
			if (p.getEnvironmentId() == null && p.getProjectId() == null && p.getKeyDefinition().getPropertyKeyName().equals(pKeyName)) {
				projectProperty = p;
				break;
			}
		}
		return projectProperty;
	}

	public PropertyDataPOJO getForPropertyId(Long pPropertyId) {
		for (PropertyDataPOJO p : mProperties) {
			// Stops at the first matching id; the method returns null when none match.
			if (p.getPropertyId().equals(pPropertyId)) {
				return p;
			}
		}
		return null;
	}

	public String toString() {
		// Yields, for example, "InstancePropertiesPOJO@12345 properties count 3", using the
		// identity hash rather than hashCode.
		StringBuilder sb = new StringBuilder(getClass().getSimpleName() + "@");
		sb.append(System.identityHashCode(this));
		sb.append(" properties count ");
		sb.append(mProperties.size());

		return sb.toString();
	}

	/** Remove this property from the collection. */
	public void remove(PropertyDataPOJO pProperty) {
		if (pProperty.isNew()) {
			mProperties.remove(pProperty);
		} else {
			pProperty.inactivate();
		}
	}
}
