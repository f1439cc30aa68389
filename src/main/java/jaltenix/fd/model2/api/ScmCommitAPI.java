/*
 * Wraps each database operation on SCM commits in its own transaction and maps failures through
 * the shared base-class error handling. Every public method follows the same sequence: log entry,
 * open a transaction with initiateTransaction, create a fresh DB access object bound to it,
 * delegate, then log exit. Reads go through ScmCommitDBAccess and never commit. Create, update and
 * migration commit before the transaction is closed. Nothing is cached between calls, so each call
 * sees only the state of its own transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.MigrateScmCommitDBAccess;
import jaltenix.fd.model2.jdbc.ScmCommitDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CommitCountsByUserQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.ProjectCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.UserCommitCountsByProjectQueryResultRow;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ScmCommitAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = ScmCommitAPI.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Looks up a single commit by id and returns whatever ScmCommitDBAccess returns for that id.
	 */
	public ScmCommitDataObject getScmCommitById(Long pId) {
		final String methodName = "getScmCommitById";
		LOG.logInfoEntering(methodName, pId);

		ScmCommitDataObject pojo = null;

		// Try-with-resources closes the transaction on every exit path, including when the
		// delegate throws, so no connection outlives the call.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojo = dbAccess.getScmCommitById(pId);
		} catch (Exception e) {
			// If handleException returns instead of throwing, pojo keeps its initial null, and
			// null is both logged and returned.
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Convenience overload that fixes the look-back window at 365 days and delegates to the
	 * four-argument version.
	 */
	public PaginatedResponse<CommitCountsByUserQueryResultRow> getScmCommitCountsByUser(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		return getScmCommitCountsByUser(pQueryCriteria, pOrderByCriteria, pPageInput, 365);
	}

	public PaginatedResponse<CommitCountsByUserQueryResultRow> getScmCommitCountsByUser(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput,
			Integer pWithinNDays) {
		final String methodName = "getScmCommitCountsByUser";
		Object[] methodArgs = { pQueryCriteria, pOrderByCriteria, pPageInput };
		LOG.logInfoEntering(methodName, methodArgs);

		PaginatedResponse<CommitCountsByUserQueryResultRow> response = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			// The day window is passed through unchanged; criteria, ordering and paging are
			// interpreted entirely by ScmCommitDBAccess.
			response = dbAccess.getScmCommitCountsByUser(pQueryCriteria, pOrderByCriteria, pPageInput, pWithinNDays);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, response);

		return response;
	}

	/**
	 * Returns one page of commits filtered and ordered by caller-built criteria, with the page
	 * bounds taken from pPageInput.
	 */
	public PaginatedResponse<ScmCommitDataObject> getScmCommitsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getScmCommitsByQueryAndOrderCriteria";
		Object[] inputs = { pQueryCriteria, pOrderByCriteria, pPageInput };
		LOG.logInfoEntering(methodName, inputs);

		PaginatedResponse<ScmCommitDataObject> response = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			response = dbAccess.getScmCommitsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, response);

		return response;
	}

	/**
	 * Fetches the commits whose ids are in the given list in a single DB access call.
	 */
	public List<ScmCommitDataObject> getScmCommitsIN(List<Long> pCommitIds) {
		final String methodName = "getScmCommitsIN";
		LOG.logInfoEntering(methodName, pCommitIds);

		List<ScmCommitDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojoList = dbAccess.getScmCommitsIN(pCommitIds);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Returns the commits recorded against one project version; the multi-id variant below does
	 * the same for a list of version ids in one call.
	 */
	public List<ScmCommitDataObject> getSCMCommitsByProjectVersionId(Long pProjectVersionId) {
		final String methodName = "getSCMCommitsByProjectVersionId";
		LOG.logInfoEntering(methodName, pProjectVersionId);

		List<ScmCommitDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojoList = dbAccess.getSCMCommitsByProjectVersionId(pProjectVersionId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

	public List<ScmCommitDataObject> getSCMCommitsByProjectVersionIds(List<Long> pProjectVersionIds) {
		final String methodName = "getSCMCommitsByProjectVersionIds";
		LOG.logInfoEntering(methodName, pProjectVersionIds);

		List<ScmCommitDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojoList = dbAccess.getSCMCommitsByProjectVersionIds(pProjectVersionIds);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Runs one migration pass in its own transaction and commits it, so each call's work is
	 * committed independently of later calls. The returned flag is exactly what
	 * MigrateScmCommitDBAccess reports, and it stays false if the pass fails and handleException
	 * returns.
	 */
	public boolean migrateSCMCommits(MigrationLogFile pLogFile) {
		final String methodName = "migrateSCMCommits";
		LOG.logInfoEntering(methodName);

		boolean hasMore = false;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			MigrateScmCommitDBAccess dbAccess = new MigrateScmCommitDBAccess(transaction);

			hasMore = dbAccess.migrateSCMCommits(pLogFile);

			// Commit is reached only when the migration call returned normally; an exception skips
			// it and goes straight to handleException.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, hasMore);

		return hasMore;
	}

	/**
	 * Persists a new commit and returns the object produced by the DB access layer rather than the
	 * argument passed in.
	 */
	public ScmCommitDataObject createScmCommit(ScmCommitDataObject pScmCommitDataObject) {
		final String methodName = "createScmCommit";
		LOG.logInfoEntering(methodName, pScmCommitDataObject);

		ScmCommitDataObject scmCommitDataObject = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			scmCommitDataObject = dbAccess.createScmCommit(pScmCommitDataObject);

			// Commit follows the insert so the returned object reflects committed data; if
			// createScmCommit throws, no commit is attempted.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, scmCommitDataObject);

		return scmCommitDataObject;
	}

	/**
	 * Same transaction pattern as create: update, commit, then return the DB layer's result, or
	 * null if handleException returns after a failure.
	 */
	public ScmCommitDataObject updateScmCommit(ScmCommitDataObject pScmCommitDataObject) {
		final String methodName = "updateScmCommit";
		LOG.logInfoEntering(methodName, pScmCommitDataObject);

		ScmCommitDataObject scmCommitDataObject = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			scmCommitDataObject = dbAccess.updateScmCommit(pScmCommitDataObject);

			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, scmCommitDataObject);

		return scmCommitDataObject;
	}

	/**
	 * Returns per-user commit counts for one project; pCreatedAfter is passed as an Integer and is
	 * interpreted only by ScmCommitDBAccess.
	 */
	public PaginatedResponse<UserCommitCountsByProjectQueryResultRow> getScmCommitCountsForProject(Long pProjectId,
			Integer pCreatedAfter, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
			FlexPageInput pPageInput) {
		final String methodName = "getScmCommitCountsForProject";
		LOG.logInfoEntering(methodName, pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<UserCommitCountsByProjectQueryResultRow> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojoList = dbAccess.getScmCommitCountsForProject(pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria,
					pPageInput);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Returns one page of commit rows for a project, narrowed further by the optional query
	 * criteria and ordering.
	 */
	public PaginatedResponse<ProjectCommitsQueryResultRow> getScmCommitsForProject(Long pProjectId,
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getScmCommitsForProject";
		LOG.logInfoEntering(methodName, pProjectId, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<ProjectCommitsQueryResultRow> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

			ScmCommitDBAccess dbAccess = new ScmCommitDBAccess(transaction);

			pojoList = dbAccess.getScmCommitsForProject(pProjectId, pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

}
