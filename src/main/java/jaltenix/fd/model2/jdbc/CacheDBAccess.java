/*
 * Loads reference and configuration data from the database and turns the rows into domain objects
 * such as environment and instance details, plugin and workflow definitions, users and group
 * permissions, credentials and integration endpoints. Every query runs on the transaction handed
 * to the constructor. The helper data-access objects created inside some methods are built on that
 * same transaction, so all reads of one call share it. Stored "Y"/"N" flags become booleans, and
 * XML kept as sequence-numbered chunks is rebuilt before it is parsed. Encrypted values are
 * decrypted, and credential stores and tracking systems are created either from a configured class
 * name or from stored Groovy script text.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Environment;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.generic.GenericChangeManagementSystem;
import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.credstore.generic.GenericCredentialStore;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.impl.generic.GenericIssueTrackingSystem;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.license.LicenseDetails;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model.pojos.plugin.PluginDetails;
import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.security.GroupGlobalPermissionsCacheEntry;
import jaltenix.fd.model.pojos.webhook.WebhookFunction;
import jaltenix.fd.model.pojos.webhook.WebhookProperty;
import jaltenix.fd.model.pojos.webhook.WebhookProvider;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.pojos.workflow.WorkflowSummaryAndXML;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStorePropertyDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemStatusDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginVersionDataDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.WebhookProviderDBRow;
import jaltenix.fd.model2.jdbc.entities.WebhookProviderFunctionDBRow;
import jaltenix.fd.model2.jdbc.entities.WebhookProviderPropertiesDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionDataTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ResourceTypeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.ActiveEndpointsCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.ActiveEndpointsCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.environment.ActiveEnvironmentsCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.environment.ActiveEnvironmentsCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.folder.FolderLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.folder.FolderLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ActiveInstancesCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ActiveInstancesCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.license.CurrentLicenseInfoQuery;
import jaltenix.fd.model2.jdbc.generated.queries.license.CurrentLicenseInfoQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.plugin.PluginLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.plugin.PluginLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ActiveProjectsCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ActiveProjectsCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ProjectObjectWithObjectTypeQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ProjectObjectWithObjectTypeQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PluginPropertySetsLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PluginPropertySetsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PropertySetKeyNamesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PropertySetKeyNamesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.security.FDGroupGlobalPermissionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.security.FDGroupGlobalPermissionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.security.FlexDeployGroupPermissionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.security.FlexDeployGroupPermissionsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.ActiveWorkflowVersionDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflow.ActiveWorkflowVersionDataQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.fd.model2.pojo.EnvironmentInstanceDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gets getTransaction, the generic selectAll that returns data objects, and integerToLong from
 * AbstractDBAccess; besides the inherited transaction an instance keeps no state between calls, so
 * methods can be called in any order.
 */
