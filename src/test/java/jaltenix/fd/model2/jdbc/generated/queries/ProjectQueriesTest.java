/*
 * Checks four generated queries for projects, project versions and packages against rows written
 * once with plain JDBC before any test runs. insertRows builds environments, an instance, two
 * projects, streams, versions, workflow requests, executions and packages. The version and
 * execution helpers repeat the shared columns, and QueryTestRows.at spaces the timestamps a set
 * number of minutes apart, so "latest" and "newest first" each have one answer. Each test opens a
 * transaction, sets bind values and criteria on a new query as the named caller does, selects, and
 * asserts ids and joined values. No test writes, so they can share these rows in any order.
 */
package jaltenix.fd.model2.jdbc.generated.queries;

import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.at;
import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQueryResultRow;
import java.sql.Connection;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Project, project version and project package queries return the rows their callers expect for a small set of
 * inserted projects, versions, packages, requests and executions.
 */
public class ProjectQueriesTest {

	/**
	 * The inserted WORKFLOW_TYPE values and the query criteria both use these constants, so stored
	 * types and filters compare equal whatever text the constants hold.
	 */
	private static final String DEPLOY = FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY;
	private static final String BUILD = FlexDeployModelConstants.WORKFLOW_TYPE_BUILD;

	/**
	 * Runs once for the class before any test, and JUnit needs it static for that. Every test
	 * filters on one of the ids inserted below, so other rows in the database do not reach its
	 * assertions.
	 */
	@BeforeAll
	public static void insertRows() throws Exception {
		TestDatabase.setUp();
		try (Connection c = TestDatabase.connect()) {
			insert(c, "ENVIRONMENT", "ENVIRONMENT_ID", 100011L, "ENVIRONMENT_CODE", "T2DEV", "ENVIRONMENT_NAME", "T2 Dev", "IS_ACTIVE", "Y",
					"IS_BUILD_ENVIRONMENT", "Y");
			insert(c, "ENVIRONMENT", "ENVIRONMENT_ID", 100012L, "ENVIRONMENT_CODE", "T2QA", "ENVIRONMENT_NAME", "T2 QA", "IS_ACTIVE", "Y",
					"IS_BUILD_ENVIRONMENT", "N");
			insert(c, "INSTANCE", "INSTANCE_ID", 100041L, "INSTANCE_CODE", "T2INST", "INSTANCE_NAME", "T2 Inst", "IS_ACTIVE", "Y");
			insert(c, "PROJECT", "PROJECT_ID", 100001L, "PROJECT_NAME", "T2 Project A", "FOLDER_ID", 1L, "PARTIAL_DEPLOYMENTS", "N");
			insert(c, "PROJECT", "PROJECT_ID", 100002L, "PROJECT_NAME", "T2 Project B", "FOLDER_ID", 1L, "PARTIAL_DEPLOYMENTS", "Y");
			insert(c, "PROJECT_STREAM", "PROJECT_STREAM_ID", 100031L, "PROJECT_ID", 100001L, "STREAM_NAME", "main");
			insert(c, "PROJECT_STREAM", "PROJECT_STREAM_ID", 100032L, "PROJECT_ID", 100001L, "STREAM_NAME", "dev");
			// Versions of project A are created at minutes 0, 10, 20 and 30. On stream main, 1.0
			// and 1.1 are active and the newest, 1.2, is inactive; 2.0 is alone on stream dev.
			version(c, 100021L, "1.0", 100031L, "Y", 0);
			version(c, 100022L, "1.1", 100031L, "Y", 10);
			version(c, 100023L, "1.2", 100031L, "N", 20);
			version(c, 100024L, "2.0", 100032L, "Y", 30);
			// deploys of project A: two on Dev (the later one is current), one on QA; a build on Dev; project B on Dev
			execution(c, 100051L, 100061L, 100001L, 100011L, DEPLOY, 100021L, "Success", 0);
			execution(c, 100052L, 100062L, 100001L, 100011L, DEPLOY, 100022L, "Running", 10);
			execution(c, 100053L, 100063L, 100001L, 100012L, DEPLOY, 100021L, "Success", 5);
			// This build is later than 100062 on the same project and environment, so it checks
			// that the type criterion drops a newer build.
			execution(c, 100054L, 100064L, 100001L, 100011L, BUILD, 100022L, "Success", 20);
			execution(c, 100055L, 100065L, 100002L, 100011L, DEPLOY, 100021L, "Success", 30);
			// a deploy request of project A to QA that has no execution yet
			insert(c, "WORKFLOW_REQUEST", "WORKFLOW_REQUEST_ID", 100056L, "PROJECT_ID", 100001L, "ENVIRONMENT_ID", 100012L, "WORKFLOW_TYPE",
					DEPLOY, "PROJECT_VERSION_ID", 100022L, "REQUEST_STATUS", "PENDING_APPROVAL", "CREATED_ON", at(40), "CREATED_BY", "bob",
					"ALL_FILES_REQUESTED", "N");
			// The pending request has no execution row, so this link to instance 100041 is the
			// only place 'T2 Inst' can come from for request 100056.
			insert(c, "WORKFLOW_REQUEST_INST", "WORKFLOW_REQUEST_ID", 100056L, "INSTANCE_ID", 100041L);
			// packages: the all-files package of A, a user-managed and a filtered dynamic package of A, the all-files package of B
			insert(c, "PROJECT_PACKAGE", "PROJECT_PACKAGE_ID", 100071L, "PROJECT_ID", 100001L, "PACKAGE_NAME", "All Files", "PACKAGE_TYPE",
					"DYNAMIC", "PACKAGE_STATUS", "ACTIVE");
			insert(c, "PROJECT_PACKAGE", "PROJECT_PACKAGE_ID", 100072L, "PROJECT_ID", 100001L, "PACKAGE_NAME", "Pkg1", "PACKAGE_TYPE",
					"USER_MANAGED", "PACKAGE_STATUS", "ACTIVE");
			// This package is dynamic and active like 100071 but has an include path. The
			// all-files test expects one active row for project A, so this package must not be
			// returned.
			insert(c, "PROJECT_PACKAGE", "PROJECT_PACKAGE_ID", 100073L, "PROJECT_ID", 100001L, "PACKAGE_NAME", "Src Only", "PACKAGE_TYPE",
					"DYNAMIC", "PACKAGE_STATUS", "ACTIVE", "INCLUDE_PATH", "src/**");
			insert(c, "PROJECT_PACKAGE", "PROJECT_PACKAGE_ID", 100074L, "PROJECT_ID", 100002L, "PACKAGE_NAME", "All B", "PACKAGE_TYPE",
					"DYNAMIC", "PACKAGE_STATUS", "ACTIVE");
		}
	}

