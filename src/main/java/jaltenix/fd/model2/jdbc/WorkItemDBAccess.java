/*
 * Reads and writes work item rows on the transaction handed to the constructor, turning table rows
 * and query result rows into WorkItemDataObject instances. Lookups run by primary key, by number
 * plus instance, by optional search fields or caller-built criteria with paging, or by lists of
 * ids. One id-list path reads through WorkItemCache first and stores whatever the database
 * returns. Most table-row conversions attach tag assignments only when the current GraphQL request
 * asks for the tagAssignments field, and lists load those child rows together.
 * validateAndCreateWorkItems gathers a project's active issue tracking configurations, resolves
 * each work item number against those systems, creates rows that are missing and throws a
 * validation exception listing the numbers that resolved nowhere.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WorkItemCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemCommitsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemExecutionsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFlxDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFlxDetailsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFlxDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for work item rows. Each instance is bound to one transaction, and every query and
 * write goes through getTransaction().
 */
public class WorkItemDBAccess extends AbstractDBAccess
{
	private static final String CLZ_NAM = WorkItemDBAccess.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The transaction is passed to AbstractDBAccess, and all reads, inserts, updates and deletes
	 * in this class use it.
	 */
	public WorkItemDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Retrieve its issue.
	 * 
	 * @param pItsIssueId
	 * @return Its Issue.
	 * @throws SQLException
	 */
	public WorkItemDataObject getItsIssue(Long pItsIssueId) throws SQLException
	{
		final String methodName = "getItsIssue";

		LOG.logFinerEntering(methodName, pItsIssueId);

		WorkItemDBRow row = WorkItemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pItsIssueId);

		WorkItemDataObject result = null;
		// selectByPrimaryKey yields null for an unknown id, and in that case null is returned
		// without conversion.
		if (row != null)
		{
			result = toWorkItemDataObject(row);
		}
		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Returns a work item only when exactly one row matches both the number and the instance id.
	 * No match, or several matches, gives null rather than an arbitrary row.
	 */
	public WorkItemDataObject getWorkItemFromNumberAndInstanceId(String pWorkItemNumber, Long pInstanceId) throws SQLException
	{
		final String methodName = "getWorkItemFromNumberAndInstanceId";

		LOG.logFinerEntering(methodName, pWorkItemNumber, pInstanceId);

		WorkItemDataObject matchingObject = null;

		FlexDBQueryCriteria crit = WorkItemDBRow.getTableDef().createQueryCriteria();
		crit.andEqual(WorkItemDBRow.WORKITEMNUMBER_INDEX, pWorkItemNumber);
		crit.andEqual(WorkItemDBRow.INSTANCEID_INDEX, pInstanceId);
		List<WorkItemDBRow> rows = WorkItemDBRow.getTableDef().selectAll(getTransaction(), crit);

		// The size check is what rejects ambiguous matches: two rows with the same number and
		// instance make the method return null.
		if (rows != null && rows.size() == 1)
		{
			matchingObject = toWorkItemDataObject(rows.get(0));
		}

		LOG.logFinerExiting(methodName, matchingObject);

		return matchingObject;
	}

