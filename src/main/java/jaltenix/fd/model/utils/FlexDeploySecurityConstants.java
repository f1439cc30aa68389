/*
 * Defines the securable object types and permission actions, each with a display label, and builds
 * from them once, when the class is initialised, the permission metadata that says which actions
 * can be granted on which object type. The SEC_ string constants hold enum names and are declared
 * ahead of the static block, which reads them to key each SecurityPermissionMetadata entry. The
 * block fills a private list of global permissions and a private map of folder and project
 * permissions. It then indexes the list by object type and publishes all three collections only
 * through unmodifiable views. Release permissions take their action names and labels from
 * ReleaseSecurityActionType, while every other entry uses SecurityActionType.
 */
package jaltenix.fd.model.utils;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members: three nested enums, String constants derived from them, and the
 * permission collections built by the static initialiser. Every public value is fixed once class
 * initialisation ends.
 */
public class FlexDeploySecurityConstants {

	/**
	 * Kinds of objects that permissions can be attached to. Each constant gives its own getLabel
	 * body, so adding a constant without one fails to compile. The constant name, not the label,
	 * is the key used in the permission maps below.
	 */
	public enum SecurityObjectType {
		
		/**
		 * Each label is display text only. Lookups go through name(), so a label can change
		 * without breaking the keys stored by the static block.
		 */
		PROJECT {
			@Override
			public String getLabel() {
				return "Project";
			}
		},
		PACKAGE {
			@Override
			public String getLabel() {
				return "Package";
			}
		},
		FOLDER {
			@Override
			public String getLabel() {
				return "Folder";
			}
		},
		WORKFLOW {
			@Override
			public String getLabel() {
				return "Workflow";
			}

			// Overrides the default of false. Across all constants, exactly nine return true:
			// WORKFLOW, ENDPOINT, USER, GROUP, CREDENTIALSTORE, CREDENTIAL, OBJECTTYPE,
			// INTEGRATION_INSTANCE and INTEGRATION_PROVIDER.
			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		ENVIRONMENT {
			@Override
			public String getLabel() {
				return "Environment";
			}
		},
		TARGET_GROUP {
			@Override
			public String getLabel() {
				return "Target Group";
			}
		},
		TARGET {
			@Override
			public String getLabel() {
				return "Target";
			}
		},
		PLUGIN {
			@Override
			public String getLabel() {
				return "Plugin";
			}
		},
		PROPERTYSET {
			@Override
			public String getLabel() {
				return "Property Set";
			}
		},
		ENDPOINT {
			@Override
			public String getLabel() {
				return "Endpoint";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		REPORT {
			@Override
			public String getLabel() {
				return "Report";
			}
		},
		/**
		 * The label differs from the constant name. WINDOW displays as "Scheduled Window Setup",
		 * and APPROVAL and NOTIFICATION likewise carry a "Setup" suffix in their labels, so search
		 * by name() rather than by label.
		 */
		WINDOW {
			@Override
			public String getLabel() {
				return "Scheduled Window Setup";
			}
		},
		APPROVAL {
			@Override
			public String getLabel() {
				return "Approval Setup";
			}
		},
		USER {
			@Override
			public String getLabel() {
				return "User";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		GROUP {
			@Override
			public String getLabel() {
				return "Group";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		NOTIFICATION {
			@Override
			public String getLabel() {
				return "Notification Setup";
			}
		},
		APPROVALTASK {
			@Override
			public String getLabel() {
				return "Approval Task";
			}
		},
		SCHEDULEDTASK {
			@Override
			public String getLabel() {
				return "Scheduled Task";
			}
		},
		
		SYSTEMSETTINGS {
			@Override
			public String getLabel() {
				return "System Settings";
			}
		},		
		/**
		 * Like PACKAGE, TARGET, PROPERTYSET and several others, this type gets no entry from the
		 * static block, so looking it up in GLOBAL_PERMISSIONS_MAP returns null.
		 */
		REGISTER {
			@Override
			public String getLabel() {
				return "Registration";
			}
		},		
		REALM {
			@Override
			public String getLabel() {
				return "Realm";
			}
		},
		DEFAULTS {
			@Override 
			public String getLabel() {
				return "Defaults";
			}
		},
		FLEXFIELDS {
			@Override
			public String getLabel() {
				return "Flexfields";
			}
		},
		TEMPLATE {
			@Override
			public String getLabel() {
				return "Template";
			}
		},
		RESOURCETYPES {
			@Override
			public String getLabel() {
				return "Resource Type";
			}
		},
		RELEASE {
			@Override
			public String getLabel() {
				return "Release";
			}
		},
		PIPELINE {
			@Override
			public String getLabel() {
				return "Pipeline";
			}
		},
		PATCH {
			@Override
			public String getLabel() {
				return "Patch";
			}
		},
		ADMINOPERATIONS {
			@Override
			public String getLabel() {
				return "Admin Operations";
			}
		},
		CREDENTIALSTORE {
			@Override
			public String getLabel() {
				return "Credential Store";
			}
			
			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		CREDENTIALSTOREPROVIDER {
			@Override
			public String getLabel() {
				return "Credential Store Provider";
			}
		},
		CREDENTIAL {
			@Override
			public String getLabel() {
				return "Credential";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		WEBHOOKPROVIDER {
			@Override
			public String getLabel() {
				return "Webhook Provider";
			}
		},
		WEBHOOKFUNCTION {
			@Override
			public String getLabel() {
				return "Webhook Function";
			}
		},
		WEBHOOKMESSAGE {
			@Override
			public String getLabel() {
				return "Webhook Message";
			}
		},
		/**
		 * The constant name and the label differ here. EVENTLISTENER is shown as "Webhook
		 * Listener", and the matching String constant is named SEC_OBJECT_TYPE_WEBHOOKLISTENER
		 * while still holding "EVENTLISTENER".
		 */
		EVENTLISTENER {
			@Override
			public String getLabel() {
				return "Webhook Listener";
			}
		},
		/**
		 * OBJECTTYPE is labelled "File Type". Its permission entry in the static block describes
		 * file types used by package-based projects.
		 */
		OBJECTTYPE {
			@Override
			public String getLabel() {
				return "File Type";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		CONTAINERS {
			@Override
			public String getLabel() {
				return "Monitor Containers";
			}
		},
		NOTIFICATIONTEMPLATES {
			@Override
			public String getLabel() {
				return "Notification Templates";
			}
		},
		PROPERTYKEYDEFINITION {
			@Override
			public String getLabel() {
				return "Property Key Definition";
			}
		},
		TAG {
			@Override
			public String getLabel() {
				return "Tag";
			}
		},
		DASHBOARD {
			@Override
			public String getLabel() {
				return "Dashboard";
			}
		},
		WORK_ITEM {
			@Override
			public String getLabel() {
				return "Work Item";
			}
		},
		INTEGRATION_INSTANCE {
			@Override
			public String getLabel() {
				return "Integration Instance";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		INTEGRATION_PROVIDER {
			@Override
			public String getLabel() {
				return "Integration Provider";
			}

			@Override
			public boolean isGraphqlReadAllowed() {
				return true;
			}
		},
		BLACKOUT_WINDOW {
			@Override
			public String getLabel() {
				return "Blackout Window";
			}
		};

		/**
		 * Declared abstract so that each constant must provide its own label in its constant body.
		 */
		public abstract String getLabel();

		/**
		 * This is the default for every constant that does not override it. A new constant is
		 * therefore excluded from GraphQL reads unless it overrides this method to return true.
		 */
		public boolean isGraphqlReadAllowed() { return false; }

		/**
		 * Builds a constant name by appending "ACCOUNT" to the argument; for example, "X" is
		 * looked up as "XACCOUNT". Enum valueOf throws IllegalArgumentException when no constant
		 * has exactly that name, so callers get an exception rather than null.
		 */
		@Deprecated
		public static SecurityObjectType getAccountValue(String pAccountType) {
			return valueOf(pAccountType + "ACCOUNT");
		}

		/**
		 * Unlike valueOf, this returns null for an unknown name instead of throwing. A null
		 * argument also yields null, because name().equals(null) is false for every constant.
		 */
		public static SecurityObjectType getInstance(String pType) {
			// Linear, case-sensitive scan over all constants. "project" does not match PROJECT;
			// only the exact upper-case name does.
			for (SecurityObjectType t : values()) {
				if (t.name().equals(pType)) {
					return t;
				}
			}
			return null;
		}
	}
	
	/**
	 * Actions that can be granted on an object type. The static block stores each action's name()
	 * in SecurityActionTypeMetadata and usually uses getLabel() as the display text, but it often
	 * passes a more specific label for a particular object type.
	 */
	public enum SecurityActionType {
		PAGEVIEW {
			@Override
			public String getLabel() {
				return "Pageview";
			}
		},
		READ {
			@Override
			public String getLabel() {
				return "Read";
			}
		},
		CREATE {
			@Override
			public String getLabel() {
				return "Create";
			}
		},
		/**
		 * The default label reads "Create / Update" because UPDATE also covers creation for most
		 * object types. Entries that need different wording, such as "Create / Update / Delete" or
		 * "Update", pass their own label in the static block.
		 */
		UPDATE {
			@Override
			public String getLabel() {
				return "Create / Update";
			}
		},
		DELETE {
			@Override
			public String getLabel() {
				return "Delete";
			}
		},
		EXECUTE {
			@Override
			public String getLabel() {
				return "Execute";
			}
		},
		UPLOAD {
			@Override
			public String getLabel() {
				return "Upload";
			}
		},
		VIEWLOGS {
			@Override
			public String getLabel() {
				return "View Logs";
			}
		},
		VIEWCONTENT {
			@Override
			public String getLabel() {
				return "View Content";
			}
		},
		ADMINISTER {
			@Override
			public String getLabel() {
				return "Administer";
			}
		},
		/**
		 * COMMENT and ADMINISTRATION are used by the static block only in the Work Item
		 * permissions.
		 */
		COMMENT{
			@Override
			public String getLabel() { return "Comment"; }
		},
		CONFIGURE {

			@Override
			public String getLabel() {
				return "Configure";
			}
		},
		CONFIGUREFILES {

			@Override
			public String getLabel() {
				return "Configure Files";
			}
		},
		INACTIVATEMISSINGFILES {

			@Override
			public String getLabel() { return "Inactivate Missing Files"; }
		},
		DEPLOY {
			@Override
			public String getLabel() { return "Deploy";}
		},
		CONFIGURECOMMANDS {
			@Override
			public String getLabel() {
				return "Configure Commands";
			}
		},
		CREATESNAPSHOT {
			@Override
			public String getLabel() { return "Create Snapshot";}
		},
		/**
		 * These four constants share their names with ReleaseSecurityActionType constants, so both
		 * enums produce the same name() strings. The release entry in the static block reads only
		 * from ReleaseSecurityActionType.
		 */
		CONFIGUREPROJECTLIST {
			@Override
			public String getLabel() {return("Configure Project List");}
		},
		CONFIGUREPIPELINE {
			@Override
			public String getLabel() {
				return("Configure Pipeline");
			}
		},
		MANAGELIFECYCLE {
			@Override
			public String getLabel() {
				return("Manage Lifecycle");
			}
		},
		GRANTPERMISSIONS {
			@Override
			public String getLabel() {
				return("Grant Permissions");
			}
		},
		ADMINISTRATION {
			@Override
			public String getLabel() {
				return("Administration");
			}
		};

		/**
		 * Abstract for the same reason as in SecurityObjectType: a constant without a label body
		 * does not compile.
		 */
		public abstract String getLabel();
	}
	
	/**
	 * These constants are initialised from name() calls, so they are not compile-time constants.
	 * They cannot be used as switch case labels, and they must stay declared above the static
	 * block, which reads them during the same initialisation pass.
	 */
	public static final String SEC_OBJECT_TYPE_PROJECT = SecurityObjectType.PROJECT.name();
	public static final String SEC_OBJECT_TYPE_FOLDER = SecurityObjectType.FOLDER.name();
	public static final String SEC_OBJECT_TYPE_WORKFLOW = SecurityObjectType.WORKFLOW.name();
	public static final String SEC_OBJECT_TYPE_ENVIRONMENT = SecurityObjectType.ENVIRONMENT.name();
	public static final String SEC_OBJECT_TYPE_TARGET_GROUP = SecurityObjectType.TARGET_GROUP.name();
	public static final String SEC_OBJECT_TYPE_TARGET = SecurityObjectType.TARGET.name();
	public static final String SEC_OBJECT_TYPE_PLUGIN = SecurityObjectType.PLUGIN.name();
	public static final String SEC_OBJECT_TYPE_PROPERTYSET = SecurityObjectType.PROPERTYSET.name();
	public static final String SEC_OBJECT_TYPE_ENDPOINT = SecurityObjectType.ENDPOINT.name();
	public static final String SEC_OBJECT_TYPE_REPORT = SecurityObjectType.REPORT.name();
	public static final String SEC_OBJECT_TYPE_WINDOW = SecurityObjectType.WINDOW.name();
	public static final String SEC_OBJECT_TYPE_APPROVAL = SecurityObjectType.APPROVAL.name();
	public static final String SEC_OBJECT_TYPE_NOTIFICATION = SecurityObjectType.NOTIFICATION.name();
	public static final String SEC_OBJECT_TYPE_APPROVALTASK = SecurityObjectType.APPROVALTASK.name();
	public static final String SEC_OBJECT_TYPE_SCHEDULEDTASK = SecurityObjectType.SCHEDULEDTASK.name();
	public static final String SEC_OBJECT_TYPE_USER = SecurityObjectType.USER.name();
	public static final String SEC_OBJECT_TYPE_GROUP = SecurityObjectType.GROUP.name();
	public static final String SEC_OBJECT_TYPE_REALM = SecurityObjectType.REALM.name();
	public static final String SEC_OBJECT_TYPE_DEFAULTS = SecurityObjectType.DEFAULTS.name();
	public static final String SEC_OBJECT_TYPE_FLEXFIELDS = SecurityObjectType.FLEXFIELDS.name();
	/**
	 * The constant name differs from the enum value: this holds "RESOURCETYPES", the plural enum
	 * name.
	 */
	public static final String SEC_OBJECT_TYPE_RESOURCE_TYPE = SecurityObjectType.RESOURCETYPES.name();
	public static final String SEC_OBJECT_TYPE_TEMPLATE = SecurityObjectType.TEMPLATE.name();
	public static final String SEC_OBJECT_TYPE_RELEASE = SecurityObjectType.RELEASE.name();
	public static final String SEC_OBJECT_TYPE_PIPELINE = SecurityObjectType.PIPELINE.name();
	public static final String SEC_OBJECT_TYPE_CREDENTIALSTORE = SecurityObjectType.CREDENTIALSTORE.name();
	public static final String SEC_OBJECT_TYPE_CREDENTIALSTOREPROVIDER = SecurityObjectType.CREDENTIALSTOREPROVIDER.name();
	public static final String SEC_OBJECT_TYPE_CREDENTIAL = SecurityObjectType.CREDENTIAL.name();
	public static final String SEC_OBJECT_TYPE_WEBHOOKFUNCTION = SecurityObjectType.WEBHOOKFUNCTION.name();
	public static final String SEC_OBJECT_TYPE_WEBHOOKPROVIDER = SecurityObjectType.WEBHOOKPROVIDER.name();
	public static final String SEC_OBJECT_TYPE_WEBHOOKMESSAGE = SecurityObjectType.WEBHOOKMESSAGE.name();
	/**
	 * Holds "EVENTLISTENER", not "WEBHOOKLISTENER". It is the key under which the Webhook Listener
	 * permissions are stored.
	 */
	public static final String SEC_OBJECT_TYPE_WEBHOOKLISTENER = SecurityObjectType.EVENTLISTENER.name();
	public static final String SEC_OBJECT_TYPE_OBJECTTYPE = SecurityObjectType.OBJECTTYPE.name();
	public static final String SEC_OBJECT_TYPE_CONTAINERS = SecurityObjectType.CONTAINERS.name();
	public static final String SEC_OBJECT_TYPE_NOTIFICATIONTEMPLATES = SecurityObjectType.NOTIFICATIONTEMPLATES.name();
	public static final String SEC_OBJECT_TYPE_INTEGRATION_INSTANCE = SecurityObjectType.INTEGRATION_INSTANCE.name();
	public static final String SEC_OBJECT_TYPE_INTEGRATION_PROVIDER = SecurityObjectType.INTEGRATION_PROVIDER.name();
	/**
	 * Holds the singular "WORK_ITEM" despite the plural constant name. It keys the Work Item
	 * permission entry.
	 */
	public static final String SEC_OBJECT_TYPE_WORK_ITEMS = SecurityObjectType.WORK_ITEM.name();
	
	/**
	 * Action names as strings, taken from the matching SecurityActionType constants. Only some
	 * actions have a constant here; the rest are used directly through name().
	 */
	public static final String SEC_ACTION_TYPE_READ = SecurityActionType.READ.name();
	public static final String SEC_ACTION_TYPE_CREATE = SecurityActionType.CREATE.name();
	public static final String SEC_ACTION_TYPE_UPDATE = SecurityActionType.UPDATE.name();
	public static final String SEC_ACTION_TYPE_DELETE = SecurityActionType.DELETE.name();
	public static final String SEC_ACTION_TYPE_EXECUTE = SecurityActionType.EXECUTE.name();
	public static final String SEC_ACTION_TYPE_UPLOAD = SecurityActionType.UPLOAD.name();
	public static final String SEC_ACTION_TYPE_VIEW_LOGS = SecurityActionType.VIEWLOGS.name();
	public static final String SEC_ACTION_TYPE_ADMINISTER = SecurityActionType.ADMINISTER.name();
	public static final String SEC_ACTION_TYPE_CONFIGURE = SecurityActionType.CONFIGURE.name();
	public static final String SEC_ACTION_TYPE_CONFIGUREFILES = SecurityActionType.CONFIGUREFILES.name();
	public static final String SEC_ACTION_TYPE_INACTIVATEMISSINGFILES = SecurityActionType.INACTIVATEMISSINGFILES.name();
	public static final String SEC_ACTION_TYPE_DEPLOY = SecurityActionType.DEPLOY.name();
	public static final String SEC_ACTION_TYPE_CONFIGURECOMMANDS = SecurityActionType.CONFIGURECOMMANDS.name();
	public static final String SEC_ACTION_TYPE_CREATESNAPSHOT = SecurityActionType.CREATESNAPSHOT.name();
	
	/**
	 * Working list that the static block appends to, one entry per global object type. Its
	 * insertion order is the order exposed by GLOBAL_PERMISSIONS_LIST. It is initialised at its
	 * declaration, so it exists before the static block runs.
	 */
	private static final List<SecurityPermissionMetadata> sGlobalPermissionsLocalList = new ArrayList<SecurityPermissionMetadata>();
	/**
	 * Working map for the two hierarchical object types, FOLDER and PROJECT, filled by the static
	 * block and then published through FOLDER_OR_PROJECT_PERMISSION_MAP.
	 */
	private static final Map<String, SecurityPermissionMetadata> sFolderOrProjectPermissionLocalMap = new HashMap<String, SecurityPermissionMetadata>();
	
	/**
	 * A blank final field that the static block must assign exactly once. It is built after the
	 * list is complete, so that it indexes every global entry.
	 */
	private static final Map<String, SecurityPermissionMetadata> sGlobalPermissionsLocalMap;
	
	/**
	 * Unmodifiable view over sGlobalPermissionsLocalList that keeps the order in which the static
	 * block added entries. Use it when permissions must be shown in a stable order.
	 */
	public static final List<SecurityPermissionMetadata> GLOBAL_PERMISSIONS_LIST;
	/**
	 * Unmodifiable view keyed by object type name, for example "ENVIRONMENT". It is backed by a
	 * HashMap, so iterating over it does not follow the list order.
	 */
	public static final Map<String, SecurityPermissionMetadata> GLOBAL_PERMISSIONS_MAP;
	/**
	 * Holds only the PROJECT and FOLDER keys. A lookup for any other type returns null.
	 */
	public static final Map<String, SecurityPermissionMetadata> FOLDER_OR_PROJECT_PERMISSION_MAP;
	
	static {
		// Each block below builds the action list for one object type and appends one
		// SecurityPermissionMetadata, made from the type name, the actions and the type's label,
		// to the global list. The list ends up with thirty entries in this order.
		List<SecurityActionTypeMetadata> approvalActions = new ArrayList<>();
		approvalActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Approvals (for Project execution) can be read. Approvals are setup on Folder and applies to all projects under it, unless overridden in folder hierarchy."));
		// The label is given explicitly because this UPDATE grant also covers deletion. The
		// default label, "Create / Update", would not show that.
		approvalActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Approvals (for Project execution) can be created, updated, or deleted."));
		// The object type comes from the SEC_ constant and the display name from getLabel(). Here
		// the label is "Approval Setup", while the key stays "APPROVAL".
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_APPROVAL, approvalActions, SecurityObjectType.APPROVAL.getLabel()));

		List<SecurityActionTypeMetadata> windowActions = new ArrayList<>();
		windowActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Schedule Windows (for Project execution) can be read. Schedule Windows are setup on Folder and applies to all projects under it, unless overridden in folder hierarchy."));
		windowActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Schedule Windows (for Project execution) can be created, updated, or deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WINDOW, windowActions, SecurityObjectType.WINDOW.getLabel()));


		List<SecurityActionTypeMetadata> notificationActions = new ArrayList<>();
		notificationActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Project execution notifications (email) can be read. Notifications are setup on Folder and applies to all projects under it, unless overridden in folder hierarchy."));
		// Notification splits delete into its own DELETE action, so it keeps the default UPDATE
		// label. Approval and Window instead fold delete into UPDATE.
		notificationActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Project execution notifications (email) can be created or updated."));
		notificationActions.add(new SecurityActionTypeMetadata(SecurityActionType.DELETE.name(), SecurityActionType.DELETE.getLabel(), "Project execution notifications (email) can be deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_NOTIFICATION, notificationActions, SecurityObjectType.NOTIFICATION.getLabel()));

		List<SecurityActionTypeMetadata> workflowActions = new ArrayList<>();
		workflowActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Workflow (build, deploy, test, etc.) can be read. This contains execution code for build, deployment, test, etc."));
		workflowActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Workflow (build,deploy, test, etc.) can be created or updated. This contains execution code for build, deployment, test, etc."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WORKFLOW, workflowActions, SecurityObjectType.WORKFLOW.getLabel()));

		List<SecurityActionTypeMetadata> releaseActions = new ArrayList<>();
		// Release actions come from ReleaseSecurityActionType. Their names match the
		// SecurityActionType names, so a stored name such as "UPDATE" reads the same either way,
		// but the labels can differ, for example "Create/Update" here against "Create / Update".
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.READ.name(), ReleaseSecurityActionType.READ.getLabel(), "Release (collection of projects for specific delivery) can be read. Release permissions can be overridden for individual Releases as well."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.UPDATE.name(), ReleaseSecurityActionType.UPDATE.getLabel(), "Release can be created or updated."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.CREATESNAPSHOT.name(), ReleaseSecurityActionType.CREATESNAPSHOT.getLabel(), "Create snapshot is allowed. Create snapshot is process of including build version(s) into a release."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.CONFIGUREPROJECTLIST.name(), ReleaseSecurityActionType.CONFIGUREPROJECTLIST.getLabel(), "Projects and Packages can be added or removed from release."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.CONFIGUREPIPELINE.name(), ReleaseSecurityActionType.CONFIGUREPIPELINE.getLabel(), "Pipeline can be configured on release with this permission. Access to Override members on Teams tab is also controlled by this permission."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.MANAGELIFECYCLE.name(), ReleaseSecurityActionType.MANAGELIFECYCLE.getLabel(), "Release start, pause, end actions are allowed."));
		releaseActions.add(new SecurityActionTypeMetadata(ReleaseSecurityActionType.GRANTPERMISSIONS.name(), ReleaseSecurityActionType.GRANTPERMISSIONS.getLabel(), "Release permissions can be managed for individual releases, otherwise only Admin Group users can configure permissions."));

		// There are seven release actions, the most of any global entry. Several of them, such as
		// MANAGELIFECYCLE and GRANTPERMISSIONS, appear under no other object type.
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_RELEASE, releaseActions, SecurityObjectType.RELEASE.getLabel()));

		List<SecurityActionTypeMetadata> pipelineAction = new ArrayList<>();
		pipelineAction.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Pipeline can be read. Pipeline defines promotion process (deploy, test, approval, schedule, etc.) through various environments."));
		pipelineAction.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.name(), "Pipeline can be created or updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_PIPELINE, pipelineAction, SecurityObjectType.PIPELINE.getLabel()));

		List<SecurityActionTypeMetadata> reportActions = new ArrayList<>();
		// Report is read-only. No other action can be granted on it.
		reportActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Reports (environment, approval, change history, etc.) can be read."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_REPORT, reportActions, SecurityObjectType.REPORT.getLabel()));

		List<SecurityActionTypeMetadata> environmentActions = new ArrayList<>();
		// The trailing boolean is true on the READ and UPDATE actions, whose descriptions say they
		// can be overridden for individual Environments, and false on CREATE, whose description
		// says nothing of overrides.
		environmentActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Environment can be read. Read permission can be overridden for individual Environments as well.", true));
		environmentActions.add(new SecurityActionTypeMetadata(SecurityActionType.CREATE.name(), SecurityActionType.CREATE.getLabel(), "Environment can be created.", false));
		environmentActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update / Delete", "Environment can be updated. Update permission can be overridden for individual Environments as well.", true));

		// This constructor form takes an extra true flag. It is used only for Environment and
		// Target Group among the global entries, and also for Project and Folder below.
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_ENVIRONMENT, environmentActions, SecurityObjectType.ENVIRONMENT.getLabel(), true));

		List<SecurityActionTypeMetadata> instanceActions = new ArrayList<>();
		// This follows the same pattern as Environment: READ and UPDATE carry true because their
		// descriptions mention per-Target-Group overrides, and CREATE carries false.
		instanceActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Target Group can be read. Read permission can be overridden for individual Target Groups as well. Target Group is set of similar technology systems that you will deploy to in various Environments.", true));
		instanceActions.add(new SecurityActionTypeMetadata(SecurityActionType.CREATE.name(), SecurityActionType.CREATE.getLabel(), "Target Group can be created.", false));
		instanceActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update / Delete", "Target Group can be updated, or deleted. Update permission can be overridden for individual Target Groups as well.", true));

		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_TARGET_GROUP, instanceActions, SecurityObjectType.TARGET_GROUP.getLabel(), true));

		List<SecurityActionTypeMetadata> endpointActions = new ArrayList<>();
		endpointActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Endpoint can be read. Endpoint is SSH configuration for connection to target servers(Physical/Virtual, On-Premise/Cloud)."));
		endpointActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Endpoint can be created, updated, or deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_ENDPOINT, endpointActions, SecurityObjectType.ENDPOINT.getLabel()));

		List<SecurityActionTypeMetadata> scheduledTaskActions = new ArrayList<>();
		// Scheduled Task has a single UPDATE action labelled "Update". Its description is about
		// overriding a scheduled task, which lets it run immediately.
		scheduledTaskActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update", "Scheduled task (deployment outside of pipeline waiting for schedule) can be overriden, allowing immediate execution/deployment."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_SCHEDULEDTASK, scheduledTaskActions, SecurityObjectType.SCHEDULEDTASK.getLabel()));

		List<SecurityActionTypeMetadata> pluginActions = new ArrayList<>();
		pluginActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Plugin details can be read."));
		// Plugin has no UPDATE action. Uploading and activating plugins are granted through UPLOAD
		// instead.
		pluginActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPLOAD.name(), SecurityActionType.UPLOAD.getLabel(), "Plugins can be uploaded and activated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_PLUGIN, pluginActions, SecurityObjectType.PLUGIN.getLabel()));

		List<SecurityActionTypeMetadata> defaultsActions = new ArrayList<>();
		defaultsActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Defaults can be read. Defaults allow some customizable defaults when new objects are created in FlexDeploy."));
		defaultsActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update", "Defaults can be updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_DEFAULTS, defaultsActions, SecurityObjectType.DEFAULTS.getLabel()));