	/**
	 * Inserts a version of project 100001 created at at(pMinute), whose revision is "rev-" plus
	 * its name. For example, 1.1 gives rev-1.1, which the request display test asserts.
	 */
	private static void version(Connection pC, Long pId, String pName, Long pStreamId, String pActive, int pMinute) throws Exception {
		insert(pC, "PROJECT_VERSION", "PROJECT_VERSION_ID", pId, "PROJECT_ID", 100001L, "PROJECT_VERSION_NAME", pName, "PROJECT_STREAM_ID",
				pStreamId, "PACKAGE_NAME", "", "IS_ACTIVE", pActive, "ALL_FILES_REQUESTED", "Y", "SCM_REVISION", "rev-" + pName,
				"CREATED_ON", at(pMinute));
	}

	/**
	 * Inserts a COMPLETED request created by alice and one execution of it on instance 100041,
	 * with the same project, environment, type and version. The execution starts one minute after
	 * the request is created, e.g. pMinute 10 gives created at(10) and started at(11).
	 */
	private static void execution(Connection pC, Long pRequestId, Long pExecId, Long pProjectId, Long pEnvId, String pType, Long pVersionId,
			String pStatus, int pMinute) throws Exception {
		insert(pC, "WORKFLOW_REQUEST", "WORKFLOW_REQUEST_ID", pRequestId, "PROJECT_ID", pProjectId, "ENVIRONMENT_ID", pEnvId, "WORKFLOW_TYPE",
				pType, "PROJECT_VERSION_ID", pVersionId, "REQUEST_STATUS", "COMPLETED", "CREATED_ON", at(pMinute), "CREATED_BY", "alice",
				"ALL_FILES_REQUESTED", "Y");
		insert(pC, "WORKFLOW_EXECUTION", "WORKFLOW_EXECUTION_ID", pExecId, "WORKFLOW_REQUEST_ID", pRequestId, "PROJECT_ID", pProjectId,
				"ENVIRONMENT_ID", pEnvId, "INSTANCE_ID", 100041L, "WORKFLOW_TYPE", pType, "PROJECT_VERSION_ID", pVersionId, "EXECUTION_STATUS",
				pStatus, "START_TIME", at(pMinute + 1), "CREATED_ON", at(pMinute), "CREATED_BY", "alice");
	}