public class CacheDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = CacheDBAccess.class.getName();
	/**
	 * One static logger named after the fully qualified class name, shared by every instance and
	 * used for the entry, exit and detail logging of the methods below.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The transaction is kept by the superclass and read back through getTransaction, so every
	 * query in this class, and every helper access object it creates, sees what this one
	 * transaction sees.
	 */
	public CacheDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Reads every environment row with no filter on the active flag and copies id, code, name and
	 * sort number; the active and build flags are true only when the column holds exactly "Y", so
	 * null or "N" both give false.
	 */
	public List<EnvironmentDetails> getAllEnvironmentDetails() throws SQLException {
		List<EnvironmentDetails> result = new ArrayList<>();

		List<EnvironmentDBRow> rows = EnvironmentTableDef.singleton().selectAll(getTransaction(), -1);
		for (EnvironmentDBRow row : rows) {
			EnvironmentDetails d = new EnvironmentDetails();
			d.setEnvironmentID(row.getEnvironmentId());
			d.setCode(row.getEnvironmentCode());
			d.setName(row.getEnvironmentName());
			d.setActive("Y".equals(row.getIsActive()));
			d.setBuildEnvironment("Y".equals(row.getIsBuildEnvironment()));
			d.setSortNumber(row.getSortNumber());
			result.add(d);
		}

		return result;
	}

	/**
	 * Only the first row of the current-license query is used; when the query yields no rows the
	 * method returns null rather than an empty LicenseDetails.
	 */
	public LicenseDetails getLicenseDetails() throws SQLException {
		CurrentLicenseInfoQuery query = new CurrentLicenseInfoQuery();

		List<CurrentLicenseInfoQueryResultRow> rows = query.selectAll(getTransaction(), 1);
		if (FlexCommonUtils.isNotEmpty(rows)) {
			CurrentLicenseInfoQueryResultRow row = rows.get(0);
			LicenseDetails d = new LicenseDetails();
			d.setLicenseID(row.getLicenseInfoId());
			d.setLicenseKey(row.getLicenseKey());
			d.setCreationDate(row.getCreatedOn());
			return d;
		} else { return null; }
	}

	/**
	 * Each plugin LOV row becomes a PluginDetails whose id, group, subgroup and name are passed to
	 * the constructor, while display name and vendor are set afterwards.
	 */
	public List<PluginDetails> getActivePluginDetails() throws SQLException {
		String methodName = "getActivePluginDetails";
		LOG.logFinerEntering(methodName);
		List<PluginDetails> result = new ArrayList<>();
		PluginLOVQuery q = new PluginLOVQuery();

		FlexDBQueryCriteria criteria = q.createQueryCriteria();
		// The ISACTIVE = "Y" condition is added to criteria obtained from the query object itself,
		// and selectAll is then called on that same object; the local criteria variable is not
		// used again.
		criteria.andEqual(PluginLOVQueryResultRow.ISACTIVE_INDEX, "Y");

		List<PluginLOVQueryResultRow> rows = q.selectAll(getTransaction(), -1);
		for (PluginLOVQueryResultRow row : rows) {
			PluginDetails d = new PluginDetails(row.getPluginId(), row.getPluginGroup(), row.getPluginSubgroup(), row.getPluginName());
			d.setDisplayName(row.getPluginDisplayName());
			d.setVendor(row.getVendorName());
			result.add(d);
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * This method and the three count methods after it share one pattern: run a dedicated count
	 * query, read the count column of the first row and widen it to Long through the inherited
	 * integerToLong.
	 */
	public Long getActiveProjectCount() throws SQLException {
		String methodName = "getActiveProjectCount";
		LOG.logFinerEntering(methodName);
		Long result = null;
		ActiveProjectsCountQuery q = new ActiveProjectsCountQuery();

		List<ActiveProjectsCountQueryResultRow> rows = q.selectAll(getTransaction(), 1);
		// get(0) is read without a size check, so the count query must return a row; with an empty
		// list it throws IndexOutOfBoundsException.
		result = integerToLong(rows.get(0).getActiveProjectCount());

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	public Long getActiveEnvironmentCount() throws SQLException {
		String methodName = "getActiveEnvironmentCount";
		LOG.logFinerEntering(methodName);
		Long result = null;
		ActiveEnvironmentsCountQuery q = new ActiveEnvironmentsCountQuery();

		List<ActiveEnvironmentsCountQueryResultRow> rows = q.selectAll(getTransaction(), 1);
		// Same single-row read as the project count, here on the active-environment count column.
		result = integerToLong(rows.get(0).getActiveEnvironmentCount());

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	public Long getActiveInstanceCount() throws SQLException {
		String methodName = "getActiveInstanceCount";
		LOG.logFinerEntering(methodName);
		Long result = null;
		ActiveInstancesCountQuery q = new ActiveInstancesCountQuery();

		List<ActiveInstancesCountQueryResultRow> rows = q.selectAll(getTransaction(), 1);
		// Same single-row read, on the active-instance count column.
		result = integerToLong(rows.get(0).getActiveInstanceCount());

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	public Long getActiveEndpointCount() throws SQLException {
		String methodName = "getActiveEndpointCount";
		LOG.logFinerEntering(methodName);
		Long result = null;
		ActiveEndpointsCountQuery q = new ActiveEndpointsCountQuery();

		List<ActiveEndpointsCountQueryResultRow> rows = q.selectAll(getTransaction(), 1);
		// Same single-row read, on the active-endpoint count column.
		result = integerToLong(rows.get(0).getActiveEndpointCount());

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Builds instance details that carry a text list of the active environments each instance is
	 * mapped to. Environments are read into a map first, then the active mapping rows are folded
	 * into per-instance lists of "environmentId:environmentCode", and finally every instance row
	 * is read and given its list.
	 */
	public List<InstanceDetails> getAllInstanceDetails() throws SQLException {
		String methodName = "getAllInstanceDetails";
		LOG.logFinerEntering(methodName);

		// Read all environments as a map
		Map<Long, EnvironmentDBRow> environmentsByIdMap = getAllEnvironmentsAsMap();

		// Read all environment instance mappings and build Map<InstanceID, List<EnvironmentID:EnvironmentCode>>
		List<EnvironmentInstanceDBRow> envInstRows = EnvironmentInstanceTableDef.singleton().selectAll(getTransaction(), -1);

		// Keyed by instance id. Example: active mappings (instance 5, environment 10 with code
		// DEV) and (instance 5, environment 20 with code QA) give 5 -> ["10:DEV", "20:QA"]; an
		// inactive mapping adds nothing.
		Map<Long, List<String>> instVsEnvIdCodeMap = new HashMap<Long, List<String>>();
		for (EnvironmentInstanceDBRow mappingRow : envInstRows) {
			if ("Y".equals(mappingRow.getIsActive())) {
				Long instanceId = mappingRow.getInstanceId();
				Long environmentId = mappingRow.getEnvironmentId();
				// A mapping whose environment id is not in the environment table is skipped and
				// creates no entry for its instance.
				if (environmentsByIdMap.containsKey(environmentId)) {
					List<String> mappedEnvIdCodes = instVsEnvIdCodeMap.get(instanceId);
					// The list is created lazily on the first mapping to a known environment, so
					// instances without such a mapping never get a map entry.
					if (mappedEnvIdCodes == null) {
						mappedEnvIdCodes = new ArrayList<String>();
						instVsEnvIdCodeMap.put(instanceId, mappedEnvIdCodes);
					}

					String envCode = environmentsByIdMap.get(environmentId).getEnvironmentCode();
					// An environment with an empty code still causes the list to be created but
					// adds no element, so an instance mapped only to such environments ends up
					// with "" below, like an unmapped one.
					if (FlexCommonUtils.isNotEmpty(envCode)) {
						mappedEnvIdCodes.add(environmentId + ":" + envCode);
					}
				}
			}
		}
		// Read all instances
		// For each row, search for instance in Map - get Environment IDs/Codes

		List<InstanceDetails> result = new ArrayList<InstanceDetails>();

		// Every instance row is returned, active or not; the active and generic flags are true
		// only for "Y".
		List<InstanceDBRow> instRows = InstanceTableDef.singleton().selectAll(getTransaction(), -1);

		for (InstanceDBRow row : instRows) {
			InstanceDetails d = new InstanceDetails();
			d.setInstanceID(row.getInstanceId());
			d.setCode(row.getInstanceCode());
			d.setName(row.getInstanceName());
			d.setActive("Y".equals(row.getIsActive()));
			d.setGeneric("Y".equals(row.getIsGeneric()));
			d.setGroup(row.getGroupCode());
			d.setSubGroup(row.getSubGroupCode());

			List<String> mappings = instVsEnvIdCodeMap.get(d.getInstanceID());
			// An instance with no usable mapping gets an empty string for its environments, never
			// null.
			if (FlexCommonUtils.isNotEmpty(mappings)) {
				d.setEnvironments(FlexCommonUtils.toString(mappings));
			} else {
				d.setEnvironments("");
			}
			d.setDescription(row.getDescription());
			result.add(d);
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Maps environment id to its row, inactive environments included, so getAllInstanceDetails can
	 * still resolve codes for mappings to them; if two rows shared an id, the later one would
	 * replace the earlier.
	 */
	private Map<Long, EnvironmentDBRow> getAllEnvironmentsAsMap() throws SQLException {
		List<EnvironmentDBRow> envRows = EnvironmentTableDef.singleton().selectAll(getTransaction(), -1);

		Map<Long, EnvironmentDBRow> envMap = new HashMap<Long, EnvironmentDBRow>();
		for (EnvironmentDBRow r : envRows) {
			envMap.put(r.getEnvironmentId(), r);
		}
		return envMap;
	}

	/**
	 * Reads all environment-instance rows as data objects through the inherited selectAll and
	 * wraps each in a TargetDataObject, keeping row order; the exit log records the unwrapped
	 * list.
	 */
	public List<TargetDataObject> getAllEnvironmentInstanceMappings() throws SQLException {
		String methodName = "getAllEnvironmentInstanceMappings";
		LOG.logFinerEntering(methodName);

		List<EnvironmentInstanceDataObject> result = this.selectAll(EnvironmentInstanceTableDef.singleton(), -1);
		List<TargetDataObject> targetResult = new ArrayList<>();
		for (EnvironmentInstanceDataObject envInst : result) {
			targetResult.add(new TargetDataObject(envInst));
		}
		LOG.logFinerExiting(methodName, result);
		return targetResult;
	}

	/**
	 * Returns the folder LOV rows as the query produces them, without mapping them to another
	 * type.
	 */
	public List<FolderLOVQueryResultRow> getAllFolderDetails() throws SQLException {
		String methodName = "getAllFolderDetails";
		LOG.logFinerEntering(methodName);

		FolderLOVQuery q = new FolderLOVQuery();

		List<FolderLOVQueryResultRow> result = q.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Returns the project LOV rows as the query produces them, with no filter added.
	 */
	public List<ProjectLOVQueryResultRow> getAllProjectDetails() throws SQLException {
		String methodName = "getAllProjectDetails";
		LOG.logFinerEntering(methodName);

		ProjectLOVQuery q = new ProjectLOVQuery();
		List<ProjectLOVQueryResultRow> result = q.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * All workflow rows as data objects, read through the inherited selectAll with no filter.
	 */
	public List<WorkflowDataObject> getAllWorkflowDetails() throws SQLException {
		String methodName = "getAllWorkflowDetails";
		LOG.logFinerEntering(methodName);

		List<WorkflowDataObject> result = this.selectAll(WorkflowTableDef.singleton(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Copies each property key definition row field by field into a PropertyDefinitionPOJO; no row
	 * is filtered out, so inactive definitions are returned with their flag.
	 */
	public List<PropertyDefinitionPOJO> getAllPropertyDefinitions() throws SQLException {
		String methodName = "getAllPropertyDefinitions";
		LOG.logFinerEntering(methodName);
		List<PropertyDefinitionPOJO> result = new ArrayList<>();

		List<PropertyKeyDefinitionDBRow> rows = PropertyKeyDefinitionTableDef.singleton().selectAll(getTransaction(), -1);

		for (PropertyKeyDefinitionDBRow row : rows) {
			PropertyDefinitionPOJO def = new PropertyDefinitionPOJO();
			def.setPropertyKeyDefinitionId(row.getPropertyDefinitionId());
			def.setPropertyKeyName(row.getPropertyKeyName());
			def.setPropertyScope(row.getPropertyScope());
			def.setDataType(row.getPropertyKeyDatatype());
			def.setSubDataType(row.getPropertyKeySubDatatype());
			def.setIsActive(row.getIsActive());
			def.setEncrypted(row.getIsEncrypted());
			def.setRequired(row.getIsRequired());
			def.setDescription(row.getDescription());
			def.setDisplayColumns(row.getDisplayColumns());
			def.setDisplayRows(row.getDisplayRows());
			def.setListData(row.getListData());
			def.setMaxValue(row.getMaxValue());
			def.setMinValue(row.getMinValue());
			def.setValidator1(row.getValidator1());
			def.setValidator2(row.getValidator2());
			def.setValidator3(row.getValidator3());
			def.setValidator4(row.getValidator4());
			def.setValidator5(row.getValidator5());
			def.setDisplayName(row.getDisplayName());
			def.setDefaultValue(row.getDefaultValue());
			def.setIsDefaultValueExpression(row.getIsDefaultExpression());
			def.setIsAllowsVariant(row.getIsAllowsVariant());
			def.setValidationRules(row.getValidationRules());
			def.setDisableWhen(row.getDisableWhen());
			def.setHideWhen(row.getHideWhen());
			def.setDefinitionScript(row.getDefinitionScript());
			def.setGroupKey(row.getGroupKey());
			// The stored length is a Long while the POJO takes an Integer precision; intValue
			// keeps only the low 32 bits, and a null length is passed on as null instead of being
			// unboxed, which would throw NullPointerException.
			Long length = row.getLength();
			if (length != null) {
				def.setLengthPrecision(length.intValue());
			} else {
				def.setLengthPrecision(null);
			}
			def.setMultiselect(row.getIsMultiselect());
			def.setIsCustom(row.getIsCustom());
			def.setSortNumber(row.getSortNumber());

			LOG.logFinest(methodName, "Read property key definition {0}", def);
			result.add(def);
		}
		// Each definition is logged at finest level inside the loop, so only the row count goes
		// into the exit log.
		LOG.logFinerExiting(methodName, result.size());
		return result;
	}

	/**
	 * All resource type rows as data objects, with no filter.
	 */
	public List<ResourceTypeDataObject> getAllResourceTypes() throws SQLException {
		String methodName = "getAllResourceTypes";
		LOG.logFinerEntering(methodName);

		List<ResourceTypeDataObject> result = this.selectAll(ResourceTypeTableDef.singleton(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * All flex field metadata rows as data objects, with no filter.
	 */
	public List<FlexFieldMetadataDataObject> getAllFlexFieldMetadata() throws SQLException {
		String methodName = "getAllFlexFieldMetadata";
		LOG.logFinerEntering(methodName);

		List<FlexFieldMetadataDataObject> result = this.selectAll(FlexFieldMetadataTableDef.singleton(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Looks up a plugin's active version id by name, selecting only the name and active-version
	 * columns; returns null when no plugin matches or when the matching row holds no active
	 * version.
	 */
	public Long getActivePluginVersionId(String pPluginName) throws SQLException {
		String methodName = "getActivePluginVersionId";
		LOG.logFinerEntering(methodName, pPluginName);
		Long activePluginVersionId = null;

        FlexSelectPartialStatement<PluginDBRow> stmt = new FlexSelectPartialStatement<PluginDBRow>(getTransaction(), PluginTableDef.singleton(), 1); //selecting 1
        stmt.select(PluginTableDef.AttributesEnum.PluginName.name());
        stmt.select(PluginTableDef.AttributesEnum.ActivePluginVersionId.name());
        stmt.andWhere(PluginTableDef.AttributesEnum.PluginName.name(), pPluginName);
        stmt.execute();
        List<PluginDBRow> rows = stmt.getRows();

		// If several rows matched the name, only the first is used.
		if (FlexCommonUtils.isNotEmpty(rows)) {
			activePluginVersionId = rows.get(0).getActivePluginVersionId();
		}
		LOG.logFinerExiting(methodName, activePluginVersionId);
		return activePluginVersionId;
	}

	/**
	 * Returns the version label for a plugin version id by selecting just the label and id
	 * columns, or null when the id matches no row.
	 */
	public String getPluginVersionName(Long pPluginVersionID) throws SQLException {
		String methodName = "getPluginVersionName";
		LOG.logFinerEntering(methodName, pPluginVersionID);
		String name = null;
        FlexSelectPartialStatement<PluginVersionDBRow> stmt = new FlexSelectPartialStatement<PluginVersionDBRow>(getTransaction(), PluginVersionTableDef.singleton(), 1); //selecting 1

        stmt.select(PluginVersionTableDef.AttributesEnum.PluginVersion.name());
        stmt.select(PluginVersionTableDef.AttributesEnum.PluginVersionId.name());
        stmt.andWhere(PluginVersionTableDef.AttributesEnum.PluginVersionId.name(), pPluginVersionID);

        stmt.execute();
        List<PluginVersionDBRow> rows = stmt.getRows();

		if (FlexCommonUtils.isNotEmpty(rows)) {
			name = rows.get(0).getPluginVersion();
		}
		LOG.logFinerExiting(methodName, name);
		return name;
	}

	/**
	 * Rebuilds a plugin version's XML from its data rows and wraps it in a PluginXML. Rows are
	 * found by example with only the version id set, and each row holds one piece of the text
	 * under a sequence number.
	 */
	public PluginXML getPluginXML(Long pPluginVersionID) throws SQLException {
		String methodName = "getPluginXML";
		LOG.logFinerEntering(methodName, pPluginVersionID);
		PluginVersionDataDBRow where = new PluginVersionDataDBRow();
		where.setPluginVersionId(pPluginVersionID);

		List<PluginVersionDataDBRow> rows = PluginVersionDataTableDef.singleton().selectAllByExample(getTransaction(), where);
		LOG.logInfo(methodName, "Total {0} PluginVersionDataDBRows read for version {1}", rows.size(), pPluginVersionID);

		// Keyed by sequence number, so rows sharing a number would leave only the last row's text;
		// the whole map is handed to buildStringFromChunks to form the XML string.
		Map<Integer, String> pluginXMLDataMap = new HashMap<>();

		for (PluginVersionDataDBRow row : rows) {
			pluginXMLDataMap.put(row.getSequenceNumber(), row.getPluginVersionData());
		}

		String pluginXMLString = FlexCommonUtils.buildStringFromChunks(pluginXMLDataMap);

		PluginXML pluginXML = new PluginXML(pluginXMLString);

		// The definition is read here only for the info log; the returned PluginXML is the wrapper
		// built from the raw string.
		PluginDefinition pluginDef = pluginXML.getPluginDefinition();
		LOG.logInfo(methodName, "Plugin definition {0} read for version {1}", pluginDef, pPluginVersionID);
		LOG.logFinerExiting(methodName, pluginXML);
		return pluginXML;
	}

	/**
	 * Rebuilds the active version XML of one workflow from its sequence-numbered chunks, parses it
	 * and returns a summary together with the XML text and the parsed object. Returns null when
	 * the rebuilt XML is empty or when parsing or mapping fails.
	 */
	public WorkflowSummaryAndXML getActiveWorkflowSummaryAndXML(Long pWorkflowId) throws SQLException {
		String methodName = "getActiveWorkflowSummaryAndXML";
		LOG.logFinerEntering(methodName, pWorkflowId);
		WorkflowSummaryAndXML wfSummaryAndXML = null;
		WorkflowSummary wfSummary = null;
		String wfName = null;
		// These act as initial values until the first row supplies the real version id and names.
		long wfVersionId = -1;
		String wfVersionName = null;
		String workflowXML = "";

		ActiveWorkflowVersionDataQuery q = new ActiveWorkflowVersionDataQuery();
		FlexDBQueryCriteria criteria = q.createQueryCriteria();
		criteria.andEqual(ActiveWorkflowVersionDataQueryResultRow.WORKFLOWID_INDEX, pWorkflowId);

		List<ActiveWorkflowVersionDataQueryResultRow> rows = q.selectAll(getTransaction(), -1);
		Map<Integer, String> wfDataMap = new HashMap<>();
		for (ActiveWorkflowVersionDataQueryResultRow row : rows) {
			wfDataMap.put(row.getSequenceNumber(), row.getWorkflowVersionData());
			// Name and version come from the first row only; later rows contribute just their data
			// chunk, keyed by sequence number as for plugin XML.
			if (wfName == null) {
				wfName = row.getWorkflowName();
				wfVersionId = row.getWorkflowVersionId();
				wfVersionName = row.getWorkflowVersion();
			}
		}

		workflowXML = FlexCommonUtils.buildStringFromChunks(wfDataMap);

		// Empty XML skips parsing entirely and leaves the result null.
		if (FlexCommonUtils.isNotEmpty(workflowXML)) {
			try {
				WorkFlow wfPOJO = JAXBUtils.toWorkflowPOJO(workflowXML);
				wfSummary = new WorkflowSummary();
				wfSummary.setWorkflowId(pWorkflowId);
				wfSummary.setWorkflowName(wfName);
				wfSummary.setWorkflowVersionId(wfVersionId);
				wfSummary.setWorkflowVersion(wfVersionName);
				// Inputs are set only when the XML has an inputs element; otherwise the summary
				// keeps the inputs it was created with.
				if (wfPOJO.getInputs() != null) {
					wfSummary.setInputs(wfPOJO.getInputs().getVariable());
				}
				// Outputs are the workflow variables flagged to be returned as output, gathered by
				// getWorkflowOutputs.
				wfSummary.setOutputs(getWorkflowOutputs(wfPOJO));
                wfSummaryAndXML = new WorkflowSummaryAndXML(wfSummary, workflowXML, wfPOJO);
			} catch (Exception e) {
				LOG.logWarning(methodName, "Workflow xml parse failed, ignore and return null for workflow summary.", e);
			}
		}
		LOG.logFinerExiting(methodName, wfSummaryAndXML);
		return wfSummaryAndXML;
	}

	/**
	 * Filters the workflow's declared variables down to those with returnAsOutput set, keeping
	 * their order; a null workflow or one without a variables element yields an empty list, never
	 * null.
	 */
	private List<VariableType> getWorkflowOutputs(WorkFlow pWorkflow) {
		List<VariableType> lOutputs = new ArrayList<>();
		if (pWorkflow != null && pWorkflow.getVariables() != null) {
			List<VariableType> variables = pWorkflow.getVariables().getVariable();
			for (VariableType variable : variables) {
				if (variable.isReturnAsOutput()){
					lOutputs.add(variable);
				}
			}
		}
		return lOutputs;
	}

	/**
	 * Collects the property key names of the property set owned by a workflow, matching owner id
	 * to the workflow id and owner type to "WORKFLOW"; the Set drops duplicate names, and a
	 * workflow without such keys gives an empty set.
	 */
	public Set<String> getWorkflowPropertyKeyNamesForWorkflowPropertySet(Long pWorkFlowId) throws SQLException {
		String methodName = "getWorkflowPropertyKeyNamesForWorkflowPropertySet";
		LOG.logFinerEntering(methodName, pWorkFlowId);
		Set<String> wfKeys = new HashSet<>();

		PropertySetKeyNamesQuery q = new PropertySetKeyNamesQuery();
		FlexDBQueryCriteria criteria = q.createQueryCriteria();
		LOG.logFinest(methodName, "Find property keys for workflow {0}", pWorkFlowId);
		criteria.andEqual(PropertySetKeyNamesQueryResultRow.OWNERID_INDEX, pWorkFlowId);
		criteria.andEqual(PropertySetKeyNamesQueryResultRow.OWNERTYPE_INDEX, "WORKFLOW");

		List<PropertySetKeyNamesQueryResultRow> rows = q.selectAll(getTransaction(), -1);
		for (PropertySetKeyNamesQueryResultRow row : rows) {
			String keyName = row.getPropertyKeyName();
			LOG.logFinest(methodName, "Found workflow property set based key {0}", keyName);
			wfKeys.add(keyName);
		}
		LOG.logFinerExiting(methodName, wfKeys);
		return wfKeys;
	}

	/**
	 * Returns the plugin property set LOV rows after adding the condition that the property set is
	 * active, as raw result rows.
	 */
	public List<PluginPropertySetsLOVQueryResultRow> getActivePluginPropertySetDetails() throws SQLException {
		String methodName = "getActivePluginPropertySetDetails";
		LOG.logFinerEntering(methodName);
		PluginPropertySetsLOVQuery q = new PluginPropertySetsLOVQuery();

		FlexDBQueryCriteria criteria = q.createQueryCriteria();
		criteria.andEqual(PluginPropertySetsLOVQueryResultRow.PROPERTYSETISACTIVE_INDEX, "Y");

		List<PluginPropertySetsLOVQueryResultRow> result = q.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * A null or empty name returns null without any query. The comparison value is lower-cased, so
	 * a row is found only if its stored user name equals the lower-case form of the given name.
	 */
	public FdUserDataObject getUserDetailsByName(String pUserName) throws SQLException {
		String methodName = "getUserDetailsByName";
		LOG.logFinerEntering(methodName, pUserName);

		FdUserDataObject user = null;
		if (FlexCommonUtils.isNotEmpty(pUserName)) {
			FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
			criteria.andEqual(FdUserDBRow.USERNAME_INDEX, pUserName.toLowerCase());
			FdUserDBRow userRow = FdUserTableDef.singleton().selectOne(getTransaction(), criteria);
			// A null row leaves the result null, so an unknown user name yields null rather than
			// an exception.
			if (userRow != null) {
				user = userRow.toDataObject();
			}
		}
		LOG.logFinerExiting(methodName, user);
		return user;
	}

	/**
	 * Primary-key lookup; an id with no row returns null.
	 */
	public FdUserDataObject getUserDetailsById(Long pUserId) throws SQLException {
		String methodName = "getUserDetailsById";
		LOG.logFinerEntering(methodName, pUserId);

		FdUserDataObject user = null;
		FdUserDBRow userRow = FdUserTableDef.singleton().selectByPrimaryKey(getTransaction(), pUserId);
		if (userRow != null) {
			user = userRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, user);
		return user;
	}

	/**
	 * Builds a group's global permissions from its permission rows. An unknown group name gives an
	 * empty entry, not null. Each row is classified in turn: a wildcard object type with no action
	 * marks administrator, a DEPLOY action grants all environments or one named environment, and
	 * any other action adds its object type to the list kept for that action.
	 */
	public GroupGlobalPermissionsCacheEntry getGroupGlobalPermissions(String pGroupName) throws SQLException {
		String methodName = "getGroupGlobalPermissions";
		LOG.logFinerEntering(methodName, pGroupName);
		GroupGlobalPermissionsCacheEntry result = new GroupGlobalPermissionsCacheEntry();

		// A GroupDBAccess on the same transaction turns the group name into an id.
		GroupDBAccess groupDbAccess = new GroupDBAccess(getTransaction());
		Long groupId = groupDbAccess.getGroupIdByGroupName(pGroupName);
		if (groupId != null) {
			FDGroupGlobalPermissionQuery q = new FDGroupGlobalPermissionQuery();
			FlexDBQueryCriteria criteria = q.createQueryCriteria();
			criteria.andEqual(FDGroupGlobalPermissionQueryResultRow.GROUPID_INDEX, groupId);
			List<FDGroupGlobalPermissionQueryResultRow> rows = q.selectAll(getTransaction(), -1);
			for (FDGroupGlobalPermissionQueryResultRow row : rows) {

				// A "*" object type that does have an action does not match here and falls through
				// to the later branches.
				if ("*".equals(row.getObjectType()) && row.getActionType() == null) {
					result.setAdministrator(true);
				} else if (FlexDeploySecurityConstants.SecurityActionType.DEPLOY.name().equals(row.getActionType())) {
					// A DEPLOY row without an object id grants every environment; with an id, the
					// id is resolved through EnvironmentCache, and an id that cache does not know
					// is dropped without error.
					if (row.getObjectId() == null) {
						result.setDeployAllEnvironments(true);
					} else {
						// Example: a row (DEPLOY, object id 10) adds the name of environment 10,
						// as held by EnvironmentCache, to the deploy environments.
						Long envId = row.getObjectId();
						Environment env = EnvironmentCache.singleton().getEnvironmentByID(envId);
						if (env != null) {
							result.getDeployEnvironments().add(env.getName());
						}
					}
				} else {
					// Enum.valueOf throws IllegalArgumentException for an action name with no
					// matching constant and NullPointerException for a null one, which ends the
					// whole method.
					FlexDeploySecurityConstants.SecurityActionType action = FlexDeploySecurityConstants.SecurityActionType.valueOf(row.getActionType());
					List<FlexDeploySecurityConstants.SecurityObjectType> objects = result.getPermissions().get(action);
					// The per-action list is created on first use; an object type that getInstance
					// does not recognise is skipped, so an action can stay in the map with an
					// empty list.
					if (objects == null) {
						objects = new ArrayList<>();
						result.getPermissions().put(action, objects);
					}
					FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.getInstance(row.getObjectType());
					if (objectType != null) {
						objects.add(objectType);
					}
				}
			}
		}
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Delegates to NotificationTemplateDBAccess on the same transaction and adds only entry and
	 * exit logging.
	 */
	public List<NotificationTemplateForMedium> getNotificationTemplateForEvent(NotificationEventTypeEnum pNotificationEventTypeEnum) throws SQLException {
		String methodName = "getNotificationTemplateForEvent";
		LOG.logFinerEntering(methodName, pNotificationEventTypeEnum);

		NotificationTemplateDBAccess notifDbAccess = new NotificationTemplateDBAccess(getTransaction());
		List<NotificationTemplateForMedium> result = notifDbAccess.getNotificationTemplateForEvent(pNotificationEventTypeEnum);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Creates a ready-to-use credential store for the given id. The store row gives the name and
	 * definition id, and the definition row gives either an implementation class or Groovy API
	 * text. The store's property rows are then decrypted, defaulted and converted to typed values
	 * before they are set on the store. An SQLException is rethrown unchecked as
	 * FlexDeployAPIException with code FDML-99001, so the method declares no checked exception.
	 */
	public CredentialStore getCredentialStore(Long pCredentialStoreId) {
		String methodName = "getCredentialStore";
		LOG.logFinerEntering(methodName, pCredentialStoreId);

		CredentialStore store = null;
		try {
			CredentialStoreDBRow storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCredentialStoreId);
			CredentialStoreDefDBRow storeDefRow = CredentialStoreDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), storeRow.getCredentialStoreDefId());

			String implClass = storeDefRow.getImplementationClass();
			String credentialStoreName = storeRow.getCredentialStoreName();
			LOG.logInfo(methodName, "Store class name {0}", implClass);
			// A non-empty class name is instantiated through FlexCommonUtils.createInstance and
			// cast; otherwise a GenericCredentialStore is built from the stored script.
			if (FlexCommonUtils.isNotEmpty(implClass)) {
				store = (CredentialStore) FlexCommonUtils.createInstance(implClass);
			} else {
				GenericCredentialStore genericStore = new GenericCredentialStore();
				String groovyScriptSource = storeDefRow.getCredentialStoreApiText();
				genericStore.setGroovyScriptSource(groovyScriptSource);
				// The script text is parsed each time a store is created, and both the source and
				// the parsed Script are kept on the generic store.
				Script compiledScript = ExecuteScript.parseScript(groovyScriptSource);
				genericStore.setParsedScript(compiledScript);
				store = genericStore;
			}
			store.setCredentialStoreName(credentialStoreName);
			LOG.logInfo(methodName, "Created {0} with name {1}", store, credentialStoreName);

			/*
			 * CS properties
			 */
			Map<String, Serializable> properties = new HashMap<String, Serializable>();
			// Each property row carries its definition row, which supplies the property name, data
			// type and default value.
			List<CredentialStorePropertyDBRow> propertyRows = storeRow.getCredentialStorePropertyDBRows();
			for (CredentialStorePropertyDBRow propertyRow : propertyRows) {
				String value = propertyRow.getPropertyValue();
				CredentialStorePropDefDBRow propertyDefRow = propertyRow.getPropertyDefRow();
				String name = propertyDefRow.getPropertyName();
				String type = propertyDefRow.getPropertyDatatype();
				// Decryption runs only for a non-empty value flagged "Y". A value that is empty
				// after this step is replaced by the definition's default, which is used as
				// stored, without decryption.
				if (FlexCommonUtils.isNotEmpty(value) && propertyRow.getIsEncrypted().equals("Y")) {
					PropertyEncryption decrypt = new PropertyEncryption();
					value = decrypt.decrypt(value);
				}
				if (FlexCommonUtils.isEmpty(value)) {
					value = propertyDefRow.getDefaultValue();
				}

				// The string becomes a typed Serializable through the DataTypeEnum found for the
				// definition's data type name and is stored under the property name; a later row
				// with the same name replaces an earlier one.
				DataTypeEnum dataTypeEnum = DataTypeEnum.getInstance(type);
				properties.put(name, dataTypeEnum.fromString(value));
			}

			store.setCSInstanceProperties(properties);
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e, "FDML-99001");
		}

		LOG.logFinerExiting(methodName, store);
		return store;
	}

	/**
	 * Returns the single credential for an id, or null when the query yields none.
	 */
	public Credential getCredential(Long pCredentialId) {
		List<Credential> credentials = getAllOrOneCredentials(pCredentialId);
		if (credentials.size() > 0) {
			return credentials.get(0);
		}
		return null;
	}

	/**
	 * Passing null skips the id condition, so every credential is returned.
	 */
	public List<Credential> getAllCredentials() {
		return getAllOrOneCredentials(null);
	}

	/**
	 * Reads credential detail rows, where one credential appears on several rows, one per input,
	 * and folds them into one Credential per id with a map of typed input values. Example: rows
	 * (7, USER), (7, PASSWORD) and (9, TOKEN) give two credentials, 7 with two inputs and 9 with
	 * one. The result comes from HashMap values, so its order is not defined.
	 */
	private List<Credential> getAllOrOneCredentials(Long pCredentialId) {
		String methodName = "getAllOrOneCredentials";
		LOG.logFinerEntering(methodName, pCredentialId);

		// Keyed by credential id, so later rows of the same credential add inputs to the
		// Credential built from its first row.
		Map<Long, Credential> credentials = new HashMap<Long, Credential>();
		try {

			CredentialDetailsQuery q = new CredentialDetailsQuery();
			// The id condition goes into criteria obtained from the query object only when an id
			// is given; the local criteria variable is not used after that.
			if (pCredentialId != null) {
				FlexDBQueryCriteria criteria = q.createQueryCriteria();
				criteria.andEqual(CredentialDetailsQueryResultRow.CREDENTIALID_INDEX, pCredentialId);
			}
			List<CredentialDetailsQueryResultRow> rows = q.selectAll(getTransaction(), -1);
			for (CredentialDetailsQueryResultRow row : rows) {

				// Id, store id, name and scope are taken from the first row seen for each id;
				// later rows only add inputs.
				Credential credential = credentials.get(row.getCredentialId());
				if (credential == null) {
					credential = new Credential();
					credential.setCredentialId(row.getCredentialId());
					credential.setCredentialStoreId(row.getCredentialStoreId());
					credential.setCredentialName(row.getCredentialName());
					credential.setCredentialScope(row.getCredentialScope());
					credential.setInputs(new HashMap<String, Serializable>());
					credentials.put(row.getCredentialId(), credential);
				}

				String value = row.getInputValue();
				String name = row.getInputName();
				String type = row.getInputDatatype();
				// the local vault secret text input is left encrypted
				if (FlexCommonUtils.isNotEmpty(value) && row.getIsEncrypted().equals("Y")
						&& !"FDCS_LOCAL_VAULT_SECRET_TEXT".equals(name)) {
					PropertyEncryption decrypt = new PropertyEncryption();
					value = decrypt.decrypt(value);
				}
				// As for store properties, a value that is empty after any decryption falls back
				// to the input's default value.
				if (FlexCommonUtils.isEmpty(value)) {
					value = row.getDefaultValue();
				}
				// A row without an input type or name still creates its Credential above but adds
				// no input, so a credential can be returned with an empty input map.
				if (FlexCommonUtils.isNotEmpty(type) && FlexCommonUtils.isNotEmpty(name)) {
					DataTypeEnum dataTypeEnum = DataTypeEnum.getInstance(type);
					credential.getInputs().put(name, dataTypeEnum.fromString(value));
				}
			}
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e, "FDML-99001");
		}

		List<Credential> result = new ArrayList<Credential>(credentials.values());
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Builds the metadata for a project type from its object type rows and their attribute
	 * definitions, converted and sorted by sequence number. A type with no object type rows still
	 * returns a metadata object, holding an empty list.
	 */
	public ProjectObjectMetadata getProjectObjectMetadata(String pProjectType) throws SQLException {
		String methodName = "getProjectObjectMetadata";
		LOG.logFinerEntering(methodName, pProjectType);

		ProjectObjectMetadata result = null;

		// Find object type rows by project type
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectTypeDBRow.PROJECTTYPE_INDEX, pProjectType);
		List<ObjectTypeDBRow> objectTypeRows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
		if (FlexCommonUtils.isNotEmpty(objectTypeRows)) {
			// Join with object attribute def rows
			ReadJoinedDBRows<ObjectTypeDBRow, ObjectAttributeDefDBRow> joinRows = new ReadJoinedDBRows<ObjectTypeDBRow, ObjectAttributeDefDBRow>(getTransaction(), objectTypeRows, objectTypeRows.get(0).getObjectAttributeDefJoinDef());
			joinRows.readChildRows();
		}

		// Map to project object metadata pojo and object type metadata pojos
		result = new ProjectObjectMetadata();
		// The project type and the list are set through setAttributeValue by attribute name rather
		// than through typed setters.
		FlexDeployCommonUtils.setAttributeValue(result, "ProjectType", pProjectType);
		List<ProjectObjectTypeMetadata> objectTypeMetadataList = new ArrayList<ProjectObjectTypeMetadata>();
		for (ObjectTypeDBRow row : objectTypeRows) {
			objectTypeMetadataList.add(row.toProjectObjectTypeMetadata());
		}
		// Sorted by the getSequenceNumber method, which is named as a string.
		FlexCommonUtils.sort(objectTypeMetadataList, "getSequenceNumber");
		FlexDeployCommonUtils.setAttributeValue(result, "ProjectObjectTypeMetadata", objectTypeMetadataList);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Returns the active functions of one webhook provider, each with its script text; the Y/N
	 * columns become booleans through yesNoStringToBoolean.
	 */
	public List<WebhookFunction> getWebhookFunctions(Long pProviderId) throws SQLException {
		FlexDBQueryCriteria query = WebhookProviderFunctionDBRow.getTableDef().createQueryCriteria();
		query.andEqual(WebhookProviderFunctionDBRow.PROVIDERID_INDEX, pProviderId);
		query.andEqual(WebhookProviderFunctionDBRow.ISACTIVE_INDEX, "Y");
		List<WebhookProviderFunctionDBRow> functionRows = WebhookProviderFunctionDBRow.getTableDef().selectAll(getTransaction(), query);

		List<WebhookFunction> functions = new ArrayList<WebhookFunction>();
		for (WebhookProviderFunctionDBRow functionRow : functionRows) {
			WebhookFunction function = new WebhookFunction();
			function.setFunctionId(functionRow.getFunctionId());
			function.setProviderId(functionRow.getProviderId());
			function.setName(functionRow.getName());
			function.setDescription(functionRow.getDescription());
			function.setURI(functionRow.getUri());
			function.setIsReadonly(FlexDeployCommonUtils.yesNoStringToBoolean(functionRow.getIsReadonly()));
			function.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(functionRow.getIsActive()));
			function.setScript(functionRow.getWebhookProviderFunctionData());
			functions.add(function);
		}

		return functions;
	}

	/**
	 * Returns active webhook providers in ascending sequence-number order, each with all of its
	 * property rows. The properties are read with one extra query per provider, on the same
	 * transaction.
	 */
	public List<WebhookProvider> getWebhookProviders() throws SQLException {
		FlexDBQueryCriteria query = WebhookProviderDBRow.getTableDef().createQueryCriteria();
		query.andEqual(WebhookProviderDBRow.ISACTIVE_INDEX, "Y");
		FlexDBOrderByCriteria orderBy = WebhookProviderDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(WebhookProviderDBRow.SEQUENCENUMBER_INDEX);
		List<WebhookProviderDBRow> providerRows = WebhookProviderDBRow.getTableDef().selectAll(getTransaction(), query, orderBy);

		List<WebhookProvider> providers = new ArrayList<WebhookProvider>();
		for (WebhookProviderDBRow providerRow : providerRows) {
			WebhookProvider provider = new WebhookProvider();
			provider.setProviderId(providerRow.getProviderId());
			provider.setName(providerRow.getName());
			provider.setSequenceNumber(providerRow.getSequenceNumber());
			provider.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(providerRow.getIsActive()));
			provider.setIsReadonly(FlexDeployCommonUtils.yesNoStringToBoolean(providerRow.getIsReadonly()));
			provider.setMatchScript(providerRow.getWebhookProviderMatchData());

			// Properties go into a HashSet, so their order is not kept, and any that are equal by
			// WebhookProperty's equals collapse into one; property rows are not filtered by any
			// active flag.
			Set<WebhookProperty> properties = new HashSet<WebhookProperty>();
			// The query variable is reused for the property query; the provider rows were already
			// read, so replacing it does not affect the loop.
			query = WebhookProviderPropertiesDBRow.getTableDef().createQueryCriteria();
			query.andEqual(WebhookProviderPropertiesDBRow.PROVIDERID_INDEX, providerRow.getProviderId());
			List<WebhookProviderPropertiesDBRow> propertyRows = WebhookProviderPropertiesDBRow.getTableDef().selectAll(getTransaction(), query);
			for (WebhookProviderPropertiesDBRow propertyRow : propertyRows) {
				WebhookProperty property = new WebhookProperty();
				property.setName(propertyRow.getName());
				property.setValue(propertyRow.getValue());
				property.setIsEncrypted(FlexDeployCommonUtils.yesNoStringToBoolean(propertyRow.getIsEncrypted()));
				property.setCredentialId(propertyRow.getCredentialId());
				properties.add(property);
			}
			provider.setProperties(properties);

			providers.add(provider);
		}

		return providers;
	}

	/**
	 * Runs the group permission query with the group name as a bind value and returns the raw
	 * rows; only their count is logged.
	 */
	public List<FlexDeployGroupPermissionsQueryResultRow> getGroupPermissions(String pGroupName) throws SQLException {
		String methodName = "getGroupPermissions";
		LOG.logFinerEntering(methodName, pGroupName);

		FlexDeployGroupPermissionsQuery q = new FlexDeployGroupPermissionsQuery();
		q.setBindGroupName(pGroupName);
		List<FlexDeployGroupPermissionsQueryResultRow> rows = q.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows.size());

		return rows;
	}

	/**
	 * Reads the tracking system row by primary key and turns it into an implementation through
	 * createITSImplementation.
	 */
	public IssueTrackingSystem getIssueTrackingSystem(Long pIssueTrackingSystemId) throws SQLException {

		IssuetrackingsystemDBRow itsRow = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pIssueTrackingSystemId);
		IssueTrackingSystem its = createITSImplementation(itsRow);
		return its;
	}

	/**
	 * Reads the change management row by primary key and turns it into an implementation through
	 * createCMSImplementation.
	 */
	public ChangeManagementSystem getChangeManagementSystem(Long pChangeManagementSystemId) throws SQLException {

		CmsDBRow cmsRow = CmsDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pChangeManagementSystemId);
		ChangeManagementSystem cms = createCMSImplementation(cmsRow);
		return cms;
	}

	/**
	 * Creates an issue tracking system object from its row: a non-empty implementation class is
	 * loaded and created through its no-argument constructor, otherwise a
	 * GenericIssueTrackingSystem holds the row's Groovy API text. The row's name is set on either
	 * kind. Failures become FlexDeployAPIException with a code per cause, without the original
	 * exception attached.
	 */
	private IssueTrackingSystem createITSImplementation(IssuetrackingsystemDBRow pIssueTrackingSystemDBRow) {
		String methodName = "createITSImplementation";
		LOG.logFinerEntering(methodName, pIssueTrackingSystemDBRow);

		IssueTrackingSystem its = null;

		String implClass = pIssueTrackingSystemDBRow.getImplementationClass();
		String itsName = pIssueTrackingSystemDBRow.getName();
		try {
			if (FlexCommonUtils.isNotEmpty(implClass)) {
				its = (IssueTrackingSystem) Class.forName(implClass).newInstance();
				LOG.logInfo(methodName, "Created {0} for ITS {1}", its, itsName);
			} else {
				its = new GenericIssueTrackingSystem();
				String groovyScriptSource = pIssueTrackingSystemDBRow.getItsApiText();
				((GenericIssueTrackingSystem) its).setGroovyScriptSource(groovyScriptSource);
				LOG.logInfo(methodName, "Created GenericIssueTrackingSystem {0} for ITS {1}", its, itsName);
			}
			its.setIssueTrackingSystemName(itsName);

		} catch (ClassNotFoundException | SQLException e) {
			throw new FlexDeployAPIException("FDML-33005");
		} catch (IllegalAccessException e) {
			throw new FlexDeployAPIException("FDML-33006");
		} catch (InstantiationException e) {
			throw new FlexDeployAPIException("FDML-33007");
		}

		LOG.logFinerExiting(methodName, its);
		return its;
	}

	/**
	 * Makes the same choice as createITSImplementation for change management systems, with its own
	 * error codes; here an SQLException is not caught and propagates to the caller.
	 */
	private ChangeManagementSystem createCMSImplementation(CmsDBRow pCmsDBRow) throws SQLException {
		String methodName = "createCMSImplementation";
		LOG.logFinerEntering(methodName, pCmsDBRow);

		ChangeManagementSystem cms = null;

		String implClass = pCmsDBRow.getImplementationClass();
		String cmsName = pCmsDBRow.getName();
		try {
			if (FlexCommonUtils.isNotEmpty(implClass)) {
				cms = (ChangeManagementSystem) Class.forName(implClass).newInstance();
				LOG.logInfo(methodName, "Created {0} for CMS {1}", cms, cmsName);
			} else {
				cms = new GenericChangeManagementSystem();
				String groovyScriptSource = pCmsDBRow.getCmsApiText();
				((GenericChangeManagementSystem) cms).setGroovyScriptSource(groovyScriptSource);
				LOG.logInfo(methodName, "Created GenericChangeManagementSystem {0} for CMS {1}", cms, cmsName);
			}
			cms.setChangeManagementSystemName(cmsName);

		} catch (ClassNotFoundException e) {
			throw new FlexDeployAPIException("FDML-33505");
		} catch (IllegalAccessException e) {
			throw new FlexDeployAPIException("FDML-33506");
		} catch (InstantiationException e) {
			throw new FlexDeployAPIException("FDML-33507");
		}

		LOG.logFinerExiting(methodName, cms);
		return cms;
	}

	/**
	 * Delegates to IntegrationURLDBAccess and returns the property value of the row it finds, or
	 * null when there is none; entry is logged at info level and there is no exit log.
	 */
	public String getIntegrationInstanceURL(Long pInstanceId) throws SQLException {
		String methodName = "getIntegrationInstanceURL";
		LOG.logInfoEntering(methodName, pInstanceId);
		String result = null;

		IntegrationURLQueryExtResultRow row = new IntegrationURLDBAccess(getTransaction()).getIntegrationURL(pInstanceId);
		if (row != null) {
			result = row.getPropertyValue();
		}

		return result;
	}

	/**
	 * Finds the project's main stream row and evaluates its SCM sources against the project row
	 * reached through that stream; the fixed string "1.0.0" is passed as the third argument, the
	 * same value as in the branch method below.
	 */
	public EvaluatedProjectSCMDetails getMainBranchEvaluatedProjectSCMDetails(Long pProjectId) throws SQLException {
		String methodName = "getMainBranchEvaluatedProjectSCMDetails";
		LOG.logFinerEntering(methodName, pProjectId);
		EvaluatedProjectSCMDetails details = null;

		ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
		ProjectStreamDBRow streamRow = projectStreamDBAccess.getMainProjectStreamDBRow(pProjectId);
		details = projectStreamDBAccess.evaluateProjectSCMSources(streamRow.getProjectDBRow(), streamRow, "1.0.0");

		LOG.logFinerExiting(methodName, details);
		return details;
	}

	/**
	 * Same evaluation as the main-branch method, but the stream is found by its own id instead of
	 * by project.
	 */
	public EvaluatedProjectSCMDetails getBranchEvaluatedProjectSCMDetails(Long pBranchId) throws SQLException {
		String methodName = "getBranchEvaluatedProjectSCMDetails";
		LOG.logFinerEntering(methodName, pBranchId);
		EvaluatedProjectSCMDetails details = null;

		ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
		ProjectStreamDBRow streamRow = projectStreamDBAccess.getProjectStreamDBRowById(pBranchId);
		details = projectStreamDBAccess.evaluateProjectSCMSources(streamRow.getProjectDBRow(), streamRow, "1.0.0");

		LOG.logFinerExiting(methodName, details);
		return details;
	}

	/**
	 * Maps each project object row of a project, joined with its object type, to a
	 * ProjectObjectAndId with path, sub-component, active flag, sequence number, object type id
	 * and source type. A null row list is treated like an empty one.
	 */
	public List<ProjectObjectAndId> getProjectObjectAndIdList(Long pProjectId) throws SQLException {
		String methodName = "getProjectObjectAndIdList";
		LOG.logFinerEntering(methodName, pProjectId);
		List<ProjectObjectAndId> result = new ArrayList<>();

		ProjectObjectWithObjectTypeQuery powoQuery = new ProjectObjectWithObjectTypeQuery();
		FlexDBQueryCriteria criteria = powoQuery.createQueryCriteria();
		criteria.andEqual(ProjectObjectWithObjectTypeQueryResultRow.PROJECTID_INDEX, pProjectId);

		List<ProjectObjectWithObjectTypeQueryResultRow> rows = powoQuery.selectAll(getTransaction(), -1);
		if (rows != null) {
			for (ProjectObjectWithObjectTypeQueryResultRow row : rows) {
				ProjectObjectAndId pojo = new ProjectObjectAndId(row.getProjectObjectId(),
						row.getObjectPath(), row.getSubComponentType(), row.getSubComponentName());
				// Active only for "Y"; null or any other value gives false.
				pojo.setActive("Y".equals(row.getIsActive()));

				pojo.setSequenceNumber(row.getPoSequenceNumber());
				pojo.setObjectTypeId(row.getObjectTypeId());
				pojo.setObjectSource(row.getSourceType());
				
				result.add(pojo);
			}
		}

		LOG.logFinerExiting(methodName, result.size());
		return result;
	}

	/**
	 * Every credential store input definition row, with no filter, converted by the row's own
	 * toDataObject.
	 */
	public List<CredentialStoreInputDefDataObject> getAllCredentialStoreInputDefs() throws SQLException {
		List<CredentialStoreInputDefDataObject> result = new ArrayList<>();

		List<CredentialStoreInputDefDBRow> rows = CredentialStoreInputDefDBRow.getTableDef().selectAll(getTransaction(), -1);
		for (CredentialStoreInputDefDBRow row : rows) {
			result.add(row.toDataObject());
		}

		return result;
	}

	/**
	 * Every credential store property definition row, with no filter, converted by the row's own
	 * toDataObject.
	 */
	public List<CredentialStorePropDefDataObject> getAllCredentialStorePropDefs() throws SQLException {
		List<CredentialStorePropDefDataObject> result = new ArrayList<>();

		List<CredentialStorePropDefDBRow> rows = CredentialStorePropDefDBRow.getTableDef().selectAll(getTransaction(), -1);
		for (CredentialStorePropDefDBRow row : rows) {
			result.add(row.toDataObject());
		}

		return result;
	}


	/**
	 * Every work item status row, with no filter, converted by the row's own toDataObject, with
	 * the full list logged on exit.
	 */
	public List<FlxWorkItemStatusDataObject> getAllWorkItemStatusDetails() throws SQLException {
		String methodName = "getAllWorkItemStatusDetails";
		LOG.logFinerEntering(methodName);

		List<FlxWorkItemStatusDataObject> result = new ArrayList<>();
		List<FlxWorkItemStatusDBRow> rows = FlxWorkItemStatusDBRow.getTableDef().selectAll(getTransaction(), -1);
		for (FlxWorkItemStatusDBRow row : rows) {
			result.add(row.toDataObject());
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}
}
