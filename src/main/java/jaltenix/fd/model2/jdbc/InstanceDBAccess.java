/*
 * Stores, reads and converts target group records (instance rows) together with their child data:
 * environment-instance links, instance property-set mappings, tag assignments and permission rows,
 * all through the transaction held by AbstractDBAccess. Create, update and patch follow the same
 * order. They call validate, write the instance row, recalculate object-level permissions, then
 * reconcile the environment links and property-set mappings. Finally they rebuild the result with
 * toTargetGroupDataObjectWithChildObjects and queue a background reconcile action. Search and list
 * methods add a readable-security condition, and either query for or filter to rows whose generic
 * flag is "Y". The InstancePojo path first maps REST-style ids to property set ids and maps the
 * saved row back to that shape.
 */
package jaltenix.fd.model2.jdbc;

import static jaltenix.ff.common.core.utils.FlexCommonUtils.isNotEmpty;

import jaltenix.fd.model.enums.RESTMethodEnum;
import jaltenix.fd.model.pojos.rest.topology.InstancePojo;
import jaltenix.fd.model.pojos.rest.topology.PluginOperationPojo;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetNotConfiguredPropertiesByTargetGroupQuery;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetNotConfiguredPropertiesByTargetGroupQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CurrentBlackouts;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.InstPropertySetDataObject;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is the DB Access Class for Instance
 * </p>
 */
public class InstanceDBAccess extends AbstractDBAccess
{
	/**
	 * The fully qualified class name serves as the logger name and is handed to FlexLogger once
	 * for the whole class.
	 */
	private static final String CLZ_NAM = InstanceDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The transaction passed here goes to the superclass. Every helper DB access object this class
	 * creates (permissions, property sets, environment instances, background actions) is built
	 * from the same transaction via getTransaction, so their writes share one unit of work.
	 */
	public InstanceDBAccess(
		FlexDeployAPITransaction pFlexDeployAPITransaction )
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * creates an Instance record.
	 * 
	 * @param pPojo TargetGroupDataObject
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	public TargetGroupDataObject createInstance(
		TargetGroupDataObject pPojo )
		throws SQLException
	{
		String methodName = "createInstance";
		LOG.logFinerEntering(methodName, pPojo);
		// Validation runs before any row is created, so a missing security flag or an unknown
		// property set id aborts before anything is inserted. For POST it also sets a null
		// securityOverridden on pPojo to false, which changes the caller's object.
		validate(pPojo, RESTMethodEnum.POST);
		InstanceDBRow row = InstanceDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		// Rows created here are flagged generic "Y". getInstanceById, updateInstance and
		// patchInstance throw a not-found exception for rows without this flag, and the list
		// methods filter on it.
		row.setIsGeneric("Y");
		row.insert(getTransaction());
		// The generated key is read only after insert, because the permission recalculation and
		// every child row below need it as their parent id.
		Long instanceId = row.getInstanceId();

		// Update Security
		ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess (getTransaction());
		// The list always holds two entries, read first and then update. Either may be null when
		// securityOverridden is false, because validate demands them only when it is true.
		List<PermissionActionDataObject> actionObjects = new ArrayList<>();
		actionObjects.add(pPojo.getReadPermission());
		actionObjects.add(pPojo.getUpdatePermission());
		oLDBAccess.recalculateOnObjectCreation(SecurityObjectType.TARGET_GROUP, instanceId, actionObjects, pPojo.getSecurityOverridden());

		// Create Environment Instances
		if (FlexCommonUtils.isNotEmpty(pPojo.getTargets())) {
			EnvironmentInstanceDBRow newEnvInsRow = null;
			for (TargetDataObject envInsObj: pPojo.getTargets()) {
				newEnvInsRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
				// The parent id is written into the caller's target object before fromDataObject
				// copies it into the new row. Each inserted row is also appended to the parent's
				// in-memory child list, so the final conversion sees it without reading it back.
				envInsObj.setTargetGroupId(instanceId);
				newEnvInsRow.fromDataObject(envInsObj);
				newEnvInsRow.insert(getTransaction());
				row.getEnvironmentInstanceDBRows().add(newEnvInsRow);
			}
		}

		// Create Instance Workflow and Plugin Mapping rows
		Set<Long> propertySetIds = new HashSet<>();
		// Workflow and plugin-operation property set ids are merged into one set, so an id listed
		// in both gets a single mapping row. For example, workflow ids [5,7] and plugin ids [7,9]
		// produce mapping rows for 5, 7 and 9.
		if (FlexCommonUtils.isNotEmpty(pPojo.getWorkflowPropertySets())) {
			for (InstPropertySetDataObject workflowPropertySetObj: pPojo.getWorkflowPropertySets()) {
				propertySetIds.add(workflowPropertySetObj.getPropertySetId());
			}
		}
		if (FlexCommonUtils.isNotEmpty(pPojo.getPluginOperationPropertySets())) {
			for (InstPropertySetDataObject pluginPropertySetObj: pPojo.getPluginOperationPropertySets()) {
				propertySetIds.add(pluginPropertySetObj.getPropertySetId());
			}
		}
		// Each mapping row is added to the parent's in-memory list, where
		// toTargetGroupDataObjectWithChildObjects later finds it by property set id.
		for (Long propertySetId: propertySetIds) {
			InstPropertySetDBRow newMappingRow = InstPropertySetDBRow.getTableDef().createNewRow(getTransaction());
			newMappingRow.setInstanceId(instanceId);
			newMappingRow.setPropertySetId(propertySetId);
			newMappingRow.insert(getTransaction());
			row.getInstPropertySetDBRows().add(newMappingRow);
		}

		// The returned object is built from the in-memory parent and child rows plus fresh queries
		// for not-configured counts and permissions. The background reconcile action is then
		// queued in the same transaction.
		TargetGroupDataObject pojo = toTargetGroupDataObjectWithChildObjects(row);
		createBgActionToReconcileTargetGroupPropertySetUpdates(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Follows the same steps as the TargetGroupDataObject overload, but translates the input first
	 * and builds the result with toInstancePojo. The translation never sets securityOverridden or
	 * permissions, so validate defaults the flag to false and both permission entries passed on
	 * are null.
	 */
	public InstancePojo createInstance( InstancePojo pPojo )
			throws SQLException
	{
		String methodName = "createInstance";
		LOG.logFinerEntering(methodName, pPojo);

		// Workflow ids and plugin operations with no matching property set are dropped during the
		// translation. They never reach validate, so they raise no error.
		TargetGroupDataObject pojo = toTargetGroupDataObject(pPojo);
		validate(pojo, RESTMethodEnum.POST);
		InstanceDBRow row = InstanceDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pojo);
		row.setIsGeneric("Y");
		row.insert(getTransaction());
		Long instanceId = row.getInstanceId();

		// Update Security
		ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess (getTransaction());
		List<PermissionActionDataObject> actionObjects = new ArrayList<>();
		actionObjects.add(pojo.getReadPermission());
		actionObjects.add(pojo.getUpdatePermission());
		oLDBAccess.recalculateOnObjectCreation(SecurityObjectType.TARGET_GROUP, instanceId, actionObjects, pojo.getSecurityOverridden());

		// Create Environment Instances
		if (FlexCommonUtils.isNotEmpty(pojo.getTargets())) {
			EnvironmentInstanceDBRow newEnvInsRow = null;
			for (TargetDataObject envInsObj: pojo.getTargets()) {
				newEnvInsRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
				envInsObj.setTargetGroupId(instanceId);
				newEnvInsRow.fromDataObject(envInsObj);
				newEnvInsRow.insert(getTransaction());
				row.getEnvironmentInstanceDBRows().add(newEnvInsRow);
			}
		}

		// Create Instance Workflow and Plugin Mapping rows
		Set<Long> propertySetIds = new HashSet<>();
		if (FlexCommonUtils.isNotEmpty(pojo.getWorkflowPropertySets())) {
			for (InstPropertySetDataObject workflowPropertySetObj: pojo.getWorkflowPropertySets()) {
				propertySetIds.add(workflowPropertySetObj.getPropertySetId());
			}
		}
		if (FlexCommonUtils.isNotEmpty(pojo.getPluginOperationPropertySets())) {
			for (InstPropertySetDataObject pluginPropertySetObj: pojo.getPluginOperationPropertySets()) {
				propertySetIds.add(pluginPropertySetObj.getPropertySetId());
			}
		}
		for (Long propertySetId: propertySetIds) {
			InstPropertySetDBRow newMappingRow = InstPropertySetDBRow.getTableDef().createNewRow(getTransaction());
			newMappingRow.setInstanceId(instanceId);
			newMappingRow.setPropertySetId(propertySetId);
			newMappingRow.insert(getTransaction());
			row.getInstPropertySetDBRows().add(newMappingRow);
		}

		InstancePojo instPojo = toInstancePojo(row);
		createBgActionToReconcileTargetGroupPropertySetUpdates(row);
		LOG.logFinerExiting(methodName, instPojo);
		return instPojo;
	}

	/**
	 * Flattens the row into the REST shape. Environment ids come from the environment-instance
	 * children. Workflow ids are the owner ids of the workflow property sets. Plugin operations
	 * are pairs of owner id and property set name, the same pieces
	 * toTargetGroupDataObject(InstancePojo) joins into its lookup key. Null child lists become
	 * empty lists.
	 */
	private InstancePojo toInstancePojo(
		InstanceDBRow pRow )
		throws SQLException
	{
		InstancePojo instance = new InstancePojo();
		instance.setInstanceId(pRow.getInstanceId());
		instance.setInstanceCode(pRow.getInstanceCode());
		instance.setInstanceName(pRow.getInstanceName());
		instance.setDescription(pRow.getDescription());
		instance.setGroupCode(pRow.getGroupCode());
		// The stored Y/N flag is turned into a Boolean for the REST object.
		instance.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(pRow.getIsActive()));
		instance.setSubGroupCode(pRow.getSubGroupCode());
		List<Long> environments = new ArrayList<>();
		if (pRow.getEnvironmentInstanceDBRows() != null) {
			for (EnvironmentInstanceDBRow target: pRow.getEnvironmentInstanceDBRows()) {
				environments.add(target.getEnvironmentId());
			}
		}
		instance.setEnvironments(environments);
		List<Long> workflows = new ArrayList<>();
		if (pRow.getWorkflowPropertySetDBRows() != null) {
			for (PropertySetDBRow workflowRow: pRow.getWorkflowPropertySetDBRows()) {
				workflows.add(workflowRow.getOwnerId());
			}
		}
		instance.setWorkflows(workflows);
		List<PluginOperationPojo> pluginObjects = new ArrayList<>();
		if (pRow.getPluginOperationPropertySetDBRows() != null) {
			for (PropertySetDBRow pluginRow: pRow.getPluginOperationPropertySetDBRows()) {
				PluginOperationPojo plugin = new PluginOperationPojo();
				plugin.setOperation(pluginRow.getPropertySetName());
				plugin.setPluginId(pluginRow.getOwnerId());
				pluginObjects.add(plugin);
			}
		}
		instance.setPluginOperations(pluginObjects);
		return (instance);
	}

