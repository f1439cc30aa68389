/*
 * Rewrites each project's issue tracking settings from the old per-project rows into
 * ItsConfigDataObject entries and stores them through the inherited saveItsConfigs.
 * migrateProjectItsConfigs first calls readItsStatuses to fill mItsStatusCodes. It then builds one
 * config per ProjectItsConfigDBRow whose environment list starts with an entry without an
 * environment id, followed by one entry per environment row. Overridden projects take their values
 * from their own project and project-environment rows; the rest use the global issue tracking
 * system row and its environment rows. The four derive methods share one flag pattern and send
 * every status code through convertStatus, which needs the map loaded first.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EnvironmentItsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsstatusDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectEnvItsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MigrateProjectItsConfigDBAccess extends FolderAndProjectItsConfigDBAccess {

	/** The Class Name */
	private static final String CLZ_NAM = MigrateProjectItsConfigDBAccess.class.getName();

	/** Logger */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Map : issuetrackingsystemId |--> statusCode |--> statusName
	 */
	private Map<Long, Map<String, String>> mItsStatusCodes;

	/**
	 * @param pFlexDeployAPITransaction {@link FlexDeployAPITransaction}
	 */
	public MigrateProjectItsConfigDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);

		// Starts empty and is filled only by readItsStatuses; until that runs, convertStatus hands
		// every code back unchanged.
		this.mItsStatusCodes = new HashMap<>();
	}

	/**
	 * @throws SQLException In case of a DB error
	 */
	private void readItsStatuses() throws SQLException {
		String methodName = "readItsStatuses";

		LOG.logInfoEntering(methodName);

		List<ItsstatusDBRow> rows = ItsstatusDBRow.getTableDef().selectAll(getTransaction(), -1);

		for (ItsstatusDBRow row : rows) {
			// Groups statuses by issue tracking system: the inner map is created the first time a
			// system id is seen and reused for that system's later rows.
			Map<String, String> statusMap = this.mItsStatusCodes.get(row.getIssuetrackingsystemid());

			if (statusMap == null) {
				statusMap = new HashMap<>();
				this.mItsStatusCodes.put(row.getIssuetrackingsystemid(), statusMap);
			}

			// The key is the status id turned into text so it can be matched against the String
			// codes passed to convertStatus; a status row with id 42 and name Done gives the entry
			// "42" -> Done. A later row with the same id under the same system replaces the
			// earlier name.
			statusMap.put(row.getId() + "", row.getName());
		}

		LOG.logInfo(methodName, "Status Map " + this.mItsStatusCodes);

		LOG.logInfoExiting(methodName);
	}

	/**
	 * @throws SQLException In case of DB error
	 */
	public void migrateProjectItsConfigs() throws SQLException {
		String methodName = "migrateProjectItsConfigs";

		LOG.logInfoEntering(methodName);

		// Must run before the loop, because every derive method calls convertStatus, which looks
		// codes up in the map filled here. Each call adds to the map without clearing it.
		readItsStatuses();

		List<ProjectItsConfigDBRow> allProjectItsConfigs = ProjectItsConfigDBRow.getTableDef().selectAll(getTransaction(), -1);
		for (ProjectItsConfigDBRow projectItsConfig : allProjectItsConfigs) {
			LOG.logInfo(methodName, "Migration started for project id {0}", projectItsConfig.getProjectId());
			ItsConfigDataObject itsConfigObject = new ItsConfigDataObject();
			// Every migrated config is bound to the project as a PROJECT security object and
			// marked active, whatever the old row held; instance and issue tracking system ids are
			// copied as they are.
			itsConfigObject.setObjectId(projectItsConfig.getProjectId());
			itsConfigObject.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());
			itsConfigObject.setIsActive(true);
			itsConfigObject.setInstanceId(projectItsConfig.getInstanceId());
			LOG.logInfo(methodName, "Using instance id {0}", projectItsConfig.getInstanceId());
			itsConfigObject.setIssuetrackingsystemid(projectItsConfig.getIssuetrackingsystemid());

			// Collects the environment entries. The branch below is chosen by isOverridden: only
			// the exact value Y selects the project's own settings, while null or any other value
			// falls through to the global settings.
			List<ItsEnvConfigDataObject> itsEnvConfigObjectList = new ArrayList<>();

			// Overridden at project level: take the project's own settings
			if ("Y".equals(projectItsConfig.getIsOverridden())) {
				itsConfigObject.setTicketNumberPattern(projectItsConfig.getTicketnumberpattern());

				// In both branches the entry without an environment id is added first, ahead of
				// the per-environment entries.
				ItsEnvConfigDataObject defaultItsEnvConfig = deriveDefaultConfigFromProjectSettings(projectItsConfig);
				itsEnvConfigObjectList.add(defaultItsEnvConfig);

				FlexDBQueryCriteria queryCriteria = ProjectEnvItsConfigDBRow.getTableDef().createQueryCriteria();
				// Environment overrides are looked up by project id, so only this project's rows
				// are converted; a project with none keeps just the default entry.
				queryCriteria.andEqual(ProjectEnvItsConfigDBRow.PROJECTID_INDEX, projectItsConfig.getProjectId());

				List<ProjectEnvItsConfigDBRow> rows = ProjectEnvItsConfigDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
				for (ProjectEnvItsConfigDBRow projectEnvItsRow : rows) {
					ItsEnvConfigDataObject itsEnvConfigObject = deriveEnvConfigFromProjectSettings(projectEnvItsRow);
					itsEnvConfigObjectList.add(itsEnvConfigObject);
				}
			} else {
				// Load the global its config and set values
				IssuetrackingsystemDBRow itsRow = IssuetrackingsystemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), projectItsConfig.getIssuetrackingsystemid());
				// The ticket number pattern and the defaults come from the global issue tracking
				// system row whose id is stored on the project row.
				itsConfigObject.setTicketNumberPattern(itsRow.getTicketnumberpattern());

				ItsEnvConfigDataObject defaultItsEnvConfig = deriveDefaultConfigFromGlobalSettings(itsRow);
				itsEnvConfigObjectList.add(defaultItsEnvConfig);

				FlexDBQueryCriteria queryCriteria = EnvironmentItsConfigDBRow.getTableDef().createQueryCriteria();
				// Environment rows are filtered by issue tracking system id, not by project, so
				// every project on the same system receives the same environment entries.
				queryCriteria.andEqual(EnvironmentItsConfigDBRow.ISSUETRACKINGSYSTEMID_INDEX, projectItsConfig.getIssuetrackingsystemid());

				List<EnvironmentItsConfigDBRow> rows = EnvironmentItsConfigDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
				for (EnvironmentItsConfigDBRow envItsRow : rows) {
					ItsEnvConfigDataObject itsEnvConfigObject = deriveEnvConfigFromGlobalSettings(envItsRow);
					itsEnvConfigObjectList.add(itsEnvConfigObject);
				}
			}

			itsConfigObject.setItsEnvConfigs(itsEnvConfigObjectList);

			LOG.logInfo(methodName, "New its config {0}", itsConfigObject);

			List<ItsConfigDataObject> itsConfigObjectList = new ArrayList<>();
			itsConfigObjectList.add(itsConfigObject);
			// Each project is saved on its own with a one-element list, owned by PROJECT and the
			// project id. An SQLException here or earlier stops the loop, and this method does
			// nothing to undo projects already passed to saveItsConfigs.
			saveItsConfigs(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectItsConfig.getProjectId(), itsConfigObjectList, true);

			LOG.logInfo(methodName, "Migration completed for project id {0}", projectItsConfig.getProjectId());
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * @param envItsRow EnvironmentItsConfigDBRow instance
	 * @return ItsEnvConfigDataObject instance
	 */
	private ItsEnvConfigDataObject deriveEnvConfigFromGlobalSettings(EnvironmentItsConfigDBRow envItsRow) {
		String methodName = "deriveEnvConfigFromGlobalSettings";

		LOG.logInfoEntering(methodName, envItsRow);

		ItsEnvConfigDataObject itsEnvConfigObject = new ItsEnvConfigDataObject();
		itsEnvConfigObject.setEnvironmentId(envItsRow.getEnvironmentId());

		// Each of the four settings is copied only when its flag is exactly Y; "Y".equals also
		// copes with a null flag. A field whose flag is off is left unset, and status targets go
		// through convertStatus with this row's issue tracking system id.
		if ("Y".equals(envItsRow.getNotifyticketsonbuild())) {
			itsEnvConfigObject.setPostBuildComment(envItsRow.getBuildnotifcommentpattern());
		}
		if ("Y".equals(envItsRow.getDochangeticketstatusonbuild())) {
			itsEnvConfigObject.setPostBuildStatus(convertStatus(envItsRow.getIssuetrackingsystemId(), envItsRow.getChangeticketstatusonbuildto()));
		}
		if ("Y".equals(envItsRow.getNotifyticketsondeploy())) {
			itsEnvConfigObject.setPostDeployComment(envItsRow.getDeploynotifcommentpattern());
		}
		if ("Y".equals(envItsRow.getDochangeticketstatusondeploy())) {
			itsEnvConfigObject.setPostDeployStatus(convertStatus(envItsRow.getIssuetrackingsystemId(), envItsRow.getChangeticketstatusondeployto()));
		}

		LOG.logInfoExiting(methodName, itsEnvConfigObject);

		return itsEnvConfigObject;
	}

	/**
	 * @param projectEnvItsRow ProjectEnvItsConfigDBRow instance
	 * @return ItsEnvConfigDataObject instance
	 */
	private ItsEnvConfigDataObject deriveEnvConfigFromProjectSettings(ProjectEnvItsConfigDBRow projectEnvItsRow) {
		String methodName = "deriveEnvConfigFromProjectSettings";

		LOG.logInfoEntering(methodName, projectEnvItsRow);

		ItsEnvConfigDataObject itsEnvConfigObject = new ItsEnvConfigDataObject();
		itsEnvConfigObject.setEnvironmentId(projectEnvItsRow.getEnvironmentId());

		// Same four flag checks as the global variant, reading the project-environment row, whose
		// own issue tracking system id selects the status map.
		if ("Y".equals(projectEnvItsRow.getNotifyticketsonbuild())) {
			itsEnvConfigObject.setPostBuildComment(projectEnvItsRow.getBuildnotifcommentpattern());
		}
		if ("Y".equals(projectEnvItsRow.getDochangeticketstatusonbuild())) {
			itsEnvConfigObject.setPostBuildStatus(convertStatus(projectEnvItsRow.getIssuetrackingsystemid(), projectEnvItsRow.getChangeticketstatusonbuildto()));
		}
		if ("Y".equals(projectEnvItsRow.getNotifyticketsondeploy())) {
			itsEnvConfigObject.setPostDeployComment(projectEnvItsRow.getDeploynotifcommentpattern());
		}
		if ("Y".equals(projectEnvItsRow.getDochangeticketstatusondeploy())) {
			itsEnvConfigObject.setPostDeployStatus(convertStatus(projectEnvItsRow.getIssuetrackingsystemid(), projectEnvItsRow.getChangeticketstatusondeployto()));
		}

		LOG.logInfoExiting(methodName, itsEnvConfigObject);

		return itsEnvConfigObject;
	}

	/**
	 * @param itsRow IssuetrackingsystemDBRow instance
	 * @return ItsEnvConfigDataObject instance
	 */
	private ItsEnvConfigDataObject deriveDefaultConfigFromGlobalSettings(IssuetrackingsystemDBRow itsRow) {
		String methodName = "deriveDefaultConfigFromGlobalSettings";

		LOG.logInfoEntering(methodName, itsRow);

		ItsEnvConfigDataObject defaultItsEnvConfig = new ItsEnvConfigDataObject();
		// The null environment id marks the default entry rather than one for a particular
		// environment; its values come from the global row's flags.
		defaultItsEnvConfig.setEnvironmentId(null);

		if ("Y".equals(itsRow.getNotifyticketsonbuild())) {
			defaultItsEnvConfig.setPostBuildComment(itsRow.getBuildnotifcommentpattern());
		}
		if ("Y".equals(itsRow.getDochangeticketstatusonbuild())) {
			defaultItsEnvConfig.setPostBuildStatus(convertStatus(itsRow.getIssuetrackingsystemid(), itsRow.getChangeticketstatusonbuildto()));
		}
		if ("Y".equals(itsRow.getNotifyticketsondeploy())) {
			defaultItsEnvConfig.setPostDeployComment(itsRow.getDeploynotifcommentpattern());
		}
		if ("Y".equals(itsRow.getDochangeticketstatusondeploy())) {
			defaultItsEnvConfig.setPostDeployStatus(convertStatus(itsRow.getIssuetrackingsystemid(), itsRow.getChangeticketstatusondeployto()));
		}

		LOG.logInfoExiting(methodName, defaultItsEnvConfig);

		return defaultItsEnvConfig;
	}

	/**
	 * @param projectItsConfig ProjectItsConfigDBRow instance
	 * @return ItsEnvConfigDataObject instance
	 */
	private ItsEnvConfigDataObject deriveDefaultConfigFromProjectSettings(ProjectItsConfigDBRow projectItsConfig) {
		String methodName = "deriveDefaultConfigFromProjectSettings";

		LOG.logInfoEntering(methodName, projectItsConfig);

		ItsEnvConfigDataObject defaultItsEnvConfig = new ItsEnvConfigDataObject();
		// Same default entry as the global variant, but filled from the overridden project row's
		// own flags and patterns.
		defaultItsEnvConfig.setEnvironmentId(null);

		// Add values for build and deploy
		if ("Y".equals(projectItsConfig.getNotifyticketsonbuild())) {
			defaultItsEnvConfig.setPostBuildComment(projectItsConfig.getBuildnotifcommentpattern());
		}
		if ("Y".equals(projectItsConfig.getDochangeticketstatusonbuild())) {
			defaultItsEnvConfig.setPostBuildStatus(convertStatus(projectItsConfig.getIssuetrackingsystemid(), projectItsConfig.getChangeticketstatusonbuildto()));
		}
		if ("Y".equals(projectItsConfig.getNotifyticketsondeploy())) {
			defaultItsEnvConfig.setPostDeployComment(projectItsConfig.getDeploynotifcommentpattern());
		}
		if ("Y".equals(projectItsConfig.getDochangeticketstatusondeploy())) {
			defaultItsEnvConfig.setPostDeployStatus(convertStatus(projectItsConfig.getIssuetrackingsystemid(), projectItsConfig.getChangeticketstatusondeployto()));
		}

		LOG.logInfoExiting(methodName, defaultItsEnvConfig);

		return defaultItsEnvConfig;
	}

	/**
	 * @param pIssueTrackingSystemId Issue Tracking System ID
	 * @param pCode Status code as stored in the database
	 * @return Status name if known for the code, otherwise the code itself
	 */
	private String convertStatus(Long pIssueTrackingSystemId, String pCode) {
		String methodName = "convertStatus";

		LOG.logInfoEntering(methodName, pIssueTrackingSystemId, pCode);

		// A system id with no statuses gives a null map and an unknown code is not a key; both
		// return pCode unchanged. With system 7 holding "42" -> Done, (7, "42") gives Done, while
		// (7, "99") and (8, "42") give the code back. A null code is never a key, since every key
		// comes from string concatenation, so it comes back as null.
		Map<String, String> codeMap = this.mItsStatusCodes.get(pIssueTrackingSystemId);

		if (codeMap != null && codeMap.containsKey(pCode)) {
			pCode = codeMap.get(pCode);
		}

		LOG.logInfoExiting(methodName, pCode);

		return pCode;
	}
}