		List<SecurityActionTypeMetadata> flexfieldsActions = new ArrayList<>();
		flexfieldsActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "FlexField configurations can be read. FlexFields are custom inputs to build, deploy, or utility workflow requests."));
		flexfieldsActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update", "FlexFields can be configured, i.e. adjust name, logic, visibility, etc."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_FLEXFIELDS, flexfieldsActions, SecurityObjectType.FLEXFIELDS.getLabel()));

		List<SecurityActionTypeMetadata> fileTypeActions = new ArrayList<>();
		fileTypeActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "File Type details (Match script, default scripts, etc.) can be read. File Types apply to specific Package-based projects."));
		fileTypeActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Update", "File Type details can be updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_OBJECTTYPE, fileTypeActions, SecurityObjectType.OBJECTTYPE.getLabel()));

		List<SecurityActionTypeMetadata> userActions = new ArrayList<>();
		// The READ and UPDATE actions here use the default labels. The description states that
		// user management itself is limited to Admin Groups.
		userActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "User information (username, realm, group, email, etc.) can be read. User management is restricted to Admin Groups only."));
		userActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "User information (username, realm, group, email, etc.) can be updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_USER, userActions, SecurityObjectType.USER.getLabel()));

		List<SecurityActionTypeMetadata> groupActions = new ArrayList<>();
		groupActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Group information can be read. Group permission management is restricted to Admin Groups only."));
		groupActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Group information can be updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_GROUP, groupActions, SecurityObjectType.GROUP.getLabel()));

		List<SecurityActionTypeMetadata> realmActions = new ArrayList<>();
		// Realm, Credential Store and Credential Store Provider each carry only a READ action.
		// Their descriptions state that configuring them is limited to Admin Groups.
		realmActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Realm information (LDAP, local, etc.) can be read. Realm configuration is restricted to Admin Groups only."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_REALM, realmActions, SecurityObjectType.REALM.getLabel()));

		List<SecurityActionTypeMetadata> credentialActions = new ArrayList<>();
		// Credential has separate READ, UPDATE and DELETE actions. Per this description, READ does
		// not expose secret text in clear.
		credentialActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Credential(secrets) details can be read. Secret text like password can never be read in clear text, you can only see details necessary to request credential from store."));
		credentialActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Credential details including secret text like password can be be entered."));
		credentialActions.add(new SecurityActionTypeMetadata(SecurityActionType.DELETE.name(), SecurityActionType.DELETE.getLabel(), "Credential can be deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_CREDENTIAL, credentialActions, SecurityObjectType.CREDENTIAL.getLabel()));

		List<SecurityActionTypeMetadata> credentialStoreActions = new ArrayList<>();
		credentialStoreActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Credential Store details can be read. Represents an instance of a specific type of Credential Store Provider. Credential Store management is restricted to Admin Groups only."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_CREDENTIALSTORE, credentialStoreActions, SecurityObjectType.CREDENTIALSTORE.getLabel()));

		List<SecurityActionTypeMetadata> credentialStoreProviderActions = new ArrayList<>();
		credentialStoreProviderActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Credential Store Providers (Hashicorp, Azure, CyberArk, local, etc.) can be read. Custom providers can be created but that is restricted to Admin Groups only."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_CREDENTIALSTOREPROVIDER, credentialStoreProviderActions, SecurityObjectType.CREDENTIALSTOREPROVIDER.getLabel()));

		List<SecurityActionTypeMetadata> webhookFunctionActions = new ArrayList<>();
		webhookFunctionActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Webhook Functions can be read."));
		webhookFunctionActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Webhook Functions can be created or updated."));
		webhookFunctionActions.add(new SecurityActionTypeMetadata(SecurityActionType.DELETE.name(), SecurityActionType.DELETE.getLabel(), "Webhook Functions can be deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WEBHOOKFUNCTION, webhookFunctionActions, SecurityObjectType.WEBHOOKFUNCTION.getLabel()));

		List<SecurityActionTypeMetadata> webhookProviderActions = new ArrayList<>();
		webhookProviderActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Webhook Providers can be read."));
		webhookProviderActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Webhook Providers can be created or updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WEBHOOKPROVIDER, webhookProviderActions, SecurityObjectType.WEBHOOKPROVIDER.getLabel()));

		List<SecurityActionTypeMetadata> eventListenerActions = new ArrayList<>();
		eventListenerActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Webhook Listener can be read."));
		eventListenerActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Webhook Listener can be created or updated."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WEBHOOKLISTENER, eventListenerActions, SecurityObjectType.EVENTLISTENER.getLabel()));

		List<SecurityActionTypeMetadata> webhookMessageActions = new ArrayList<>();
		// READ and EXECUTE get custom labels that name the specific webhook-message operations
		// ("View Tracking", "Resubmit Message"). VIEWCONTENT is the only use of that action in
		// this file.
		webhookMessageActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), "Read - View Tracking", "Webhook Messages can be read."));
		webhookMessageActions.add(new SecurityActionTypeMetadata(SecurityActionType.VIEWLOGS.name(), SecurityActionType.VIEWLOGS.getLabel(), "Webhook Messages logs can be viewed."));
		webhookMessageActions.add(new SecurityActionTypeMetadata(SecurityActionType.VIEWCONTENT.name(), SecurityActionType.VIEWCONTENT.getLabel(), "Webhook Messages payload, query params, and headers can be viewed."));
		webhookMessageActions.add(new SecurityActionTypeMetadata(SecurityActionType.EXECUTE.name(), "Execute - Resubmit Message", "Webhook Messages can be resubmitted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WEBHOOKMESSAGE, webhookMessageActions, SecurityObjectType.WEBHOOKMESSAGE.getLabel()));

		List<SecurityActionTypeMetadata> notificationTemplateActions = new ArrayList<>();
		notificationTemplateActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Notification Templates can be read. Notification Template defines layout and content of notification message(email)."));
		notificationTemplateActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), SecurityActionType.UPDATE.getLabel(), "Notification Templates can be created or updated."));
		notificationTemplateActions.add(new SecurityActionTypeMetadata(SecurityActionType.DELETE.name(), SecurityActionType.DELETE.getLabel(), "Notification Templates can be deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_NOTIFICATIONTEMPLATES, notificationTemplateActions, SecurityObjectType.NOTIFICATIONTEMPLATES.getLabel()));

		List<SecurityActionTypeMetadata> integrationInstancesActions = new ArrayList<>();
		integrationInstancesActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Integration Instances can be read. Integration Instances are connection details for Source Repository, Change and Issue Management System, Cloud Providers, and more."));
		integrationInstancesActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Integration Instances can be created, updated, or deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_INTEGRATION_INSTANCE, integrationInstancesActions, SecurityObjectType.INTEGRATION_INSTANCE.getLabel()));

		List<SecurityActionTypeMetadata> integrationProvidersActions = new ArrayList<>();
		integrationProvidersActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Integration Providers can be read. Integration Providers represent other DevOps tools useful in CI/CD process."));
		integrationProvidersActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Integration Providers can be created, updated, or deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_INTEGRATION_PROVIDER, integrationProvidersActions, SecurityObjectType.INTEGRATION_PROVIDER.getLabel()));

		List<SecurityActionTypeMetadata> resourceTypesActions = new ArrayList<>();
		// Resource Types carry only an UPDATE action, and no READ action is listed.
		resourceTypesActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Update / Delete", "Resource Types can be created, updated, or deleted."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_RESOURCE_TYPE, resourceTypesActions, SecurityObjectType.RESOURCETYPES.getLabel()));

		List<SecurityActionTypeMetadata> workItemActions = new ArrayList<>();
		// Work Item has no READ action. UPDATE is relabelled "Create / Modify Fields", and DELETE,
		// COMMENT and ADMINISTRATION follow it as separate grants.
		workItemActions.add(new SecurityActionTypeMetadata(SecurityActionType.UPDATE.name(), "Create / Modify Fields", "Work Items can be created and fields can be modified, such as assignee, status, type etc."));
		workItemActions.add(new SecurityActionTypeMetadata(SecurityActionType.DELETE.name(), "Delete", "Work Items can be deleted."));
		workItemActions.add(new SecurityActionTypeMetadata(SecurityActionType.COMMENT.name(), "Comments and Attachment Create", "Fields cannot be modified but comments and attachments can be added."));
		workItemActions.add(new SecurityActionTypeMetadata(SecurityActionType.ADMINISTRATION.name(), "Administration", "Ability to view and configure administration options for Work Items such as custom fields and statuses."));
		sGlobalPermissionsLocalList.add(new SecurityPermissionMetadata(SEC_OBJECT_TYPE_WORK_ITEMS, workItemActions, SecurityObjectType.WORK_ITEM.getLabel()));

		// The Project entry goes into the folder/project map, not the global list. Its seven
		// actions have no CREATE; creating projects is granted through the Folder entry below.
		List<SecurityActionTypeMetadata> projectActions = new ArrayList<>();
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Project read is allowed, i.e. project can be opened by user."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.VIEWLOGS.name(), SecurityActionType.VIEWLOGS.getLabel(), "Project execution and associated logs can be viewed."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGURE.name(), SecurityActionType.CONFIGUREPROJECTLIST.getLabel(), "Project can be configured."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGUREFILES.name(), SecurityActionType.CONFIGUREFILES.getLabel(), "Project files can be discovered, updated and evaluated. Only applies to package-based projects."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.INACTIVATEMISSINGFILES.name(), SecurityActionType.INACTIVATEMISSINGFILES.getLabel(), "Inactivate missing files is available when discovering project files. Only applies to package-based projects."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGURECOMMANDS.name(), SecurityActionType.CONFIGURECOMMANDS.getLabel(), "Build and Deployment commands for package-based projects can be updated. This should generally be restricted to admin users. Only applies to package-based projects."));
		projectActions.add(new SecurityActionTypeMetadata(SecurityActionType.EXECUTE.name(), SecurityActionType.EXECUTE.getLabel(), "Project build/deploy/utility/test requests can be submitted. Deployment environments are further controlled by Deployment Permissions."));
		// The action list is wrapped unmodifiable before it is stored here, which the global
		// entries above do not do. The display name is passed as the literal "Project" rather than
		// read from getLabel().
		sFolderOrProjectPermissionLocalMap.put(SEC_OBJECT_TYPE_PROJECT, new SecurityPermissionMetadata(SEC_OBJECT_TYPE_PROJECT, Collections.unmodifiableList(projectActions), "Project", true));

		// Folder repeats the Project actions and adds CREATE, labelled "Create Folder/Project",
		// which gives Folder eight actions against Project's seven.
		List<SecurityActionTypeMetadata> folderActions = new ArrayList<>();
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.READ.name(), SecurityActionType.READ.getLabel(), "Project read is allowed, i.e. project can be opened by user."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.VIEWLOGS.name(), SecurityActionType.VIEWLOGS.getLabel(), "Project execution and associated logs can be viewed."));
		// A folder-level CREATE grant covers both folders and projects. The custom label states
		// that, in place of the plain "Create".
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.CREATE.name(), "Create Folder/Project", "Project, folder can be created."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGURE.name(), "Configure Folder/Project", "Project, folder can be configured."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGUREFILES.name(), SecurityActionType.CONFIGUREFILES.getLabel(), "Project files can be discovered, updated and evaluated. Only applies to package-based projects."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.INACTIVATEMISSINGFILES.name(), SecurityActionType.INACTIVATEMISSINGFILES.getLabel(), "Inactivate missing files is available when discovering project files. Only applies to package-based projects."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.CONFIGURECOMMANDS.name(), SecurityActionType.CONFIGURECOMMANDS.getLabel(), "Build and Deployment commands for package-based projects can be updated. This should generally be restricted to admin users. Only applies to package-based projects."));
		folderActions.add(new SecurityActionTypeMetadata(SecurityActionType.EXECUTE.name(), SecurityActionType.EXECUTE.getLabel(), "Project build/deploy/utility/test requests can be submitted. Deployment environments are further controlled by Deployment Permissions."));
		// The key is "FOLDER", the same value stored as the entry's object type, so looking up by
		// either gives this entry.
		sFolderOrProjectPermissionLocalMap.put(SEC_OBJECT_TYPE_FOLDER, new SecurityPermissionMetadata(SEC_OBJECT_TYPE_FOLDER, Collections.unmodifiableList(folderActions), "Folder", true));
		
		// Assigned here rather than at its declaration because it is built from the finished list.
		// It needs the list to hold every entry before the loop runs.
		sGlobalPermissionsLocalMap = new HashMap<String, SecurityPermissionMetadata>();
		
		// Keys come from each entry's getObjectType(). If two entries ever shared a key, put would
		// keep only the later one, while the list would still hold both.
		for(SecurityPermissionMetadata m : sGlobalPermissionsLocalList) {
			sGlobalPermissionsLocalMap.put(m.getObjectType(), m);
		}
		
		// Collections.unmodifiableList returns a view over the working list, not a copy. Nothing
		// adds to that list after this point, so the view stays fixed.
		GLOBAL_PERMISSIONS_LIST = Collections.unmodifiableList(sGlobalPermissionsLocalList);
		// The view rejects put and remove with UnsupportedOperationException. This holds for the
		// folder/project map as well.
		GLOBAL_PERMISSIONS_MAP = Collections.unmodifiableMap(sGlobalPermissionsLocalMap);
		// Collections.unmodifiableMap is a view, so the map's contents are fixed from here on
		// because the private map is never written again.
		FOLDER_OR_PROJECT_PERMISSION_MAP = Collections.unmodifiableMap(sFolderOrProjectPermissionLocalMap);
	}

	
	
	/**
	 * Actions specific to releases. The static block uses these constants only for the Release
	 * permission entry. Because this is a nested enum, it is initialised on first use, so the
	 * static block can use it even though it is declared further down the file.
	 */
	public enum ReleaseSecurityActionType {
		READ {
			@Override
			public String getLabel() {
				return "Read";
			}
		},
		/**
		 * Labelled "Create/Update" without spaces, unlike SecurityActionType.UPDATE's "Create /
		 * Update". Anything that compares labels across the two enums will see them as different.
		 */
		UPDATE {
			@Override
			public String getLabel() {
				return "Create/Update";
			}
		},
		/**
		 * The remaining constants match SecurityActionType names and labels exactly, so the stored
		 * name and label strings are the same whichever enum supplies them.
		 */
		CREATESNAPSHOT {
			@Override
			public String getLabel() { return "Create Snapshot";}
		},
		CONFIGUREPROJECTLIST {
			@Override
			public String getLabel() {return("Configure Project List");}
		},
		CONFIGUREPIPELINE {
			@Override
			public String getLabel() {
				return("Configure Pipeline");
			}
		},
		MANAGELIFECYCLE {
			@Override
			public String getLabel() {
				return("Manage Lifecycle");
			}
		},
		GRANTPERMISSIONS {
			@Override
			public String getLabel() {
				return("Grant Permissions");
			}
		};
		
		/**
		 * Abstract, as in the other two enums: each constant must supply its own label body.
		 */
		public abstract String getLabel();
	}
}
