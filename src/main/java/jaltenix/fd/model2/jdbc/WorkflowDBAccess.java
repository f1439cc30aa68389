/*
 * Reads workflow rows on the transaction held by the base class and turns them either into
 * workflow data objects carrying their version lists, or into version pojos that pair one
 * version's parsed workflow XML with fields of its parent workflow. Single lookups go by primary
 * key or by exact name. The three list lookups (by id list, by caller criteria, by search object)
 * fetch parent rows first, then load the version rows for the whole list in one joined read before
 * converting each row. All data-object conversion goes through toWorkflowDataObject, and version
 * rows are read through a WorkflowVersionDBAccess built on the same transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionPojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every query runs on the transaction passed to the constructor; apart from its static logger the
 * class keeps no state, so instances are cheap to create per call, as this class itself does with
 * WorkflowVersionDBAccess.
 */
public class WorkflowDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = WorkflowDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public WorkflowDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * retrieves a workflow using the workflow id.
	 * 
	 * @param pWorkflowId
	 * @return
	 * @throws SQLException
	 */
	public WorkflowDataObject getWorkflow(Long pWorkflowId) throws SQLException {
		String methodName = "getWorkflow";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowId });

		// If this lookup yields null, toWorkflowDataObject returns null for it, so an unknown id
		// gives a null result from this method.
		WorkflowDBRow row = WorkflowDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pWorkflowId);

		// Here the version rows are read for this one row alone, not through the batched join used
		// by the list methods.
		WorkflowDataObject result = toWorkflowDataObject(row);
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Retrieves a workflow using the workflow name.
	 * 
	 * @param pWorkflowName
	 * @return
	 * @throws SQLException
	 */
	public WorkflowDataObject getWorkflow(String pWorkflowName) throws SQLException {
		String methodName = "getWorkflow";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowName });

		// Retrieve the row for the workflow name and transform to a data object.
		WorkflowDBRow workflowRow = getWorkflowDBRowByName(pWorkflowName);
		WorkflowDataObject dobj = null;
		if (workflowRow != null) {
			dobj = toWorkflowDataObject(workflowRow);
		}

		LOG.logFinerExiting(methodName, dobj);
		return dobj;
	}

	/**
	 * 
	 * Retrieve a workflow using the workflow name.
	 * 
	 * @param pWorkflowName
	 * @return
	 * @throws SQLException
	 */
	private WorkflowDBRow getWorkflowDBRowByName(String pWorkflowName) throws SQLException {

		FlexDBQueryCriteria criteria = WorkflowDBRow.getTableDef().createQueryCriteria();
		// Exact equality on the name, unlike searchWorkflows, which matches names with a
		// case-insensitive LIKE.
		criteria.andEqual(WorkflowDBRow.WORKFLOWNAME_INDEX, pWorkflowName);

		// Both callers treat a null result as meaning no workflow has this name: getWorkflow
		// returns null, getWorkflowByNameAndVersionName throws.
		WorkflowDBRow workflowRow = WorkflowDBRow.getTableDef().selectOne(getTransaction(),
				criteria);
		return workflowRow;
	}

	/**
	 * Retrieve the workflows for the list of workflow Id provided as input.
	 * 
	 * @param pKeys
	 * @return
	 * @throws SQLException
	 */
	public List<WorkflowDataObject> getWorkflowsIN(List<Long> pKeys) throws SQLException {
		String methodName = "getWorkflowsIN";
		LOG.logFinerEntering("getWorkflowsIN", new Object[] { pKeys });

		FlexDBQueryCriteria criteria = WorkflowDBRow.getTableDef().createQueryCriteria();

		// Ids with no matching row simply produce no row, so the result can be shorter than pKeys,
		// and nothing here reorders rows to follow the order of pKeys.
		criteria.andIN(WorkflowDBRow.WORKFLOWID_INDEX, pKeys);

		List<WorkflowDBRow> rows = WorkflowDBRow.getTableDef().selectAll(getTransaction(),
				criteria);
		
		// Versions for all fetched workflows are loaded in one joined read, then each row is
		// converted.
		List<WorkflowDataObject> result = retrieveChildRowsDataForWorkflowObjects(rows);
		LOG.logFinerExiting("getWorkflowsIN", result);
		return result;
	}

	/**
	 * Returns the workflows by the FlexQueryCriteria and FlexDBOrderByCriteria
	 * 
	 * @param pQueryCriteria
	 *            query criteria
	 * @param pOrderByCriteria
	 *            order by criteria
	 * @param pPageInput
	 *            the page input information
	 * @return paginated response of workflows
	 * @throws SQLException
	 */
	public PaginatedResponse<WorkflowDataObject> getWorkflowsByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria,
			FlexPageInput pPageInput) throws SQLException {
		String methodName = "getWorkflowsByQueryAndOrderCriteria";
		LOG.logFinerEntering("getWorkflowsByQueryAndOrderCriteria", new Object [] {pQueryCriteria, pOrderByCriteria, pPageInput});

		PaginatedResponse<WorkflowDBRow> rows = WorkflowTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		// The converted response is built from the row response and then given the converted
		// objects as its items, so the page content matches the rows that were read.
		PaginatedResponse<WorkflowDataObject> result = new PaginatedResponse<>(rows);
		result.setItems(retrieveChildRowsDataForWorkflowObjects(rows.getItems()));

		LOG.logFinerExiting("getWorkflowsByQueryAndOrderCriteria", result);
		return result;
	}

	/**
	 * This method provides search functionality for a workflow.
	 * 
	 * @param pSearchParams
	 * @param pFlexPageInput
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<WorkflowDataObject> searchWorkflows(WorkflowDataObject pSearchParams,
			FlexPageInput pFlexPageInput) throws SQLException {
		String methodName = "searchWorkflows";
		LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pFlexPageInput });

		// Each search field that is set adds one AND condition; null or empty fields add nothing,
		// so a search object with every field empty adds no condition at all.
		FlexDBQueryCriteria criteria = WorkflowDBRow.getTableDef().createQueryCriteria();

		if (pSearchParams.getWorkflowId() != null) {
			criteria.andEqual(WorkflowDBRow.WORKFLOWID_INDEX, pSearchParams.getWorkflowId());
		}

		// Text fields are matched with a case-insensitive LIKE, while ids and flags below use
		// exact equality.
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getWorkflowName())) {
			criteria.andLikeIgnoreCase(WorkflowDBRow.WORKFLOWNAME_INDEX,
					pSearchParams.getWorkflowName());
		}

		if (FlexCommonUtils.isNotEmpty(pSearchParams.getWorkflowType())) {
			criteria.andLikeIgnoreCase(WorkflowDBRow.WORKFLOWTYPE_INDEX, pSearchParams.getWorkflowType());
		}
		
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getWorkflowGroup())) {
			criteria.andLikeIgnoreCase(WorkflowDBRow.WORKFLOWGROUP_INDEX,
					pSearchParams.getWorkflowGroup());
		}

		if (FlexCommonUtils.isNotEmpty(pSearchParams.getWorkflowSubgroup())) {
			criteria.andLikeIgnoreCase(WorkflowDBRow.WORKFLOWSUBGROUP_INDEX,
					pSearchParams.getWorkflowSubgroup());
		}

		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
			criteria.andLikeIgnoreCase(WorkflowDBRow.DESCRIPTION_INDEX,
					pSearchParams.getDescription());
		}

		if (pSearchParams.getActiveWorkflowVersionId() != null) {
			criteria.andEqual(WorkflowDBRow.ACTIVEWORKFLOWVERSIONID_INDEX, pSearchParams.getActiveWorkflowVersionId());
		}
		if (pSearchParams.getInternal() != null) {
			criteria.andEqual(WorkflowDBRow.INTERNAL_INDEX, pSearchParams.getInternal());
		}

		// The Boolean is turned into the yes/no string form, the same form that the detail methods
		// compare against "Y" when reading the active flag back.
		if (pSearchParams.getIsActive() != null) {
			criteria.andEqual(WorkflowDBRow.ISACTIVE_INDEX,
					FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
		}

		if (pSearchParams.getReadOnly() != null) {
			criteria.andEqual(WorkflowDBRow.READONLY_INDEX, pSearchParams.getReadOnly());
		}

		// No order-by criteria is passed, so this method imposes no ordering of its own on the
		// page.
		PaginatedResponse<WorkflowDBRow> response = WorkflowDBRow.getTableDef().selectAll2(getTransaction(), criteria, null, pFlexPageInput);
		
		List<WorkflowDataObject> pojoList = retrieveChildRowsDataForWorkflowObjects(response.getItems());
		PaginatedResponse<WorkflowDataObject> result = new PaginatedResponse<>(response);
		result.setItems(pojoList);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * converts the row data to a data object, including its workflow versions.
	 * 
	 * @param pWorkflowDBRow
	 * @return
	 * @throws SQLException
	 */
	private WorkflowDataObject toWorkflowDataObject(WorkflowDBRow pWorkflowDBRow)
			throws SQLException {
		String methodName = "toWorkflowDataObject";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowDBRow });

		WorkflowDataObject dobj = null;
		// A null row gives a null result; otherwise the version list is always set.
		if (pWorkflowDBRow != null) {
			dobj = pWorkflowDBRow.toDataObject();
			List<WorkflowVersionDataObject> versionObjects = new ArrayList<>();

			// In the list methods this runs after ReadJoinedDBRows.readChildRows has run for the
			// whole list; in getWorkflow it runs on a row fetched on its own.
			List<WorkflowVersionDBRow> versionRows = pWorkflowDBRow.getWorkflowVersionDBRows();
			for (WorkflowVersionDBRow row : versionRows) {
				WorkflowVersionDataObject versionObject = row.toDataObject();
				versionObjects.add(versionObject);
			}
			// A workflow whose version row list is empty gets an empty list, not null.
			dobj.setWorkflowVersions(versionObjects);
		}

		LOG.logFinerExiting(methodName, dobj);

		return dobj;
	}

	/**
	 * This method takes a list of WorkflowDBRow, retrieves all the child rows and uses them to build the
	 * WorkflowDataObject. The child version rows of all parent rows are read in one batch through the join
	 * definition instead of one query per workflow.
	 * 
	 * @param pRows
	 * @return
	 * @throws SQLException
	 */
	private List<WorkflowDataObject> retrieveChildRowsDataForWorkflowObjects(
			List<WorkflowDBRow> pRows) throws SQLException {
		String methodName = "retrieveChildRowsDataForWorkflowObjects";
		LOG.logFinerEntering(methodName, new Object[] { pRows });

		List<WorkflowDataObject> pojoList = new ArrayList<>();

		// An empty list skips the joined read and yields an empty result. The join definition
		// comes from the first row and serves the whole list: for three workflows there is one
		// child read, then three conversions.
		if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
			ReadJoinedDBRows<WorkflowDBRow, WorkflowVersionDBRow> readChildrenRows = new ReadJoinedDBRows<>(
					getTransaction(), pRows, pRows.get(0).getWorkflowVersionsJoinDef());

			// This must run before the conversion loop so that the rows it loads are in place when
			// toWorkflowDataObject reads each row's versions.
			readChildrenRows.readChildRows();

		}

		for (WorkflowDBRow row : pRows) {
			WorkflowDataObject worflowDataObject = toWorkflowDataObject(row);
			pojoList.add(worflowDataObject);
		}

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Returns the raw row with no version list built; the detail methods below use it for the
	 * parent workflow's fields.
	 */
	public WorkflowDBRow getWorkflowRow(Long pWorkflowId) throws SQLException {
		String methodName = "getWorkflowRow";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowId });

		WorkflowDBRow row = WorkflowDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pWorkflowId);
		
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	public Long getTestWorkflowId() throws SQLException {
		String methodName = "getTestWorkflowId";
		LOG.logFinerEntering(methodName);
		Long testWorkflowId = null;
		// Only the id column is selected, since the id is all this method returns.
		FlexSelectPartialStatement<WorkflowDBRow> stmt = new FlexSelectPartialStatement<>(
				getTransaction(), WorkflowDBRow.getTableDef(), 1);
		stmt.select(WorkflowDBRow.WORKFLOWID_NAME);
		// Filters on the workflow type column against the test workflow type constant.
		stmt.andWhere(WorkflowDBRow.WORKFLOWTYPE_NAME,
				FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST);
		stmt.execute();
		List<WorkflowDBRow> rows = stmt.getRows();
		// If several workflows have the test type, the id of the first row returned is used; with
		// none, the result stays null.
		if(FlexCommonUtils.isNotEmpty(rows)){
			testWorkflowId = rows.get(0).getWorkflowId();
		}
		LOG.logFinerExiting(methodName, testWorkflowId);
		return testWorkflowId;
	}

	/**
	 * Retrieves the workflow details for a workflow version id.
	 * @param pWorkflowVersionId
	 * @return
	 * @throws SQLException
	 */
	public WorkflowVersionPojo getWorkflowDetailsByVersionId(
			Long pWorkflowVersionId) throws SQLException {
		String methodName = "getWorkflowDetailsByVersionId";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowVersionId });
		
		WorkflowVersionPojo result = new WorkflowVersionPojo();
		
		WorkflowVersionDBAccess versionDbAccess = new WorkflowVersionDBAccess(getTransaction());
		WorkflowVersionDBRow versionDBRow = versionDbAccess.getWorkflowVersionDBRow(pWorkflowVersionId);
		
		// An unknown version id throws FlexDeployAPIException carrying the id instead of returning
		// a half-filled pojo.
		if (versionDBRow == null) {
			throw new FlexDeployAPIException("FDML-00016", pWorkflowVersionId);
		}
		result.setWorkflowVersionId(versionDBRow.getWorkflowVersionId());
		// The pojo's workflow code is the version's workflow XML after parsing.
		result.setWorkflowCode(versionDBRow.parseWorkflowXML());
		
		// The parent workflow is read by the workflow id stored on the version row.
		WorkflowDBRow workflowDBRow = getWorkflowRow(versionDBRow.getWorkflowId());
		result.setWorkflowId(workflowDBRow.getWorkflowId());
		result.setWorkflowName(workflowDBRow.getWorkflowName());
		// Active is true only when the stored flag is exactly "Y"; any other value, including
		// null, gives false.
		result.setActive("Y".equals(workflowDBRow.getIsActive()));
		result.setActiveWorkflowVersionId(workflowDBRow.getActiveWorkflowVersionId());
		result.setWorkflowType(workflowDBRow.getWorkflowType());
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Retrieves the workflow details for a workflow name and version name. If no version name is given, the
	 * active version is used.
	 * @param pWorkflowName
	 * @param pWorkflowVersionName
	 * @return
	 * @throws SQLException
	 */
	public WorkflowVersionPojo getWorkflowByNameAndVersionName(
			String pWorkflowName, String pWorkflowVersionName) throws SQLException {
		String methodName = "getWorkflowByNameAndVersionName";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowName, pWorkflowVersionName });
		
		WorkflowVersionPojo result = new WorkflowVersionPojo();
		
		//retrieve workflow from workflow name
		WorkflowDBRow workflowDBRow = getWorkflowDBRowByName(pWorkflowName);
		// An unknown workflow name throws before any version lookup is tried.
		if(workflowDBRow == null){
			throw new FlexDeployAPIException("FDML-00017", pWorkflowName);
		}

		result.setWorkflowId(workflowDBRow.getWorkflowId());
		result.setWorkflowName(workflowDBRow.getWorkflowName());
		result.setActive("Y".equals(workflowDBRow.getIsActive()));
		result.setActiveWorkflowVersionId(workflowDBRow.getActiveWorkflowVersionId());
		result.setWorkflowType(workflowDBRow.getWorkflowType());
		
		//retrieve version from workflow version name
		WorkflowVersionDBAccess versionDbAccess = new WorkflowVersionDBAccess(getTransaction());
		WorkflowVersionDBRow versionDBRow = null;
		// A non-empty version name selects that version of this workflow and throws with both
		// names if it is absent. An empty or null name falls back to the workflow's active version
		// id; for example, ("Build", "") reads the active version of the workflow named Build.
		if(FlexCommonUtils.isNotEmpty(pWorkflowVersionName)){
			versionDBRow = versionDbAccess.getWorkflowVersionByWorkflowVersionName(workflowDBRow.getWorkflowId(), pWorkflowVersionName);
			if (versionDBRow == null) {
				throw new FlexDeployAPIException("FDML-00186", pWorkflowName, pWorkflowVersionName);
			}			
		} else {
			//retrieve active version
			versionDBRow = versionDbAccess.getWorkflowVersionDBRow(workflowDBRow.getActiveWorkflowVersionId());
		}
		result.setWorkflowVersionId(versionDBRow.getWorkflowVersionId());

		result.setWorkflowCode(versionDBRow.parseWorkflowXML());
				
		LOG.logFinerExiting(methodName, result);
		return result;
	}


	
}