	/**
	 * Retrieve the work items with the given number.
	 * 
	 * @param pWorkItemNumber Work item number
	 * @return Matching work items.
	 * @throws SQLException
	 */
	public List<WorkItemDataObject> getWorkItems(String pWorkItemNumber) throws SQLException
	{
		final String methodName = "getItsIssues";

		LOG.logFinerEntering(methodName);

		FlexDBQueryCriteria criteria = WorkItemDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(WorkItemDBRow.WORKITEMNUMBER_INDEX, pWorkItemNumber);

		List<WorkItemDBRow> rows = WorkItemDBRow.getTableDef().selectAll(getTransaction(), criteria);

		// The conversion loads tag assignments for all rows at once when the request asks for
		// them.
		List<WorkItemDataObject> result = toWorkItemDataObjects(rows);

		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Fills a new row from the data object and inserts it. The result is built from the inserted
	 * row, not from the input, so the caller sees the values the row holds after insert.
	 */
	public WorkItemDataObject createWorkItem(WorkItemDataObject pWorkItemDataObject) throws SQLException
	{
		final String methodName = "createWorkItem";

		LOG.logFinerEntering(methodName, pWorkItemDataObject);

		// create the new data row object and populate the data.
		WorkItemDBRow row = WorkItemDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pWorkItemDataObject);
		row.insert(getTransaction());

		WorkItemDataObject result = toWorkItemDataObject(row);

		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Replaces the stored values with those of the data object. It needs a work item id that
	 * already exists, because the row is read by primary key with the for-update variant before
	 * the new values are copied on.
	 */
	public WorkItemDataObject updateWorkItem(WorkItemDataObject pWorkItemDataObject) throws SQLException
	{
		final String methodName = "updateWorkItem";
		LOG.logFinerEntering(methodName, pWorkItemDataObject);

		// Get the existing row.
		WorkItemDBRow row = WorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pWorkItemDataObject.getWorkItemId());

		// push the new values to the row
		row.fromDataObject(pWorkItemDataObject);
		row.update(getTransaction());

		WorkItemDataObject result = toWorkItemDataObject(row);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Delegates with force set to false, so the ordinary update path is taken.
	 */
	public WorkItemDataObject patchWorkItem(WorkItemDataObject pWorkItemDataObject) throws SQLException
	{
		return patchWorkItem(pWorkItemDataObject, false);
	}

	/**
	 * Unlike updateWorkItem, this copies values with fromDataObjectPatch. pForce then chooses
	 * between forceUpdate and update on the row.
	 */
	public WorkItemDataObject patchWorkItem(WorkItemDataObject pWorkItemDataObject, Boolean pForce) throws SQLException
	{
		final String methodName = "patchWorkItem";
		LOG.logFinerEntering(methodName, pWorkItemDataObject);

		// Get the existing row.
		WorkItemDBRow row = WorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pWorkItemDataObject.getWorkItemId());

		// push the new values to the row
		row.fromDataObjectPatch(pWorkItemDataObject);
		// pForce is unboxed here, so the caller chooses the write path per call.
		if (pForce)
		{
			row.forceUpdate(getTransaction());
		}
		else
		{
			row.update(getTransaction());
		}
		WorkItemDataObject result = toWorkItemDataObject(row);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Delete a workitem.
	 * 
	 * @param pWorkItemId Work item identifier
	 * @throws SQLException 
	 */
	public void deleteWorkItem(Long pWorkItemId) throws SQLException
	{
		final String methodName = "deleteWorkItem";

		LOG.logFinerEntering(methodName, pWorkItemId);

		WorkItemDBRow row = WorkItemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWorkItemId);

		// Deleting an id that has no row does nothing and raises no error.
		if (row != null)
		{
			row.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Adds a criterion only for each search field that is set, and all criteria are joined with
	 * AND. A search object with no fields set therefore pages through every work item.
	 */
	public PaginatedResponse<WorkItemDataObject> searchWorkItems(WorkItemDataObject pSearchParams, FlexPageInput pFlexPageInput)
			throws SQLException
	{
		final String methodName = "searchWorkItems";

		LOG.logFinerEntering(methodName, pSearchParams, pFlexPageInput);

		FlexDBQueryCriteria criteria = WorkItemDBRow.getTableDef().createQueryCriteria();

		if (pSearchParams.getWorkItemId() != null)
		{
			criteria.andEqual(WorkItemDBRow.WORKITEMID_INDEX, pSearchParams.getWorkItemId());
		}
		// Number and type match case-insensitively with LIKE, but only when the string is
		// non-empty. The description below is checked only for null, so an empty description still
		// adds a LIKE criterion.
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getWorkItemNumber()))
		{
			criteria.andLikeIgnoreCase(WorkItemDBRow.WORKITEMNUMBER_INDEX, pSearchParams.getWorkItemNumber());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getType()))
		{
			criteria.andLikeIgnoreCase(WorkItemDBRow.TYPE_INDEX, pSearchParams.getType());
		}
		if (pSearchParams.getIssueTrackingSystemId() != null)
		{
			criteria.andEqual(WorkItemDBRow.ISSUETRACKINGSYSTEMID_INDEX, pSearchParams.getIssueTrackingSystemId());
		}
		if (pSearchParams.getDescription() != null)
		{
			criteria.andLikeIgnoreCase(WorkItemDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
		}

		// Define sort order.
		FlexDBOrderByCriteria orderBy = WorkItemDBRow.getTableDef().createOrderByCriteria();
		// Ordering by id ascending keeps page boundaries stable from one request to the next.
		orderBy.ascending(WorkItemDBRow.WORKITEMID_INDEX);

		// Retrieve the data.
		PaginatedResponse<WorkItemDBRow> response = WorkItemDBRow.getTableDef()
				.selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);

