package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.license.LicenseDetails;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model.pojos.plugin.PluginDetails;
import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.security.GroupGlobalPermissionsCacheEntry;
import jaltenix.fd.model.pojos.webhook.WebhookFunction;
import jaltenix.fd.model.pojos.webhook.WebhookProvider;
import jaltenix.fd.model.pojos.workflow.WorkflowSummaryAndXML;
import jaltenix.fd.model2.jdbc.CacheDBAccess;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.folder.FolderLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PluginPropertySetsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.security.FlexDeployGroupPermissionsQueryResultRow;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

/**
 * CacheAPI to fetch all data from DB at one point in time.
 */
public class CacheAPI extends AbstractFlexDeployAPI {

  private static final String CLZ_NAM = CacheAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public CacheAPI() {
    super();
  }

  /**
   * Get EnvironmentDetails POJOs for ALL Environments.
   *
   * @return all EnvironmentDetails POJOs for all environments.
   */
  public List<EnvironmentDetails> getAllEnvironmentDetails() {
    final String methodName = "getAllEnvironmentDetails";
    LOG.logInfoEntering(methodName);

    // The result stays null unless the DB access call finishes. A failed read and an empty read
    // can therefore look the same to the caller.
    List<EnvironmentDetails> result = null;

    // The try-with-resources block closes the transaction on every path, even when the DB access
    // throws. Every exception goes to handleException. If that method returns instead of throwing,
    // the caller gets null, so callers must treat null as "not loaded" as well as "not found".
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllEnvironmentDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    LOG.logInfoExiting(methodName);

    return result;
  }

