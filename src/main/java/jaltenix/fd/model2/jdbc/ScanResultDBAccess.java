/*
 * Reads and writes scan result rows and their scan-result-detail child rows, using the transaction
 * passed to the constructor. Create, update and patch each reject a null POJO, then insert or load
 * the parent row and copy the POJO onto it. They then sync the child links through
 * manageScanResultDetail and convert back with toScanResultDataObject. Queries that return several
 * rows load all their children in one pass through retrieveChildRowsDataForScanResultObjects
 * before converting. The PluginScanResult overload maps a plugin's scan output onto a POJO, finds
 * or inserts a ScanDetail row for each usable finding, and hands the distinct detail ids to the
 * POJO create as child links.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.scanning.jaxb.ScanDetail;
import jaltenix.fd.core.scanning.jaxb.ScanResult;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ScanDetailDBRow;
import jaltenix.fd.model2.jdbc.entities.ScanResultDBRow;
import jaltenix.fd.model2.jdbc.entities.ScanResultDetailDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.scanresult.ScanResultsForSnapshotQuery;
import jaltenix.fd.model2.jdbc.generated.queries.scanresult.ScanResultsForSnapshotQueryExtResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PluginScanResult;
import jaltenix.fd.model2.pojo.ScanDetailDataObject;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.fd.model2.pojo.ScanResultDetailDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database access APIs for ScanResult entity.
 */

// @formatter:off