		List<WorkItemDataObject> pojoList = toWorkItemDataObjects(response.getItems());

		// Convert the input PageOutput we received to another that contains the POJO objects for it's item list.
		PaginatedResponse<WorkItemDataObject> result = new PaginatedResponse<WorkItemDataObject>(response);
		result.setItems(pojoList);

		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Retrieve the work items matching these work item ids, utilizing the cache.
	 * @param pKeys - the list of work item identifiers
	 * @return - the work items, either retrieved from the cache as POJO objects, or retrieved from the database 
	 * @throws SQLException
	 */
	public List<WorkItemDataObject> getCachedWorkItemsIN(List<Long> pKeys) throws SQLException
	{
		final String methodName = "getCachedWorkItemsIN";
		// Result order is cache hits first, in key order, then database rows in the order they are
		// returned. For keys [5, 6, 7] with only 6 cached, 6 comes first, followed by whichever of
		// 5 and 7 the query finds.
		LOG.logFinerEntering("getCachedWorkItemsIN", pKeys);

		List<WorkItemDataObject> pojoList = new ArrayList<WorkItemDataObject>();

		// Split the list into those found in the cache and those not.
		List<Long> queryFor = new ArrayList<Long>();
		// Each key is looked up in the shared cache. Hits go straight into the result, and misses
		// are collected into one database query.
		for (Long key : pKeys)
		{
			WorkItemDataObject data = WorkItemCache.singleton().get(key);

			if (data == null)
			{
				queryFor.add(key);
			}
			else
			{
				pojoList.add(data);
			}
		}

		// When every key hits the cache, no query runs at all.
		if (FlexCommonUtils.isNotEmpty(queryFor))
		{
			// Ids with no row in the table simply do not appear in the result.
			List<WorkItemDBRow> workItems = getINRows(WorkItemDBRow.getTableDef(), WorkItemDBRow.WORKITEMID_INDEX, queryFor);

			for (WorkItemDBRow row : workItems)
			{
				// Conversion here calls toDataObject directly, so these objects never get tag
				// assignments, whatever the request asks for.
				WorkItemDataObject dobj = row.toDataObject();
				pojoList.add(dobj);
				// Each fetched object is cached under its work item id, so the next call with the
				// same id is served from memory.
				WorkItemCache.singleton().put(dobj.getWorkItemId(), dobj);
			}
		}

		LOG.logFinerExiting("getCachedWorkItemsIN", pojoList);

		return pojoList;
	}

	/**
	 * Uncached counterpart of getCachedWorkItemsIN. It returns an empty list without querying when
	 * pKeys is empty, and attaches tag assignments when the request asks for them.
	 */
	public List<WorkItemDataObject> getWorkItemsIN(List<Long> pKeys) throws SQLException
	{
		final String methodName = "getWorkItemsIN";
		LOG.logFinerEntering("getWorkItemsIN", pKeys);

		List<WorkItemDataObject> pojoList = new ArrayList<WorkItemDataObject>();

		if (FlexCommonUtils.isNotEmpty(pKeys))
		{
			FlexDBQueryCriteria criteria = WorkItemDBRow.getTableDef().createQueryCriteria();
			criteria.andIN(WorkItemDBRow.WORKITEMID_INDEX, pKeys);

			List<WorkItemDBRow> workItems = WorkItemDBRow.getTableDef().selectAll(getTransaction(), criteria);

			pojoList = toWorkItemDataObjects(workItems);
		}

		LOG.logFinerExiting("getWorkItemsIN", pojoList);

		return pojoList;
	}

	/**
	 * Get environments that the work items were deployed to.
	 * @param pWorkItemIds - list of work item identifiers.
	 * @return A list of query results that include the work item id, and the environment id.
	 * @throws SQLException
	 */
	public List<WorkItemHighestEnvironmentQueryResultRow> getWorkItemEnvironmentsIN(List<Long> pWorkItemIds) throws SQLException
	{
		final String methodName = "getWorkItemEnvironmentsIN";
		LOG.logFinerEntering("getWorkItemEnvironmentsIN", pWorkItemIds);

		List<WorkItemHighestEnvironmentQueryResultRow> pojoList = new ArrayList<WorkItemHighestEnvironmentQueryResultRow>();

		// An empty id list returns an empty list and skips the query.
		if (FlexCommonUtils.isNotEmpty(pWorkItemIds))
		{
			WorkItemHighestEnvironmentQuery query = new WorkItemHighestEnvironmentQuery();
			// The IN filter is applied to the work item id column of the highest-environment
			// query.
			pojoList = query.selectIN(getTransaction(), WorkItemHighestEnvironmentQueryResultRow.WORKITEMID_INDEX, pWorkItemIds);
		}

		LOG.logFinerExiting("getWorkItemEnvironmentsIN");

		return pojoList;
	}

