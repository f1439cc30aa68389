/*
 * Reads and writes release snapshots, their per-project version rows and optional version
 * requests, and the build monitor rows that feed them, all through the transaction given to the
 * constructor. Promotion and build monitor processing build a PENDING snapshot from the CURRENT
 * snapshot's project, stream and package slots plus new versions, insert it with its version rows,
 * and then merge it into CURRENT through manageCurrentSnapshot, which creates, updates or deletes
 * CURRENT and its rows. Promotion and CI processing throw while the release has a PENDING
 * snapshot, and build monitor processing skips. Monitor rows without a snapshot id become new
 * snapshots, while rows that carry one complete versions of an existing snapshot. Completing or
 * failing a snapshot merges its versions into CURRENT again, and the release project list is
 * cached per instance.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.release.ReleaseSnapshotStatusEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.enums.release.ReleaseStatusEnum;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelBuildMonitorDBRow;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionReqDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotProjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotProjectsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotVariablesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotVariablesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor.DistinctMonitorReleasesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor.DistinctMonitorReleasesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor.ReleaseBuildMonitorsToPurgeQuery;
import jaltenix.fd.model2.jdbc.generated.queries.releasebuildmonitor.ReleaseBuildMonitorsToPurgeQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToCompleteSnapshotsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToCompleteSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToFailSnapshotsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToFailSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.notification.pojos.NotifSnapshotVariable;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.PromoteProjectVersionToReleaseInput;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionReqDataObject;
import jaltenix.fd.model2.pojo.ReleaseProjectDefinition;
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

public class ReleaseSnapshotDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = ReleaseSnapshotDBAccess.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Per-instance cache of each release definition's project, stream and package list.
	 * getReleaseProjectDetails fills it on first use and nothing clears it, so lookups through
	 * this instance do not see a later change to a release's projects.
	 */
	private Map<Long, List<ReleaseProjectDefinition>> mReleaseDefinition = new HashMap<Long, List<ReleaseProjectDefinition>>();

	public ReleaseSnapshotDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Gets release snapshot based on release snapshot id.
	 *
	 * @param pRelSnapshotId Release snapshot id
	 * @return Release snapshot pojo
	 * @throws SQLException
	 */
	public RelSnapshotDataObject getSnapshotById(Long pRelSnapshotId) throws SQLException {

		String methodName = "getSnapshotById";

		LOG.logFinerEntering(methodName, pRelSnapshotId);

		RelSnapshotDataObject snapshot = null;

		RelSnapshotDBRow snapshotRow = getSnapshotRowById(pRelSnapshotId);

		// A missing row leaves snapshot null, so callers must handle a null result.
		if (snapshotRow != null) {
			// The conversion also copies the snapshot's child version rows into the data object,
			// as toSnapshotDataObject does for every snapshot read in this class.
			snapshot = toSnapshotDataObject(snapshotRow);
		}

		LOG.logFinerExiting(methodName, snapshot);
		return snapshot;
	}

	/**
	 * Returns the row itself rather than a data object, for callers such as completeOrFailSnapshot
	 * that change the row and update it. The result is null when no snapshot has this id.
	 */
	public RelSnapshotDBRow getSnapshotRowById(Long pRelSnapshotId) throws SQLException {
		RelSnapshotDBRow snapshotRow = RelSnapshotDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pRelSnapshotId);
		return snapshotRow;
	}

	/**
	 * Get release snapshot version based on release snapshot id
	 *
	 * @param pRelSnapshotId Release snapshot id
	 * @return List of release snapshot versions.
	 * @throws SQLException
	 */
	public List<RelSnapshotVersionDataObject> getReleaseSnapshotVersionsBySnapshotId(Long pRelSnapshotId)
			throws SQLException {

		String methodName = "getReleaseSnapshotVersionsBySnapshotId";
		LOG.logFinerEntering("getReleaseSnapshotVersionsBySnapshotId", pRelSnapshotId);

		FlexDBQueryCriteria criteria = RelSnapshotVersionDBRow.getTableDef().createQueryCriteria();
		// Only version rows of this snapshot are selected. The result list is built fresh, so a
		// snapshot with no versions gives an empty list.
		criteria.andEqual(RelSnapshotVersionDBRow.RELSNAPSHOTID_INDEX, pRelSnapshotId);
		List<RelSnapshotVersionDBRow> rows = RelSnapshotVersionDBRow.getTableDef().selectAll(getTransaction(),
				criteria);

		List<RelSnapshotVersionDataObject> pojoList = new ArrayList<RelSnapshotVersionDataObject>();
		for (RelSnapshotVersionDBRow row : rows) {
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting("getReleaseSnapshotVersionsBySnapshotId", pojoList);

		return pojoList;
	}

	/**
	 * Get release definition id based on release snapshot id.
	 *
	 * @param pRelSnapshotId Release snapshot id
	 * @return Release definition id.
	 * @throws SQLException
	 */
	public Long getReleaseDefinitionIdBySnapshotId(Long pRelSnapshotId) throws SQLException {
		String methodName = "getReleaseDefinitionIdBySnapshotId";
		LOG.logFinestEntering(methodName, pRelSnapshotId);
		Long relDefId = null;
		// The statement selects only the release definition id column, so the row it returns
		// carries no other snapshot fields.
		FlexSelectPartialStatement<RelSnapshotDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				RelSnapshotDBRow.getTableDef(), 1);
		stmt.select(RelSnapshotDBRow.RELDEFINITIONID_NAME);
		stmt.andWhere(RelSnapshotDBRow.RELSNAPSHOTID_NAME, pRelSnapshotId);
		stmt.execute();
		List<RelSnapshotDBRow> rows = stmt.getRows();
		// Checked before get(0), so an unknown snapshot id returns null instead of failing.
		if (FlexCommonUtils.isNotEmpty(rows)) {
			relDefId = rows.get(0).getRelDefinitionId();
		}
		LOG.logFinestExiting(methodName, relDefId);
		return relDefId;
	}

	/**
	 * Get the snapshot variables based on release snapshot id.
	 *
	 * @param pRelSnapshotId Release snapshot id
	 * @return List of snapshot variable pojos.
	 * @throws SQLException
	 */
	public List<NotifSnapshotVariable> getReleaseSnapshotVariables(Long pRelSnapshotId) throws SQLException {
		String methodName = "getReleaseSnapshotVariables";
		LOG.logFinerEntering("getReleaseSnapshotVariables", pRelSnapshotId);
		List<NotifSnapshotVariable> variables = new ArrayList<>();
		ReleaseSnapshotVariablesQuery query = new ReleaseSnapshotVariablesQuery();
		// The criteria are built on the query object for this snapshot's rows, in ascending
		// sequence number order.
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(ReleaseSnapshotVariablesQueryResultRow.RELSNAPSHOTID_INDEX, pRelSnapshotId);

		FlexDBOrderByCriteria sortCriteria = query.createOrderByCriteria();
		sortCriteria.ascending(ReleaseSnapshotVariablesQueryResultRow.SEQUENCENUMBER_INDEX);
		List<ReleaseSnapshotVariablesQueryResultRow> variableRows = query.selectAll(getTransaction(), -1);
		// Each variable's value is stored as numbered chunks. variableMap keeps the chunk 0 row of
		// each name for its data type and description, and valueMap collects every chunk of that
		// name keyed by its sequence number.
		Map<String, ReleaseSnapshotVariablesQueryResultRow> variableMap = new HashMap<>();
		Map<String, Map<Integer, String>> valueMap = new HashMap<>();
		for (ReleaseSnapshotVariablesQueryResultRow row : variableRows) {
			Integer sequenceNo = row.getSequenceNumber();
			String variableName = row.getKeyCode();
			String valuePart = row.getValue();
			Map<Integer, String> sequencedValues = null;
			// Chunk 0 starts a variable's entry, and a later chunk is added to the map that chunk
			// 0 created, so chunk 0 of a name must be read before its other chunks. A second chunk
			// 0 for the same name replaces the first entry.
			if (sequenceNo.equals(0)) {
				variableMap.put(variableName, row);
				sequencedValues = new HashMap<>();
				sequencedValues.put(0, valuePart);
				valueMap.put(variableName, sequencedValues);
			} else {
				sequencedValues = valueMap.get(variableName);
				sequencedValues.put(row.getSequenceNumber(), row.getValue());
			}
		}
		// Output order follows HashMap iteration over variable names, so it is neither sorted nor
		// stable.
		for (String varName : variableMap.keySet()) {
			ReleaseSnapshotVariablesQueryResultRow row = variableMap.get(varName);
			Map<Integer, String> values = valueMap.get(varName);
			// DataTypeEnum.valueOf throws for data type text that names no constant, which fails
			// the whole call.
			String value = FlexCommonUtils.buildStringFromChunks(values);
			NotifSnapshotVariable var = new NotifSnapshotVariable(varName, DataTypeEnum.valueOf(row.getKeyDatatype()),
					row.getDescription(), value);
			variables.add(var);
		}
		LOG.logFinerExiting("getReleaseSnapshotVariables", variables);
		return variables;
	}

	/**
	 * Create new release snapshot based on new promoted project version.
	 *
	 * @param pInputObject Input object {@link PromoteProjectVersionToReleaseInput}.
	 * @return New snapshot.
	 * @throws SQLException
	 */
	public RelSnapshotDataObject promoteProjectVersionToRelease(PromoteProjectVersionToReleaseInput pInputObject)
			throws SQLException {
		String methodName = "promoteProjectVersionToRelease";
		LOG.logFinerEntering(methodName);
		RelSnapshotDataObject snapshotObject = null;
		// check pending snapshot
		boolean pendingSnapshotExists = pendingSnapshotExists(pInputObject.getRelDefinitionId());
		// Promotion refuses to create a second snapshot while one is PENDING for the release and
		// fails with FDML-20001.
		if (pendingSnapshotExists) {
			LOG.logInfo(methodName, "Pending snapshot exists, do not create new snapshot.");
			throw new FlexDeployValidationException("FDML-20001");
		} else {
			LOG.logInfo(methodName, "These is no Pending snapshot, proceed to create new snapshot.");
			// The pending check and the create run on the same transaction. The internal method
			// performs the remaining validation and builds the snapshot.
			snapshotObject = promoteProjectVersionToReleaseInternal(pInputObject);
		}
		LOG.logFinerExiting(methodName, snapshotObject);
		return snapshotObject;
	}

	/**
	 * Reads the release's project, stream and package triples through the projects query once and
	 * then serves them from mReleaseDefinition. The list returned is the cached instance, so
	 * callers must not modify it. Membership tests on it use contains, which depends on
	 * ReleaseProjectDefinition equality.
	 */
	private List<ReleaseProjectDefinition> getReleaseProjectDetails(Long pRelDefinitionId) throws SQLException {
		String methodName = "getReleaseProjectDetails";
		LOG.logFinerEntering(methodName, pRelDefinitionId);
		List<ReleaseProjectDefinition> releaseProjectList = mReleaseDefinition.get(pRelDefinitionId);
		if (releaseProjectList == null) {
			releaseProjectList = new ArrayList<ReleaseProjectDefinition>();
			ReleaseSnapshotProjectsQuery q = new ReleaseSnapshotProjectsQuery();
			q.setBindRelDefinitionId(pRelDefinitionId);
			List<ReleaseSnapshotProjectsQueryResultRow> relProjects = q.selectAll(getTransaction(), -1);
			for (ReleaseSnapshotProjectsQueryResultRow r : relProjects) {
				releaseProjectList
						.add(new ReleaseProjectDefinition(r.getProjectId(), r.getProjectStreamId(), r.getPackageName()));
			}
			mReleaseDefinition.put(pRelDefinitionId, releaseProjectList);
		}
		LOG.logFinerExiting(methodName, releaseProjectList);
		return releaseProjectList;
	}

	/**
	 * Validates the input version and builds the new PENDING snapshot from CURRENT. Example:
	 * CURRENT holds A at version 1 and B at version 2, both in the release. Promoting A version 7
	 * gives A 7 and B 2, both EXISTING. Promoting A version 1 fails with FDML-20002. Promoting
	 * version 5 of a project C that is in the release but not in CURRENT gives A 1, B 2 and C 5.
	 */
	private RelSnapshotDataObject promoteProjectVersionToReleaseInternal(PromoteProjectVersionToReleaseInput pInputObject)
			throws SQLException {

		String methodName = "promoteProjectVersionToReleaseInternal";

		LOG.logFinerEntering(methodName, pInputObject);

		RelSnapshotDBRow currentSnapshotRow = getCURRENTSnapshotRow(pInputObject.getRelDefinitionId());

		// The promoted version's own row supplies the project, stream and effective package name
		// that all matching below uses.
		ProjectVersionDBRow inputProjectVersionRow = ProjectVersionDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pInputObject.getProjectVersionId());

		if (currentSnapshotRow != null) {
			List<RelSnapshotVersionDBRow> currentSnapshotVersions = currentSnapshotRow.getRelSnapshotVersionDBRows();
			// Finds the CURRENT slot for the input's project, stream and package. Only this first
			// matching slot is checked for an identical version, and the loop stops there.
			for (RelSnapshotVersionDBRow snapshotVersionRow : currentSnapshotVersions) {
				if (isMatch(inputProjectVersionRow, snapshotVersionRow)) {
					LOG.logInfo(methodName,
							"CURRENT snapshot has Project Version {0} for Project {1}, Stream {2}, Package {3}.",
							snapshotVersionRow.getProjectVersionId(), snapshotVersionRow.getProjectId(),
							snapshotVersionRow.getProjectStreamId(), snapshotVersionRow.getPackageName());
					if (snapshotVersionRow.getProjectVersionId().equals(pInputObject.getProjectVersionId())) {
						LOG.logInfo(methodName, "Project Version {0} already exists in Current Snapshot.",
								snapshotVersionRow.getProjectVersionId());
						// Promoting the version CURRENT already holds would produce a snapshot
						// with no change, so it is rejected.
						throw new FlexDeployValidationException("FDML-20002",
								inputProjectVersionRow.getProjectVersionName());
					}
					break;
				}
			}
		}
		List<ReleaseProjectDefinition> releaseProjectList = getReleaseProjectDetails(pInputObject.getRelDefinitionId());

		ReleaseProjectDefinition inputProjectDefinition = new ReleaseProjectDefinition(
				inputProjectVersionRow.getProjectId(), inputProjectVersionRow.getProjectStreamId(),
				inputProjectVersionRow.getEffectivePackageName());

		// The input's project, stream and package must be one of the release's projects. Otherwise
		// promotion fails with FDML-20003, even when CURRENT still has that slot.
		if (!releaseProjectList.contains(inputProjectDefinition)) {
			throw new FlexDeployValidationException("FDML-20003", inputProjectVersionRow.getProjectVersionName());
		}

		// Now create new snapshot version rows based on CURRENT and the input.
		RelSnapshotDataObject newSnapshotObj = new RelSnapshotDataObject();
		newSnapshotObj.setRelDefinitionId(pInputObject.getRelDefinitionId());
		newSnapshotObj.setRelSnapshotStatus(ReleaseSnapshotStatusEnum.PENDING.name());
		newSnapshotObj.setDescription(pInputObject.getSnapshotDescription());
		List<RelSnapshotVersionDataObject> newSnapshotVersionsList = new ArrayList<>();
		newSnapshotObj.setVersionDataObjects(newSnapshotVersionsList);

		// Set when the promoted version replaces a CURRENT slot, which stops it from being
		// appended a second time below.
		boolean foundInCurrent = false;

		if (currentSnapshotRow != null) {

			List<RelSnapshotVersionDBRow> currentSnapshotVersions = currentSnapshotRow.getRelSnapshotVersionDBRows();

			for (RelSnapshotVersionDBRow currentVersionRow : currentSnapshotVersions) {

				ReleaseProjectDefinition snapshotVersionFor = new ReleaseProjectDefinition(
						currentVersionRow.getProjectId(), currentVersionRow.getProjectStreamId(),
						currentVersionRow.getPackageName());

				// Slots for projects no longer in the release are dropped. The merge into CURRENT
				// then deletes them from CURRENT as well.
				if (releaseProjectList.contains(snapshotVersionFor)) {

					// make new snapshot version row.
					RelSnapshotVersionDataObject newSnapshotVersionObj = new RelSnapshotVersionDataObject();
					newSnapshotVersionObj.setProjectId(currentVersionRow.getProjectId());
					newSnapshotVersionObj.setProjectStreamId(currentVersionRow.getProjectStreamId());
					// Every carried slot is EXISTING, and manageCurrentSnapshot treats this status
					// like COMPLETED when it copies versions into CURRENT.
					newSnapshotVersionObj.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
					newSnapshotVersionObj.setPackageName(currentVersionRow.getPackageName());

					if (isMatch(inputProjectVersionRow, currentVersionRow)) {
						LOG.logInfo(methodName,
								"Create new snapshot version row (with promoted project version) with Project Version {0} for Project {1}, Stream {2}, Package {3}.",
								pInputObject.getProjectVersionId(), currentVersionRow.getProjectId(),
								currentVersionRow.getProjectStreamId(), currentVersionRow.getPackageName());
						newSnapshotVersionObj.setProjectVersionId(pInputObject.getProjectVersionId());
						foundInCurrent = true;
					} else {
						LOG.logInfo(methodName,
								"Create new snapshot version row (Same as CURRENT) with Project Version {0} for Project {1}, Stream {2}, Package {3}.",
								currentVersionRow.getProjectVersionId(), currentVersionRow.getProjectId(),
								currentVersionRow.getProjectStreamId(), currentVersionRow.getPackageName());
						newSnapshotVersionObj.setProjectVersionId(currentVersionRow.getProjectVersionId());
					}

					newSnapshotVersionsList.add(newSnapshotVersionObj);
				} else {
					LOG.logInfo(methodName,
							"Snapshot version row with Project Version {0} for Project {1}, Stream {2} Package {3} is not part of Release anymore, so not adding to new snapshot.",
							currentVersionRow.getProjectVersionId(), currentVersionRow.getProjectId(),
							currentVersionRow.getProjectStreamId(), currentVersionRow.getPackageName());
				}
			}
		}

		// No CURRENT slot matched, either because the release has no CURRENT snapshot or because
		// the slot is new. The promoted version is therefore added as its own slot.
		if (!foundInCurrent) {
			LOG.logInfo(methodName,
					"Create new snapshot version row with Project Version {0} for Project {1}, Stream {2}, Package {3}.",
					pInputObject.getProjectVersionId(), inputProjectVersionRow.getProjectId(),
					inputProjectVersionRow.getProjectStreamId(), inputProjectVersionRow.getEffectivePackageName());

			RelSnapshotVersionDataObject newSnapshotVersionObj = new RelSnapshotVersionDataObject();
			newSnapshotVersionObj.setProjectId(inputProjectVersionRow.getProjectId());
			newSnapshotVersionObj.setProjectStreamId(inputProjectVersionRow.getProjectStreamId());
			newSnapshotVersionObj.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
			newSnapshotVersionObj.setPackageName(inputProjectVersionRow.getEffectivePackageName());
			newSnapshotVersionObj.setProjectVersionId(pInputObject.getProjectVersionId());
			newSnapshotVersionsList.add(newSnapshotVersionObj);

		}

		// Passes the CURRENT row already read, so the merge works on that row object instead of
		// reading it again.
		RelSnapshotDataObject snapshotObj = createSnapshot(newSnapshotObj, currentSnapshotRow);

		LOG.logFinerExiting(methodName, snapshotObj);

		return snapshotObj;
	}

	/**
	 * Two rows match when project id and stream id are equal and the package names are equal. The
	 * package comparison uses the version's effective package name, not its raw package name,
	 * through areEqual rather than equals.
	 */
	private boolean isMatch(ProjectVersionDBRow pProjectVersionRow, RelSnapshotVersionDBRow pSnapshotVersionRow) {
		return pSnapshotVersionRow.getProjectId().equals(pProjectVersionRow.getProjectId())
				&& pSnapshotVersionRow.getProjectStreamId().equals(pProjectVersionRow.getProjectStreamId())
				&& FlexCommonUtils.areEqual(pSnapshotVersionRow.getPackageName(),
						pProjectVersionRow.getEffectivePackageName());
	}

	/**
	 * selectOne reads the release's snapshot whose status is CURRENT. Null means none exists yet,
	 * and manageCurrentSnapshot then creates one.
	 */
	private RelSnapshotDBRow getCURRENTSnapshotRow(Long pRelDefinitionId) throws SQLException {
		String methodName = "getCURRENTSnapshotRow";
		LOG.logFinerEntering(methodName, pRelDefinitionId);
		FlexDBQueryCriteria criteria = RelSnapshotDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(RelSnapshotDBRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
		criteria.andEqual(RelSnapshotDBRow.RELSNAPSHOTSTATUS_INDEX, ReleaseSnapshotStatusEnum.CURRENT.name());

		RelSnapshotDBRow currentSnapshotRow = RelSnapshotDBRow.getTableDef().selectOne(getTransaction(), criteria);

		if (currentSnapshotRow == null) {
			LOG.logInfo(methodName, "CURRENT snapshot does not exist for release {0}", pRelDefinitionId);
		} else {
			LOG.logInfo(methodName, "CURRENT snapshot exists for release {0}", pRelDefinitionId);
		}

		LOG.logFinerExiting(methodName, currentSnapshotRow);

		return currentSnapshotRow;
	}

	/**
	 * Public entry for a snapshot object built by the caller. It looks up CURRENT for the object's
	 * release, then stores and merges the object as the private overload does, using the object's
	 * status and versions as given.
	 */
	public RelSnapshotDataObject createSnapshot(RelSnapshotDataObject pSnapshotObj) throws SQLException {

		String methodName = "createSnapshot";

		LOG.logFinerEntering(methodName, pSnapshotObj);

		RelSnapshotDataObject result = createSnapshot(pSnapshotObj,
				getCURRENTSnapshotRow(pSnapshotObj.getRelDefinitionId()));

		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Order matters here. The snapshot row is inserted first so its id exists for the version
	 * rows. The version rows are added to the row's child list so toSnapshotDataObject returns
	 * them. Only then is the result merged into CURRENT, which is created when pCurrentSnapshotRow
	 * is null.
	 */
	private RelSnapshotDataObject createSnapshot(RelSnapshotDataObject pSnapshotObj, RelSnapshotDBRow pCurrentSnapshotRow)
			throws SQLException {

		String methodName = "createSnapshot";

		LOG.logFinerEntering(methodName, pSnapshotObj);

		RelSnapshotDBRow row = RelSnapshotDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pSnapshotObj);
		row.insert(getTransaction());

		createSnapshotVersions(row, pSnapshotObj);

		RelSnapshotDataObject result = toSnapshotDataObject(row);

		LOG.logInfo(methodName, "New snapshot created {0} for release {1}", result.getRelSnapshot(),
				result.getRelDefinitionId());

		manageCurrentSnapshot(pCurrentSnapshotRow, result);

		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Mutates the caller's data objects: each version object gets the new snapshot's id, and each
	 * attached request gets the id of its freshly inserted version row. This is why a request is
	 * inserted only after its version row. An empty version list inserts nothing.
	 */
	private void createSnapshotVersions(RelSnapshotDBRow pSnapshotRow, RelSnapshotDataObject pPojo) throws SQLException {
		String methodName = "createSnapshotVersions";
		LOG.logFinerEntering(methodName, pSnapshotRow, pPojo);

		List<RelSnapshotVersionDataObject> versionObjects = pPojo.getVersionDataObjects();

		if (FlexCommonUtils.isNotEmpty(versionObjects)) {
			for (RelSnapshotVersionDataObject versionObj : versionObjects) {
				versionObj.setRelSnapshotId(pSnapshotRow.getRelSnapshotId());
				RelSnapshotVersionDBRow snapshotVersionRow = RelSnapshotVersionDBRow.getTableDef()
						.createNewRow(getTransaction());
				snapshotVersionRow.fromDataObject(versionObj);
				snapshotVersionRow.insert(getTransaction());
				// Keeps the in-memory row's child list in step with the inserted rows, which the
				// caller reads right after.
				pSnapshotRow.getRelSnapshotVersionDBRows().add(snapshotVersionRow);

				RelSnapshotVersionReqDataObject versionReqObj = versionObj.getRelSnapshotVersionRequest();
				if (versionReqObj != null) {
					versionReqObj.setRelSnapshotVersionId(snapshotVersionRow.getRelSnapshotVersionId());
					RelSnapshotVersionReqDBRow reqRow = RelSnapshotVersionReqDBRow.getTableDef()
							.createNewRow(getTransaction());
					reqRow.fromDataObject(versionReqObj);
					reqRow.insert(getTransaction());
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Looks for a row of the snapshots query with this release id and PENDING status. A true
	 * result blocks promotion and CI processing and defers build monitor processing.
	 */
	public boolean pendingSnapshotExists(Long pRelDefId) throws SQLException {
		String methodName = "pendingSnapshotExists";
		LOG.logFinerEntering(methodName, pRelDefId);
		boolean exists = false;

		ReleaseSnapshotsQuery q = new ReleaseSnapshotsQuery();
		FlexDBQueryCriteria queryCriteria = q.createQueryCriteria();
		queryCriteria.andEqual(ReleaseSnapshotsQueryResultRow.RELDEFINITIONID_INDEX, pRelDefId);
		queryCriteria.andEqual(ReleaseSnapshotsQueryResultRow.RELSNAPSHOTSTATUS_INDEX,
				ReleaseSnapshotStatusEnum.PENDING.name());

		ReleaseSnapshotsQueryResultRow snapshotRow = q.selectOne(getTransaction());

		exists = snapshotRow != null;

		LOG.logFinerExiting(methodName, exists);

		return exists;
	}

	/**
	 * Converts the row and each of its child version rows. A row with no children still gets an
	 * empty list rather than null.
	 */
	private RelSnapshotDataObject toSnapshotDataObject(RelSnapshotDBRow snapshotRow) throws SQLException {
		RelSnapshotDataObject snapshotObj = snapshotRow.toDataObject();

		List<RelSnapshotVersionDBRow> versionRows = snapshotRow.getRelSnapshotVersionDBRows();

		List<RelSnapshotVersionDataObject> versionObjects = new ArrayList<RelSnapshotVersionDataObject>();

		if (versionRows.size() != 0) {
			for (RelSnapshotVersionDBRow versionRow : versionRows) {
				versionObjects.add(versionRow.toDataObject());
			}
		}

		snapshotObj.setVersionDataObjects(versionObjects);

		return snapshotObj;
	}

	/**
	 * Merges an incoming snapshot into the release's CURRENT snapshot, keyed by project, stream
	 * and package. Example: CURRENT has A at 1 and B at 2, and the incoming snapshot has A at 3
	 * EXISTING, C at 5 COMPLETED and D with no version. A is updated to 3, C gets a new CURRENT
	 * row at 5, D is skipped, and B, which is absent from the incoming snapshot, is deleted.
	 */
	private void manageCurrentSnapshot(RelSnapshotDBRow pCurrentSnapshotRow, RelSnapshotDataObject pFromSnapshot)
			throws SQLException {

		String methodName = "manageCurrentSnapshot";

		LOG.logInfoEntering(methodName, pCurrentSnapshotRow, pFromSnapshot);

		// With no CURRENT snapshot yet, an unsaved row is prepared here. It is written only if at
		// least one version row survives the merge below.
		if (pCurrentSnapshotRow == null) {
			LOG.logInfo(methodName, "No CURRENT snapshot for release {0}, create it.",
					pFromSnapshot.getRelDefinitionId());
			pCurrentSnapshotRow = RelSnapshotDBRow.getTableDef().createNewRow(getTransaction());
			pCurrentSnapshotRow.setRelDefinitionId(pFromSnapshot.getRelDefinitionId());
			pCurrentSnapshotRow.setDescription("Current Snapshot");
			pCurrentSnapshotRow.setRelSnapshotStatus(ReleaseSnapshotStatusEnum.CURRENT.name());
			pCurrentSnapshotRow.setRelSnapshot(ReleaseSnapshotStatusEnum.CURRENT.name());
		}

		List<RelSnapshotVersionDBRow> updatedCurrentSnapshotVersionRows = new ArrayList<RelSnapshotVersionDBRow>();

		// Map of ReleaseProjectDefinition to RelSnapshotVersionDBRow for existing
		// (current)
		Map<ReleaseProjectDefinition, RelSnapshotVersionDBRow> existingSnapshotVersionRows = new HashMap<ReleaseProjectDefinition, RelSnapshotVersionDBRow>();

		// Indexes CURRENT's rows by definition. Each entry is removed as it is matched to an
		// incoming slot, so whatever is left at the end is what gets deleted.
		for (RelSnapshotVersionDBRow snapshotVersionRow : pCurrentSnapshotRow.getRelSnapshotVersionDBRows()) {
			ReleaseProjectDefinition definition = snapshotVersionRow.toReleaseProjectDefinition();
			LOG.logFiner(methodName, "Version {0} currently present for {1}",
					snapshotVersionRow.getProjectVersionId(), definition);
			existingSnapshotVersionRows.put(definition, snapshotVersionRow);
		}

		for (RelSnapshotVersionDataObject snapshotVersion : pFromSnapshot.getVersionDataObjects()) {

			ReleaseProjectDefinition definition = snapshotVersion.toReleaseProjectDefinition();
			RelSnapshotVersionDBRow currentVersionRow = existingSnapshotVersionRows.remove(definition);

			// A new CURRENT row is made only for a slot that CURRENT lacks, that has a version,
			// and whose status is COMPLETED or EXISTING. Slots with any other status are not
			// added.
			if (currentVersionRow == null
					&& snapshotVersion.getProjectVersionId() != null
					&& (ReleaseSnapshotVersionStatusEnum.COMPLETED.name()
							.equals(snapshotVersion.getRelSnapshotVersionStatus()) || ReleaseSnapshotVersionStatusEnum.EXISTING.name()
							.equals(snapshotVersion.getRelSnapshotVersionStatus()))) {
				LOG.logFiner(methodName, "Create new CURRENT version row for {0}", definition);
				currentVersionRow = RelSnapshotVersionDBRow.getTableDef().createNewRow(getTransaction());
				currentVersionRow.setRelSnapshotId(pCurrentSnapshotRow.getRelSnapshotId());
				currentVersionRow.setProjectId(snapshotVersion.getProjectId());
				currentVersionRow.setProjectStreamId(snapshotVersion.getProjectStreamId());
				currentVersionRow.setPackageName(snapshotVersion.getPackageName());
			}

			// An existing CURRENT row takes the incoming version only when the slot is COMPLETED
			// or EXISTING and the versions differ. Either way the row stays in CURRENT and is
			// marked CURRENT again.
			if (currentVersionRow != null) {
				if ((ReleaseSnapshotVersionStatusEnum.COMPLETED.name()
						.equals(snapshotVersion.getRelSnapshotVersionStatus()) || ReleaseSnapshotVersionStatusEnum.EXISTING.name()
						.equals(snapshotVersion.getRelSnapshotVersionStatus()))
						&& FlexCommonUtils.areNotEqual(currentVersionRow.getProjectVersionId(),
								snapshotVersion.getProjectVersionId())) {

					LOG.logInfo(methodName, "Updating CURRENT snapshot to use version {0} for {1} of Release {2}",
							snapshotVersion.getProjectVersionId(), snapshotVersion.toReleaseProjectDefinition(),
							pCurrentSnapshotRow.getRelDefinitionId());

					currentVersionRow.setProjectVersionId(snapshotVersion.getProjectVersionId());
				}
				currentVersionRow.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.CURRENT.name());
				updatedCurrentSnapshotVersionRows.add(currentVersionRow);
			}

		}

		// The child list is replaced with only the surviving rows, so the write loop below never
		// touches the rows that are about to be deleted.
		pCurrentSnapshotRow.setRelSnapshotVersionDBRows(updatedCurrentSnapshotVersionRows);

		// Any remaining version rows in existingSnapshotVersionRows must be deleted, as
		// they are
		// not part of updated CURRENT snapshot
		for (Map.Entry<ReleaseProjectDefinition, RelSnapshotVersionDBRow> entry : existingSnapshotVersionRows.entrySet()) {
			LOG.logInfo(methodName, "Delete {0} from current snapshot for {1}", entry.getValue(), entry.getKey());
			entry.getValue().delete(getTransaction());
		}

		// With no surviving rows, CURRENT itself is deleted if it already exists in the database,
		// and a newly prepared row is simply left unsaved.
		if (updatedCurrentSnapshotVersionRows.isEmpty()) {
			if (!pCurrentSnapshotRow.isNew()) {
				LOG.logInfo(methodName, "No version rows, so delete current snapshot {0}", pCurrentSnapshotRow);
				pCurrentSnapshotRow.delete(getTransaction());
			}
		} else {
			// The snapshot row is written before its version rows. insertOrUpdate covers both
			// newly created and already stored rows.
			pCurrentSnapshotRow.insertOrUpdate(getTransaction());
			for (RelSnapshotVersionDBRow row : pCurrentSnapshotRow.getRelSnapshotVersionDBRows()) {
				row.insertOrUpdate(getTransaction());
			}
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Loads the version rows of all the given snapshots with a single ReadJoinedDBRows reader over
	 * the whole list, using the first row's join definition, instead of reading per snapshot. Each
	 * snapshot is then converted together with its versions.
	 */
	private List<RelSnapshotDataObject> retrieveChildRowsDataForRelSnapshotDataObjects(List<RelSnapshotDBRow> pRows)
			throws SQLException {

		String methodName = "retrieveChildRowsDataForRelSnapshotDataObjects";

		LOG.logFinerEntering(methodName, pRows);

		List<RelSnapshotDataObject> pojoList = new ArrayList<RelSnapshotDataObject>();

		// With an empty list no child read is done and an empty result is returned.
		if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
			ReadJoinedDBRows<RelSnapshotDBRow, RelSnapshotVersionDBRow> readChildrenRows = new ReadJoinedDBRows<RelSnapshotDBRow, RelSnapshotVersionDBRow>(
					getTransaction(), pRows, pRows.get(0).getRelSnapshotVersionJoinDef());
			readChildrenRows.readChildRows();
		}

		for (RelSnapshotDBRow row : pRows) {
			RelSnapshotDataObject userObject = toSnapshotDataObject(row);
			pojoList.add(userObject);
		}

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Only a release whose status is STARTED is processed, and any other status returns null
	 * without doing any work. A PENDING snapshot fails with FDML-20001. Otherwise the release's
	 * project list and its CURRENT snapshot, or null when there is none, are handed with the
	 * trigger schedules to ReleaseCIDBAccess, and its process result is returned.
	 */
	public RelSnapshotDataObject processCIForRelease(Long pReleaseId,
			List<ProjectTriggerSchedule> pProjectTriggerSchedules) throws SQLException {

		String methodName = "processCIForRelease";

		LOG.logFinerEntering(methodName, pReleaseId, pProjectTriggerSchedules);

		RelSnapshotDataObject dobj = null;

		RelDefinitionDBRow releaseRow = RelDefinitionDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pReleaseId);
		if (ReleaseStatusEnum.STARTED.name().equals(releaseRow.getRelStatus())) {
			boolean pendingSnapshotExists = pendingSnapshotExists(pReleaseId);
			if (pendingSnapshotExists) {
				LOG.logInfo(methodName, "Pending snapshot exists, do not create new snapshot.");
				throw new FlexDeployValidationException("FDML-20001");
			} else {
				LOG.logInfo(methodName, "Pending snapshot does not exist for release {0}, process CI triggers.",
						pReleaseId);

				List<ReleaseProjectDefinition> relProjectDefinition = getReleaseProjectDetails(pReleaseId);

				LOG.logInfo(methodName, "{0} projects found for release", relProjectDefinition.size(), pReleaseId);

				RelSnapshotDataObject latestSnapshot = null;
				RelSnapshotDBRow currentSnapshotRow = getCURRENTSnapshotRow(pReleaseId);
				if (currentSnapshotRow != null) {
					latestSnapshot = toSnapshotDataObject(currentSnapshotRow);
				}

				// The helper runs on this object's transaction, so its reads and writes share it
				// with the checks made here.
				ReleaseCIDBAccess dbAccess = new ReleaseCIDBAccess(getTransaction());
				dbAccess.setReleaseId(pReleaseId);
				dbAccess.setProjectTriggerSchedules(pProjectTriggerSchedules);
				dbAccess.setReleaseProjectsList(relProjectDefinition);
				dbAccess.setLatestSnapshot(latestSnapshot);

				dobj = dbAccess.process();
			}
		} else {
			LOG.logInfo(methodName, "Release {0} is not started, do not process schedule build.", pReleaseId);
		}

		LOG.logFinerExiting(methodName, dobj);

		return dobj;
	}

	/**
	 * Selects every snapshot whose release definition id is in pKeys, so the keys are release ids
	 * here. Each snapshot is returned with its version rows.
	 */
	public List<RelSnapshotDataObject> getRelSnapshotsIN(List<Long> pKeys) throws SQLException {
		String methodName = "getRelSnapshotsIN";
		LOG.logFinerEntering(methodName, pKeys);

		FlexDBQueryCriteria crit = RelSnapshotDBRow.getTableDef().createQueryCriteria();

		crit.andIN(RelSnapshotDBRow.RELDEFINITIONID_INDEX, pKeys);

		List<RelSnapshotDBRow> rows = RelSnapshotTableDef.singleton().selectAll(getTransaction(), crit);

		List<RelSnapshotDataObject> pojoList = retrieveChildRowsDataForRelSnapshotDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * selectAll2 does the paging and sorting on snapshot rows. The response built from that row
	 * response then has its items replaced by data objects with their versions loaded.
	 */
	public PaginatedResponse<RelSnapshotDataObject> getRelSnapshotsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getRelSnapshotsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<RelSnapshotDBRow> rowResponse = RelSnapshotTableDef.singleton().selectAll2(getTransaction(),
				pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<RelSnapshotDataObject> objectResponse = new PaginatedResponse<>(
				rowResponse);

		objectResponse.setItems(retrieveChildRowsDataForRelSnapshotDataObjects(rowResponse.getItems()));

		LOG.logFinerExiting(methodName, objectResponse);

		return objectResponse;
	}

	/**
	 * Deletes each build monitor row listed by the purge query. Each one is re-read by key before
	 * deletion, and ids that are null or no longer present are skipped.
	 */
	public void purgeCompletedReleaseBuildMonitorRows() throws SQLException {

		String methodName = "purgeCompletedReleaseBuildMonitorRows";

		LOG.logFinerEntering(methodName);

		ReleaseBuildMonitorsToPurgeQuery query = new ReleaseBuildMonitorsToPurgeQuery();
		List<ReleaseBuildMonitorsToPurgeQueryResultRow> rows = query.selectAll(getTransaction(), -1);
		for (ReleaseBuildMonitorsToPurgeQueryResultRow row : rows) {
			cleanupReleaseBuildMonitor(row.getRelBuildMonitorId());
		}

		LOG.logFinerExiting(methodName);
	}

	private void cleanupReleaseBuildMonitor(Long pReleaseBuildMonitorId) throws SQLException {
		String methodName = "cleanupReleaseBuildMonitor";
		LOG.logFinerEntering(methodName, pReleaseBuildMonitorId);
		if (pReleaseBuildMonitorId != null) {
			RelBuildMonitorDBRow row = RelBuildMonitorDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
					pReleaseBuildMonitorId);
			if (row != null) {
				row.delete(getTransaction());
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Handles build monitor rows that already name a snapshot. Each row marks the matching
	 * snapshot version COMPLETED with the built version, and the monitor row is then deleted even
	 * when no version row matched.
	 */
	public void monitorSnapshotBuilds() throws SQLException {
		String methodName = "monitorSnapshotBuilds";
		LOG.logFinerEntering(methodName);

		FlexDBQueryCriteria criteria = RelBuildMonitorDBRow.getTableDef().createQueryCriteria();
		criteria.andIsNotBlank(RelBuildMonitorDBRow.RELSNAPSHOTID_INDEX);

		List<RelBuildMonitorDBRow> rows = RelBuildMonitorDBRow.getTableDef().selectAll(getTransaction(), criteria);

		for (RelBuildMonitorDBRow row : rows) {

			Long snapshotId = row.getRelSnapshotId();
			Long projectId = row.getProjectId();
			Long projectVersionId = row.getProjectVersionId();
			String packageName = row.getPackageName();

			LOG.logInfo(methodName, "Processing build monitor row Project {0}, Version {1}, Package {2}, Snapshot Id {3}",
					projectId, projectVersionId, packageName, snapshotId);

			completeSnapshotVersion(snapshotId, projectId, projectVersionId, packageName);

			row.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * The version row is matched by snapshot id and project id, and by package name only when one
	 * is given; the stream is not part of the match. A missing row only logs a warning and changes
	 * nothing.
	 */
	public void completeSnapshotVersion(Long pSnapshotId, Long pProjectId, Long pProjectVersionId, String pPackageName)
			throws SQLException {

		String methodName = "completeSnapshotVersion";

		LOG.logFinerEntering(methodName, pSnapshotId, pProjectId, pProjectVersionId, pPackageName);

		FlexDBQueryCriteria criteria = RelSnapshotVersionDBRow.getTableDef().createQueryCriteria();

		criteria.andEqual(RelSnapshotVersionDBRow.RELSNAPSHOTID_INDEX, pSnapshotId);
		criteria.andEqual(RelSnapshotVersionDBRow.PROJECTID_INDEX, pProjectId);
		// Without a package name, the match uses snapshot and project alone.
		if (FlexCommonUtils.isNotEmpty(pPackageName)) {
			criteria.andEqual(RelSnapshotVersionDBRow.PACKAGENAME_INDEX, pPackageName);
		}

		RelSnapshotVersionDBRow row = RelSnapshotVersionDBRow.getTableDef().selectOne(getTransaction(), criteria);

		if (row != null) {
			LOG.logInfo(methodName,
					"Marking release snapshot version row as completed for Project {0}, Package {1}, Snapshot Id {2}",
					pProjectId, pPackageName, pSnapshotId);
			row.setProjectVersionId(pProjectVersionId);
			row.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.COMPLETED.name());
			row.update(getTransaction());
		} else {
			LOG.logWarning(methodName,
					"Release snapshot version row not found for Project {0}, Package {1}, Snapshot Id {2}",
					pProjectId, pPackageName, pSnapshotId);
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Returns the ready-to-complete query's rows unchanged; completeSnapshot takes one of these
	 * rows.
	 */
	public List<ReadyToCompleteSnapshotsQueryResultRow> getReadyToCompleteSnapshots() throws SQLException {
		String methodName = "getReadyToCompleteSnapshots";
		LOG.logFinerEntering(methodName);

		ReadyToCompleteSnapshotsQuery query = new ReadyToCompleteSnapshotsQuery();
		List<ReadyToCompleteSnapshotsQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows);

		return rows;

	}

	/**
	 * Returns the ready-to-fail query's rows unchanged; failSnapshot takes one of these rows.
	 */
	public List<ReadyToFailSnapshotsQueryResultRow> getReadyToFailSnapshots() throws SQLException {
		String methodName = "getReadyToFailSnapshots";
		LOG.logFinerEntering(methodName);

		ReadyToFailSnapshotsQuery query = new ReadyToFailSnapshotsQuery();
		List<ReadyToFailSnapshotsQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows);

		return rows;

	}

	/**
	 * Sets the snapshot to COMPLETED and merges its versions into CURRENT.
	 */
	public void completeSnapshot(ReadyToCompleteSnapshotsQueryResultRow pRow) throws SQLException {
		String methodName = "completeSnapshot";
		LOG.logFinerEntering(methodName, pRow);

		completeOrFailSnapshot(pRow.getRelSnapshotId(), ReleaseSnapshotStatusEnum.COMPLETED);

		LOG.logFinerExiting(methodName);

	}

	/**
	 * Sets the snapshot to FAILED. The merge into CURRENT still runs, so its COMPLETED or EXISTING
	 * versions are copied to CURRENT even for a failed snapshot.
	 */
	public void failSnapshot(ReadyToFailSnapshotsQueryResultRow pRow) throws SQLException {
		String methodName = "failSnapshot";
		LOG.logFinerEntering(methodName, pRow);

		completeOrFailSnapshot(pRow.getRelSnapshotId(), ReleaseSnapshotStatusEnum.FAILED);

		LOG.logFinerExiting(methodName);
	}

	private void completeOrFailSnapshot(Long pSnapshotId, ReleaseSnapshotStatusEnum pStatus)
			throws SQLException {
		String methodName = "completeOrFailSnapshot";

		LOG.logFinestEntering(methodName, pSnapshotId, pStatus);

		LOG.logInfo(methodName, "Change snapshot {0} status to {1}", pSnapshotId, pStatus);

		RelSnapshotDBRow snapshotRow = getSnapshotRowById(pSnapshotId);
		// The data object is taken before the status change. It carries the version rows with the
		// statuses set by completeSnapshotVersion, and those statuses decide what
		// manageCurrentSnapshot copies.
		RelSnapshotDataObject snapshotDTO = toSnapshotDataObject(snapshotRow);
		snapshotRow.setRelSnapshotStatus(pStatus.name());
		snapshotRow.update(getTransaction());
		// CURRENT is read again for the snapshot's release; if it is null, the merge creates it.
		RelSnapshotDBRow currentSnapshotRow = getCURRENTSnapshotRow(snapshotRow.getRelDefinitionId());
		manageCurrentSnapshot(currentSnapshotRow, snapshotDTO);

		LOG.logFinestExiting(methodName);
	}

	/**
	 * Collects the release definition id of each row of the distinct monitor releases query, in
	 * query order.
	 */
	public List<Long> getDistinctBuildMonitorReleases() throws SQLException {
		String methodName = "getDistinctBuildMonitorReleases";
		LOG.logFinerEntering(methodName);

		DistinctMonitorReleasesQuery query = new DistinctMonitorReleasesQuery();
		List<DistinctMonitorReleasesQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		List<Long> releaseIds = new ArrayList<>();

		for (DistinctMonitorReleasesQueryResultRow row : rows) {
			releaseIds.add(row.getRelDefinitionId());
		}

		LOG.logFinerExiting(methodName, releaseIds);

		return releaseIds;
	}

	/**
	 * While the release has a PENDING snapshot nothing is done and its monitor rows stay in place,
	 * so a later call can still process them.
	 */
	public void processBuildMonitorRowsForRelease(Long pReleaseId) throws SQLException {
		String methodName = "processBuildMonitorRowsForRelease";
		LOG.logFinerEntering(methodName, pReleaseId);
		if (pendingSnapshotExists(pReleaseId)) {
			LOG.logInfo(methodName, "Skipping release build monitor trigger for release id {0}, as there is PENDING snapshot.",
					pReleaseId);
		} else {
			processBuildMonitorRowsForRelease0(pReleaseId);
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Turns the release's monitor rows without a snapshot id into one new PENDING snapshot.
	 * Example: rows exist for A at versions 9 and 8 and for B at 4, CURRENT holds A at 1 and C at
	 * 3, and all are in the release. A keeps 9 and ignores 8, so the snapshot holds A 9, C 3 and B
	 * 4. A snapshot is created even when no monitor row was kept.
	 */
	private void processBuildMonitorRowsForRelease0(Long pReleaseId) throws SQLException {

		String methodName = "processBuildMonitorRowsForRelease0";

		LOG.logFinerEntering(methodName, pReleaseId);

		List<ReleaseProjectDefinition> releaseProjectList = getReleaseProjectDetails(pReleaseId);

		Map<ReleaseProjectDefinition, RelBuildMonitorDBRow> newVersions = new HashMap<>();

		// Creator names of the kept versions, used in the snapshot description. The HashSet holds
		// each name once, in no set order.
		Set<String> projectVersionCreators = new HashSet<>();

		List<RelBuildMonitorDBRow> rows = getReleaseBuildMonitorRowsInDescendingOrder(pReleaseId);

		LOG.logFiner(methodName, "Build monitor rows {0}", rows);

		// Rows arrive with the highest version id first, so the first row seen for a definition is
		// the one kept and later rows for it are ignored.
		for (RelBuildMonitorDBRow row : rows) {
			ReleaseProjectDefinition p = row.toReleaseProjectDefinition();
			LOG.logFiner(methodName, "Processing build monitor for {0} with version id {1}", p, row.getProjectVersionId());
			if (releaseProjectList.contains(p)) {
				if (newVersions.containsKey(p)) {
					LOG.logInfo(methodName, "Ignore version {0} for {1} as newer version found.", row.getProjectVersionId(), p);
				} else {
					newVersions.put(p, row);
					// A new ProjectVersionDBAccess on the same transaction is made for each kept
					// row, and a null creator is skipped.
					String createdBy = new ProjectVersionDBAccess(getTransaction())
							.getProjectVersionCreatedBy(row.getProjectVersionId());
					if (createdBy != null) {
						projectVersionCreators.add(createdBy);
					}
				}
			} else {
				LOG.logInfo(methodName, "Ignore version {0} as it is not part of release {1}.", p, pReleaseId);
			}
			LOG.logFiner(methodName, "Delete build monitor row {0}", row);
			// Every row read is deleted, whether it was kept, ignored as older, or ignored as
			// outside the release.
			row.delete(getTransaction());
		}

		RelSnapshotDBRow currentSnapshotRow = getCURRENTSnapshotRow(pReleaseId);
		// Now create new snapshot version rows based on CURRENT and the monitored
		// project versions.
		RelSnapshotDataObject newSnapshotObj = new RelSnapshotDataObject();
		newSnapshotObj.setRelDefinitionId(pReleaseId);
		newSnapshotObj.setRelSnapshotStatus(ReleaseSnapshotStatusEnum.PENDING.name());

		// With creators, the description reads "Auto-created on project build." followed by the
		// set's printed form, for example " Project version(s) created by [name]".
		StringBuilder desc = new StringBuilder();
		desc.append("Auto-created on project build.");
		if (projectVersionCreators.size() > 0) {
			desc.append(" Project version(s) created by " + projectVersionCreators.toString());
		}

		newSnapshotObj.setDescription(desc.toString());
		List<RelSnapshotVersionDataObject> newSnapshotVersionsList = new ArrayList<>();
		newSnapshotObj.setVersionDataObjects(newSnapshotVersionsList);

		if (currentSnapshotRow != null) {

			List<RelSnapshotVersionDBRow> currentSnapshotVersions = currentSnapshotRow.getRelSnapshotVersionDBRows();

			for (RelSnapshotVersionDBRow currentVersionRow : currentSnapshotVersions) {

				ReleaseProjectDefinition snapshotVersionFor = currentVersionRow.toReleaseProjectDefinition();

				if (releaseProjectList.contains(snapshotVersionFor)) {

					// make new snapshot version row.
					RelSnapshotVersionDataObject newSnapshotVersionObj = new RelSnapshotVersionDataObject();
					newSnapshotVersionObj.setProjectId(currentVersionRow.getProjectId());
					newSnapshotVersionObj.setProjectStreamId(currentVersionRow.getProjectStreamId());
					newSnapshotVersionObj.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
					newSnapshotVersionObj.setPackageName(currentVersionRow.getPackageName());
					newSnapshotVersionObj.setProjectVersionId(currentVersionRow.getProjectVersionId());

					// Removing the entry marks it as used, so only monitor versions for slots that
					// CURRENT lacks remain for the loop below.
					RelBuildMonitorDBRow buildMonitorRow = newVersions.remove(snapshotVersionFor);
					if (buildMonitorRow != null) {
						newSnapshotVersionObj.setProjectVersionId(buildMonitorRow.getProjectVersionId());
					}

					newSnapshotVersionsList.add(newSnapshotVersionObj);
				} else {
					LOG.logInfo(methodName,
							"Snapshot version row with Project Version {0} for Project {1}, Stream {2} Package {3} is not part of Release anymore, so not adding to new snapshot.",
							currentVersionRow.getProjectVersionId(), currentVersionRow.getProjectId(),
							currentVersionRow.getProjectStreamId(), currentVersionRow.getPackageName());
				}
			}
		}

		// The leftover monitor versions are slots CURRENT does not have, and each is added as a
		// new EXISTING slot in HashMap iteration order.
		if (newVersions.size() > 0) {
			for (Map.Entry<ReleaseProjectDefinition, RelBuildMonitorDBRow> entry : newVersions.entrySet()) {

				RelBuildMonitorDBRow buildMonitorRow = entry.getValue();

				LOG.logInfo(methodName,
						"Create new snapshot version row with Project Version {0} for Project {1}, Stream {2}, Package {3}.",
						buildMonitorRow.getProjectVersionId(), buildMonitorRow.getProjectId(),
						buildMonitorRow.getProjectStreamId(), buildMonitorRow.getPackageName());

				RelSnapshotVersionDataObject newSnapshotVersionObj = new RelSnapshotVersionDataObject();
				newSnapshotVersionObj.setProjectId(buildMonitorRow.getProjectId());
				newSnapshotVersionObj.setProjectStreamId(buildMonitorRow.getProjectStreamId());
				newSnapshotVersionObj.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
				newSnapshotVersionObj.setPackageName(buildMonitorRow.getPackageName());
				newSnapshotVersionObj.setProjectVersionId(buildMonitorRow.getProjectVersionId());
				newSnapshotVersionsList.add(newSnapshotVersionObj);

			}
		}

		// Passes the CURRENT row already read, so the merge adopts the new versions into that row.
		createSnapshot(newSnapshotObj, currentSnapshotRow);

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Selects this release's monitor rows that have no snapshot id, ordered by project version id
	 * descending. Rows that carry a snapshot id are handled by monitorSnapshotBuilds instead.
	 */
	private List<RelBuildMonitorDBRow> getReleaseBuildMonitorRowsInDescendingOrder(Long pReleaseId) throws SQLException {

		String methodName = "getReleaseBuildMonitorRowsInDescendingOrder";

		LOG.logFinerEntering(methodName);

		FlexDBQueryCriteria criteria = RelBuildMonitorDBRow.getTableDef().createQueryCriteria();

		criteria.andEqual(RelBuildMonitorDBRow.RELDEFINITIONID_INDEX, pReleaseId);
		criteria.andIsBlank(RelBuildMonitorDBRow.RELSNAPSHOTID_INDEX);

		FlexDBOrderByCriteria orderBy = RelBuildMonitorDBRow.getTableDef().createOrderByCriteria();
		orderBy.descending(RelBuildMonitorDBRow.PROJECTVERSIONID_INDEX);

		List<RelBuildMonitorDBRow> rows = RelBuildMonitorDBRow.getTableDef().selectAll(getTransaction(), criteria,
				orderBy);

		LOG.logFinerExiting(methodName, rows);

		return rows;

	}

}