public class ScanResultDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM    = ScanResultDBAccess.class.getName();

	// Loggers
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructs ScanResultDBAccess with input FlexDeployAPITransaction.
	 * 
	 * @param pFlexDeployAPITransaction
	 */
	public ScanResultDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Creates a new ScanResult in database based on input POJO object.
	 * 
	 * @param pScanResultDataObject
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject createScanResult(ScanResultDataObject pScanResultDataObject) throws SQLException {

		String methodName = "createScanResult";
		LOG.logFinerEntering(methodName, pScanResultDataObject);

		// A null POJO is rejected with FlexDeployMissingRequiredInputException before any row is
		// created, so nothing is inserted for missing input.
		validate(pScanResultDataObject);
		ScanResultDBRow row = ScanResultDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pScanResultDataObject);
		// The parent row is inserted first. Its child detail links are then synced against that
		// row with patch set to false, which applies the POJO's whole child list rather than only
		// patched entries.
		row.insert(getTransaction());

		manageScanResultDetail(row, pScanResultDataObject, false);

		// Conversion reads the detail rows held by the parent row, so the returned POJO reflects
		// the children as they stand after the sync above.
		ScanResultDataObject pojo = toScanResultDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Gets ScanResult object from database for a given scanResultId.  Returns NULL if scanResult doesn't exist.
	 * 
	 * @param pScanResultId
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject getScanResultById(Long pScanResultId) throws SQLException {

		String methodName = "getScanResultById"; 
		LOG.logFinerEntering(methodName, pScanResultId);

		ScanResultDataObject pojo = null;
		// A primary key with no matching row yields null here, and the method then returns null
		// rather than throwing.
		ScanResultDBRow row = ScanResultDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pScanResultId);
		if( row != null ) {
			pojo = toScanResultDataObject(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Gets ScanResult objects from database for a given query and order by criteria.
	 * 
	 * @param pQueryCriteria
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<ScanResultDataObject> getScanResultsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {

		String methodName = "getScanResultsByQueryAndOrderCriteria"; 
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		// Only parent rows are fetched for the requested page. Their detail children are loaded
		// afterwards in one batch for the page's rows only.
		PaginatedResponse<ScanResultDBRow> rowResponse = ScanResultTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		// The POJO response is built from the row response, and its items are then replaced with
		// the converted objects that carry their children.
		PaginatedResponse<ScanResultDataObject> scanResultResponse = new PaginatedResponse<>(rowResponse);
		scanResultResponse.setItems(retrieveChildRowsDataForScanResultObjects(rowResponse.getItems()));
		LOG.logFinerExiting(methodName, scanResultResponse);
		return scanResultResponse;
	}

	/**
	 * Gets ScanResult objects from database for given scanResultIds (IN Clause).
	 * 
	 * @param pScanResultIds
	 * @return
	 * @throws SQLException
	 */
	public List<ScanResultDataObject> getScanResultsIN(List<Long> pScanResultIds) throws SQLException {

		String methodName = "getScanResultsIN"; 
		LOG.logFinerEntering(methodName, pScanResultIds);

		FlexDBQueryCriteria criteria = ScanResultDBRow.getTableDef().createQueryCriteria();
		// The criteria restrict the select to the given scanResultId values, so ids with no row
		// simply produce no entry in the result.
		criteria.andIN(ScanResultDBRow.SCANRESULTID_INDEX, pScanResultIds);

		List<ScanResultDBRow> rows = ScanResultDBRow.getTableDef().selectAll(getTransaction(), criteria);
		// Children for all matched rows are read together before each row is converted.
		List<ScanResultDataObject> pojoList = retrieveChildRowsDataForScanResultObjects(rows);
		LOG.logFinerExiting(methodName, (pojoList != null ? pojoList.size() : 0));
		return pojoList;
	}

	/**
	 * Updates all attributes and child rows of ScanResult based on input POJO object.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject updateScanResult(ScanResultDataObject pPojo) throws SQLException {

		String methodName = "updateScanResult"; 
		LOG.logFinerEntering(methodName, pPojo);

		validate(pPojo);
		boolean forceUpdate = false;
		// The existing row is loaded by the POJO's scanResultId, so callers must set that id on
		// the POJO they pass in.
		ScanResultDBRow row = ScanResultDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getScanResultId());

		// All attributes are copied from the POJO, unlike patchScanResult, which copies only
		// patched ones.
		row.fromDataObject(pPojo);

		// The child-sync result becomes the force flag for update, so a change that touches only
		// child links still goes through the parent update call.
		forceUpdate = manageScanResultDetail(row, pPojo, false);

		row.update(getTransaction(), forceUpdate);

		ScanResultDataObject pojo = toScanResultDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Updates only patched attributes of ScanResult based on input POJO object.
	 * 
	 * @param pScanResultDataObject
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject patchScanResult(ScanResultDataObject pScanResultDataObject) throws SQLException {

		String methodName = "patchScanResult";
		LOG.logFinerEntering(methodName, pScanResultDataObject);

		validate(pScanResultDataObject);

		ScanResultDBRow row = ScanResultDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pScanResultDataObject.getScanResultId());
		// Only patched attributes are copied onto the loaded row. Attributes the caller left
		// unpatched keep their stored values.
		row.fromDataObjectPatch(pScanResultDataObject);

		boolean scanResultDetailUpdated = false;

		// The child sync runs in patch mode here, and its changed flag is passed to update in the
		// same way as in updateScanResult.
		scanResultDetailUpdated = manageScanResultDetail(row, pScanResultDataObject, true);

		row.update(getTransaction(), scanResultDetailUpdated);

		ScanResultDataObject pojo = toScanResultDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Syncs the ScanResultDetail child rows of the given row with the input POJO. Returns true if any child row changed.
	 */
	private boolean manageScanResultDetail(ScanResultDBRow pScanResultDBRow, ScanResultDataObject pScanResultDataObject, boolean pPatch) throws SQLException {

		String methodName = "manageScanResultDetail";
		LOG.logFinerEntering(methodName, pScanResultDBRow, pScanResultDataObject, pPatch);

		boolean isUpdated = false;
		// The helper is built from the parent row's join definition to the detail table and is
		// tied to that parent row.
		ManageChildRows<ScanResultDataObject, ScanResultDetailDataObject, ScanResultDBRow, ScanResultDetailDBRow> util = new ManageChildRows<>(pScanResultDBRow.getScanResultDetailJoinDef());
		util.setParentRow(pScanResultDBRow);
		// Existing children are matched to incoming ones by scanDetailId. The id is marked
		// required, so each incoming child must carry one.
		util.setChildExistCheckAttributeIndex(ScanResultDetailDBRow.SCANDETAILID_INDEX);
		util.setChildExistCheckAttributeName(ScanResultDetailDBRow.SCANDETAILID_NAME);
		util.setChildExistCheckAttributeRequired(true);
		util.manageChildRows(getTransaction(), pScanResultDataObject.getScanResultDetailDataobjects(), pPatch); 
		// The helper's own changed flag is copied out, so callers learn whether any child link was
		// added, changed or removed.
		if (util.isUpdated()) {
			isUpdated = true;
		}

		LOG.logFinerExiting(methodName, isUpdated);
		return isUpdated;
	}

	/**
	 * Validates input POJO object.
	 * 
	 * @param pPojo
	 * @throws SQLException
	 */
	private void validate(ScanResultDataObject pPojo) throws SQLException {
		// This is the only validation step; non-null POJOs pass unchanged whatever their field
		// values.
		if(pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("ScanResult");
		}
	}

	/**
	 * Converts input ScanResultDBRow object to POJO object.
	 * 
	 * @param pScanResultRow
	 * @return
	 * @throws SQLException
	 */
	private ScanResultDataObject toScanResultDataObject(ScanResultDBRow pScanResultRow ) throws SQLException {

		String methodName = "toScanResultDataObject";
		LOG.logFinerEntering(methodName, pScanResultRow);

		ScanResultDataObject pojo = pScanResultRow.toDataObject();

		List<ScanResultDetailDataObject> scanResultDetailDataObjects = new ArrayList<>();
		// The loop iterates the detail rows already attached to the parent row, so any batch read
		// of children must happen before this call.
		for (ScanResultDetailDBRow scanResultDetailRow : pScanResultRow.getScanResultDetailDBRows()) {
			scanResultDetailDataObjects.add(scanResultDetailRow.toDataObject());
		}
		// The detail list is always set, even when empty, so callers get an empty list rather than
		// null when there are no children.
		pojo.setScanResultDetailDataobjects(scanResultDetailDataObjects);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Converts input List of ScanResultDBRow to List of ScanResultDataObject POJO objects.
	 * 
	 * @param pScanResultDBRow
	 * @return
	 * @throws SQLException
	 */
	private List<ScanResultDataObject> retrieveChildRowsDataForScanResultObjects(List<ScanResultDBRow> pScanResultDBRow) throws SQLException {

		String methodName = "retrieveChildRowsDataForScanResultObjects"; 
		LOG.logFinerEntering(methodName, pScanResultDBRow);

		List<ScanResultDataObject> pojoList = new ArrayList<>();

		// Children are read once for the whole list, using the join definition of the first row;
		// all rows in the list are of the same parent type. An empty list skips this read.
		if (pScanResultDBRow != null && FlexCommonUtils.isNotEmpty(pScanResultDBRow)) {
			ReadJoinedDBRows<ScanResultDBRow, ScanResultDetailDBRow> readChildrenRows = new ReadJoinedDBRows<>(getTransaction(), pScanResultDBRow, pScanResultDBRow.get(0).getScanResultDetailJoinDef());
			readChildrenRows.readChildRows();
		}


		// Each row is converted after the batch read, so toScanResultDataObject finds its children
		// already attached.
		for (ScanResultDBRow row : pScanResultDBRow) {
			ScanResultDataObject scanresultDataObject = toScanResultDataObject(row);
			pojoList.add(scanresultDataObject);
		}

		LOG.logFinerExiting(methodName, (pojoList != null ? pojoList.size() : 0));
		return pojoList;
	}

	/**
	 * Creates a new ScanResult in database based input PluginScanResult object.
	 * 
	 * @param pPluginScanResult
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject createScanResult(PluginScanResult pPluginScanResult ) throws SQLException {

		String methodName = "createScanResult";
		LOG.logFinerEntering(methodName, pPluginScanResult);

		ScanResultDataObject scanResultDataObject = new ScanResultDataObject();
		// The four ids come from the plugin wrapper, while type, status, counts and times come
		// from its embedded ScanResult.
		ScanResult scanResult = pPluginScanResult.getScanResult();

		scanResultDataObject.setWorkflowExecutionId(pPluginScanResult.getWorkflowExecutionId());
		scanResultDataObject.setProjectId(pPluginScanResult.getProjectId());
		scanResultDataObject.setEnvironmentId(pPluginScanResult.getEnvironmentId());
		scanResultDataObject.setInstanceId(pPluginScanResult.getInstanceId());
		scanResultDataObject.setType(scanResult.getType());
		scanResultDataObject.setSubType(scanResult.getSubType());
		// A missing or empty scan status is stored as FAILED, so every created result carries a
		// status.
		if (FlexCommonUtils.isNotEmpty(scanResult.getScanStatus())) {
			scanResultDataObject.setScanStatus(scanResult.getScanStatus());
		}
		else {
			scanResultDataObject.setScanStatus(ScanStatusEnum.FAILED.name());
		}
		scanResultDataObject.setExtScanId(scanResult.getScanId());
		scanResultDataObject.setExtScanUrl(scanResult.getScanUrl());
		scanResultDataObject.setCriticalCount(scanResult.getCriticalCount());
		scanResultDataObject.setHighCount(scanResult.getHighCount());
		scanResultDataObject.setMediumCount(scanResult.getMediumCount());
		scanResultDataObject.setLowCount(scanResult.getLowCount());
		// Start and end times are converted from their calendar values via epoch milliseconds. A
		// null time leaves the field unset instead of failing.
		if (scanResult.getStartTime() != null) {
			scanResultDataObject.setStartTime(new Timestamp(scanResult.getStartTime().getTimeInMillis()));
		}
		if (scanResult.getEndTime() != null) {
			scanResultDataObject.setEndTime(new Timestamp(scanResult.getEndTime().getTimeInMillis()));
		}

		List<ScanResultDetailDataObject> scanResultDetailDataObjects = new ArrayList<>();
		// Collecting ids in a set removes duplicates. For example, three findings where two
		// resolve to the same detail row give two ids and therefore two child links.
		Set<Long> scanDetailIds = new HashSet<>();
		if (scanResult.getScanDetails() != null) {
			for (ScanDetail scanDetail : scanResult.getScanDetails().getScanDetail()) {
				// A finding is skipped only when all four identifying fields (rule, external
				// detail id, component, rule set) are empty, since it could not be matched or told
				// apart.
				if (FlexCommonUtils.isEmpty(scanDetail.getScanRule()) &&
						FlexCommonUtils.isEmpty(scanDetail.getExtScanDetailId()) &&
						FlexCommonUtils.isEmpty(scanDetail.getScanComponent()) &&
						FlexCommonUtils.isEmpty(scanDetail.getScanRuleSet()))
				{
					LOG.logInfo(methodName, "Invalid ScanDetail as scanRule, extScanDetailId, scanComponent, scanRuleSet all are null.");
					continue;
				}

				// Each of the four fields is matched case-insensitively when given and must be
				// blank when not. For example, rule "R1" with no component matches a stored row
				// with rule "r1" and a blank component, but not one whose component is set.
				FlexDBQueryCriteria criteria = ScanDetailDBRow.getTableDef().createQueryCriteria();
				if (FlexCommonUtils.isEmpty(scanDetail.getScanRule())) {
					criteria.andIsBlank(ScanDetailDBRow.SCANRULE_INDEX);
				}
				else {
					criteria.andEqualIgnoreCase(ScanDetailDBRow.SCANRULE_INDEX, scanDetail.getScanRule());
				}

				if (FlexCommonUtils.isEmpty(scanDetail.getExtScanDetailId())) {
					criteria.andIsBlank(ScanDetailDBRow.EXTSCANDETAILID_INDEX);
				}
				else {
					criteria.andEqualIgnoreCase(ScanDetailDBRow.EXTSCANDETAILID_INDEX, scanDetail.getExtScanDetailId());
				}

				if (FlexCommonUtils.isEmpty(scanDetail.getScanComponent())) {
					criteria.andIsBlank(ScanDetailDBRow.SCANCOMPONENT_INDEX);
				}
				else {
					criteria.andEqualIgnoreCase(ScanDetailDBRow.SCANCOMPONENT_INDEX, scanDetail.getScanComponent());
				}

				if (FlexCommonUtils.isEmpty(scanDetail.getScanRuleSet())) {
					criteria.andIsBlank(ScanDetailDBRow.SCANRULESET_INDEX);
				}
				else {
					criteria.andEqualIgnoreCase(ScanDetailDBRow.SCANRULESET_INDEX, scanDetail.getScanRuleSet());
				}

				// An existing detail row with an id is reused. Otherwise a new ScanDetail row is
				// inserted and the id taken from it.
				ScanDetailDBRow row = ScanDetailDBRow.getTableDef().selectOne(getTransaction(), criteria);
				if (row != null && row.getScanDetailId() != null) {
					scanDetailIds.add(row.getScanDetailId());
				}
				else {
					ScanDetailDataObject scanDetailDataObject = createScanDetail(scanDetail);
					scanDetailIds.add(scanDetailDataObject.getScanDetailId());
				}
			}

		}
		// Child links are built only from the collected ids. Because they come from a HashSet,
		// their order is not defined.
		for (Long scanDetailId : scanDetailIds) {
			ScanResultDetailDataObject scanResulDetail = new ScanResultDetailDataObject();
			scanResulDetail.setScanDetailId(scanDetailId);
			scanResultDetailDataObjects.add(scanResulDetail);
		}

		scanResultDataObject.setScanResultDetailDataobjects(scanResultDetailDataObjects);

		// Delegates to the POJO create, which inserts the parent row and its detail links and
		// returns the converted result.
		scanResultDataObject = createScanResult(scanResultDataObject);

		LOG.logFinerExiting(methodName, scanResultDataObject);
		return scanResultDataObject;
	}

	/**
	 * Creates a new ScanDetail in database based on input ScanDetail object.
	 * 
	 * @param pScanDetail
	 * @return
	 * @throws SQLException
	 */
	private ScanDetailDataObject createScanDetail(ScanDetail pScanDetail) throws SQLException {
		String methodName = "createScanDetail";
		LOG.logFinerEntering(methodName, pScanDetail);

		// Rule URL, severity and message are stored on the new row but take no part in the lookup
		// that decides whether a row is reused.
		ScanDetailDataObject scanDetailDataObject = new ScanDetailDataObject();
		scanDetailDataObject.setScanRuleSet(pScanDetail.getScanRuleSet());
		scanDetailDataObject.setScanRuleUrl(pScanDetail.getScanRuleUrl());
		scanDetailDataObject.setExtScanDetailId(pScanDetail.getExtScanDetailId());
		scanDetailDataObject.setScanRule(pScanDetail.getScanRule());
		scanDetailDataObject.setScanComponent(pScanDetail.getScanComponent());
		scanDetailDataObject.setSeverity(pScanDetail.getSeverity());
		scanDetailDataObject.setMessage(pScanDetail.getMessage());
		ScanDetailDBRow row = ScanDetailDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(scanDetailDataObject);
		row.insert(getTransaction());
		// The caller adds the scanDetailId from this converted object to its set of child link
		// ids.
		ScanDetailDataObject pojo = row.toDataObject();
		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Gets all ScanResult objects for a given snapshot from database.
	 * 
	 * @param pSnapshotId
	 * @return
	 * @throws SQLException
	 */
	public List<ScanResultsForSnapshotQueryExtResultRow> getScanResultsForSnapshot(Long pSnapshotId) throws SQLException {

		String methodName = "getScanResultsForSnapshot"; 
		LOG.logFinerEntering(methodName, pSnapshotId);

		ScanResultsForSnapshotQuery query = new ScanResultsForSnapshotQuery();
		// The snapshot id is bound to the generated query, and its result rows are returned as
		// they are, without conversion to ScanResultDataObject.
		query.setBindRelSnapshotId(pSnapshotId);
		List<ScanResultsForSnapshotQueryExtResultRow> pojoList = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, (pojoList != null ? pojoList.size() : 0));
		return pojoList;
	}

	/**
	 * Updates the RUNNING ScanResult entity matching input pProjectId and scanId. Returns NULL if none matches.
	 * 
	 * @param pProjectId
	 * @param pScanId
	 * @param pScanResultDataObject
	 * @return
	 * @throws SQLException
	 */
	public ScanResultDataObject updateScanResultByProjectIdAndScanId(Long pProjectId, String pScanId, ScanResultDataObject pScanResultDataObject) throws SQLException {

		String methodName = "updateScanResultByProjectIdAndScanId"; 
		LOG.logFinerEntering(methodName, pProjectId, pScanId, pScanResultDataObject);

		FlexDBQueryCriteria criteria = ScanResultDBRow.getTableDef().createQueryCriteria();
		// Project is an optional filter. A null project id matches results from any project that
		// have the given external scan id.
		if (pProjectId != null) {
			criteria.andEqual(ScanResultDBRow.PROJECTID_INDEX, pProjectId);
		}
		criteria.andEqual(ScanResultDBRow.EXTSCANID_INDEX, pScanId);
		// Only results still marked RUNNING are targeted, so a result already set to another
		// status is left untouched and null is returned.
		criteria.andEqual(ScanResultDBRow.SCANSTATUS_INDEX, ScanStatusEnum.RUNNING.name());

		ScanResultDataObject pojo = null;

		ScanResultDBRow row = ScanResultDBRow.getTableDef().selectOne(getTransaction(), criteria);

		if (row != null && row.getScanResultId() != null) {
			// Only patched attributes are applied, and child detail links are not managed here.
			row.fromDataObjectPatch(pScanResultDataObject);
			row.update(getTransaction());
			// The returned object comes straight from the row, so unlike toScanResultDataObject
			// its detail list is not filled.
			pojo = row.toDataObject();
		}

		LOG.logFinerExiting(methodName);
		return pojo;
	}
}