	/**
	 * Pages through executions of one work item. An end time must be present, optional workflow
	 * types narrow the set, and the newest end time comes first.
	 */
	public List<WorkItemExecutionsQueryExtResultRow> getWorkItemExecutions(Long pWorkItemId, FlexPageInput pFlexPageInput,
			List<String> pWorkflowTypes) throws SQLException
	{
		final String methodName = "getWorkItemExecutions";
		LOG.logFinerEntering("getWorkItemExecutions", pWorkItemId);

		WorkItemExecutionsQuery query = new WorkItemExecutionsQuery();

		FlexDBQueryCriteria crit = query.createQueryCriteria();
		crit.andEqual(WorkItemExecutionsQueryExtResultRow.WORKITEMID_INDEX, pWorkItemId);
		// The criteria require a non-blank end time, which leaves out executions that have no end
		// time yet.
		crit.andIsNotBlank(WorkItemExecutionsQueryExtResultRow.ENDTIME_INDEX);

		// A null or empty type list adds no filter, so every workflow type qualifies.
		if (FlexCommonUtils.isNotEmpty(pWorkflowTypes))
		{
			crit.andIN(WorkItemExecutionsQueryExtResultRow.WORKFLOWTYPE_INDEX, pWorkflowTypes);
		}

		FlexDBOrderByCriteria orderBy = query.createOrderByCriteria();
		orderBy.descending(WorkItemExecutionsQueryExtResultRow.ENDTIME_INDEX);

		// The statement runs the query with the page input, and getRows returns only that page's
		// rows.
		FlexQueryStatement<WorkItemExecutionsQueryExtResultRow> stmt = new FlexQueryStatement<WorkItemExecutionsQueryExtResultRow>(
				getTransaction(), query, pFlexPageInput);

		stmt.execute();

		List<WorkItemExecutionsQueryExtResultRow> pojoList = stmt.getRows();

		LOG.logFinerExiting("getWorkItemExecutions");

		return pojoList;
	}

	/**
	 * Get a list of Work Item Commits based on some query criteria, and some pagination criteria.
	 * 
	 * @param pQueryCriteria      Query criteria for the records.
	 * @param pOrderByCriteria    Order by criteria for the records.
	 * @param pPageInput          Pagination criteria.
	 * @return Paginated list of Work Item Commit query rows.
	 * @throws SQLException
	 */
	public PaginatedResponse<WorkItemCommitsQueryResultRow> getWorkItemCommitsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
	{
		// Null criteria or ordering leave the query's own settings in place, and the page input
		// decides which slice is returned.
		String methodName = "getWorkItemCommitsByQueryAndOrderCriteria";

		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<WorkItemCommitsQueryResultRow> pageResponse = null;

		WorkItemCommitsQuery query = new WorkItemCommitsQuery();
		if (pQueryCriteria != null)
		{
			query.setQueryCriteria(pQueryCriteria);
		}
		if (pOrderByCriteria != null)
		{
			query.setOrderByCriteria(pOrderByCriteria);
		}

		pageResponse = query.selectAll2(getTransaction(), pPageInput);		

		LOG.logFinerExiting(methodName, pageResponse);

		return pageResponse;
	}