	/**
	 * Expects one execution per environment. Dev keeps 100062, the later of 100061 and 100062, and
	 * QA has only 100053, so the result is 100062 and 100063.
	 */
	@Test
	public void latestExecutionPerEnvironmentOfOneProjectAndType() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ProjectDBAccess.getProjectStatusExecutionIdsForProject
			ProjectLatestWorkflowExecutionQuery query = new ProjectLatestWorkflowExecutionQuery();
			// Conditions added to this criteria object take effect in the query's later selectAll,
			// which receives only the transaction and a number.
			FlexDBQueryCriteria crit = query.createQueryCriteria();
			crit.andEqual(ProjectLatestWorkflowExecutionQueryResultRow.PROJECTID_INDEX, 100001L);
			crit.andEqual(ProjectLatestWorkflowExecutionQueryResultRow.WORKFLOWTYPE_INDEX, DEPLOY);
			List<ProjectLatestWorkflowExecutionQueryResultRow> rows = query.selectAll(txn, 50);
			// The assertion compares an ordered list, so the rows are sorted by execution id
			// instead of relying on the query's order; after sorting, index 0 is Dev's 100062.
			rows.sort((a, b) -> a.getWorkflowExecutionId().compareTo(b.getWorkflowExecutionId()));
			// not 100061 (older on Dev), 100064 (build), 100065 (other project)
			assertEquals(List.of(100062L, 100063L), rows.stream().map(r -> r.getWorkflowExecutionId()).collect(Collectors.toList()));
			ProjectLatestWorkflowExecutionQueryResultRow dev = rows.get(0);
			assertEquals(100011L, dev.getEnvironmentId());
			assertEquals("T2 Dev", dev.getEnvironmentName());
			assertEquals("1.1", dev.getProjectVersionName());
			assertEquals("T2 Project A", dev.getProjectName());
			assertEquals(100052L, dev.getWorkflowRequestId());
			assertEquals(Integer.valueOf(1), dev.getRowNumber());
			assertEquals("Y", dev.getIsBuildEnvironment());
			// QA's deploy 100053 used version 100021, so the second row carries 1.0.
			assertEquals("1.0", rows.get(1).getProjectVersionName());
		}
	}

	@Test
	public void requestDisplayByExecutionAndBySearch() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ExecutionDBAccess.getExecution
			ProjectWorkflowRequestDisplayQuery query = new ProjectWorkflowRequestDisplayQuery();
			// Execution 100062 belongs to request 100052, deploying version 1.1 of stream main
			// (100031) to Dev, which gives the values expected below.
			query.createQueryCriteria().andEqual(ProjectWorkflowRequestDisplayQueryResultRow.WORKFLOWEXECUTIONID_INDEX, 100062L);
			List<ProjectWorkflowRequestDisplayQueryExtResultRow> one = query.selectAll(txn, 50);
			assertEquals(1, one.size());
			ProjectWorkflowRequestDisplayQueryExtResultRow row = one.get(0);
			assertEquals(100052L, row.getWorkflowRequestId());
			assertEquals("T2 Project A", row.getProjectName());
			assertEquals("T2 Dev", row.getEnvironmentName());
			assertEquals("T2 Inst", row.getInstanceName());
			assertEquals("Running", row.getExecutionStatus());
			assertEquals("1.1", row.getProjectVersionName());
			assertEquals("rev-1.1", row.getScmRevision());
			assertEquals("main", row.getStreamName());
			assertEquals(100031L, row.getProjectStreamId());
			assertEquals("alice", row.getRequestedBy());
			assertEquals(DEPLOY, row.getWorkflowType());

			// as ExecutionDBAccess.searchExecutions: project + environment + type, newest request first
			query = new ProjectWorkflowRequestDisplayQuery();
			FlexDBQueryCriteria crit = query.createQueryCriteria();
			crit.andEqual(ProjectWorkflowRequestDisplayQueryResultRow.PROJECTID_INDEX, 100001L);
			crit.andEqual(ProjectWorkflowRequestDisplayQueryResultRow.ENVIRONMENTID_INDEX, 100012L);
			crit.andEqual(ProjectWorkflowRequestDisplayQueryResultRow.WORKFLOWTYPE_INDEX, DEPLOY);
			List<ProjectWorkflowRequestDisplayQueryExtResultRow> rows = query.selectAll(txn, 50);
			// On QA, project A has request 100053 at minute 5 and pending request 100056 at minute
			// 40, so newest first gives 100056 then 100053.
			assertEquals(List.of(100056L, 100053L), rows.stream().map(r -> r.getWorkflowRequestId()).collect(Collectors.toList()));
			// the request without an execution still shows its requested instance and version
			assertNull(rows.get(0).getWorkflowExecutionId());
			assertEquals("T2 Inst", rows.get(0).getInstanceName());
			assertEquals("PENDING_APPROVAL", rows.get(0).getRequestStatus());
			assertEquals("1.1", rows.get(0).getProjectVersionName());
			assertEquals(100063L, rows.get(1).getWorkflowExecutionId());
		}
	}

	/**
	 * Active-only on main gives 1.1 at minute 10. Without that filter, the inactive 1.2 at minute
	 * 20 is newest. Stream dev holds only 2.0.
	 */
	@Test
	public void latestVersionOfStreamSkipsInactiveOnlyWhenAsked() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ProjectVersionDBAccess.findLatestProjectVersion
			assertEquals("1.1", latestVersion(txn, 100031L, true).getProjectVersionName());
			assertEquals("1.2", latestVersion(txn, 100031L, false).getProjectVersionName());
			LatestProjectVersionQueryResultRow dev = latestVersion(txn, 100032L, true);
			assertEquals(100024L, dev.getProjectVersionId());
			assertEquals("2.0", dev.getProjectVersionName());
			assertEquals(100001L, dev.getProjectId());
		}
	}

	/**
	 * Fixes the project to 100001, adds IS_ACTIVE = 'Y' only when pActiveOnly is true, and returns
	 * the single row that selectOne gives.
	 */
	private static LatestProjectVersionQueryResultRow latestVersion(FlexDeployAPITransaction pTxn, Long pStreamId, boolean pActiveOnly)
			throws Exception {
		LatestProjectVersionQuery query = new LatestProjectVersionQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(LatestProjectVersionQueryResultRow.PROJECTID_INDEX, 100001L);
		criteria.andEqual(LatestProjectVersionQueryResultRow.PROJECTSTREAMID_INDEX, pStreamId);
		if (pActiveOnly) {
			criteria.andEqual(LatestProjectVersionQueryResultRow.ISACTIVE_INDEX, "Y");
		}
		return query.selectOne(pTxn);
	}

	@Test
	public void allFilesPackageOfProject() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ProjectDBRow.getAllFilesPackageName
			AllFilesPackageQuery query = new AllFilesPackageQuery();
			// The project is supplied as a bind value, not as a criterion; only the package status
			// and name go through the criteria.
			query.setBindProjectId(100001L);
			query.createQueryCriteria().andEqual(AllFilesPackageQueryResultRow.PACKAGESTATUS_INDEX, "ACTIVE");
			List<AllFilesPackageQueryResultRow> rows = query.selectAll(txn, 50);
			assertEquals(1, rows.size());
			assertEquals("All Files", rows.get(0).getPackageName());
			assertEquals(100071L, rows.get(0).getProjectPackageId());

			// as ReleaseCIDBAccess.toProjectBuildRequestInput: a user-managed package is not the all-files package
			query = new AllFilesPackageQuery();
			query.setBindProjectId(100001L);
			query.createQueryCriteria().andEqual(AllFilesPackageQueryResultRow.PACKAGENAME_INDEX, "Pkg1");
			// Pkg1 belongs to project A but is USER_MANAGED, so no row is expected and selectOne
			// gives null.
			assertNull(query.selectOne(txn));
		}
	}
}
