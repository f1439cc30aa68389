/*
 * Decides whether one release needs a new snapshot, judging by its project trigger schedules, and
 * creates that snapshot when it does. Callers set the release id, the triggers and the release's
 * project definitions, and optionally the latest snapshot, then call process. For each trigger
 * that belongs to the release, process picks one of four outcomes: a pending build request when
 * SCM polling finds a change, a newer existing project version, the previous snapshot's version,
 * or no entry. The helpers answer these questions through the shared transaction, using the
 * environment cache, build, SCM, package and project version lookups. The snapshot is persisted
 * only when some trigger produced a pending build or a newer version.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionReqDataObject;
import jaltenix.fd.model2.pojo.ReleaseProjectDefinition;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the inputs and the snapshot being built for one release. Nothing resets the snapshot, its
 * version list or the change flag, so a second process call would carry over versions and the flag
 * from the first.
 */
public class ReleaseCIDBAccess extends AbstractDBAccess{

	private static final String CLZ_NAM = ReleaseCIDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private Long mReleaseId;
	private List<ProjectTriggerSchedule> mProjectTriggerSchedules;
	private List<ReleaseProjectDefinition> mReleaseProjectsList;
	
	/**
	 * Stays null when the release has no earlier snapshot. process then treats every trigger as
	 * having no previous version.
	 */
	private RelSnapshotDataObject mLatestSnapshot = null;
	
	/**
	 * Set to true only by a pending build request or a newer project version. Reusing the previous
	 * snapshot's version leaves it false. It alone decides whether a snapshot is written.
	 */
	private boolean mChangeDetected = false;

	/**
	 * The version list is attached to the snapshot object in the constructor. Adding to
	 * mNewSnapshotVersions therefore fills the snapshot directly.
	 */
	private RelSnapshotDataObject mNewSnapshot = null;
	private List<RelSnapshotVersionDataObject> mNewSnapshotVersions = null;
	
