/*
 * Reads and writes property key definition rows through the transaction handed to the constructor.
 * Each read builds query criteria, runs it on the table definition or a generated query, and
 * converts every database row into a data object before returning it. Create, update and patch go
 * through the same row objects. Update and patch first fetch the row with
 * selectByPrimaryKeyForUpdate and then write it back. getOverridableProjectProperties combines
 * three sources (the project's workflow detail rows, the instance property definitions, and
 * workflow key names from ActiveWorkflowCache) to decide which definitions a project may override.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQueryResultRow;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps no state of its own beyond the static logger; every query and write runs on the
 * transaction held by AbstractDBAccess.
 */
public class PropertyKeyDefinitionDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = PropertyKeyDefinitionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The transaction given here is the one getTransaction() returns to every method below, so all
	 * reads and writes of one instance share it.
	 */
	public PropertyKeyDefinitionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Looks up by primary key and returns null rather than throwing when no row has that id.
	 */
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(Long pPropertyKeyDefinitionId) throws SQLException {
		String methodName = "getPropertyKeyDefinition";
		LOG.logFinerEntering(methodName, new Object[] { pPropertyKeyDefinitionId });

		PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPropertyKeyDefinitionId);
		PropertyKeyDefinitionDataObject pojo = null;
		if (row != null) {
			pojo = row.toDataObject();
		}

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * pSearchParams must not be null. Each field that is set adds one AND condition, so a search
	 * object with every field empty returns an unfiltered page of all definitions.
	 */
	public PaginatedResponse<PropertyKeyDefinitionDataObject> searchPropertyKeyDefinitions(PropertyKeyDefinitionDataObject pSearchParams,
			FlexPageInput pFlexPageInput) throws SQLException {
		String methodName = "searchPropertyKeyDefinitions";
		LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pFlexPageInput });

		FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
		if (pSearchParams.getPropertyDefinitionId() != null) {
			criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, pSearchParams.getPropertyDefinitionId());
		}
		// Text fields are matched with case-insensitive LIKE, while the id and the flags below
		// must match exactly.
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getPropertyKeyName())) {
			criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, pSearchParams.getPropertyKeyName());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
			criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDisplayName())) {
			criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.DISPLAYNAME_INDEX, pSearchParams.getDisplayName());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getPropertyScope())) {
			criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, pSearchParams.getPropertyScope());
		}
		if (pSearchParams.getIsActive() != null) {
			// The flag columns hold yes/no strings, so each Boolean is converted before comparing;
			// a null Boolean adds no condition at all, which is different from false.
			criteria.andEqual(PropertyKeyDefinitionDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
		}
		if (pSearchParams.getIsCustom() != null) {
			criteria.andEqual(PropertyKeyDefinitionDBRow.ISCUSTOM_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsCustom()));
		}
		if (pSearchParams.getIsMultiselect() != null) {
			criteria.andEqual(PropertyKeyDefinitionDBRow.ISMULTISELECT_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsMultiselect()));
		}
		if (pSearchParams.getIsAllowsVariant() != null) {
			criteria.andEqual(PropertyKeyDefinitionDBRow.ISALLOWSVARIANT_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsAllowsVariant()));
		}
		if (pSearchParams.getIsDefaultExpression() != null) {
			criteria.andEqual(PropertyKeyDefinitionDBRow.ISDEFAULTEXPRESSION_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsDefaultExpression()));
		}

		// No order-by is passed, so only pFlexPageInput shapes which rows come back.
		PaginatedResponse<PropertyKeyDefinitionDBRow> response = PropertyKeyDefinitionDBRow.getTableDef().selectAll2(getTransaction(), criteria, null, pFlexPageInput);

		List<PropertyKeyDefinitionDataObject> pojoList = new ArrayList<>();
		for (PropertyKeyDefinitionDBRow row : response.getItems()) {
			pojoList.add(row.toDataObject());
		}

		// The response is constructed from the row response and then given the converted items in
		// place of the database rows.
		PaginatedResponse<PropertyKeyDefinitionDataObject> result = new PaginatedResponse<>(response);
		result.setItems(pojoList);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Matches definitions whose id is in pKeys. No order-by is given, so the result order need not
	 * follow pKeys.
	 */
	public List<PropertyKeyDefinitionDataObject> getPropertyKeyDefinitionsIN(List<Long> pKeys) throws SQLException {
		String methodName = "getPropertyKeyDefinitionsIN";
		LOG.logFinerEntering(methodName, new Object[] { pKeys });

		FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, pKeys);
		List<PropertyKeyDefinitionDBRow> rows = PropertyKeyDefinitionDBRow.getTableDef().selectAll(getTransaction(), criteria);

		List<PropertyKeyDefinitionDataObject> pojoList = new ArrayList<>();
		for (PropertyKeyDefinitionDBRow row : rows) {
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Passes the caller's criteria, ordering and paging straight to the table definition and only
	 * converts the rows.
	 */
	public List<PropertyKeyDefinitionDataObject> getPropertyKeyDefinitionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getPropertyKeyDefinitionsByQueryAndOrderCriteria";
		LOG.logFinerEntering("getPropertyKeyDefinitionsByQueryAndOrderCriteria", new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

		List<PropertyKeyDefinitionDBRow> rows = PropertyKeyDefinitionDBRow.getTableDef().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<PropertyKeyDefinitionDataObject> pojoList = new ArrayList<>();
		for (PropertyKeyDefinitionDBRow row : rows) {
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting("getPropertyKeyDefinitionsByQueryAndOrderCriteria", pojoList);
		return pojoList;
	}

	/**
	 * Keeps two kinds of definitions. Those with ENVINST scope are always kept. Those with PROJECT
	 * scope are kept only when one of the project's workflows lists the key name. Example: rows
	 * (10, PROJECT, "X"), (11, PROJECT, "Y"), (12, ENVINST, "Z") with workflow names ["X"] select
	 * ids 10 and 12.
	 */
	public List<PropertyKeyDefinitionDataObject> getOverridableProjectProperties(Long pProjectId) throws SQLException {
		String methodName = "getOverridableProjectProperties";
		LOG.logFinerEntering("getOverridableProjectProperties", new Object[] { pProjectId });

		// The instance ids come only from active build, deploy and utility workflows. The name
		// list, by contrast, takes workflows from every workflow row of the project.
		List<InstancePropertyKeyDefinitionQueryResultRow> rows = getAllInstancePropertyKeyDefinitions(getAssociatedInstances(pProjectId));
		List<String> workflowPropertyNames = getWorkflowPropertyNames(pProjectId);

		// A set is used because the same definition can appear once per instance; it collapses
		// these duplicates before the final lookup.
		Set<Long> selectedDefinitions = new HashSet<>();
		for (InstancePropertyKeyDefinitionQueryResultRow row : rows) {
			if (row.getPropertyScope().equals("PROJECT") && workflowPropertyNames.contains(row.getPropertyKeyName())) {
				selectedDefinitions.add(row.getPropertyDefinitionId());
			}
			if (row.getPropertyScope().equals("ENVINST")) {
				selectedDefinitions.add(row.getPropertyDefinitionId());
			}
		}

		// Loads the full definitions for the selected ids through the inherited getIN helper.
		List<PropertyKeyDefinitionDataObject> propertyDefinitions = getIN(PropertyKeyDefinitionTableDef.singleton(), PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, new ArrayList<>(selectedDefinitions));
		LOG.logFinerExiting("getOverridableProjectProperties", propertyDefinitions);
		return propertyDefinitions;
	}

	/**
	 * Returns an empty list without querying when no instance ids are given. Otherwise it requires
	 * both the property set and the key definition to be active.
	 */
	private List<InstancePropertyKeyDefinitionQueryResultRow> getAllInstancePropertyKeyDefinitions(Set<Long> pInstanceIds) throws SQLException {
		List<InstancePropertyKeyDefinitionQueryResultRow> result = new ArrayList<>();
		if (FlexCommonUtils.isNotEmpty(pInstanceIds)) {
			InstancePropertyKeyDefinitionQuery instancePropertykeyDefinitionQuery = new InstancePropertyKeyDefinitionQuery();
			FlexDBQueryCriteria criteria = instancePropertykeyDefinitionQuery.createQueryCriteria();
			criteria.andIN(InstancePropertyKeyDefinitionQueryResultRow.INSTANCEID_INDEX, pInstanceIds);
			criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYSETISACTIVE_INDEX, "Y");
			criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYKEYDEFISACTIVE_INDEX, "Y");
			result = instancePropertykeyDefinitionQuery.selectAll(getTransaction(), -1);
		}

		return result;
	}

	/**
	 * Collects the instance ids of the project's active workflow rows of the three listed types.
	 * Repeated instance ids collapse into one entry.
	 */
	private Set<Long> getAssociatedInstances(Long pProjectId) throws SQLException {
		ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();
		FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
		criteria.andIN(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY,
				FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");

		List<ProjectWorkflowDetailsQueryResultRow> rows = projectWorkflowDetailQuery.selectAll(getTransaction(), -1);
		Set<Long> ids = new HashSet<>();
		for (ProjectWorkflowDetailsQueryResultRow row : rows) {
			ids.add(row.getInstanceId());
		}

		return ids;
	}

	/**
	 * Rows without a workflow id are skipped. The list may hold repeated names, which is harmless
	 * because the caller only checks contains.
	 */
	private List<String> getWorkflowPropertyNames(Long pProjectId) throws SQLException {
		List<String> propertyNames = new ArrayList<>();
		for (ProjectWorkflowDetailsQueryResultRow row : getProjectWorkflowDetailRows(pProjectId)) {
			if (row.getWorkflowId() != null) {
				propertyNames.addAll(ActiveWorkflowCache.singleton().getPropertyKeyNamesForWorkflow(row.getWorkflowId()));
			}
		}

		return propertyNames;
	}

	/**
	 * Filters on project id alone, with no workflow type or active flag.
	 */
	private List<ProjectWorkflowDetailsQueryResultRow> getProjectWorkflowDetailRows(Long pProjectId) throws SQLException {
		ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();
		FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
		return projectWorkflowDetailQuery.selectAll(getTransaction(), -1);
	}

	/**
	 * The returned object is built from the row after insert rather than echoed from the input, so
	 * it reflects whatever the row holds once inserted.
	 */
	public PropertyKeyDefinitionDataObject createPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) throws SQLException {
		String methodName = "createPropertyKeyDefinition";
		LOG.logFinerEntering("createPropertyKeyDefinition", new Object[] { pPojo });

		PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		row.insert(getTransaction());

		PropertyKeyDefinitionDataObject pojo = row.toDataObject();

		LOG.logFinerExiting("createPropertyKeyDefinition", pojo);
		return pojo;
	}

	/**
	 * The id must exist: the row is locked for update and then read without a null check.
	 */
	public PropertyKeyDefinitionDataObject updatePropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) throws SQLException {
		String methodName = "updatePropertyKeyDefinition";
		LOG.logFinerEntering("updatePropertyKeyDefinition", new Object[] { pPojo });

		PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getPropertyDefinitionId());

		// for custom property key definitions only:
		if ("Y".equals(row.getIsCustom())) {
			row.fromDataObject(pPojo);
		}
		// for non-custom property key definitions only:
		else {
			// Here a null sort number is written as given, unlike in patch.
			row.setSortNumber(pPojo.getSortNumber());
		}

		// The row is written back even when no field changed.
		row.update(getTransaction());

		PropertyKeyDefinitionDataObject pojo = row.toDataObject();

		LOG.logFinerExiting("updatePropertyKeyDefinition", pojo);
		return pojo;
	}

	/**
	 * Same locking and custom/built-in split as update, except that the custom branch uses
	 * fromDataObjectPatch.
	 */
	public PropertyKeyDefinitionDataObject patchPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) throws SQLException {
		String methodName = "patchPropertyKeyDefinition";
		LOG.logFinerEntering("patchPropertyKeyDefinition", new Object[] { pPojo });

		PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getPropertyDefinitionId());

		// for custom property key definitions only:
		if ("Y".equals(row.getIsCustom())) {
			row.fromDataObjectPatch(pPojo);
		}
		// for non-custom property key definitions only:
		else if (pPojo.getSortNumber() != null) {
			row.setSortNumber(pPojo.getSortNumber());
		}

		row.update(getTransaction());

		PropertyKeyDefinitionDataObject pojo = row.toDataObject();

		LOG.logFinerExiting("patchPropertyKeyDefinition", pojo);
		return pojo;
	}

	/**
	 * Matches the key name exactly through andEqual, not through the case-insensitive LIKE used in
	 * search, and returns null when no row has that name.
	 */
	public PropertyKeyDefinitionDataObject getPropertyKeyDefinitionByName(String pKeyName) throws SQLException {
		String methodName = "getPropertyKeyDefinitionByName";
		LOG.logFinerEntering(methodName, new Object[] { pKeyName });

		FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, pKeyName);
		PropertyKeyDefinitionDBRow row = PropertyKeyDefinitionDBRow.getTableDef().selectOne(getTransaction(), criteria);
		PropertyKeyDefinitionDataObject pojo = null;
		if (row != null) {
			pojo = row.toDataObject();
		}

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
}