	/**
	 * Get a list of Work Items based on some query criteria, and some pagination criteria.
	 * 
	 * @param pQueryCriteria      Query criteria for the records.
	 * @param pOrderByCriteria    Order by criteria for the records.
	 * @param pPageInput          Pagination criteria.
	 * @return Paginated list of work items.
	 * @throws SQLException
	 */
	public PaginatedResponse<WorkItemDataObject> getWorkItemsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
	{
		String methodName = "getWorkItemsByQueryAndOrderCriteria";

		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<WorkItemDataObject> response = null;
		
		WorkItemFlxDetailsQuery query = new WorkItemFlxDetailsQuery();

		// A null or empty ordering falls back to most recently updated first.
		if (pOrderByCriteria == null || pOrderByCriteria.isEmpty())
		{
			pOrderByCriteria = query.createOrderByCriteria();
			pOrderByCriteria.descending(WorkItemFlxDetailsQueryResultRow.UPDATEDON_INDEX);
		}

		query.setOrderByCriteria(pOrderByCriteria);
		query.setQueryCriteria(pQueryCriteria);

		PaginatedResponse<WorkItemFlxDetailsQueryExtResultRow> rows = query.selectAll2(getTransaction(), pPageInput);

		// These rows come from the details query, not the work item table, so they are mapped
		// field by field and no tag assignments are attached.
		List<WorkItemDataObject> pojoList = toWorkItemDataObjectsFromQueryRows(rows.getItems());
		
		// Paging details are copied from the query response, and its items are replaced with the
		// mapped objects.
		response = new PaginatedResponse<WorkItemDataObject>(rows);
		response.setItems(pojoList);

		LOG.logFinerExiting(methodName, pojoList);

		return response;
	}
	
	/**
	 * Convert the query result into a list of work items.
	 * 
	 * @param pRows
	 * @return List of work items.
	 * @throws SQLException
	 */
	private List<WorkItemDataObject> toWorkItemDataObjectsFromQueryRows(List<WorkItemFlxDetailsQueryExtResultRow> pRows)
			throws SQLException
	{
		// Builds one data object per query row, copying each column. The loop variable uses the
		// base result row type, which supplies all the getters used.
		String methodName = "toWorkItemDataObjectsFromQueryRows";

		LOG.logFinerEntering(methodName, pRows);

		List<WorkItemDataObject> pojoList = new ArrayList<WorkItemDataObject>();
		for (WorkItemFlxDetailsQueryResultRow row : pRows)
		{
			WorkItemDataObject wi = new WorkItemDataObject();
			wi.setCreatedBy(row.getCreatedBy());
			wi.setCreatedOn(row.getCreatedOn());
			wi.setDescription(row.getDescription());
			wi.setInstanceId(row.getInstanceId());
			// Only the exact string "Y" marks a work item as deleted. Null, "N" or a lowercase "y"
			// all map to false.
			wi.setIsDeleted("Y".equals(row.getIsDeleted()));
			wi.setIssueTrackingSystemId(row.getIssueTrackingSystemId());
			wi.setType(row.getType());
			wi.setUpdatedBy(row.getUpdatedBy());
			wi.setUpdatedOn(row.getUpdatedOn());
			wi.setVersionNumber(row.getVersionNumber());
			wi.setWorkItemId(row.getWorkItemId());
			wi.setWorkItemNumber(row.getWorkItemNumber());
			wi.setWorkItemUrl(row.getWorkItemUrl());
			pojoList.add(wi);
		}

		LOG.logFinerExiting(methodName);

		return pojoList;
	}
	
	/**
	 * Converts table rows, loading tag assignment child rows for the whole list in one step before
	 * converting each row.
	 */
	private List<WorkItemDataObject> toWorkItemDataObjects(List<WorkItemDBRow> pRows) throws SQLException
	{
		final String methodName = "toWorkItemDataObjects";

		LOG.logFinerEntering(methodName, pRows);

		List<WorkItemDataObject> pojoList = new ArrayList<WorkItemDataObject>();

		// Determine if we need to read the child rows.
		Boolean wantsTags = wantsTagAssignments();

		// The size check keeps pRows.get(0) from running on an empty list. The first row's join
		// definition drives the child read for all rows, and toWorkItemDataObject later reads the
		// loaded children through getTagAssignmentDBRows.
		if (pRows != null && pRows.size() > 0 && wantsTags)
		{
			ReadJoinedDBRows<WorkItemDBRow, TagAssignmentDBRow> readChildrenRows = new ReadJoinedDBRows<WorkItemDBRow, TagAssignmentDBRow>(
					getTransaction(), pRows, pRows.get(0).getTagAssignmentJoinDef());
			readChildrenRows.readChildRows();
		}

		for (WorkItemDBRow row : pRows)
		{
			pojoList.add(toWorkItemDataObject(row, wantsTags));
		}

		LOG.logFinerExiting(methodName);

		return pojoList;
	}

	/**
	 * Asks the current request context whether the tagAssignments field was requested, so tag rows
	 * are read only when a client will use them.
	 */
	private Boolean wantsTagAssignments()
	{
		return FlexDeployContext.singleton().isGraphqlFieldRequested("tagAssignments");
	}