  /**
   * Get LicenseDetails POJO for the current active license.
   *
   * @return LicenseDetails POJO or null if no active license is currently found.
   */
  public LicenseDetails getLicenseDetails() {
    final String methodName = "getLicenseDetails";

    // This stays null both when no license is active and when handleException swallows a failure.
    LicenseDetails result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getLicenseDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Gets the details of the active plugins, and returns them as POJOs.
   *
   * @return PluginDetails POJOs for all active plugins.
   */
  public List<PluginDetails> getActivePluginDetails() {
    final String methodName = "getActivePluginDetails";

    List<PluginDetails> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActivePluginDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Gets the active project count in the system.
   */
  public Long getActiveProjectCount() {
    final String methodName = "getActiveProjectCount";

    // The count is a boxed Long so that a failed read can come back as null instead of a
    // misleading zero. Callers that unbox it must check for null first.
    Long result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActiveProjectCount();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Gets the active Environment count in the system.
   */
  public Long getActiveEnvironmentCount() {
    final String methodName = "getActiveEnvironmentCount";

    Long result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActiveEnvironmentCount();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Gets the active Instance count in the system.
   */
  public Long getActiveInstanceCount() {
    final String methodName = "getActiveInstanceCount";

    Long result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActiveInstanceCount();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Gets the active Endpoint count in the system.
   */
  public Long getActiveEndpointCount() {
    final String methodName = "getActiveEndpointCount";

    Long result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActiveEndpointCount();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Instance details for ALL instances.
   *
   * @return all Instance details for all instances.
   */
  public List<InstanceDetails> getAllInstanceDetails() {
    final String methodName = "getAllInstanceDetails";

    List<InstanceDetails> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllInstanceDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get All Environment Instance mappings from the DB.
   *
   * @return all Environment to instance mappings for all environments.
   */
  public List<TargetDataObject> getAllEnvironmentInstanceMappings() {
    final String methodName = "getAllEnvironmentInstanceMappings";

    List<TargetDataObject> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllEnvironmentInstanceMappings();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Folder Details POJOs for ALL folders.
   *
   * @return all Folder Details POJOs for all folders.
   */
  public List<FolderLOVQueryResultRow> getAllFolderDetails() {
    final String methodName = "getAllFolderDetails";

    List<FolderLOVQueryResultRow> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllFolderDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Project Details POJOs for ALL Projects.
   *
   * @return all Project Details POJOs for all projects.
   */
  public List<ProjectLOVQueryResultRow> getAllProjectDetails() {
    final String methodName = "getAllProjectDetails";

    List<ProjectLOVQueryResultRow> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllProjectDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Workflow Details POJOs for ALL Workflows.
   *
   * @return all Workflow Details POJOs for all workflows.
   */
  public List<WorkflowDataObject> getAllWorkflowDetails() {
    final String methodName = "getAllWorkflowDetails";

    List<WorkflowDataObject> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllWorkflowDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get PropertyDefinition Details POJOs for ALL PropertyDefinitions.
   *
   * @return all PropertyDefinition Details POJOs for all PropertyDefinitions.
   */
  public List<PropertyDefinitionPOJO> getAllPropertyDefinitions() {
    final String methodName = "getAllPropertyDefinitions";

    List<PropertyDefinitionPOJO> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllPropertyDefinitions();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get resource Type Details POJOs for ALL Resource Types.
   *
   * @return all Resource Type Details POJOs for all Resource Types.
   */
  public List<ResourceTypeDataObject> getAllResourceTypes() {
    final String methodName = "getAllResourceTypes";

    List<ResourceTypeDataObject> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllResourceTypes();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get FlexFieldMetadata Details POJOs for ALL FlexFieldMetadata Items.
   *
   * @return all FlexFieldMetadata Details POJOs for all FlexFieldMetadata TYPES.
   */
  public List<FlexFieldMetadataDataObject> getAllFlexFieldMetadata() {
    final String methodName = "getAllFlexFieldMetadata";

    List<FlexFieldMetadataDataObject> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllFlexFieldMetadata();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Active PluginVersion ID for a given pluginName.
   *
   * @param pPluginName plugin name for which you want the active plugin version id.
   */
  public Long getActivePluginVersionId(final String pPluginName) {

    final String methodName = "getActivePluginVersionId";

    Long result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      // This returns null when no active version matches the name, and also when the lookup fails
      // and handleException does not rethrow.
      result = d.getActivePluginVersionId(pPluginName);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get Plugin Version Name for a given pluginVersionId.
   *
   * @param pPluginVersionID plugin version ID for which you want the plugin version name.
   * @return plugin version name for the given plugin id.
   */
  public String getPluginVersionName(final Long pPluginVersionID) {
    final String methodName = "getPluginVersionName";

    String result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getPluginVersionName(pPluginVersionID);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get the PluginXML for a plugin version.
   *
   * @param pPluginVersionID The PluginVersionID to fetch the XML for.
   * @return XML for the plugin version.
   */
  public PluginXML getPluginXML(final Long pPluginVersionID) {
    final String methodName = "getPluginXML";

    PluginXML result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getPluginXML(pPluginVersionID);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get active WorkflowSummaryAndXML POJO for a given workflowId.
   *
   * @param pWorkflowId workflow id for which you want the full workflow with
   *                    all details (aka XML).
   * @return WorkflowSummaryAndXML POJO for a given workflow id.
   */
  public WorkflowSummaryAndXML getActiveWorkflowSummaryAndXML(final Long pWorkflowId) {
    final String methodName = "getActiveWorkflowSummaryAndXML";

    WorkflowSummaryAndXML result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      // Only the active version of the workflow is looked up. If nothing is active or the read
      // fails, the result is null.
      result = d.getActiveWorkflowSummaryAndXML(pWorkflowId);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get the set of property key names for the workflow property set which is used by this workflow id.
   *
   * @param pWorkFlowId work flow id for which you want the property keys for the
   *                    workflow property set.
   * @return set of property key names for the workflow property set which
   *     is used by this workflow id.
   */
  public Set<String> getWorkflowPropertyKeyNamesForWorkflowPropertySet(final Long pWorkFlowId) {

    final String methodName = "getWorkflowPropertyKeyNamesForWorkflowPropertySet";

    Set<String> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getWorkflowPropertyKeyNamesForWorkflowPropertySet(pWorkFlowId);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Returns all the <code>PluginPropertySetsLOVQueryResultRow</code>'s.
   *
   * @return all the <code>PluginPropertySetsLOVQueryResultRow</code>'s.
   */
  public List<PluginPropertySetsLOVQueryResultRow> getActivePluginPropertySetDetails() {
    final String methodName = "getActivePluginPropertySetDetails";

    List<PluginPropertySetsLOVQueryResultRow> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getActivePluginPropertySetDetails();
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get user details by name.
   *
   * @param pUserName name of the user to use to find the user.
   * @return the user details POJO for the user, or null if the user is not found.
   */
  public FdUserDataObject getUserDetailsByName(final String pUserName) {
    final String methodName = "getUserDetailsByName";

    FdUserDataObject result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getUserDetailsByName(pUserName);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get user details by id.
   *
   * @param pUserId id of the user to use to find the user.
   * @return the user details POJO for the user, or null if the user is not found.
   */
  public FdUserDataObject getUserDetailsById(final Long pUserId) {
    final String methodName = "getUserDetailsById";

    FdUserDataObject result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getUserDetailsById(pUserId);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * Get the global permissions for a group.
   *
   * @param pGroupName name of the group for which global permissions must be returned.
   * @return all global permissions assigned to the group.
   */
  public GroupGlobalPermissionsCacheEntry getGroupGlobalPermissions(final String pGroupName) {
    final String methodName = "getGroupGlobalPermissions";

    GroupGlobalPermissionsCacheEntry result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      // An unknown group name and a failed read both leave the result null unless handleException
      // rethrows.
      result = d.getGroupGlobalPermissions(pGroupName);
    } catch (final Exception e) {
      handleException(e);
    }

    return result;
  }

  /**
   * For all medium types that support notifications for a given notification event type,
   * return notification templates.
   *
   * Note that the response object <code>NotificationTemplateForMedium</code> will be null, if
   * a template is not defined for the event for that given medium.
   *
   * @param pNotificationEventTypeEnum event type for which we want the templates.
   * @return List of NotificationTemplateForMedium objects, one for each
   *     medium TYPE for which notifications are possible for the event type specified.
   */
  public List<NotificationTemplateForMedium> getNotificationTemplateForEvent(
      final NotificationEventTypeEnum pNotificationEventTypeEnum) {

    final String methodName = "getNotificationTemplateForEvent";
    LOG.logInfoEntering(methodName, pNotificationEventTypeEnum);

    List<NotificationTemplateForMedium> result = null;

    // A null event type is passed straight through. What comes back for it depends on
    // CacheDBAccess.
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getNotificationTemplateForEvent(pNotificationEventTypeEnum);
    } catch (final Exception e) {
      handleException(e);
    }

    // The string concatenation turns a null result into the text "null", so logging never fails
    // here. The full list is written at finest level.
    LOG.logFinest(methodName, "" + result);
    LOG.logInfoExiting(methodName);

    return result;
  }

  /**
   * Get complete information of a <code>CredentialStore</code> including ID,
   * name, object type, properties ,attributes, and
   * <code>CredentialStoreCredentialInputDefinition</code>.
   *
   * @param pCredentialStoreId Credential Store ID
   * @return Credential Store Object
   */
  public CredentialStore getCredentialStore(final Long pCredentialStoreId) {
    final String methodName = "getCredentialStore";
    LOG.logFinerEntering(methodName, pCredentialStoreId);

    CredentialStore result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getCredentialStore(pCredentialStoreId);
    } catch (final Exception e) {
      handleException(e);
    }

    // The exit log records the result object itself, so what gets logged depends on how
    // CredentialStore renders as a string.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get complete information of a <code>Credential</code>, including the following:
   * Credential object: ID, name, description, type (i.e. <code>CredentialStore</code>),
   * object attributes, properties, and credential inputs.
   *
   * @param pCredentialId Credential ID number
   * @return Credential Object
   */
  public Credential getCredential(final Long pCredentialId) {
    final String methodName = "getCredential";
    LOG.logFinerEntering(methodName, pCredentialId);

    Credential result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getCredential(pCredentialId);
    } catch (final Exception e) {
      handleException(e);
    }

    // The Credential object is logged as it is at finer level, so its string form decides what
    // credential data reaches the log.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get list of ALL <code>Credentials</code>, including the following:
   * Credential object: ID, name, description, type (i.e. <code>CredentialStore</code>),
   * object attributes, properties, and credential inputs.
   *
   * @return List of Credentials
   */
  public List<Credential> getAllCredentials() {
    final String methodName = "getAllCredentials";
    LOG.logFinerEntering(methodName);

    List<Credential> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllCredentials();
    } catch (final Exception e) {
      handleException(e);
    }

    // The full credential list is logged at finer level, one string form per credential.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get project object metadata for this project type.
   *
   * @param pProjectType projectType for which definitions should be populated.
   * @return Project Object Metadata POJO
   */
  public ProjectObjectMetadata getProjectObjectMetadata(final String pProjectType) {
    final String methodName = "getProjectObjectMetadata";
    LOG.logFinerEntering(methodName, pProjectType);

    ProjectObjectMetadata result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getProjectObjectMetadata(pProjectType);
    } catch (final Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get Object Type POJOs for lookups (all object types).
   *
   * @return All Object Type POJOs
   */
  public List<ObjectTypeDataObject> getAllObjectTypeDataObjects() {
    // Integer.MAX_VALUE as the limit with offset 0 fetches every row as a single page. Narrowing
    // the limit would silently cut off the list that lookups rely on. No transaction is opened
    // here because ObjectTypeAPI handles its own, so failures follow its rules, not this class's.
    final FlexPageInput all = new FlexPageInput();
    // The null query and null order arguments below mean no filter and no ordering are applied by
    // this method.
    all.setLimit(Integer.MAX_VALUE);
    all.setOffset(0);

    return new ObjectTypeAPI().getObjectTypesByQueryAndOrderCriteria(null, null, all);
  }

  /**
   * Get Object Attribute Def POJOs (all attribute defs).
   *
   * @return All Object Attribute Def POJOs
   */
  public List<ObjectAttributeDefDataObject> getAllObjectAttributeDefDataObjects() {
    // This uses the same single-page, fetch-everything paging as getAllObjectTypeDataObjects. The
    // transaction and error handling belong to ObjectAttributeDefAPI.
    final FlexPageInput all = new FlexPageInput();
    all.setLimit(Integer.MAX_VALUE);
    all.setOffset(0);

    return new ObjectAttributeDefAPI().getObjectAttributeDefsByQueryAndOrderCriteria(null, null, all);
  }

  /**
   * Get Webhook Functions for the required provider ID.
   *
   * @param pProviderId id of the provider whose functions are returned.
   * @return the webhook functions for the provider.
   */
  public List<WebhookFunction> getWebhookFunctions(final Long pProviderId) {
    final String methodName = "getWebhookFunctions";
    // Only the method name is logged on entry; the provider id is not recorded.
    LOG.logFinerEntering(methodName);

    List<WebhookFunction> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getWebhookFunctions(pProviderId);
    } catch (final Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get Webhook Providers.
   *
   * @return the webhook providers from the system.
   */
  public List<WebhookProvider> getWebhookProviders() {
    final String methodName = "getWebhookProviders";
    LOG.logInfoEntering(methodName);

    List<WebhookProvider> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getWebhookProviders();
    } catch (final Exception e) {
      handleException(e);
    }

    // The provider list is logged in full at info level, so log volume grows with the number of
    // providers.
    LOG.logInfoExiting(methodName, result);

    return result;
  }

  /**
   * Get Group Permissions.
   *
   * @param pGroupName only the permissions for the provided group will be queried out.
   * @return group permissions for the provided group name.
   * @throws SQLException
   */
  public List<FlexDeployGroupPermissionsQueryResultRow> getGroupPermissions(final String pGroupName)
      throws SQLException {
    final String methodName = "getGroupPermissions";
    LOG.logFinestEntering(methodName, pGroupName);

    List<FlexDeployGroupPermissionsQueryResultRow> rows = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      rows = d.getGroupPermissions(pGroupName);
    } catch (Exception e) {
      handleException(e);
    }

    // Only the row count is logged, not the rows. A null result logs as null so it can be told
    // apart from an empty list.
    LOG.logFinestExiting(methodName, rows == null ? null : rows.size());

    return rows;
  }

  /**
   * Get IssueTrackingSystem Object.
   *
   * @param pIssueTrackingSystemId the issue tracking system id to load.
   * @return has all the details for the issue tracking system <code>IssueTrackingSystem</code> to
   *     be configured for this project.
   */
  public IssueTrackingSystem getIssueTrackingSystem(final Long pIssueTrackingSystemId) {

    final String methodName = "getIssueTrackingSystem";
    LOG.logFinerEntering(methodName, pIssueTrackingSystemId);

    IssueTrackingSystem result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getIssueTrackingSystem(pIssueTrackingSystemId);
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get ChangeManagementSystem Object.
   *
   * @param pChangeManagementSystemId change management system id to get.
   * @return has all the details for the <code>ChangeManagementSystem</code> to
   *     be configured for this project.
   */
  public ChangeManagementSystem getChangeManagementSystem(final Long pChangeManagementSystemId) {

    final String methodName = "getChangeManagementSystem";
    LOG.logFinerEntering(methodName, pChangeManagementSystemId);

    ChangeManagementSystem result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getChangeManagementSystem(pChangeManagementSystemId);
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get the URL that should be used with this integration instance
   * for any call to this integration instance to fetch details.
   *
   * @param pInstanceId the instance to load.
   * @return the URL for the integration instance.
   */
  public String getIntegrationInstanceURL(final Long pInstanceId) {

    final String methodName = "getIntegrationInstanceURL";
    LOG.logInfoEntering(methodName, pInstanceId);

    String result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getIntegrationInstanceURL(pInstanceId);
    } catch (Exception e) {
      handleException(e);
    }

    // The URL is logged at info level, once on entry by instance id and once on exit by value.
    LOG.logInfoExiting(methodName, result);

    return result;
  }

  /**
   * Get MainBranch Evaluated Project SCM Details.
   *
   * @param pProjectId Project ID
   * @return the evaluated object for main branch in SCM.
   */
  public EvaluatedProjectSCMDetails
      getMainBranchEvaluatedProjectSCMDetails(final Long pProjectId) {

    final String methodName = "getMainBranchEvaluatedProjectSCMDetails";
    LOG.logFinerEntering(methodName, pProjectId);

    EvaluatedProjectSCMDetails result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getMainBranchEvaluatedProjectSCMDetails(pProjectId);
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get a Branch Evaluated Project SCM details.
   *
   * @param pBranchId Branch ID.
   * @return evaluated project SCM details where all the
   *     various details that are dependent on the context aka the branch
   *     have been evaluated dynamically.
   */
  public EvaluatedProjectSCMDetails getBranchEvaluatedProjectSCMDetails(final Long pBranchId) {

    final String methodName = "getBranchEvaluatedProjectSCMDetails";
    LOG.logFinerEntering(methodName, pBranchId);

    EvaluatedProjectSCMDetails result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getBranchEvaluatedProjectSCMDetails(pBranchId);
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Gets project objects and object id lists.
   *
   * @param pProjectId Project ID for object lookup.
   * @return the object ID lookups.
   */
  public List<ProjectObjectAndId> getProjectObjectAndIdList(final Long pProjectId) {
    final String methodName = "getProjectObjectAndIdList";
    LOG.logInfoEntering(methodName, pProjectId);

    List<ProjectObjectAndId> result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getProjectObjectAndIdList(pProjectId);
    } catch (Exception e) {
      handleException(e);
    }

    // Logging the size instead of the list keeps large project object lists out of the info log.
    // Null here means the read did not produce a result.
    LOG.logInfoExiting(methodName, result == null ? null : result.size());

    return result;
  }

  /**
   * Get ALL CredentialStoreInputDef POJOs for system.
   *
   * @return all CredentialStoreInputDef POJOs for the system, for lookups only.
   */
  public List<CredentialStoreInputDefDataObject> getAllCredentialStoreInputDefs() {
    final String methodName = "getAllCredentialStoreInputDefs";
    LOG.logInfoEntering(methodName);

    List<CredentialStoreInputDefDataObject> result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllCredentialStoreInputDefs();
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, result == null ? null : result.size());

    return result;
  }

  /**
   * Get ALL getAllCredentialStorePropDefs POJOs for system.
   *
   * @return all getAllCredentialStorePropDefs POJOs for the system, for lookups only.
   */
  public List<CredentialStorePropDefDataObject> getAllCredentialStorePropDefs() {
    final String methodName = "getAllCredentialStorePropDefs";
    LOG.logInfoEntering(methodName);

    List<CredentialStorePropDefDataObject> result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllCredentialStorePropDefs();
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, result == null ? null : result.size());

    return result;
  }

  /**
   * Get ALL FlxWorkItemStatus POJOs for system.
   *
   * @return all FlxWorkItemStatus POJOs for the system, for lookups only.
   */
  public List<FlxWorkItemStatusDataObject> getAllWorkItemStatusDetails() {
    final String methodName = "getAllWorkItemStatusDetails";
    LOG.logFinerEntering(methodName);

    List<FlxWorkItemStatusDataObject> result = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CacheDBAccess d = new CacheDBAccess(transaction);
      result = d.getAllWorkItemStatusDetails();
    } catch (Exception e) {
      handleException(e);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Get ALL Group Details POJOs for lookups (all groups).
   *
   */
  public List<FdGroupDataObject> getAllGroupDetails() {
    final String methodName = "getAllGroupDetails";
    LOG.logFinerEntering(methodName);

    List<FdGroupDataObject> result = null;

    try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      // This method uses GroupDBAccess, not CacheDBAccess, but it still runs inside this class's
      // transaction and exception handling.
      final GroupDBAccess d = new GroupDBAccess(transaction);

      // The null query and order criteria with a page of Integer.MAX_VALUE rows starting at offset
      // 0 return all groups in one page. Only the items are kept; any paging metadata in the
      // response is dropped.
      final PaginatedResponse<FdGroupDataObject> response =
          d.getGroupsByQueryAndOrderCriteria(null, null,
              new FlexPageInput(Integer.MAX_VALUE, 0));

      result = response.getItems();

    } catch (Exception e) {
      handleException(e);
    }

    // The whole list is passed to the exit log at finer level. Other list methods log only the
    // size, which keeps large results out of the log.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

}