	public ReleaseCIDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
		mNewSnapshot = new RelSnapshotDataObject();
		mNewSnapshotVersions = new ArrayList<>();
		// Binding the same list once means process only appends to mNewSnapshotVersions and never
		// sets the list on the snapshot again.
		mNewSnapshot.setVersionDataObjects(mNewSnapshotVersions);
	}

	public void setReleaseId(Long pReleaseId) {
		mReleaseId = pReleaseId;
	}
	
	/**
	 * Must be set before process: iterating a null list in process throws NullPointerException.
	 */
	public void setProjectTriggerSchedules(List<ProjectTriggerSchedule> pProjectTriggerSchedules) {
		mProjectTriggerSchedules = pProjectTriggerSchedules;
	}
	
	/**
	 * Both isPartOfRelease overloads test membership with List.contains, so
	 * ReleaseProjectDefinition equality decides what counts as part of the release.
	 */
	public void setReleaseProjectsList(List<ReleaseProjectDefinition> pReleaseProjectsList) {
		mReleaseProjectsList = pReleaseProjectsList;
	}

	public void setLatestSnapshot(RelSnapshotDataObject pLatestSnapshot) {
		mLatestSnapshot = pLatestSnapshot;
	}

	/**
	 * Returns the snapshot created by ReleaseSnapshotDBAccess.createSnapshot, or null when no
	 * change was detected. A running build in an active environment aborts the whole call with
	 * FlexDeployValidationException, so no snapshot is written for any trigger in that run.
	 */
	public RelSnapshotDataObject process() throws SQLException {
		String methodName = "process";
		LOG.logInfoEntering(methodName);
		
		RelSnapshotDataObject pojo = null;
		
		// Previous versions are keyed by project id, stream id and package name, the same triple
		// built from each trigger. If the old snapshot has two versions with one triple, the later
		// one overwrites the earlier in the map.
		Map<ReleaseProjectDefinition, RelSnapshotVersionDataObject> latestSnapshotVersions = new HashMap<>(); 
		if(mLatestSnapshot != null) {
			for(RelSnapshotVersionDataObject v: mLatestSnapshot.getVersionDataObjects()) {
				latestSnapshotVersions.put(new ReleaseProjectDefinition(v.getProjectId(), v.getProjectStreamId(), v.getPackageName()), v);
			}
		}
		if(LOG.isFinest()) {
			for(Map.Entry<ReleaseProjectDefinition, RelSnapshotVersionDataObject> entry: latestSnapshotVersions.entrySet()) {
				LOG.logFinest(methodName, "Release project {0} and version {1} for release {2}", new Object [] {entry.getKey(), entry.getValue(), mReleaseId});
			}
		}
		for(ProjectTriggerSchedule trigger: mProjectTriggerSchedules) {
			ReleaseProjectDefinition relProjectDefinition = toReleaseProjectDefinition(trigger);
			// remove rather than get: whatever is left after the loop is the set of previous
			// versions with no matching trigger. The carry-forward step below uses that set.
			// Removal happens even for triggers outside the release.
			RelSnapshotVersionDataObject latestSnapshotVersion = latestSnapshotVersions.remove(relProjectDefinition);
			if(isPartOfRelease(relProjectDefinition)) {
				LOG.logInfo(methodName, "Processing trigger {0} for release {1}", new Object [] {trigger, mReleaseId});
				RelSnapshotVersionDataObject newSnapshotVersion = null;
				boolean envActive = isEnvironmentActive(trigger.getEnvironmentId());
				// The running-build check happens before any polling, and the message is stored on
				// the trigger before throwing. Only an active environment counts, so a trigger in
				// an inactive or uncached environment never blocks the run.
				if(envActive && isBuildRunning(trigger)) {
					trigger.setLastExecutionInformation(MessageSeverityEnum.INFO, "Build currently running, will try again.");
					LOG.logInfo(methodName, "Build is running, process trigger {0} later.", new Object [] {trigger});
					throw new FlexDeployValidationException("FDML-28500");
				}
				
				// Webhook triggers and inactive environments skip polling entirely. For them a
				// change can only come from the newer-version path in the else branch.
				if(!TriggerTypeEnum.WEBHOOK.name().equals(trigger.getProjectTriggerClassification().getTriggerType().name())  &&
					envActive &&
					isChangeDetected(trigger)) {
					LOG.logInfo(methodName, "Change detected for {0}", new Object [] {relProjectDefinition});
					mChangeDetected = true;
					newSnapshotVersion = toSnapshotVersionDataObject(relProjectDefinition);
					// A pending entry has no project version id yet. The request carries the
					// trigger's environment and forceBuild false.
					newSnapshotVersion.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.PENDING.name());
					RelSnapshotVersionReqDataObject newVersionReq = new RelSnapshotVersionReqDataObject();
					newVersionReq.setForceBuild(false);
					newVersionReq.setEnvironmentId(trigger.getEnvironmentId());
					newSnapshotVersion.setRelSnapshotVersionRequest(newVersionReq);
					
					trigger.setLastExecutionInformation(MessageSeverityEnum.INFO, "Changes detected, requesting new build.");
				} else {
					// The newer version takes priority over reusing the previous one. Example: the
					// previous snapshot held version 10 and was updated at T1; version 12 was
					// created after T1, so version 12 is used as EXISTING and the change flag is
					// set. When there is no previous version, any latest version found also counts
					// as a change.
					Long newerProjectVersionId = findNewerProjectVersionInComparisonToPreviousSnapshotVersion(relProjectDefinition, latestSnapshotVersion);
					newSnapshotVersion = toSnapshotVersionDataObject(relProjectDefinition);
					if(newerProjectVersionId != null) {
						trigger.setLastExecutionInformation(MessageSeverityEnum.INFO, "No changes detected, using newer version.");
						LOG.logInfo(methodName, "Using newer version {0} for {1}", new Object [] {newerProjectVersionId, relProjectDefinition});
						mChangeDetected = true;
						newSnapshotVersion.setProjectVersionId(newerProjectVersionId);
						newSnapshotVersion.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
					} else if(latestSnapshotVersion != null) {
						if(latestSnapshotVersion.getProjectVersionId() != null && isActiveProjectVersion(relProjectDefinition.getProjectId(), latestSnapshotVersion.getProjectVersionId())) {
							trigger.setLastExecutionInformation(MessageSeverityEnum.INFO, "No changes detected, using previous snapshot version.");
							LOG.logInfo(methodName, "Using previous snapshot version {0} for {1}", new Object [] {latestSnapshotVersion.getProjectVersionId(), relProjectDefinition});
							newSnapshotVersion.setProjectVersionId(latestSnapshotVersion.getProjectVersionId());
							newSnapshotVersion.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
						} else {
							trigger.setLastExecutionInformation(MessageSeverityEnum.WARNING, "No changes detected, previous snapshot version is not active, skipping.");
							LOG.logInfo(methodName, "Previous snapshot version {0} is not active, so not using it.", new Object [] {latestSnapshotVersion.getProjectVersionId()});
							// A null entry is not added, so this project is left out of the new
							// snapshot.
							newSnapshotVersion = null;
						}
					} else {
						trigger.setLastExecutionInformation(MessageSeverityEnum.INFO, "No changes detected and no previous snapshot version, skipping.");
						LOG.logInfo(methodName, "No previous snapshot version for {0}, will not be adding to snapshot", new Object [] {relProjectDefinition});
						newSnapshotVersion = null;
					}
				}
				// Exactly one entry per processed trigger at most. Triggers outside the release
				// add nothing.
				if(newSnapshotVersion != null) {
					mNewSnapshotVersions.add(newSnapshotVersion);
				}
			} else {
				LOG.logWarning(methodName, "Trigger {0} is not part of release", new Object [] {trigger});
			}
			LOG.logInfo(methodName, "Processed {0}", new Object [] {relProjectDefinition});
		}
		
		// Versions gathered only by reuse are discarded here when no trigger marked a change, and
		// nothing is persisted.
		if(mChangeDetected) {
			//now for everything not found in trigger PollSCM trigger list above, we want to verify
			//if said versions belong to the release, if so, add them into latest snapshot.
			for(RelSnapshotVersionDataObject previousSnapshotVersion: latestSnapshotVersions.values()) {
				if(isPartOfRelease(previousSnapshotVersion)) {
					LOG.logFine(methodName, "Adding {0} to new snapshot as it was not part of project triggers.", new Object [] {previousSnapshotVersion});
					// The carried entry copies the project id, package name and version id, and is
					// marked EXISTING so it is not rebuilt.
					RelSnapshotVersionDataObject newSnapshotObj = new RelSnapshotVersionDataObject();
					newSnapshotObj.setProjectId(previousSnapshotVersion.getProjectId());
					newSnapshotObj.setPackageName(previousSnapshotVersion.getPackageName());
					newSnapshotObj.setProjectVersionId(previousSnapshotVersion.getProjectVersionId());
					newSnapshotObj.setProjectVersionId(previousSnapshotVersion.getProjectVersionId());
					newSnapshotObj.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
					mNewSnapshotVersions.add(newSnapshotObj);
				} else {
					LOG.logInfo(methodName, "Not adding {0} to new snapshot as it is not part of Release", new Object [] {previousSnapshotVersion});
				}
			}
			if(mNewSnapshotVersions.size() > 0) {
				LOG.logInfo(methodName, "Creating snapshot for release {0}.", new Object [] {mReleaseId});
				// The snapshot status is set from the snapshot-version status enum's PENDING name.
				mNewSnapshot.setRelDefinitionId(mReleaseId);
				mNewSnapshot.setRelSnapshotStatus(ReleaseSnapshotVersionStatusEnum.PENDING.name());
				// Creation goes through the same transaction as every lookup in this class.
				ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess(getTransaction());
				pojo = dbAccess.createSnapshot(mNewSnapshot);
			} else {
				LOG.logInfo(methodName, "No snapshot versions for release {0}, skipping create snapshot.", new Object [] {mReleaseId});
			}
		} else {
			LOG.logInfo(methodName, "No change detected for release {0}, skipping create snapshot.", new Object [] {mReleaseId});
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Fills only the identifying triple. process then sets the status, and the version id or build
	 * request.
	 */
	private RelSnapshotVersionDataObject toSnapshotVersionDataObject(ReleaseProjectDefinition relProjectDefinition) {
		String methodName = "toSnapshotVersionDataObject";
		LOG.logFinerEntering(methodName, new Object [] {relProjectDefinition});
		RelSnapshotVersionDataObject newSnapshotVersion = new RelSnapshotVersionDataObject();
		newSnapshotVersion.setProjectId(relProjectDefinition.getProjectId());
		newSnapshotVersion.setPackageName(relProjectDefinition.getPackageName());
		newSnapshotVersion.setProjectStreamId(relProjectDefinition.getProjectStreamId());
		
		LOG.logFinerExiting(methodName, newSnapshotVersion);
		return newSnapshotVersion;
	}

	/**
	 * Used for trigger definitions. The second overload handles previous snapshot versions.
	 */
	private boolean isPartOfRelease(ReleaseProjectDefinition pDef) {
		return mReleaseProjectsList.contains(pDef);
	}

	private ReleaseProjectDefinition toReleaseProjectDefinition(ProjectTriggerSchedule pProjectTriggerData) {
		String methodName = "toReleaseProjectDefinition";
		LOG.logFinerEntering(methodName, new Object [] {pProjectTriggerData});
		
		// The key triple comes from the trigger. The project name is copied only for log output
		// here.
		ReleaseProjectDefinition rp = new ReleaseProjectDefinition(pProjectTriggerData.getProjectId(),
																   pProjectTriggerData.getProjectStreamId(),
				                                                   pProjectTriggerData.getPackageName());
		rp.setProjectName(pProjectTriggerData.getProjectName());

		LOG.logFinerExiting(methodName, rp);
		return rp;
	}

	/**
	 * Rebuilds the triple from a snapshot version so it can be compared with the release list.
	 */
	private boolean isPartOfRelease(RelSnapshotVersionDataObject pSnapshotVersionPojo) {
		return mReleaseProjectsList.contains(new ReleaseProjectDefinition(pSnapshotVersionPojo.getProjectId(),
				                                                          pSnapshotVersionPojo.getProjectStreamId(),
                                                                          pSnapshotVersionPojo.getPackageName()));
	}

	/**
	 * Returns true only when the SCM type supports polling, a named package has at least one file,
	 * and the poll reports a change for the trigger's package. A FlexCheckedException from polling
	 * is logged and treated as no change. An SQLException from the lookups propagates.
	 */
	private boolean isChangeDetected(ProjectTriggerSchedule pTrigger) throws SQLException {
		String methodName = "isChangeDetected";
		LOG.logFinerEntering(methodName, new Object [] {pTrigger});
		
		boolean changeDetected = false;
		SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pTrigger.getSCMType());
		if(scmIntegration.isPollingSupported()) {
			boolean emptyPackage = false;
			ProjectBuildRequestInput buildRequestInput = toProjectBuildRequestInput(pTrigger);
			// Triggers without a package name never reach this error, because
			// toProjectBuildRequestInput loads package details only for named packages.
			if(FlexCommonUtils.isNotEmpty(pTrigger.getPackageName()) && FlexCommonUtils.isEmpty(buildRequestInput.getPackageDetails())) {
				emptyPackage = true;
			}
			if(emptyPackage) {
				changeDetected = false;
				LOG.logWarning(methodName, "At least one file must be selected for package {0}.", new Object [] { pTrigger.getPackageName() });
				// The error is recorded on the trigger. process may later overwrite it with its
				// own message for the no-change outcome.
				pTrigger.setLastExecutionInformation(MessageSeverityEnum.ERROR, "At least one file must be selected for package - " + pTrigger.getPackageName());
			} else {
				ProjectSCMInfo latestProjectSCMInfo = getCurrentProjectSCMInfo(buildRequestInput);

				try {
					LOG.logInfo(methodName, "Poll for changes for {0}", new Object [] {buildRequestInput});
					// The stored SCM info from getCurrentProjectSCMInfo is the baseline the poll
					// compares against.
					ProjectSCMInfo scmInfo = scmIntegration.pollForChanges(latestProjectSCMInfo, FlexDeployContext.singleton().isInternalExecution());
					changeDetected = scmInfo.isChangeDetectedForCIThread(pTrigger.getPackageName());
				} catch(FlexCheckedException fce) {
					LOG.logWarning(methodName, "Failed during change detection with {0} for trigger {1}, ignoring it.", new Object [] { fce + "" , pTrigger });
					changeDetected = false;
				}
			}
		} else {
			LOG.logInfo(methodName, "Polling not supported, so skipping trigger {0}", new Object [] {pTrigger});
		}
		
		LOG.logFinerExiting(methodName, changeDetected);
		return changeDetected;
	}

	/**
	 * Looks up the latest project version for the triple. It returns that version when the
	 * previous snapshot has none for this triple. Otherwise it returns the version only when its
	 * id differs and it was created after the previous entry's updatedOn. An equal id, an older
	 * version or no row at all gives null.
	 */
	private Long findNewerProjectVersionInComparisonToPreviousSnapshotVersion(ReleaseProjectDefinition pRelProjectDefinition,
			                                                               RelSnapshotVersionDataObject pLatestSnapshotVersion) throws SQLException {
		String methodName = "findNewerProjectVersionInComparisonToPreviousSnapshotVersion";
		LOG.logFinerEntering(methodName, new Object [] {pRelProjectDefinition, pLatestSnapshotVersion});
		ProjectVersionDBAccess dbaccess = new ProjectVersionDBAccess(getTransaction());

		ProjectBuildRequestInput newSnapshotVersion = new ProjectBuildRequestInput();
		newSnapshotVersion.setProjectId(pRelProjectDefinition.getProjectId());
		newSnapshotVersion.setProjectStreamId(pRelProjectDefinition.getProjectStreamId());
		newSnapshotVersion.setPackageName(pRelProjectDefinition.getPackageName());

		LatestProjectVersionQueryResultRow row = dbaccess.findLatestProjectVersion(newSnapshotVersion, true);
		if(row != null) {
			if(pLatestSnapshotVersion == null || pLatestSnapshotVersion.getProjectVersionId() == null) {
				LOG.logInfo(methodName, "Using {0} as either first snapshot or no version in previous snapshot.", new Object [] {row.getProjectVersionId()});
				LOG.logFinerExiting(methodName, row.getProjectVersionId());
				return row.getProjectVersionId();
			} else if(!row.getProjectVersionId().equals(pLatestSnapshotVersion.getProjectVersionId())) {
				Timestamp createdOn = row.getCreatedOn();
				// Example: the previous entry was updated at 1000 ms. A version created at 1500 ms
				// is returned; one created at 900 ms is ignored.
				if(createdOn.getTime() > pLatestSnapshotVersion.getUpdatedOn().getTime()) {
					LOG.logInfo(methodName, "Using {0} as it was built for same trigger parameters.", new Object [] {row.getProjectVersionId()});
					LOG.logFinerExiting(methodName, row.getProjectVersionId());
					return row.getProjectVersionId();
				}
			}
		}
		LOG.logFinerExiting(methodName, null);
		return null;
	}

	/**
	 * An environment id missing from EnvironmentCache counts as inactive.
	 */
	private boolean isEnvironmentActive(Long pEnvironmentId) throws SQLException {
		String methodName = "isEnvironmentActive";
		LOG.logFinerEntering(methodName, new Object [] {pEnvironmentId});
		boolean active = false;
		
		EnvironmentDetails environment = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);
		if(environment != null) {
			active = environment.isActive();
		}
		
		LOG.logFinerExiting(methodName, active);
		return active;
	}
	  
	private boolean isBuildRunning(ProjectTriggerSchedule pTrigger) throws SQLException {
		String methodName = "isBuildRunning";
		LOG.logFinerEntering(methodName, new Object [] {pTrigger});
		
		// The lookup key is the trigger's project, stream and package triple.
		ProjectBuildRequestInput newSnapshotVersion = new ProjectBuildRequestInput();
		newSnapshotVersion.setProjectId(pTrigger.getProjectId());
		newSnapshotVersion.setProjectStreamId(pTrigger.getProjectStreamId());
		newSnapshotVersion.setPackageName(pTrigger.getPackageName());

		ProjectDBAccess dbAccess = new ProjectDBAccess(getTransaction());
		boolean result = dbAccess.isBuildRunning(newSnapshotVersion);
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Only triggers with a package name get package data. allFilesRequested is true when
	 * AllFilesPackageQuery finds a row for the project and package name. The package's file list
	 * is always loaded for a named package, whatever that query finds.
	 */
	private ProjectBuildRequestInput toProjectBuildRequestInput(ProjectTriggerSchedule pTrigger) throws SQLException {
		String methodName = "toProjectBuildRequestInput";
		LOG.logFinerEntering(methodName, new Object [] {pTrigger});
		
		ProjectBuildRequestInput input = new ProjectBuildRequestInput();
		input.setProjectId(pTrigger.getProjectId());
		input.setProjectStreamId(pTrigger.getProjectStreamId());
		input.setPackageName(pTrigger.getPackageName());

		if(FlexCommonUtils.isNotEmpty(pTrigger.getPackageName())) {
			AllFilesPackageQuery q = new AllFilesPackageQuery();
			q.setBindProjectId(pTrigger.getProjectId());
			q.createQueryCriteria().andEqual(AllFilesPackageQueryResultRow.PACKAGENAME_INDEX, pTrigger.getPackageName());
			AllFilesPackageQueryResultRow row = q.selectOne(getTransaction());
			input.setAllFilesRequested(row != null); 
			input.setPackageDetails(getCurrentPackageDetails(pTrigger));
		}

		LOG.logFinerExiting(methodName, input);
		return input;
	}

	private ProjectSCMInfo getCurrentProjectSCMInfo(ProjectBuildRequestInput buildRequestInput) throws SQLException {
		String methodName = "getCurrentProjectSCMInfo";
		LOG.logFinerEntering(methodName, new Object [] {buildRequestInput});

		ProjectSCMDBAccess dbAccess = new ProjectSCMDBAccess(getTransaction());
		// Reads the stored SCM info for the build request, which becomes the baseline passed to
		// pollForChanges.
		ProjectSCMInfo projectSCMInfo = dbAccess.getProjectSCMInfo(buildRequestInput, true, true, false);

		LOG.logFinerExiting(methodName, projectSCMInfo);
		return projectSCMInfo;
	}
	  
	private List<PackageObject> getCurrentPackageDetails(ProjectTriggerSchedule pTrigger) throws SQLException {
		String methodName = "getCurrentPackageDetails";
		LOG.logFinerEntering(methodName, new Object [] {pTrigger});
	
		ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(getTransaction());
		// An empty result here makes isChangeDetected report the package as having no files.
		List<PackageObject> pkgDetails = dbAccess.getPackageObjectListForProjectPackage(pTrigger.getProjectId(), pTrigger.getPackageName());
		
		LOG.logFinerExiting(methodName, pkgDetails);
		return pkgDetails;
	}
	
	/**
	 * True only when the version row exists, belongs to the given project, and is flagged "Y". A
	 * version id taken from another project's row is therefore rejected.
	 */
	private boolean isActiveProjectVersion(Long pProjectId, Long pVersionId) throws SQLException {
		String methodName = "isActiveProjectVersion";
		LOG.logFinerEntering(methodName, new Object [] {pProjectId, pVersionId});
	
		ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
		ProjectVersionDBRow row = dbAccess.getProjectVersionDBRowById(pVersionId);
		if(row != null && row.getProjectId().equals(pProjectId) && "Y".equals(row.getIsActive())) {
			return true;
		}
		LOG.logFinerExiting(methodName);
		return false;
	}
	
}
