// Stand-in for the outside Salesforce client library: the sub component rules of each metadata type.
package jaltenix.ffi.salesforce.v2.subcomponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the sub component helper of a project object type code (PROFILE, PERMISSION_SET,
 * CUSTOM_OBJECT, CUSTOM_LABELS, WORKFLOW, SHARING_RULES), or null for a type without sub components.
 */
public final class SubComponentsFactory {

	/** {element, sub component type, key element...} of profiles and permission sets */
	private static final String[][] PERMISSIONS = {
			{ "applicationVisibilities", "ApplicationVisibility", "application" },
			{ "classAccesses", "ClassAccess", "apexClass" },
			{ "customMetadataTypeAccesses", "CustomMetadataTypeAccess", "name" },
			{ "customPermissions", "CustomPermission", "name" },
			{ "customSettingAccesses", "CustomSettingAccess", "name" },
			{ "externalDataSourceAccesses", "ExternalDataSourceAccess", "externalDataSource" },
			{ "fieldPermissions", "FieldPermission", "field" },
			{ "flowAccesses", "FlowAccess", "flow" },
			{ "layoutAssignments", "LayoutAssignment", "layout", "recordType" },
			{ "objectPermissions", "ObjectPermission", "object" },
			{ "pageAccesses", "PageAccess", "apexPage" },
			{ "recordTypeVisibilities", "RecordTypeVisibility", "recordType" },
			{ "tabSettings", "TabSetting", "tab" },
			{ "tabVisibilities", "TabVisibility", "tab" },
			{ "userPermissions", "UserPermission", "name" } };

	private static final Map<String, SubComponentSplitHelper> sHelpers = new HashMap<>();

	static {
		sHelpers.put("PROFILE", new SubComponentSplitHelper("Profile", PERMISSIONS));
		sHelpers.put("PERMISSION_SET", new SubComponentSplitHelper("PermissionSet", PERMISSIONS));
		sHelpers.put("CUSTOM_OBJECT", new SubComponentSplitHelper("CustomObject", new String[][] {
				{ "businessProcesses", "BusinessProcess", "fullName" },
				{ "compactLayouts", "CompactLayout", "fullName" },
				{ "fieldSets", "FieldSet", "fullName" },
				{ "fields", "CustomField", "fullName" },
				{ "indexes", "Index", "fullName" },
				{ "listViews", "ListView", "fullName" },
				{ "recordTypes", "RecordType", "fullName" },
				{ "sharingReasons", "SharingReason", "fullName" },
				{ "validationRules", "ValidationRule", "fullName" },
				{ "webLinks", "WebLink", "fullName" } }));
		sHelpers.put("CUSTOM_LABELS", new SubComponentSplitHelper("CustomLabels", new String[][] {
				{ "labels", "CustomLabel", "fullName" } }));
		sHelpers.put("WORKFLOW", new SubComponentSplitHelper("Workflow", new String[][] {
				{ "alerts", "WorkflowAlert", "fullName" },
				{ "fieldUpdates", "WorkflowFieldUpdate", "fullName" },
				{ "outboundMessages", "WorkflowOutboundMessage", "fullName" },
				{ "rules", "WorkflowRule", "fullName" },
				{ "tasks", "WorkflowTask", "fullName" } }));
		sHelpers.put("SHARING_RULES", new SubComponentSplitHelper("SharingRules", new String[][] {
				{ "sharingCriteriaRules", "SharingCriteriaRule", "fullName" },
				{ "sharingGuestRules", "SharingGuestRule", "fullName" },
				{ "sharingOwnerRules", "SharingOwnerRule", "fullName" } }));
	}

	private SubComponentsFactory() {
	}

	public static SubComponentSplitHelper getSubComponentHelper(String pObjectTypeCode) {
		return pObjectTypeCode == null ? null : sHelpers.get(pObjectTypeCode);
	}
}
