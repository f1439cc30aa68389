// Stand-in for the outside Salesforce client library: constants (file states of a compare and the
// metadata types that project object type codes stand for).
package jaltenix.ffi.salesforce;

/**
 * Constants of the Salesforce client: the states of a compared file and the metadata types. A type
 * constant's name is the project object type code (the upper snake case of its Metadata API name).
 */
public final class SalesforceConstants {

	private SalesforceConstants() {
	}

	/** State of a file in the target (Salesforce) compared with the source (project or other org). */
	public enum FILE_STATES_ENUM {
		NEW, MODIFIED, DELETED
	}

	/**
	 * The metadata types: Metadata API name, folder in a retrieved package and file suffix (null for
	 * bundle types stored as a folder per member, and for DATA files).
	 */
	public enum SALESFORCE_TYPE_ENUM {
		APEX_CLASS("ApexClass", "classes", "cls"),
		APEX_TRIGGER("ApexTrigger", "triggers", "trigger"),
		APEX_PAGE("ApexPage", "pages", "page"),
		APEX_COMPONENT("ApexComponent", "components", "component"),
		AURA_DEFINITION_BUNDLE("AuraDefinitionBundle", "aura", null),
		LIGHTNING_COMPONENT_BUNDLE("LightningComponentBundle", "lwc", null),
		STATIC_RESOURCE("StaticResource", "staticresources", "resource"),
		CUSTOM_OBJECT("CustomObject", "objects", "object"),
		CUSTOM_LABELS("CustomLabels", "labels", "labels"),
		CUSTOM_TAB("CustomTab", "tabs", "tab"),
		CUSTOM_APPLICATION("CustomApplication", "applications", "app"),
		CUSTOM_METADATA("CustomMetadata", "customMetadata", "md"),
		CUSTOM_PERMISSION("CustomPermission", "customPermissions", "customPermission"),
		CUSTOM_OBJECT_TRANSLATION("CustomObjectTranslation", "objectTranslations", "objectTranslation"),
		CUSTOM_SITE("CustomSite", "sites", "site"),
		LAYOUT("Layout", "layouts", "layout"),
		FLEXI_PAGE("FlexiPage", "flexipages", "flexipage"),
		FLOW("Flow", "flows", "flow"),
		PROFILE("Profile", "profiles", "profile"),
		PERMISSION_SET("PermissionSet", "permissionsets", "permissionset"),
		PERMISSION_SET_GROUP("PermissionSetGroup", "permissionsetgroups", "permissionsetgroup"),
		WORKFLOW("Workflow", "workflows", "workflow"),
		SHARING_RULES("SharingRules", "sharingRules", "sharingRules"),
		ASSIGNMENT_RULES("AssignmentRules", "assignmentRules", "assignmentRules"),
		AUTO_RESPONSE_RULES("AutoResponseRules", "autoResponseRules", "autoResponseRules"),
		ESCALATION_RULES("EscalationRules", "escalationRules", "escalationRules"),
		APPROVAL_PROCESS("ApprovalProcess", "approvalProcesses", "approvalProcess"),
		MATCHING_RULES("MatchingRules", "matchingRules", "matchingRule"),
		DUPLICATE_RULE("DuplicateRule", "duplicateRules", "duplicateRule"),
		REPORT("Report", "reports", "report"),
		REPORT_TYPE("ReportType", "reportTypes", "reportType"),
		DASHBOARD("Dashboard", "dashboards", "dashboard"),
		DOCUMENT("Document", "documents", null),
		EMAIL_TEMPLATE("EmailTemplate", "email", "email"),
		REMOTE_SITE_SETTING("RemoteSiteSetting", "remoteSiteSettings", "remoteSite"),
		NAMED_CREDENTIAL("NamedCredential", "namedCredentials", "namedCredential"),
		CONNECTED_APP("ConnectedApp", "connectedApps", "connectedApp"),
		QUICK_ACTION("QuickAction", "quickActions", "quickAction"),
		GLOBAL_VALUE_SET("GlobalValueSet", "globalValueSets", "globalValueSet"),
		STANDARD_VALUE_SET("StandardValueSet", "standardValueSets", "standardValueSet"),
		ROLE("Role", "roles", "role"),
		GROUP("Group", "groups", "group"),
		QUEUE("Queue", "queues", "queue"),
		TRANSLATIONS("Translations", "translations", "translation"),
		LIGHTNING_MESSAGE_CHANNEL("LightningMessageChannel", "messageChannels", "messageChannel"),
		SETTINGS("Settings", "settings", "settings"),
		DATA("Data", "data", null);

		private final String mSoapName;
		private final String mDirectoryName;
		private final String mSuffix;

		SALESFORCE_TYPE_ENUM(String pSoapName, String pDirectoryName, String pSuffix) {
			mSoapName = pSoapName;
			mDirectoryName = pDirectoryName;
			mSuffix = pSuffix;
		}

		/** The Metadata API name, e.g. "ApexClass". */
		public String getSoapName() {
			return mSoapName;
		}

		/** The folder of the type in a retrieved package, e.g. "classes". */
		public String getDirectoryName() {
			return mDirectoryName;
		}

		/** The file suffix without dot, e.g. "cls"; null for folder bundles and DATA. */
		public String getSuffix() {
			return mSuffix;
		}
	}
}
