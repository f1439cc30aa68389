/*
 * Holds a mutable list of property data items. It offers in-place ordering, active-only views,
 * linear lookups by definition id, key name and property id, and removal. Removal depends on
 * whether an item is new: new items leave the list, while saved ones stay and are inactivated.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnvironmentInstancePropertiesPOJO extends BasePOJO {
	private static final long serialVersionUID = 6363320934642564745L;
	private List<PropertyDataPOJO> mProperties = new ArrayList<>();

	public List<PropertyDataPOJO> getProperties() {
		return mProperties;
	}
	
	/**
	 * Sorts in place with PropertyComparator: non-custom keys first, then by sort group, sort
	 * number and display name.
	 */
	public void sortProperties() {
		Collections.sort(mProperties, new PropertyComparator());
	}

	public List<PropertyDataPOJO> getActiveProperties() {
		List<PropertyDataPOJO> p = new ArrayList<>();
		for (PropertyDataPOJO prop : mProperties) {
			// Active means the flag string is exactly "Y". The result is a new list, so removing
			// from it leaves the stored list intact.
			if ("Y".equals(prop.getIsActive())) {
				p.add(prop);
			}
		}
		return p;
	}

	public int getActivePropertiesCount() {
		int count = 0;
		for (PropertyDataPOJO prop:mProperties ) {
			if ( prop.isActive()) {
				count++;
			}
		}
		return count;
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
			// The first item with neither an environment id nor a project id and a matching key
			// name wins; the result is null when none match.
			if (p.getEnvironmentId() == null && p.getProjectId() == null && p.getKeyDefinition().getPropertyKeyName().equals(pKeyName)) {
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
		// New items are dropped outright; existing ones stay in the list and are only marked
		// through inactivate().
		if (pProperty.isNew()) {
			mProperties.remove(pProperty);
		} else {
			pProperty.inactivate();
		}
	}

	/** Returns true if any of the contained data items are new. */
	public boolean hasNewPropertyData() {
		// Returns on the first new item, so an empty list gives false.
		for (PropertyDataPOJO p : mProperties) {
			if (p.isNew()) {
				return true;
			}
		}
		return false;
	}

}
