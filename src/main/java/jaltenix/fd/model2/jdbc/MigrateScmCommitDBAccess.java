package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogChange;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogPoint;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogPoints;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataValDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQueryExtResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * This class modifies the functionality provided by ScmCommitDBAccess but is used only for migration.
 *
 */
public class MigrateScmCommitDBAccess
	extends ScmCommitDBAccess {

	//
	// Attributes
	//
	private static final String CLZ_NAM = MigrateScmCommitDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


	//
	// Constructors
	//
	/**
	 * Constructs an instance of this class.
	 *
	 * @param pTxn containing the {@link FlexDeployAPITransaction}.
	 */
	public MigrateScmCommitDBAccess(FlexDeployAPITransaction pTxn) {
		super(pTxn);
	}

	//
	// Instance methods
	//

	/**
	 * Migrates SCMChanges data from data table to SCMCommit tables.
	 *
	 * @param pLogFile a {@link MigrationLogFile} containing the migration log file.
	 *
	 * @return a boolean indicating if there is more data to migrate.
	 *
	 * @throws SQLException when data access error occurs.
	 */
	public boolean migrateSCMCommits(MigrationLogFile pLogFile)
		throws SQLException {
		String methodName = "migrateSCMCommits";
		LOG.logFinerEntering(methodName);

		boolean hasMore = false;

		// Create query for SCMCHANGES data.
		FlexDBQueryCriteria criteria = ProjectVersionDataDBRow.getTableDef().createQueryCriteria();
		// Matches keys ending in CHANGES that contain SCM, such as FDBLD_SCM_SOURCE1_CHANGES. The
		// parse of the source sequence further down depends on this key shape.
		criteria.andLike(ProjectVersionDataDBRow.PROJECTVERSIONDATAKEY_INDEX, "%SCM%CHANGES");
		FlexDBOrderByCriteria orderBy = ProjectVersionDataDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(ProjectVersionDataDBRow.PROJECTVERSIONID_INDEX);

		// Query for SCMCHANGES data.
		List<ProjectVersionDataDBRow> scmChangeDataRows = ProjectVersionDataDBRow.getTableDef()
				   															 .selectAll(this.getTransaction(), criteria, orderBy, 100);
		if (this.isNotEmpty(scmChangeDataRows)) {
			// A full batch of 100 rows means more rows may remain, so the caller should invoke
			// this again. A batch of exactly 100 with nothing left still reports true, and the
			// next call then finds no rows and returns false.
			if (scmChangeDataRows.size() == 100) {
				hasMore = true;
			}

			// Loads the joined data-value child rows for the whole batch in one pass, so that
			// reading each row's XML later does not issue a query per row. get(0) is safe because
			// the list was checked as not empty.
			ReadJoinedDBRows<ProjectVersionDataDBRow, ProjectVersionDataValDBRow> readChildrenRows =
					new ReadJoinedDBRows<>(this.getTransaction(), scmChangeDataRows, scmChangeDataRows.get(0).getProjectVersionDataValJoinDef());
			readChildrenRows.readChildRows();

			ProjectVersionDBAccess versionDbAccess = new ProjectVersionDBAccess(this.getTransaction());

			// Process each SCM Data.
			for (ProjectVersionDataDBRow scmChangeDataRow : scmChangeDataRows) {
				List<ScmCommitDataObject> scmCommitDataObjects = this.readSCMCommitDataForProjectVersion(scmChangeDataRow, pLogFile);

				// Create each coming commit instance and map it to the proper version.
				for (ScmCommitDataObject scmCommitDataObject : scmCommitDataObjects) {
					// Each parsed commit becomes a new commit record linked to the version.
					// Duplicate revisions within one version are not merged here.
					Long commitId = this.createScmCommit(scmCommitDataObject).getScmCommitId();
					versionDbAccess.createProjectVersionCommit(commitId, scmChangeDataRow.getProjectVersionId());
				}

				// Don't leave the scm change data record on the data-val table. Clean up as we go!
				scmChangeDataRow.delete(this.getTransaction());
			}
		}

		LOG.logFinerExiting(methodName, hasMore);
		return (hasMore);
	}


	/**
	 *
	 * @param pScmChangeDataRow  {@link ProjectVersionDataDBRow} containing the {@link ProjectVersionDataDBRow}.
	 * @param pLogFile a {@link MigrationLogFile} containing the migration log file.
	 *
	 * @return a {@link List} of {@link ScmCommitDataObject}  containing the {@link List} of {@link ScmCommitDataObject}.
	 * @throws SQLException when there is a problem accessing the target data source.
	 */
	private List<ScmCommitDataObject> readSCMCommitDataForProjectVersion(ProjectVersionDataDBRow pScmChangeDataRow, MigrationLogFile pLogFile)
			throws SQLException {

		String methodName = "readSCMCommitDataForProjectVersion";
		LOG.logFinerEntering(methodName, pScmChangeDataRow);

		List<ScmCommitDataObject> scmCommitDataObjects = new ArrayList<>();
		Long projectVersionId = pScmChangeDataRow.getProjectVersionId();

		// Pull the old SCM change data (which is in XML format) and process.
		String xmlChangeLogs = pScmChangeDataRow.getProjectVersionDataVal();

		SCMLogPoints scmLogPoints = null;

		// Parse failures are logged and swallowed. A null result sends the row down the skip
		// branch, which records it in the migration log file.
		try {
			scmLogPoints = JAXBUtils.toSCMLogPointsPOJO(xmlChangeLogs);
		} catch (Exception e) {
			// some of the data is not xml and we can just skip it
			LOG.logInfo(methodName, "Exception parsing XML to SCMLogPoints", e);
		}

		if (scmLogPoints != null) {
			LOG.logInfo(methodName, "Processing {0} for version id {1}",
				pScmChangeDataRow.getProjectVersionDataKey(),
				pScmChangeDataRow.getProjectVersionId());

			// Determine SCM instance used to pull old SCM change data.
			Integer sourceSeq = Integer.parseInt(pScmChangeDataRow.getProjectVersionDataKey().replaceAll("FDBLD_SCM_SOURCE", "").replaceAll("_CHANGES", ""));
			String scmInstanceCode = getSCMInstanceCodeFromVersionData(projectVersionId, sourceSeq);

			// We also need to get the base URL for this SCM Instance. We're going to use the IntegrationUrl
			// object to derive that for us.
			Long scmInstanceId = null;
			String repoUrl = null;
			Instance instance = InstanceCache.singleton().getInstanceByCode(scmInstanceCode);
			if (instance != null) {
				scmInstanceId = instance.getInstanceID();
			}

			// When the instance cannot be resolved, commits are still built, with a null instance
			// id and a null repo URL.
			if (scmInstanceId != null) {
				IntegrationURLDBAccess integrationURLDBAccess = new IntegrationURLDBAccess(this.getTransaction());
				IntegrationURLQueryExtResultRow integrationURLRow
									=integrationURLDBAccess.getIntegrationURL(scmInstanceId);

				if (integrationURLRow != null) {
					repoUrl = integrationURLRow.getPropertyValue();
				} else {
					LOG.logWarning(methodName, "Intergration URL not found for Instance {0}", scmInstanceId);
					// Assumes the cached instance exists for an id that was just resolved from its
					// code; a null here would throw.
					InstanceDetails inst = InstanceCache.singleton().getInstance(scmInstanceId);
					String scmType = inst.getSubGroup();

					//add to log file only if integrates SVN, GIT, CVS or TFVC
					if (SCMTypeEnum.SVN.name().equals(scmType) ||
						SCMTypeEnum.GIT.name().equals(scmType) ||
						SCMTypeEnum.CVS.name().equals(scmType) ||
						SCMTypeEnum.TFVC.name().equals(scmType)) {
							pLogFile.println("Intergration URL not found for Instance "+scmInstanceId);
	}
				}
			} else {
				LOG.logWarning(methodName, "Instance not found for code {0}", scmInstanceCode);
				pLogFile.println("Instance not found for code  "+scmInstanceCode);
			}

			scmCommitDataObjects = this.toScmCommitDataObjects(scmLogPoints, scmInstanceId, repoUrl);
		} else {
			LOG.logInfo(methodName, "Skiping {0} for version id {1} due to wrong data {2}", pScmChangeDataRow.getProjectVersionDataKey(),
							pScmChangeDataRow.getProjectVersionId(), xmlChangeLogs);
			pLogFile.println("Skiping "+pScmChangeDataRow.getProjectVersionDataKey()+
					" for version id "+pScmChangeDataRow.getProjectVersionId()+
					" due to wrong data "+xmlChangeLogs);
		}


		// return an empty ArrayList in the instance where we couldn't parse the XML. This info is being logged in the file.
		LOG.logFinerExiting(methodName, scmCommitDataObjects );
		return (scmCommitDataObjects);
	}

	/**
	 * Convert {@link SCMLogPoints} into list of {@link ScmCommitDataObject}.
	 *
	 * @param pSCMLogPoints containing the {@link SCMLogPoints} instance.
	 * @param pScmInstanceId containing the SCM instance identifier.
	 * @param pRepoUrl containing the repository URL.
	 *
	 * @return a {@link List} of {@link ScmCommitDataObject} containing the {@link List} of {@link ScmCommitDataObject}.
	 */
	private List<ScmCommitDataObject> toScmCommitDataObjects(SCMLogPoints pSCMLogPoints, Long pScmInstanceId, String pRepoUrl) {
		String methodName = "toScmCommitDataObjects";
		LOG.logFinerEntering(methodName, pSCMLogPoints, pScmInstanceId, pRepoUrl);

		// Read the SCM instance to get the type to use in deriving the commit URL.
		InstanceDetails instance = InstanceCache.singleton().getInstance(pScmInstanceId);

		List<ScmCommitDataObject> scmCommits = new ArrayList<ScmCommitDataObject>();

		List<SCMLogPoint> scmLogPoints = pSCMLogPoints.getSCMLogPoint();
		for (SCMLogPoint scmLogPoint : scmLogPoints) {
			// Create Minimal {@link ScmCommitDataObject} information.
			ScmCommitDataObject scmCommit = new ScmCommitDataObject();
			scmCommit.setScmRevision(scmLogPoint.getRevision());
			// Converts the XML calendar value to epoch milliseconds and keeps its timezone offset.
			// A missing commit date throws here.
			scmCommit.setCommitDate(new Timestamp(scmLogPoint.getCommitDate().toGregorianCalendar().getTimeInMillis()));

			// Set the committer to something, "unknown" if we can't find one.
			if (FlexCommonUtils.isNotEmpty(scmLogPoint.getCommitter())) {
				scmCommit.setCommitUser(scmLogPoint.getCommitter());
			} else {
				// A placeholder is used because the commit user must always hold some value; this
				// code never leaves it null.
				scmCommit.setCommitUser("unknown");
			}


			// Set the extra information that we can (commit msg, repo, scm instance).
			scmCommit.setCommitterEmail(scmLogPoint.getCommitterEmail());
			scmCommit.setCommitMessage(scmLogPoint.getMessage());
			scmCommit.setRepoUrl(pRepoUrl);
			scmCommit.setScmInstanceId(pScmInstanceId);

			if (instance != null) {
				// An SCM type the factory does not know returns null, and the commit URL is then
				// left unset.
				SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(instance.getSubGroup());
				if (scmIntegration != null) {
					String commitUrl = scmIntegration.deriveCommitUrl(pScmInstanceId, pRepoUrl, scmLogPoint.getRevision());
					scmCommit.setCommitUrl(commitUrl);
				}
			}

			// Process the Changes
			List<SCMLogChange> changes = scmLogPoint.getSCMLogChanges().getSCMLogChange();
			for (SCMLogChange change : changes) {
				ScmChangeDataObject logChange = new ScmChangeDataObject(change.getChangeFile(),
						ChangeActionTypeEnum.valueOf(change.getSCMChangeActionType().value()));
				scmCommit.addScmChange(logChange);
			}
			scmCommits.add(scmCommit);

		}

		LOG.logFinerExiting(methodName, scmCommits);
		return (scmCommits);
	}

}
