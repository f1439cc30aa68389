/*
 * Pairs a property key definition with the list of work item type codes it applies to. Both are
 * set and returned as given, and the list is not copied or defaulted, so it may be null.
 */
package jaltenix.fd.model2.pojo;

import java.util.List;

public class FlxWorkItemFieldDataObject extends FlexDataObject {
	private static final long serialVersionUID = -3585346903937567922L;
	private PropertyKeyDefinitionDataObject mPropertyKeyDefinition;
	/**
	 * Codes are plain strings, matching the code values held by the work item type objects.
	 */
	private List<String> mFlxWorkItemTypeCodes;

	public void setPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPropertyKeyDefinition) {
		mPropertyKeyDefinition = pPropertyKeyDefinition;
	}

	public PropertyKeyDefinitionDataObject getPropertyKeyDefinition() {
		return mPropertyKeyDefinition;
	}

	public void setFlxWorkItemTypeCodes(List<String> pFlxWorkItemTypeCodes) {
		mFlxWorkItemTypeCodes = pFlxWorkItemTypeCodes;
	}

	public List<String> getFlxWorkItemTypeCodes() {
		return mFlxWorkItemTypeCodes;
	}

	
	
}
