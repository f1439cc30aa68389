/*
 * Typed row for the account code usage query: the constructor sizes the inherited mValues array to
 * the seven enum constants, and each getter reads one slot by its enum-derived index and casts it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class AccountCodeUsageQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * attributeIndex is the enum ordinal, so the indices run from 0 for PropertyValueSmall to 6
	 * for PropertyKeyName, matching the column order in initStructure.
	 */
	public static final int PROPERTYVALUESMALL_INDEX = AccountCodeUsageQuery.AttributesEnum.PropertyValueSmall.attributeIndex();
	/**
	 * The name constants equal the enum constant names, the same strings passed as attribute names
	 * when the columns are selected.
	 */
	public static final String PROPERTYVALUESMALL_NAME = AccountCodeUsageQuery.AttributesEnum.PropertyValueSmall.name();

	public static final int PROPERTYVALUELARGE_INDEX = AccountCodeUsageQuery.AttributesEnum.PropertyValueLarge.attributeIndex();
	public static final String PROPERTYVALUELARGE_NAME = AccountCodeUsageQuery.AttributesEnum.PropertyValueLarge.name();

	public static final int ENVIRONMENTNAME_INDEX = AccountCodeUsageQuery.AttributesEnum.EnvironmentName.attributeIndex();
	public static final String ENVIRONMENTNAME_NAME = AccountCodeUsageQuery.AttributesEnum.EnvironmentName.name();

	public static final int INSTANCENAME_INDEX = AccountCodeUsageQuery.AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = AccountCodeUsageQuery.AttributesEnum.InstanceName.name();

	public static final int PROJECTID_INDEX = AccountCodeUsageQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = AccountCodeUsageQuery.AttributesEnum.ProjectId.name();

	public static final int PROJECTNAME_INDEX = AccountCodeUsageQuery.AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = AccountCodeUsageQuery.AttributesEnum.ProjectName.name();

	public static final int PROPERTYKEYNAME_INDEX = AccountCodeUsageQuery.AttributesEnum.PropertyKeyName.attributeIndex();
	public static final String PROPERTYKEYNAME_NAME = AccountCodeUsageQuery.AttributesEnum.PropertyKeyName.name();

	
	public AccountCodeUsageQueryResultRow() {
		// Seven slots, indices 0 to 6; a new enum constant adds a slot here without edits.
		mValues = new Serializable[AccountCodeUsageQuery.AttributesEnum.values().length];
	}

	public String getPropertyValueSmall() {
		return (String)getAttributeValue(PROPERTYVALUESMALL_INDEX);
	}
	
	public String getPropertyValueLarge() {
		// The cast needs a String in slot 1 even though the column is a CLOB; any other type
		// throws ClassCastException.
		return (String)getAttributeValue(PROPERTYVALUELARGE_INDEX);
	}
	
	public String getEnvironmentName() {
		return (String)getAttributeValue(ENVIRONMENTNAME_INDEX);
	}
	
	public String getInstanceName() {
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}
	
	public Long getProjectId() {
		// Slot 4 must hold a Long for this cast; a null slot comes back as null.
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	
	public String getProjectName() {
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}
	
	public String getPropertyKeyName() {
		return (String)getAttributeValue(PROPERTYKEYNAME_INDEX);
	}
	
}