	/**
	 * Converts InstancePojo to TargetGroupDataObject 
	 * 
	 * @param pPojo InstancePojo
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	private TargetGroupDataObject toTargetGroupDataObject(InstancePojo pPojo) throws SQLException {
		// Builds a TargetGroupDataObject from the REST shape. Environment ids become target
		// objects, and workflow ids and plugin operations are resolved to property set ids by
		// matching them against every property set. Security fields are left unset.
		TargetGroupDataObject dobj = new TargetGroupDataObject();

		dobj.setTargetGroupId(pPojo.getInstanceId());
		dobj.setTargetGroupCode(pPojo.getInstanceCode());
		dobj.setTargetGroupName(pPojo.getInstanceName());
		dobj.setDescription(pPojo.getDescription());
		dobj.setIsActive(pPojo.getIsActive());
		
		List<TargetDataObject> targets = new ArrayList<>();
		if (pPojo.getEnvironments() != null) {
			for (Long envId: pPojo.getEnvironments()) {
				TargetDataObject ei = new TargetDataObject();
				// The parent id on each target is whatever the caller sent. On create it is
				// overwritten with the generated id before the environment rows are inserted.
				ei.setTargetGroupId(pPojo.getInstanceId());
				ei.setEnvironmentId(envId);
				targets.add(ei);
			}
		}
		dobj.setTargets(targets);

		PropertySetDBAccess dbAccess = new PropertySetDBAccess(getTransaction());
		// Loads every property set in a single page (size Integer.MAX_VALUE, start 0) with an
		// empty filter. The cost therefore grows with the total number of property sets, not with
		// the size of the request.
		PaginatedResponse<PropertySetDataObject> propertySets = dbAccess.searchPropertySets(new PropertySetDataObject(), new FlexPageInput(Integer.MAX_VALUE, 0));

		// Two lookups are built. The first maps a workflow owner id to its property set id. The
		// second maps the text "pluginId-operationName" to a property set id, so plugin 12 with a
		// set named deploy gives the key "12-deploy". When two sets produce the same key, the
		// later one in the search results wins because put overwrites.
		Map<Long, Long> wfPropertySets = new HashMap<>();
		Map<String, Long> pluginPropertySets = new HashMap<>();
		for (PropertySetDataObject ps: propertySets.getItems()) {
			if ("WORKFLOW".equals(ps.getOwnerType())) {
				wfPropertySets.put(ps.getOwnerId(), ps.getPropertySetId());
			} else if ("PLUGIN".equals(ps.getOwnerType())) {
				pluginPropertySets.put(ps.getOwnerId() + "-" + ps.getPropertySetName(), ps.getPropertySetId());
			}
		}

		List<InstPropertySetDataObject> workflowPropertySets = new ArrayList<>();
		if (pPojo.getWorkflows() != null) {
			for (Long wfId: pPojo.getWorkflows()) {
				// A workflow id with no workflow-owned property set is skipped silently.
				if (wfPropertySets.containsKey(wfId)) {
					InstPropertySetDataObject ps = new InstPropertySetDataObject();
					ps.setPropertySetId(wfPropertySets.get(wfId));
					workflowPropertySets.add(ps);
				}
			}
		}
		dobj.setWorkflowPropertySets(workflowPropertySets);

		List<InstPropertySetDataObject> pluginOperationPropertySets = new ArrayList<>();
		if (pPojo.getPluginOperations() != null) {
			for (PluginOperationPojo pluginOperation: pPojo.getPluginOperations()) {
				// The key is built exactly as for the plugin map above, so lookups match. A null
				// plugin id or operation becomes the text null inside the key through string
				// concatenation.
				String key = pluginOperation.getPluginId() + "-" + pluginOperation.getOperation();
				if (pluginPropertySets.containsKey(key)) {
					InstPropertySetDataObject ps = new InstPropertySetDataObject();
					ps.setPropertySetId(pluginPropertySets.get(key));
					pluginOperationPropertySets.add(ps);
				}
			}
		}
		dobj.setPluginOperationPropertySets(pluginOperationPropertySets);

		return(dobj);
	}

	/** Get Instance by Id
	 * @param pId Long
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	public TargetGroupDataObject getInstanceById(
		Long pId )
		throws SQLException
	{
		// Returns null when no row has this id. It throws FlexDeployRowNotFoundException when a
		// row exists but is not generic. Found rows get the full conversion, including permissions
		// and not-configured counts.
		String methodName = "getInstanceById";
		LOG.logFinerEntering(methodName, pId);
		InstanceDBRow row = getInstanceDBRowById(pId);
		TargetGroupDataObject pojo = null;
		if (row != null) {
			if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())) {
				throw (new FlexDeployRowNotFoundException(pId, "Instance"));
			}
			pojo = toTargetGroupDataObjectWithChildObjects(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}


	/**
	 * get the InstanceDBRow given an Id.
	 * 
	 * @param pId Long
	 * @return InstanceDBRow
	 * @throws SQLException
	 */
	public InstanceDBRow getInstanceDBRowById(
		Long pId )
		throws SQLException
	{
		// A plain primary-key read with no generic-flag or readable-security check. Callers that
		// need those checks apply them themselves.
		InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
			pId);
		return row;
	}


	/**
	 * This is a search method to retrieve all the Instances matching the query criteria based on the given input.
	 * 
	 * @param pPojo TargetGroupDataObject
	 * @param pFlexPageInput FlexPageInput
	 * @return PaginatedResponse<TargetGroupDataObject>
	 * @throws SQLException
	 */
	public PaginatedResponse<TargetGroupDataObject> searchInstances(
		TargetGroupDataObject pPojo,
		FlexPageInput pFlexPageInput )
		throws SQLException
	{
		String methodName = "searchInstances";
		LOG.logFinerEntering(methodName, new Object[]
		{
			pPojo, pFlexPageInput
		});
		// Every non-empty field of pPojo adds an AND condition. Text fields use case-insensitive
		// LIKE matching, while id and active flag use exact equality. The readable-security
		// condition and generic "Y" are always added. Ordering by instance id ascending keeps page
		// boundaries stable between calls.
		InstanceTableDef def = InstanceTableDef.singleton();
		FlexDBQueryCriteria crit = def.createQueryCriteria();
		crit.andReadable(SecurityObjectType.TARGET_GROUP, InstanceDBRow.INSTANCEID_INDEX);

		if (pPojo.getTargetGroupId() != null) {
			crit.andEqual(InstanceDBRow.INSTANCEID_INDEX, pPojo.getTargetGroupId());
		}

		// isNotEmpty treats an empty description the same as a missing one, so it adds no filter.
		if (FlexCommonUtils.isNotEmpty(pPojo.getDescription())) {
			crit.andLikeIgnoreCase(InstanceDBRow.DESCRIPTION_INDEX,
				pPojo.getDescription());
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getGroupCode())) {
			crit.andLikeIgnoreCase(InstanceDBRow.GROUPCODE_INDEX,
				pPojo.getGroupCode());
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getTargetGroupCode())) {
			crit.andLikeIgnoreCase(InstanceDBRow.INSTANCECODE_INDEX, pPojo.getTargetGroupCode());
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getTargetGroupName())) {
			crit.andLikeIgnoreCase(InstanceDBRow.INSTANCENAME_INDEX,
				pPojo.getTargetGroupName());
		}

		if (pPojo.getIsActive() != null) {
			// A null active flag adds no filter. A non-null flag is compared in its stored Y/N
			// form.
			crit.andEqual(InstanceDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getSubGroupCode())) {
			crit.andLikeIgnoreCase(InstanceDBRow.SUBGROUPCODE_INDEX,
				pPojo.getSubGroupCode());
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getCreatedBy())) {
			crit.andLikeIgnoreCase(InstanceDBRow.CREATEDBY_INDEX,
				pPojo.getCreatedBy());
		}

		if (FlexCommonUtils.isNotEmpty(pPojo.getUpdatedBy())) {
			crit.andLikeIgnoreCase(InstanceDBRow.UPDATEDBY_INDEX,
				pPojo.getUpdatedBy());
		}
		
		crit.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");

		FlexDBOrderByCriteria ord = def.createOrderByCriteria();
		ord.ascending(InstanceDBRow.INSTANCEID_INDEX);

		PaginatedResponse<InstanceDBRow> response = def.selectAll2(
			getTransaction(), crit, ord, pFlexPageInput);

		List<TargetGroupDataObject> pojoList = toTargetGroupDataObjects(response.getItems());
		// The result is built from the paginated row response, and its items are then replaced by
		// the converted data objects.
		PaginatedResponse<TargetGroupDataObject> result = new PaginatedResponse<>(response);
		result.setItems(pojoList);

		LOG.logFinerExiting(methodName, pojoList);
		return result;
	}


	/**
	 * get all Instances.
	 * 
	 * @param pPageInput FlexPageInput
	 * @return List<TargetGroupDataObject>
	 * @throws SQLException
	 */
	public List<TargetGroupDataObject> getAllInstances(
		FlexPageInput pPageInput )
		throws SQLException
	{
		String methodName = "getAllInstances";
		LOG.logFinerEntering(methodName, pPageInput);
		// Adds the generic and readable conditions and delegates the paged select and conversion
		// to getInstancesByQueryCriteria.
		FlexDBQueryCriteria crit = InstanceTableDef.singleton().createQueryCriteria();
		crit.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");
		crit.andReadable(SecurityObjectType.TARGET_GROUP, InstanceDBRow.INSTANCEID_INDEX);
		List<TargetGroupDataObject> pojoList = getInstancesByQueryCriteria(crit,
			pPageInput);
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}


	/**
	 * get Instances for a set of instanceId.
	 * 
	 * @param pKeys List<Long>
	 * @return List<TargetGroupDataObject>
	 * @throws SQLException
	 */
	public List<TargetGroupDataObject> getInstancesIN(
		List<Long> pKeys )
		throws SQLException
	{
		// The query has no generic-flag condition. Non-generic rows are dropped later inside
		// toTargetGroupDataObjects, so the result can be shorter than the list of keys even when
		// every key exists.
		String methodName = "getInstancesIN";
		LOG.logFinerEntering("getInstancesIN", pKeys);
		FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef()
			.createQueryCriteria();
		criteria.andIN(InstanceDBRow.INSTANCEID_INDEX, pKeys);
		criteria.andReadable(SecurityObjectType.TARGET_GROUP, InstanceDBRow.INSTANCEID_INDEX);
		List<InstanceDBRow> rows = InstanceDBRow.getTableDef().selectAll(getTransaction(),
			criteria);
		List<TargetGroupDataObject> pojoList = toTargetGroupDataObjects(rows);
		LOG.logFinerExiting("getInstancesIN", pojoList);
		return pojoList;
	}


	/**
	 * get all Instances using a query criteria.
	 * 
	 * @param pQueryCriteria FlexDBQueryCriteria
	 * @param pPageInput FlexPageInput
	 * @return List<TargetGroupDataObject>
	 * @throws SQLException
	 */
	public List<TargetGroupDataObject> getInstancesByQueryCriteria(
		FlexDBQueryCriteria pQueryCriteria,
		FlexPageInput pPageInput )
		throws SQLException
	{
		// The caller's criteria object gets the readable and generic conditions appended, so
		// passing the same object again appends them a second time. A null criteria is replaced
		// with a fresh one first.
		String methodName = "getInstanceByQueryCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pPageInput);
		if (pQueryCriteria == null ){
			pQueryCriteria = EnvironmentTableDef.singleton().createQueryCriteria(); 
		}
		pQueryCriteria.andReadable(SecurityObjectType.TARGET_GROUP,
				InstanceDBRow.INSTANCEID_INDEX);
		pQueryCriteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");
		List<InstanceDBRow> rows = InstanceTableDef.singleton().selectAll(
			getTransaction(), pQueryCriteria, pPageInput);
		List<TargetGroupDataObject> pojoList = toTargetGroupDataObjects(rows);
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}


	/**
	 * get all Instances using a query criteria and order by criteria.
	 * 
	 * @param pQueryCriteria FlexDBQueryCriteria
	 * @param pOrderByCriteria FlexDBOrderByCriteria
	 * @param pPageInput FlexPageInput
	 * @return PaginatedResponse<TargetGroupDataObject>
	 * @throws SQLException
	 */
	public PaginatedResponse<TargetGroupDataObject> getInstancesByQueryAndOrderCriteria(
		FlexDBQueryCriteria pQueryCriteria,
		FlexDBOrderByCriteria pOrderByCriteria,
		FlexPageInput pPageInput )
		throws SQLException
	{
		String methodName = "getInstanceByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria,
			pPageInput);

		// A fresh criteria object replaces null so the readable and generic conditions always have
		// an object to attach to. A null order-by is passed on unchanged to selectAll2.
		if (pQueryCriteria == null) {
			pQueryCriteria = InstanceTableDef.singleton().createQueryCriteria();
		}
		pQueryCriteria.andReadable(SecurityObjectType.TARGET_GROUP,
				InstanceDBRow.INSTANCEID_INDEX);
		pQueryCriteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");
		PaginatedResponse<InstanceDBRow> rows = InstanceTableDef.singleton().selectAll2(
			getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		// The paginated result is built from the row response, and its items are swapped for the
		// converted data objects, which include tags and blackout-enriched targets.
		PaginatedResponse<TargetGroupDataObject> pojoList = new PaginatedResponse<>(rows);
		pojoList.setItems(toTargetGroupDataObjects(rows.getItems()));
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}


	/**
	 * get an Instance given a name.
	 * 
	 * @param pName String
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	public TargetGroupDataObject getInstanceByName(
		String pName )
		throws SQLException
	{
		// Matches the name exactly, under the readable-security condition, and returns the full
		// conversion. It returns null when no row matches.
		String methodName = "getInstanceByName";
		LOG.logFinerEntering(methodName, pName);
		FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef()
			.createQueryCriteria();
		criteria.andReadable(SecurityObjectType.TARGET_GROUP, InstanceDBRow.INSTANCEID_INDEX);
		criteria.andEqual(InstanceDBRow.INSTANCENAME_INDEX, pName);
		TargetGroupDataObject pojo = null;
		InstanceDBRow row = InstanceDBRow.getTableDef().selectOne(getTransaction(),
			criteria);
		if (row != null) {
			pojo = toTargetGroupDataObjectWithChildObjects(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}


	/**
	 * update a Instance record.
	 * 
	 * @param pPojo TargetGroupDataObject
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	public TargetGroupDataObject updateInstance(
		TargetGroupDataObject pPojo )
		throws SQLException
	{
		String methodName = "updateInstance";
		LOG.logFinerEntering(methodName, pPojo);
		// PUT semantics: the targets and property set lists in pPojo are the complete desired
		// state, so any existing link or mapping not listed is deleted. validate for PUT requires
		// a non-null securityOverridden, and both permissions when it is true.
		validate(pPojo, RESTMethodEnum.PUT);
		InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(
			getTransaction(), pPojo.getTargetGroupId());
		// A generic flag other than Y is reported as not found, the same way getInstanceById
		// reports it.
		if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())) {
			throw (new FlexDeployRowNotFoundException(pPojo.getTargetGroupId(), "Instance"));
		}
		row.fromDataObject(pPojo);
		row.update(getTransaction());

		// Update Security
		ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess (getTransaction());
		List<PermissionActionDataObject> actionObjects = new ArrayList<>();
		actionObjects.add(pPojo.getReadPermission());
		actionObjects.add(pPojo.getUpdatePermission());
		// The last argument is false here, while patchInstance passes true for the same call.
		oLDBAccess.recalculateOnObjectPermissionChange(SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId(), 
			actionObjects, pPojo.getSecurityOverridden(), false);

		// Update Environment Instances
		List<EnvironmentInstanceDBRow> envInsRows = row.getEnvironmentInstanceDBRows();
		List<TargetDataObject> inputEnvInsObjs = pPojo.getTargets();
		// Collects the wanted environment ids. A null targets list leaves this empty, so the loop
		// below deletes every existing environment link.
		List<Long> environmentIds = new ArrayList<>();
		if (inputEnvInsObjs != null) {
			inputEnvInsObjs.stream().forEach(obj -> environmentIds.add(obj.getEnvironmentId()));
		}
		List<EnvironmentInstanceDBRow> envInsRowsList = new ArrayList<>();
		// Each existing link whose environment id is wanted is kept, and that id is removed from
		// the wanted list. Links that are not wanted are deleted. The ids left over are inserted
		// below. For example, existing [1,2] and input [2,3] delete 1, keep 2 and insert 3.
		for (EnvironmentInstanceDBRow envInsRow: envInsRows) {
			if (environmentIds.contains(envInsRow.getEnvironmentId())) {
				environmentIds.remove(envInsRow.getEnvironmentId());
				envInsRowsList.add(envInsRow);
			} else {
				envInsRow.delete(getTransaction());
			}
		}
		for (Long environmentId: environmentIds) {
			EnvironmentInstanceDBRow newEnvInsRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
			newEnvInsRow.setInstanceId(pPojo.getTargetGroupId());
			newEnvInsRow.setEnvironmentId(environmentId);
			newEnvInsRow.insert(getTransaction());
			envInsRowsList.add(newEnvInsRow);
		}
		// The child list is replaced with the kept and newly inserted rows, so the conversion
		// below reflects the new state without a re-read.
		row.setEnvironmentInstanceDBRows(envInsRowsList);

		// Update Instance Workflow and Plugin Mapping rows
		Set<Long> propertySetIds = new HashSet<>();
		// The property-set mappings go through the same keep/delete/insert diff. Because the
		// wanted ids are held in a set, duplicates across the workflow and plugin lists collapse.
		// For example, mappings [4,6] with workflow [6] and plugin [8] delete 4, keep 6 and insert
		// 8.
		List<InstPropertySetDBRow> instPropertySetRows = row.getInstPropertySetDBRows();
		if (FlexCommonUtils.isNotEmpty(pPojo.getWorkflowPropertySets())) {
			for (InstPropertySetDataObject workflowObj: pPojo.getWorkflowPropertySets()) {
				propertySetIds.add(workflowObj.getPropertySetId());
			}
		}
		if (FlexCommonUtils.isNotEmpty(pPojo.getPluginOperationPropertySets())) {
			for (InstPropertySetDataObject pluginObj: pPojo.getPluginOperationPropertySets()) {
				propertySetIds.add(pluginObj.getPropertySetId());
			}
		}
		List<InstPropertySetDBRow> instPropertySetRowsList = new ArrayList<>();
		for (InstPropertySetDBRow instPropertySetRow: instPropertySetRows) {
			if (propertySetIds.contains(instPropertySetRow.getPropertySetId())) {
				propertySetIds.remove(instPropertySetRow.getPropertySetId());
				instPropertySetRowsList.add(instPropertySetRow);
			} else {
				instPropertySetRow.delete(getTransaction());
			}
		}
		for (Long propertySetId: propertySetIds) {
			InstPropertySetDBRow newMappingRow = InstPropertySetDBRow.getTableDef().createNewRow(getTransaction());
			newMappingRow.setInstanceId(pPojo.getTargetGroupId());
			newMappingRow.setPropertySetId(propertySetId);
			newMappingRow.insert(getTransaction());
			instPropertySetRowsList.add(newMappingRow);
		}
		// The row's mapping list now holds exactly the kept and inserted rows, which
		// toTargetGroupDataObjectWithChildObjects uses to resolve property sets.
		row.setInstPropertySetDBRows(instPropertySetRowsList);

		TargetGroupDataObject pojo = toTargetGroupDataObjectWithChildObjects(row);
		createBgActionToReconcileTargetGroupPropertySetUpdates(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Queues a background action of object type TARGET_GROUP with this instance id and the
	 * ReconcileTargetGroupPropertySetsCall class name as the action class, written through
	 * FdBgActionDBAccess in the current transaction. Under JUnit execution it only logs a warning
	 * and queues nothing.
	 */
	private void createBgActionToReconcileTargetGroupPropertySetUpdates(
		InstanceDBRow pInstanceRow )
		throws SQLException
	{
		String methodName = "createBgActionToReconcileTargetGroupPropertySetUpdates";
		LOG.logFinerEntering(methodName, pInstanceRow);
		if (FlexDeployContext.singleton().isJUnitExecution()) {
			LOG.logWarning(methodName, "Ignore reconcileTargetGroupPropertySetUpdates for {0} for JUnit Execution.",
				pInstanceRow.getInstanceId());
		} else {
			FdBgActionDataObject bgActionDobj = new FdBgActionDataObject();
			bgActionDobj.setObjectType(SecurityObjectType.TARGET_GROUP.name());
			bgActionDobj.setObjectId(pInstanceRow.getInstanceId());
			bgActionDobj
				.setActionClass(ReconcileTargetGroupPropertySetsCall.class.getName());
			LOG.logFine(methodName, "Trigger recalc target group properties for {0}.",
				pInstanceRow.getInstanceId());
			FdBgActionDBAccess bgActionDbAccess = new FdBgActionDBAccess(getTransaction());
			bgActionDbAccess.createBackgroundAction(bgActionDobj);
		}
		LOG.logFinerExiting(methodName);
	}


	/**
	 * Patch a  Instance record.
	 * 
	 * @param pPojo TargetGroupDataObject
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	public TargetGroupDataObject patchInstance(
		TargetGroupDataObject pPojo )
		throws SQLException
	{
		String methodName = "patchInstance";
		LOG.logFinerEntering(methodName, pPojo);
		// PATCH semantics: only additions are made. Environment links and property-set mappings
		// missing from the input are kept, and null lists leave them untouched. validate for PATCH
		// skips every security-field check, so null securityOverridden and null permissions are
		// accepted.
		validate(pPojo, RESTMethodEnum.PATCH);
		InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(
			getTransaction(), pPojo.getTargetGroupId());
		if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())) {
			throw (new FlexDeployRowNotFoundException(pPojo.getTargetGroupId(), "Instance"));
		}
		// Uses the row's patch variant of the data-object copy instead of the full copy that
		// updateInstance uses.
		row.fromDataObjectPatch(pPojo);
		row.update(getTransaction());

		// Update Security
		if (pPojo.getReadPermission() != null || pPojo.getUpdatePermission() != null) {
			if (pPojo.getSecurityOverridden() != null) {
				ObjectLevelPermissionDBAccess oLDBAccess = new ObjectLevelPermissionDBAccess (getTransaction());
				List<PermissionActionDataObject> actionObjects = new ArrayList<>();
				actionObjects.add(pPojo.getReadPermission());
				actionObjects.add(pPojo.getUpdatePermission());
				oLDBAccess.recalculateOnObjectPermissionChange(SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId(), actionObjects, pPojo.getSecurityOverridden(), true);
			}
		}

		// Update Environment Instances
		List<EnvironmentInstanceDBRow> envInsRows = row.getEnvironmentInstanceDBRows();
		// The ids already linked are collected so that only environment ids not yet linked are
		// inserted. For example, existing [1,2] and patch [2,3] insert only 3 and leave 1 and 2 in
		// place.
		List<Long> currentEnvironmentIds = new ArrayList<>();
		envInsRows.stream().forEach(envInsRow -> currentEnvironmentIds.add(envInsRow.getEnvironmentId()));
		List<TargetDataObject> envInsObjs = pPojo.getTargets();
		if ((envInsObjs != null) && (FlexCommonUtils.isNotEmpty(envInsObjs))) {
			List<Long> newEnvironmentIds = new ArrayList<>();
			for (TargetDataObject envInsObj: envInsObjs) {
				if (!currentEnvironmentIds.contains(envInsObj.getEnvironmentId())) {
					newEnvironmentIds.add(envInsObj.getEnvironmentId());
				}
			}
			for (Long environmentId: newEnvironmentIds) {
				EnvironmentInstanceDBRow newEnvInsRow = EnvironmentInstanceDBRow.getTableDef().createNewRow(getTransaction());
				newEnvInsRow.setInstanceId(pPojo.getTargetGroupId());
				newEnvInsRow.setEnvironmentId(environmentId);
				newEnvInsRow.insert(getTransaction());
				envInsRows.add(newEnvInsRow);
			}
		}
		row.setEnvironmentInstanceDBRows(envInsRows);

		// Update Instance Workflow and Plugin Mapping rows
		List<InstPropertySetDBRow> instPropertySetRows = row.getInstPropertySetDBRows();
		List<Long> currentPropertySetIds = new ArrayList<>();
		instPropertySetRows.stream().forEach(instPropertySetRow -> currentPropertySetIds.add(instPropertySetRow.getPropertySetId()));
		// A set gathers the new ids, so an id listed in both the workflow and plugin lists gets
		// one mapping row. Ids already mapped are skipped.
		if ((pPojo.getWorkflowPropertySets() != null) || (pPojo.getPluginOperationPropertySets() != null)) {
			Set<Long> newPropertySetIds = new HashSet<>();
			if (pPojo.getWorkflowPropertySets() != null) {
				for (InstPropertySetDataObject workflowObj: pPojo.getWorkflowPropertySets()) {
					if (!currentPropertySetIds.contains(workflowObj.getPropertySetId())) {
						newPropertySetIds.add(workflowObj.getPropertySetId());
					}
				}
			}
			if (pPojo.getPluginOperationPropertySets() != null) {
				for (InstPropertySetDataObject pluginObj: pPojo.getPluginOperationPropertySets()) {
					if (!currentPropertySetIds.contains(pluginObj.getPropertySetId())) {
						newPropertySetIds.add(pluginObj.getPropertySetId());
					}
				}
			}
			for (Long propertySetId: newPropertySetIds) {
				InstPropertySetDBRow newMappingRow = InstPropertySetDBRow.getTableDef().createNewRow(getTransaction());
				newMappingRow.setInstanceId(pPojo.getTargetGroupId());
				newMappingRow.setPropertySetId(propertySetId);
				newMappingRow.insert(getTransaction());
				instPropertySetRows.add(newMappingRow);
			}
		}
		row.setInstPropertySetDBRows(instPropertySetRows);

		TargetGroupDataObject pojo = toTargetGroupDataObjectWithChildObjects(row);
		createBgActionToReconcileTargetGroupPropertySetUpdates(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}


	/**
	 * delete an instance given an id.
	 * 
	 * @param pId Long
	 * @throws SQLException
	 */
	public void deleteInstance(
		Long pId )
		throws SQLException
	{
		// Deletes by primary key. An unknown id does nothing and raises no error. The generic flag
		// is not checked here.
		String methodName = "deleteInstance";
		LOG.logFinerEntering("deleteInstance", pId);
		InstanceDBRow row = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
			pId);
		if (row != null) {
			row.delete(getTransaction());
		}
		LOG.logFinerExiting("deleteInstance");
	}


	/**
	 * validate the TargetGroupDataObject.
	 * 
	 * @param pPojo TargetGroupDataObject
	 * @param pRestMethod REST Method
	 * @throws SQLException
	 */
	private void validate(
		TargetGroupDataObject pPojo,
		RESTMethodEnum pRestMethod )
		throws SQLException
	{

		// A null input fails before any other check with a missing-required-input exception naming
		// TargetGroup.
		if (pPojo == null) {
			throw (new FlexDeployMissingRequiredInputException("TargetGroup"));
		}

		// For POST a null flag is defaulted to false, so the null check that follows can only fail
		// for PUT. PATCH skips all security checks.
		if (RESTMethodEnum.POST.equals(pRestMethod) && pPojo.getSecurityOverridden() == null) {
			pPojo.setSecurityOverridden(false);
		}
		if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() == null) {
			throw (new FlexDeployMissingRequiredInputException("Security Overridden"));	
		}
		// The && short-circuits, so PATCH never unboxes a possibly null flag. For POST and PUT the
		// flag is non-null by this point. Read is checked before update, so PUT with true and both
		// permissions null reports Read Permission.
		if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() && pPojo.getReadPermission() == null) {
			throw (new FlexDeployMissingRequiredInputException("Read Permission"));
		}
		if (!RESTMethodEnum.PATCH.equals(pRestMethod) && pPojo.getSecurityOverridden() && pPojo.getUpdatePermission() == null) {
			throw (new FlexDeployMissingRequiredInputException("Update Permission"));
		}

		// Every listed property set id must exist as a PropertySetDBRow, with one primary-key
		// lookup per entry. The first missing id throws a validation exception carrying that id. A
		// null list is skipped.
		if (pPojo.getWorkflowPropertySets() != null) {
			for (InstPropertySetDataObject workflowObj: pPojo.getWorkflowPropertySets()) {
				if (PropertySetDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
					workflowObj.getPropertySetId()) == null) {
					throw (new FlexDeployValidationException("FDML-24539",
						workflowObj.getPropertySetId()));
				}
			}
		}

		if (pPojo.getPluginOperationPropertySets() != null) {
			for (InstPropertySetDataObject pluginObj: pPojo.getPluginOperationPropertySets()) {
				if (PropertySetDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
					pluginObj.getPropertySetId()) == null) {
					throw (new FlexDeployValidationException("FDML-24539",
						pluginObj.getPropertySetId()));
				}
			}
		}
	}


	/**
	 * convert the InstanceDBRow to TargetGroupDataObject.
	 * 
	 * @param pInstanceRow InstanceDBRow
	 * @return TargetGroupDataObject
	 * @throws SQLException
	 */
	private TargetGroupDataObject toTargetGroupDataObject(
		InstanceDBRow pInstanceRow )
		throws SQLException
	{
		// The lighter conversion used for list results. It fills tags, and targets with blackout
		// details, but not property sets, permissions or not-configured counts. It reads the child
		// rows that toTargetGroupDataObjects loaded for the whole list.
		String methodName = "toTargetGroupDataObject";
		LOG.logFinerEntering(methodName, pInstanceRow);
		TargetGroupDataObject pojo = (TargetGroupDataObject) (pInstanceRow.toDataObject());

		List<TagAssignmentDataObject> tagObjects = new ArrayList<>();
		for (TagAssignmentDBRow tagRow: pInstanceRow.getTagAssignmentDBRows()) {
			tagObjects.add(tagRow.toDataObject());
		}
		pojo.setTagAssignments(tagObjects);
		List<TargetDataObject> envInsObjects = new ArrayList<>();

		if (isNotEmpty(pInstanceRow.getEnvironmentInstanceDBRows())) {
			EnvironmentInstanceDBAccess targetAccess = new EnvironmentInstanceDBAccess(
				getTransaction());
			// Current blackouts are loaded once for each instance that has targets. Each target
			// then gets the entry looked up by its environment id and instance id.
			CurrentBlackouts cb = targetAccess.getAllCurrentBlackouts();
			for (EnvironmentInstanceDBRow envInsRow: pInstanceRow.getEnvironmentInstanceDBRows()) {
				TargetDataObject target = (TargetDataObject) (envInsRow.toDataObject());
				target.setBlackoutDetails(cb.getTargetBlackout(envInsRow.getEnvironmentId(), envInsRow.getInstanceId()));
				envInsObjects.add(target);
			}
		}
		pojo.setTargets(envInsObjects);

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * The full conversion used for single-record reads and after every write. It adds per-target
	 * not-configured property counts, workflow and plugin property-set mappings, tags, and read,
	 * update and create permissions.
	 */
	private TargetGroupDataObject toTargetGroupDataObjectWithChildObjects(
		InstanceDBRow pInstanceRow )
		throws SQLException
	{
		String methodName = "toTargetGroupDataObjectWithChildObjects";
		LOG.logFinerEntering(methodName, pInstanceRow);
		TargetGroupDataObject pojo = (TargetGroupDataObject) (pInstanceRow.toDataObject());
		List<TargetDataObject> envInsObjects = new ArrayList<>();

		if (pInstanceRow.getEnvironmentInstanceDBRows() != null) {
			EnvironmentInstanceDBAccess envInstAccess = new EnvironmentInstanceDBAccess(
				getTransaction());
			List<TargetDataObject> envInsts = envInstAccess.toTargetDataObjects(
				pInstanceRow.getEnvironmentInstanceDBRows());

			TargetNotConfiguredPropertiesByTargetGroupQuery query = new TargetNotConfiguredPropertiesByTargetGroupQuery();
			query.setBindTargetGroupId(pInstanceRow.getInstanceId());
			List<TargetNotConfiguredPropertiesByTargetGroupQueryResultRow> queryRows = query.selectAll(getTransaction(), -1);
			// Maps each environment-instance id to its count of unconfigured properties. A target
			// missing from the query results gets a null count rather than 0. For example, result
			// rows (101,2) give target 101 a count of 2 and target 102 null.
			Map<Long, Integer> targetNotConfiguredMap = new HashMap<>();
			queryRows.stream().forEach(queryRow -> {
				Integer integer = targetNotConfiguredMap.put(queryRow.getEnvInstId(), queryRow.getUnconfiguredProperties());
			});

			for (TargetDataObject envInst: envInsts) {
				Integer notConfiguredCount = targetNotConfiguredMap.get(envInst.getTargetId());
				envInst.setNotConfiguredPropertyCount(notConfiguredCount);
			}
			envInsObjects.addAll(envInsts); 
		}
		pojo.setTargets(envInsObjects);

		// Mapping rows are indexed by property set id so that each workflow and plugin property
		// set can find its mapping row. The output lists hold the mapping data objects, not the
		// property set objects.
		Map<Long, InstPropertySetDBRow> instPropSetRows = new HashMap<>();
		if (pInstanceRow.getInstPropertySetDBRows() != null) {
			for (InstPropertySetDBRow instPropSetRow: pInstanceRow.getInstPropertySetDBRows()) {
				instPropSetRows.put(instPropSetRow.getPropertySetId(), instPropSetRow);
			}
		}

		List<InstPropertySetDataObject> workflowObjects = new ArrayList<>();
		if (pInstanceRow.getWorkflowPropertySetDBRows() != null) {
			for (PropertySetDBRow workflowRow: pInstanceRow.getWorkflowPropertySetDBRows()) {
				InstPropertySetDBRow instPropertySet = instPropSetRows.get(workflowRow.getPropertySetId());
				workflowObjects.add(instPropertySet.toDataObject());
			}
		}
		pojo.setWorkflowPropertySets(workflowObjects);
		List<InstPropertySetDataObject> pluginObjects = new ArrayList<>();
		if (pInstanceRow.getPluginOperationPropertySetDBRows() != null) {
			for (PropertySetDBRow pluginRow: pInstanceRow.getPluginOperationPropertySetDBRows()) {
				InstPropertySetDBRow instPropertySet = instPropSetRows.get(pluginRow.getPropertySetId());
				pluginObjects.add(instPropertySet.toDataObject());
			}
		}
		pojo.setPluginOperationPropertySets(pluginObjects);

		List<TagAssignmentDataObject> tagObjects = new ArrayList<>();
		for (TagAssignmentDBRow tagRow: pInstanceRow.getTagAssignmentDBRows()) {
			tagObjects.add(tagRow.toDataObject());
		}
		pojo.setTagAssignments(tagObjects);

		// Read Permissions
		FdPermissionTableDef permDef = FdPermissionDBRow.getTableDef();
		// A single query fetches all three permission kinds for target groups: read on this id,
		// update on this id, or create with a blank object id. Create is therefore a type-level
		// entry not tied to this instance. The rows are split by action type below.
		FlexDBQueryCriteria permCrit = permDef.createQueryCriteria();
		permCrit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
		permCrit.andStartParentheses();
		permCrit.orStartParentheses();
		permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ);
		permCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pInstanceRow.getInstanceId());
		permCrit.endParentheses();
		permCrit.orStartParentheses();
		permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE);
		permCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pInstanceRow.getInstanceId());
		permCrit.endParentheses();		
		permCrit.orStartParentheses();
		permCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE);
		permCrit.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
		permCrit.endParentheses();		
		permCrit.endParentheses();
		List<FdPermissionDBRow> permRows = permDef.selectAll(getTransaction(), permCrit, -1);
		// Each call filters the shared permRows by action type, so one query serves all three
		// permission objects.
		pojo.setReadPermission(getPermissionActionObjectFromRows(permRows,
			FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ, pInstanceRow.getInstanceId()));
		pojo.setUpdatePermission(
			getPermissionActionObjectFromRows(permRows,
				FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE,
				pInstanceRow.getInstanceId()));
		pojo.setCreatePermission(
			getPermissionActionObjectFromRows(permRows,
				FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE,
				pInstanceRow.getInstanceId()));
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Collects the mapped group ids from every row with the given action type into a set, so
	 * duplicates collapse and the order is unspecified. Display names come from the TARGET_GROUP
	 * entry of GLOBAL_PERMISSIONS_MAP. It always returns an object; when no rows match, the group
	 * list is empty.
	 */
	private PermissionActionDataObject getPermissionActionObjectFromRows(
		List<FdPermissionDBRow> pPermissionRows,
		String pActionType,
		Long pInstanceId )
		throws SQLException
	{
		String methodName = "getPermissionActionObjectFromRows";
		LOG.logFinerEntering(methodName, pPermissionRows, pActionType, pInstanceId);
		Set<Long> groupIds = new HashSet<>();
		for (FdPermissionDBRow permRow: pPermissionRows) {
			if (permRow.getActionType().equals(pActionType)) {
				groupIds.addAll(permRow.getMappedGroupIds());	
			}
		}
		SecurityPermissionMetadata metaData = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(SecurityObjectType.TARGET_GROUP.name());
		PermissionActionDataObject actionObject = new PermissionActionDataObject();
		actionObject.setObjectType(SecurityObjectType.TARGET_GROUP);
		actionObject.setObjectDisplayName(metaData.getObjectTypeDisplayName());
		actionObject.setGroupIds(new ArrayList<>(groupIds));		
		actionObject.setObjectId(pInstanceId);
		actionObject.setActionType(pActionType);
		// The deploy action gets the fixed display name Deploy instead of a metadata lookup. Every
		// other action type takes its name from the metadata.
		if (pActionType.equals(FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY)) {
			actionObject.setActionDisplayName("Deploy");
		} else {
			actionObject.setActionDisplayName(metaData.getActionType(pActionType).getActionDisplayName());
		}
		return actionObject;
	}


	/**
	 * convert a list of InstanceDBRow to a list of TargetGroupDataObject.
	 * 
	 * @param pRows List<InstanceDBRow>
	 * @return List<TargetGroupDataObject>
	 * @throws SQLException
	 */
	private List<TargetGroupDataObject> toTargetGroupDataObjects(
		List<InstanceDBRow> pRows )
		throws SQLException
	{
		String methodName = "toTargetGroupDataObjects";
		LOG.logFinerEntering(methodName, pRows);
		List<TargetGroupDataObject> pojoList = new ArrayList<>();

		// Before the per-row conversion, tag and environment-instance children are read for the
		// whole list through two joined reads. The join definitions of the first row are used for
		// all rows. An empty list skips both reads.
		if ((pRows != null) && (pRows.size() > 0)) {
			ReadJoinedDBRows readChildrenRows = new ReadJoinedDBRows(
				getTransaction(), pRows, pRows.get(0).getTagAssignmentJoinDef());
			readChildrenRows.readChildRows();

			readChildrenRows = new ReadJoinedDBRows(getTransaction(),
				pRows, pRows.get(0).getEnvironmentInstanceJoinDef());
			readChildrenRows.readChildRows();
		}
		// Only generic rows are converted. This is the filter getInstancesIN relies on, since its
		// query has no generic condition.
		for (InstanceDBRow row: pRows) {
			if (FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsGeneric())) {
				TargetGroupDataObject instanceObj = toTargetGroupDataObject(row);
				pojoList.add(instanceObj);
			}
		}
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Matches the code exactly, under the readable-security condition, and returns the full
	 * conversion, or null when nothing matches. The generic flag is not checked here.
	 */
	public TargetGroupDataObject getInstanceByCode (String pCode) throws SQLException {
		String methodName = "getInstanceByCode";
		LOG.logFinerEntering(methodName, pCode);
		FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef()
			.createQueryCriteria();
		criteria.andEqual(InstanceDBRow.INSTANCECODE_INDEX, pCode);
		criteria.andReadable(SecurityObjectType.TARGET_GROUP, InstanceDBRow.INSTANCEID_INDEX);
		TargetGroupDataObject pojo = null;
		InstanceDBRow row = InstanceDBRow.getTableDef().selectOne(getTransaction(),
			criteria);
		if (row != null) {
			pojo = toTargetGroupDataObjectWithChildObjects(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
}
