/*
 * Records the SCM revision history of project objects in the project object revision table. The
 * plural method walks the given project object revisions and lets the single-object method collect
 * new rows into one shared list. It then batch-inserts that list once. For each object, the SCM is
 * asked for the file history only when the given revision is not stored yet. Revisions that
 * already exist for the same object and SCM instance are filtered out through one IN-list query.
 * The SCM instance id always comes from the first evaluated SCM source.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.revision.ProjectObjectRevision;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectRevisionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.Revision;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectObjectRevisionDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = ProjectObjectRevisionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectObjectRevisionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Nothing is inserted until every revision has been processed. A failure part way through
	 * therefore leaves the collected rows uninserted. The insert runs in chunks of 1000 and is
	 * skipped when no rows were collected.
	 */
	public void createProjectObjectRevisions(EvaluatedProjectSCMDetails pEvaluatedSCMDetails,
			List<ProjectObjectRevision> pProjectObjectRevisions) throws FlexCheckedException, SQLException {
		String methodName = "createProjectObjectRevisions";
		LOG.logFinerEntering(methodName, pEvaluatedSCMDetails, pProjectObjectRevisions);

		List<ProjectObjectRevisionDBRow> collectRowsForBatch = new ArrayList<ProjectObjectRevisionDBRow>();
		for (ProjectObjectRevision por : pProjectObjectRevisions) {
			createProjectObjectRevision(pEvaluatedSCMDetails, por, collectRowsForBatch);
		}
		if (collectRowsForBatch.size() > 0) {
			batchInsert(collectRowsForBatch, 1000);
		}
		LOG.logFinerExiting(methodName);
	}

	private List<String> getExistingSCMRevisions(Long pProjectObjectId, Long instanceId, List<String> revisionList)
			throws SQLException {
		String methodName = "getExistingSCMRevisions";
		LOG.logFinerEntering(methodName, pProjectObjectId, instanceId, revisionList);

		List<String> existing = new ArrayList<String>();
		FlexSelectPartialStatement<ProjectObjectRevisionDBRow> statement = new FlexSelectPartialStatement<ProjectObjectRevisionDBRow>(
				getTransaction(), ProjectObjectRevisionDBRow.getTableDef(), revisionList.size());
		// Only the revision column is selected, because the caller only needs the revision strings
		// for membership checks.
		statement.select(ProjectObjectRevisionDBRow.SCMREVISION_NAME);
		FlexDBQueryCriteria criteria = ProjectObjectRevisionDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ProjectObjectRevisionDBRow.PROJECTOBJECTID_INDEX, pProjectObjectId);
		criteria.andIN(ProjectObjectRevisionDBRow.SCMREVISION_INDEX, revisionList);
		criteria.andEqual(ProjectObjectRevisionDBRow.INSTANCEID_INDEX, instanceId);
		statement.setQueryCriteria(criteria);

		statement.execute();

		List<ProjectObjectRevisionDBRow> rows = statement.getRows();
		for (ProjectObjectRevisionDBRow r : rows) {
			existing.add(r.getScmRevision());
		}

		LOG.logFinerExiting(methodName, existing);
		return existing;
	}

	/**
	 * Appends a new row to collectRowsForBatch for each revision of the object's file history that
	 * is not yet stored. It does not insert anything itself, so a caller outside this class must
	 * insert the list. If pProjectObjectRevision's own revision already exists, the SCM is not
	 * queried at all.
	 */
	public void createProjectObjectRevision(EvaluatedProjectSCMDetails pEvaluatedSCMDetails,
			ProjectObjectRevision pProjectObjectRevision, List<ProjectObjectRevisionDBRow> collectRowsForBatch) throws FlexCheckedException, SQLException {
		String methodName = "createProjectObjectRevision";
		LOG.logFinerEntering(methodName, pEvaluatedSCMDetails, pProjectObjectRevision);

		SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pEvaluatedSCMDetails.getSCMType());
		// The instance id is taken from the first evaluated SCM source. An empty source list makes
		// get(0) throw.
		Long instanceId = ((EvaluatedSCMSource) pEvaluatedSCMDetails.getEvaluatedSCMSources().get(0)).getSCMInstanceId();

		FlexDBQueryCriteria criteria = ProjectObjectRevisionDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ProjectObjectRevisionDBRow.PROJECTOBJECTID_INDEX, pProjectObjectRevision.getProjectObjectId());
		criteria.andEqual(ProjectObjectRevisionDBRow.SCMREVISION_INDEX, pProjectObjectRevision.getSCMRevision());
		criteria.andEqual(ProjectObjectRevisionDBRow.INSTANCEID_INDEX, instanceId);
		// The existence check covers the exact object, revision and instance. When a row is found,
		// the method only logs its exit.
		ProjectObjectRevisionDBRow row = ProjectObjectRevisionDBRow.getTableDef().selectOne(getTransaction(), criteria);
		if (row == null) {
			// Fetches the file's revision history through the SCM-type-specific integration for
			// the object path, passing 900 as the third argument.
			List<Revision> repositoryRevisionObjects = scmIntegration.getSCMFileRevisions(pEvaluatedSCMDetails,
					pProjectObjectRevision.getObjectPath(), 900);
			if (FlexCommonUtils.isNotEmpty(repositoryRevisionObjects)) {
				Map<String, Revision> repositoryRevisionsMap = new HashMap<String, Revision>();
				List<String> repositoryRevisions = new ArrayList<String>();
				for (Revision fileRevision : repositoryRevisionObjects) {
					repositoryRevisionsMap.put(fileRevision.getRevision(), fileRevision);
					repositoryRevisions.add(fileRevision.getRevision());
				}

				List<String> dbRevisions = getExistingSCMRevisions(pProjectObjectRevision.getProjectObjectId(),
						instanceId, repositoryRevisions);

				for (Revision repositoryRevision : repositoryRevisionObjects) {
					// Revisions already in the database are skipped. Revisions not in the database
					// are collected, so an object whose history is partly stored only gets the
					// missing entries.
					if (dbRevisions.contains(repositoryRevision.getRevision()) == false) {
						LOG.logFinest(methodName, "Add Project object revisions {0} - {1}", pProjectObjectRevision.getObjectPath(),
								repositoryRevision.getRevision());

						ProjectObjectRevisionDBRow newRow = ProjectObjectRevisionDBRow.getTableDef()
								.createNewRow(getTransaction());
						newRow.setProjectObjectId(pProjectObjectRevision.getProjectObjectId());
						newRow.setScmRevision(repositoryRevision.getRevision());
						newRow.setInstanceId(instanceId);
						newRow.setCommitUser(repositoryRevision.getAuthor());
						// The commit time is left unset when the SCM revision has no commit date.
						// Otherwise it is converted from the date's epoch milliseconds.
						if (repositoryRevision.getCommitDate() != null) {
							newRow.setCommitTime(new Timestamp(repositoryRevision.getCommitDate().getTime()));
						}
						newRow.setCommitMessage(repositoryRevision.getMessage());
						collectRowsForBatch.add(newRow);
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

}