	/**
	 * Single-row conversion that decides from the request context whether to include tags.
	 */
	private WorkItemDataObject toWorkItemDataObject(WorkItemDBRow pWorkItemRow) throws SQLException
	{
		return toWorkItemDataObject(pWorkItemRow, wantsTagAssignments());
	}

	/**
	 * When tags are wanted, the tag list is always set, and a row with no tags gets an empty list.
	 * When they are not wanted, tagAssignments stays as toDataObject left it.
	 */
	private WorkItemDataObject toWorkItemDataObject(WorkItemDBRow pWorkItemRow, Boolean wantsTagAssignments) throws SQLException
	{
		final String methodName = "toWorkItemDataObject";

		LOG.logFinerEntering(methodName, pWorkItemRow);

		WorkItemDataObject pojo = pWorkItemRow.toDataObject();
		List<TagAssignmentDataObject> tagObjects = new ArrayList<TagAssignmentDataObject>();

		// Determine if we need to read the child rows.
		if (wantsTagAssignments)
		{
			for (TagAssignmentDBRow tagRow : pWorkItemRow.getTagAssignmentDBRows())
			{
				tagObjects.add(tagRow.toDataObject());
			}

			pojo.setTagAssignments(tagObjects);
		}

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Returns the raw table row for a number and instance, or whatever selectOne gives when no row
	 * matches. The validation path uses it to decide between creating a row and reusing one.
	 */
	public WorkItemDBRow getWorkItemRowByNumberAndInstance(String pWorkItemNumber, Long pInstanceId) throws SQLException
	{
		final String methodName = "getWorkItemRowByNumberAndInstance";
		LOG.logFinerEntering(methodName, pWorkItemNumber, pInstanceId);

		FlexDBQueryCriteria criteria = WorkItemDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(WorkItemDBRow.WORKITEMNUMBER_INDEX, pWorkItemNumber);
		criteria.andEqual(WorkItemDBRow.INSTANCEID_INDEX, pInstanceId);

		WorkItemDBRow row = WorkItemDBRow.getTableDef().selectOne(getTransaction(), criteria);

		LOG.logFinerExiting(methodName, row);

		return row;
	}

	/**
	 * Given the ITS configurations created for the project, validate the work items and create them in FD schema if they are not already present.
	 * 
	 * @param pProjectId
	 * @param pWorkItemNumbers
	 * @return List of work items created in the FD schema
	 * @throws SQLException
	 */
	public List<WorkItemDataObject> validateAndCreateWorkItems(Long pProjectId, List<String> pWorkItemNumbers)
			throws SQLException
	{
		String methodName = "validateAndCreateWorkItems";
		LOG.logFinerEntering(methodName, pProjectId, pWorkItemNumbers);

		List<IssueTrackingSystemDataHolder> issueTrackingSystems = new ArrayList<IssueTrackingSystemDataHolder>();

		// Only active issue tracking configurations of the project are considered.
		FolderOrProjectItsConfigsDataObject itsConfigs = new FolderAndProjectItsConfigDBAccess(getTransaction())
				.getActiveItsConfigs(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);

		List<WorkItemDataObject> createdWorkItems = new ArrayList<WorkItemDataObject>();
		// A project without configurations returns an empty list. No number is checked, so no
		// validation exception is thrown even for unknown numbers.
		if (FlexCommonUtils.isEmpty(itsConfigs.getItsConfigs()))
		{
			LOG.logFinest(methodName, "No Issue tracking system setup for Project {0}", pProjectId);
		}
		else
		{
			IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(getTransaction());

			// Each configuration is resolved to an IssueTrackingSystem by its system id and
			// instance id. Configurations that resolve to null are left out of the lookup.
			for (ItsConfigDataObject itsConfigDO : itsConfigs.getItsConfigs())
			{
				IssueTrackingSystem itsImpl = itsDbAccess.getIssueTrackingSystem(itsConfigDO.getIssuetrackingsystemid(),
						itsConfigDO.getInstanceId());
				if (itsImpl != null)
				{
					issueTrackingSystems.add(new IssueTrackingSystemDataHolder(itsImpl, itsConfigDO));
				}
			}
			// The numbers are checked against the systems in the order their configurations were
			// returned.
			createdWorkItems = validateAndCreateWorkItems0(pWorkItemNumbers, issueTrackingSystems);
		}
		LOG.logFinerExiting(methodName, createdWorkItems);
		return createdWorkItems;
	}

	/**
	 * Validates work items and creates them.
	 * 
	 * @param pWorkItemNumbers      List of work items to validate.
	 * @param pIssueTrackingSystems List of issue tracking systems the work items may come from.
	 * @return List of created work item data object.
	 */
	private List<WorkItemDataObject> validateAndCreateWorkItems0(List<String> pWorkItemNumbers,
			List<IssueTrackingSystemDataHolder> pIssueTrackingSystems)
	{
		// Resolves every number before raising any error, so one exception reports all the invalid
		// numbers together.
		String methodName = "validateAndCreateWorkItems0";
		LOG.logFinerEntering(methodName, pWorkItemNumbers, pIssueTrackingSystems);

		List<String> invalidIssues = new ArrayList<String>();

		List<WorkItemDataObject> issueDOs = new ArrayList<WorkItemDataObject>();
		for (String workItemNumber : pWorkItemNumbers)
		{
			LOG.logFinest(methodName, "Retrieve details for work item number {0}", workItemNumber);

			WorkItem workItemImpl = null;

			// see if we already have the issue tracking system details in memory. If so get those details otherwise try retrieving from the system
			for (IssueTrackingSystemDataHolder itsDetails : pIssueTrackingSystems)
			{
				workItemImpl = itsDetails.getWorkItemNumbers().get(workItemNumber);
				if (workItemImpl != null)
				{
					break;
				}
			}

			if (workItemImpl == null)
			{
				// Systems are queried one by one, and the first one that returns details for the
				// number ends the search through the break below.
				for (IssueTrackingSystemDataHolder itsDetails : pIssueTrackingSystems)
				{
					// retrieve the ticket details
					try
					{
						workItemImpl = itsDetails.retrieveWorkItemDetailsFromIssueTrackingSystem(workItemNumber);
						if (workItemImpl == null)
						{
							// A null result means this system does not know the number, so the
							// next system is tried.
							continue;
						}

						// check if we already have the ITS issue details on database
						WorkItemDBRow itsIssueRow = getWorkItemRowByNumberAndInstance(workItemNumber, itsDetails.getItsInstanceId());

						if (itsIssueRow == null)
						{
							LOG.logInfo(methodName, "Creating ITS issue row for issue number {0}", workItemNumber);

							WorkItemDataObject itsIssue = new WorkItemDataObject();
							itsIssue.setDescription(workItemImpl.getDescription());
							itsIssue.setInstanceId(itsDetails.getItsInstanceId());
							itsIssue.setWorkItemNumber(workItemNumber);
							itsIssue.setIssueTrackingSystemId(itsDetails.getItsId());
							itsIssue.setType(workItemImpl.getType());
							itsIssue.setWorkItemUrl(workItemImpl.getURL());

							// The new WorkItemDBAccess shares this transaction, so the inserted
							// row belongs to the same unit of work.
							WorkItemDBAccess itsAccess = new WorkItemDBAccess(getTransaction());
							WorkItemDataObject createdIssue = itsAccess.createWorkItem(itsIssue);
							issueDOs.add(createdIssue);
						}
						else
						{
							// An existing row is reused as it is. Its stored description, type and
							// URL are not refreshed from the tracking system.
							issueDOs.add(itsIssueRow.toDataObject());
						}
						break;
					}
					catch (Exception e)
					{
						// A failure in one system is logged at info level with the number and
						// instance, and the loop goes on to the next system instead of aborting
						// the batch.
						LOG.logInfo(methodName,
								String.format("Couldn't retrieve ticket %s details from issue tracking system instance %d",
										workItemNumber, itsDetails.getItsInstanceId()),
								e);
					}
				}
				// Still null after every system was tried means no system recognised the number,
				// so it is marked invalid.
				if (workItemImpl == null)
				{
					invalidIssues.add(workItemNumber);
				}
			}
		}

		// If any invalid issues found we throw an exception
		if (invalidIssues.size() > 0)
		{
			// Rows created for valid numbers stay in the transaction when this is thrown. For
			// numbers [A-1, B-2] where only A-1 resolves, the A-1 row is inserted and the
			// exception carries "[B-2]".
			throw new FlexDeployValidationException("FDML-32022", invalidIssues.toString());
		}
		LOG.logFinerExiting(methodName, issueDOs);

		return issueDOs;
	}
}
