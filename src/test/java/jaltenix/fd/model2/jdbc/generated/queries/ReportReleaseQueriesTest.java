/*
 * Checks the release snapshot, release project, users report and VSM execution queries against
 * rows written once before the tests. insertRows creates three releases with snapshots, snapshot
 * versions and pipeline runs. It also adds release projects with streams and versions, users with
 * local and external groups, and workflow requests with executions, and QueryTestRows fills the
 * other NOT NULL columns that lack a default. Each test runs one query in its own transaction,
 * using the bind values, criteria or id list of the named caller, and asserts the rows and joined
 * values. No test writes, so the tests share this data in any order.
 */
package jaltenix.fd.model2.jdbc.generated.queries;

import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.at;
import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotProjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotProjectsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkflowExecutionQueryResultRow;
import java.sql.Connection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Release, report and VSM queries return the rows their callers expect for a small set of inserted releases,
 * snapshots, users and executions.
 */
public class ReportReleaseQueriesTest {

	/**
	 * Runs once before all tests; JUnit calls it without an instance, so it is static.
	 */
	@BeforeAll
	public static void insertRows() throws Exception {
		TestDatabase.setUp();
		try (Connection c = TestDatabase.connect()) {
			insert(c, "REL_DEFINITION", "REL_DEFINITION_ID", 100211L, "REL_NAME", "T2 Rel", "REL_STATUS", "STARTED");
			insert(c, "REL_DEFINITION", "REL_DEFINITION_ID", 100212L, "REL_NAME", "T2 Other", "REL_STATUS", "STARTED");
			insert(c, "REL_DEFINITION", "REL_DEFINITION_ID", 100213L, "REL_NAME", "T2 Done", "REL_STATUS", "COMPLETED");
			// snapshots: a pending one of T2 Rel with two versions and two pipeline runs, a completed one, a pending one elsewhere
			insert(c, "REL_SNAPSHOT", "REL_SNAPSHOT_ID", 100201L, "REL_DEFINITION_ID", 100211L, "REL_SNAPSHOT", "S1", "REL_SNAPSHOT_STATUS",
					"PENDING", "SNAPSHOT_VERSION_COUNT", 3, "CREATED_BY", "dave", "CREATED_ON", at(0));
			insert(c, "REL_SNAPSHOT", "REL_SNAPSHOT_ID", 100202L, "REL_DEFINITION_ID", 100211L, "REL_SNAPSHOT", "S2", "REL_SNAPSHOT_STATUS",
					"COMPLETED", "SNAPSHOT_VERSION_COUNT", 1);
			insert(c, "REL_SNAPSHOT", "REL_SNAPSHOT_ID", 100203L, "REL_DEFINITION_ID", 100212L, "REL_SNAPSHOT", "S3", "REL_SNAPSHOT_STATUS",
					"PENDING", "SNAPSHOT_VERSION_COUNT", 1);
			// S4 is the only snapshot of T2 Done and is COMPLETED, so pendingSnapshotOfRelease
			// expects null for 100213.
			insert(c, "REL_SNAPSHOT", "REL_SNAPSHOT_ID", 100204L, "REL_DEFINITION_ID", 100213L, "REL_SNAPSHOT", "S4", "REL_SNAPSHOT_STATUS",
					"COMPLETED", "SNAPSHOT_VERSION_COUNT", 0);
			// S1 gets two snapshot versions, 100205 and 100206, while its SNAPSHOT_VERSION_COUNT
			// column is 3. The test expects a current count of 2, so that count comes from these
			// rows, not from the column.
			insert(c, "REL_SNAPSHOT_VERSION", "REL_SNAPSHOT_VERSION_ID", 100205L, "REL_SNAPSHOT_ID", 100201L, "PROJECT_ID", 100251L);
			insert(c, "REL_SNAPSHOT_VERSION", "REL_SNAPSHOT_VERSION_ID", 100206L, "REL_SNAPSHOT_ID", 100201L, "PROJECT_ID", 100252L);
			// This version belongs to the completed S2, so it does not add to S1's current count.
			insert(c, "REL_SNAPSHOT_VERSION", "REL_SNAPSHOT_VERSION_ID", 100207L, "REL_SNAPSHOT_ID", 100202L, "PROJECT_ID", 100251L);
			// S1 has two pipeline runs, and the test expects its row to carry 100209.
			insert(c, "PIPELINE_EXEC", "PIPELINE_EXEC_ID", 100208L, "REL_SNAPSHOT_ID", 100201L);
			insert(c, "PIPELINE_EXEC", "PIPELINE_EXEC_ID", 100209L, "REL_SNAPSHOT_ID", 100201L);
			// release projects of T2 Rel: P1 on its stream (no package), P2 with package PkgX and its own priority
			insert(c, "PROJECT", "PROJECT_ID", 100251L, "PROJECT_NAME", "T2 P1", "FOLDER_ID", 1L, "DEPLOY_PRIORITY", 2);
			insert(c, "PROJECT", "PROJECT_ID", 100252L, "PROJECT_NAME", "T2 P2", "FOLDER_ID", 1L, "DEPLOY_PRIORITY", 9);
			insert(c, "PROJECT_STREAM", "PROJECT_STREAM_ID", 100261L, "PROJECT_ID", 100251L, "STREAM_NAME", "main");
			insert(c, "PROJECT_STREAM", "PROJECT_STREAM_ID", 100262L, "PROJECT_ID", 100252L, "STREAM_NAME", "trunk");
			insert(c, "REL_PROJECT", "REL_PROJECT_ID", 100221L, "REL_DEFINITION_ID", 100211L, "PROJECT_ID", 100251L, "PROJECT_STREAM_ID",
					100261L);
			insert(c, "REL_PROJECT", "REL_PROJECT_ID", 100222L, "REL_DEFINITION_ID", 100211L, "PROJECT_ID", 100252L, "PROJECT_STREAM_ID",
					100262L, "PACKAGE_NAME", "PkgX", "DEPLOY_PRIORITY", 1);
			// This release project uses the same project and stream but belongs to T2 Other, so
			// the release bind value keeps it out.
			insert(c, "REL_PROJECT", "REL_PROJECT_ID", 100223L, "REL_DEFINITION_ID", 100212L, "PROJECT_ID", 100251L, "PROJECT_STREAM_ID",
					100261L);
			// P1 has build-successful 100231 and failed 100232. P2 has two successful versions
			// that differ in package, and the test expects 100233, whose package PkgX matches its
			// release project.
			version(c, 100231L, 100251L, 100261L, "", "Y");
			version(c, 100232L, 100251L, 100261L, "", "N");
			version(c, 100233L, 100252L, 100262L, "PkgX", "Y");
			version(c, 100234L, 100252L, 100262L, "Other", "Y");
			// users: one in two active local groups, one inactive local group and one external group
			insert(c, "FD_USER", "USER_ID", 100271L, "USER_NAME", "t2rerin", "FIRST_NAME", "Erin", "LAST_NAME", "Stone", "EMAIL",
					"erin@example.com", "IS_ACTIVE", "Y", "LOCAL_USER", "Y");
			insert(c, "FD_USER", "USER_ID", 100272L, "USER_NAME", "t2rfrank", "FIRST_NAME", "Frank", "IS_ACTIVE", "N");
			insert(c, "FD_GROUP", "GROUP_ID", 100281L, "GROUP_NAME", "T2 Beta", "IS_ACTIVE", "Y");
			insert(c, "FD_GROUP", "GROUP_ID", 100282L, "GROUP_NAME", "T2 Alpha", "IS_ACTIVE", "Y");
			insert(c, "FD_GROUP", "GROUP_ID", 100283L, "GROUP_NAME", "T2 Off", "IS_ACTIVE", "N");
			insert(c, "FD_GROUP", "GROUP_ID", 100284L, "GROUP_NAME", "T2 Ext", "IS_ACTIVE", "Y");
			// Erin joins Beta, Alpha and the inactive Off, and the report is expected to read 'T2
			// Alpha, T2 Beta': Off is left out and the names are in alphabetical order.
			for (long group : new long[] { 100281L, 100282L, 100283L }) {
				insert(c, "FD_USER_GROUP", "USER_ID", 100271L, "GROUP_ID", group);
			}
			// External membership lives in its own table and is expected separately in
			// getExternalGroups.
			insert(c, "FD_USER_EXT_GROUP", "USER_ID", 100271L, "GROUP_ID", 100284L);
			// executions for VSM: two of a release request, one without release
			insert(c, "WORKFLOW_REQUEST", "WORKFLOW_REQUEST_ID", 100291L, "PROJECT_ID", 100251L, "REL_DEFINITION_ID", 100211L);
			insert(c, "WORKFLOW_REQUEST", "WORKFLOW_REQUEST_ID", 100292L, "PROJECT_ID", 100251L);
			// This is the only execution inserted with START_TIME and END_TIME, so its end time
			// can be compared with at(3).
			insert(c, "WORKFLOW_EXECUTION", "WORKFLOW_EXECUTION_ID", 100241L, "WORKFLOW_REQUEST_ID", 100291L, "PROJECT_ID", 100251L,
					"EXECUTION_STATUS", "Success", "WORKFLOW_TYPE", "BUILD", "START_TIME", at(1), "END_TIME", at(3));
			insert(c, "WORKFLOW_EXECUTION", "WORKFLOW_EXECUTION_ID", 100242L, "WORKFLOW_REQUEST_ID", 100291L, "PROJECT_ID", 100251L,
					"EXECUTION_STATUS", "Failure", "WORKFLOW_TYPE", "DEPLOY");
			insert(c, "WORKFLOW_EXECUTION", "WORKFLOW_EXECUTION_ID", 100243L, "WORKFLOW_REQUEST_ID", 100292L, "PROJECT_ID", 100251L,
					"EXECUTION_STATUS", "Success", "WORKFLOW_TYPE", "DEPLOY");
		}
	}

	/**
	 * Inserts an active version named "v" plus its id, e.g. 100231 gives v100231, with the given
	 * package and build flag.
	 */
	private static void version(Connection pC, Long pId, Long pProjectId, Long pStreamId, String pPackage, String pBuildOk) throws Exception {
		insert(pC, "PROJECT_VERSION", "PROJECT_VERSION_ID", pId, "PROJECT_ID", pProjectId, "PROJECT_STREAM_ID", pStreamId,
				"PROJECT_VERSION_NAME", "v" + pId, "PACKAGE_NAME", pPackage, "IS_ACTIVE", "Y", "BUILD_SUCCESS_FLAG", pBuildOk);
	}

	@Test
	public void pendingSnapshotOfRelease() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ReleaseSnapshotDBAccess.pendingSnapshotExists
			ReleaseSnapshotsQueryResultRow row = pendingSnapshot(txn, 100211L);
			assertEquals(100201L, row.getRelSnapshotId());
			assertEquals("S1", row.getRelSnapshot());
			assertEquals("dave", row.getCreatedBy());
			assertEquals(Integer.valueOf(3), row.getSnapshotVersionCount());
			assertEquals(Integer.valueOf(2), row.getCurrentVersionCount());
			assertEquals(100209L, row.getPipelineExecId());
			// a release whose only snapshot is completed has none pending
			assertNull(pendingSnapshot(txn, 100213L));
		}
	}

	/**
	 * Selects the one snapshot of the given release whose status is PENDING; for release 100213
	 * the test expects null.
	 */
	private static ReleaseSnapshotsQueryResultRow pendingSnapshot(FlexDeployAPITransaction pTxn, Long pRelDefId) throws Exception {
		ReleaseSnapshotsQuery q = new ReleaseSnapshotsQuery();
		FlexDBQueryCriteria criteria = q.createQueryCriteria();
		criteria.andEqual(ReleaseSnapshotsQueryResultRow.RELDEFINITIONID_INDEX, pRelDefId);
		criteria.andEqual(ReleaseSnapshotsQueryResultRow.RELSNAPSHOTSTATUS_INDEX, "PENDING");
		return q.selectOne(pTxn);
	}

	@Test
	public void projectsOfReleaseWithLatestGoodVersion() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ReleaseSnapshotDBAccess.getReleaseProjects
			ReleaseSnapshotProjectsQuery q = new ReleaseSnapshotProjectsQuery();
			q.setBindRelDefinitionId(100211L);
			List<ReleaseSnapshotProjectsQueryResultRow> rows = q.selectAll(txn, -1);
			// not 100223 (other release); by deploy priority
			assertEquals(List.of(100222L, 100221L), rows.stream().map(r -> r.getRelProjectId()).collect(Collectors.toList()));
			ReleaseSnapshotProjectsQueryResultRow p2 = rows.get(0);
			assertEquals("T2 P2", p2.getProjectName());
			assertEquals("PkgX", p2.getPackageName());
			assertEquals("trunk", p2.getStreamName());
			assertEquals(Integer.valueOf(1), p2.getDeployPriority());
			assertEquals(100233L, p2.getProjectVesionId());
			ReleaseSnapshotProjectsQueryResultRow p1 = rows.get(1);
			assertEquals(100261L, p1.getProjectStreamId());
			assertEquals(Integer.valueOf(2), p1.getDeployPriority());
			assertNull(p1.getPackageName());
			assertEquals(100231L, p1.getProjectVesionId());
		}
	}

	@Test
	public void usersReportListsActiveGroups() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as ReportAPI.getUsersReportByQueryAndOrderCriteria with a name filter from the report screen
			ReportUsersQuery query = new ReportUsersQuery();
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			// The pattern is upper case and both user names are lower case, so the match shows
			// that case is ignored. Only t2rerin and t2rfrank among the names inserted here start
			// with t2r.
			criteria.andLikeIgnoreCase(ReportUsersQueryExtResultRow.USERNAME_INDEX, "T2R");
			// selectAll2 takes paging input and returns a page, and getItems gives its rows.
			List<ReportUsersQueryExtResultRow> rows = query.selectAll2(txn, new FlexPageInput(50, 0, true)).getItems();
			assertEquals(List.of("t2rerin", "t2rfrank"), rows.stream().map(r -> r.getUserName()).collect(Collectors.toList()));
			ReportUsersQueryExtResultRow erin = rows.get(0);
			assertEquals(100271L, erin.getUserId());
			assertEquals("Erin", erin.getFirstName());
			assertEquals("erin@example.com", erin.getEmail());
			assertEquals("T2 Alpha, T2 Beta", erin.getLocalGroups());
			assertEquals("T2 Ext", erin.getExternalGroups());
			assertEquals("Y", erin.getLocalUser());
			// Frank has no FD_USER_GROUP rows, so his local groups are expected null.
			assertNull(rows.get(1).getLocalGroups());
			assertEquals("N", rows.get(1).getIsActive());
		}
	}

	@Test
	public void vsmExecutionsByIdsCarryTheirRelease() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as PushWorkflowExecutionMeasurementDBAccess.queryMeasurementData
			List<? extends VSMWorkflowExecutionQueryResultRow> rows = new VSMWorkflowExecutionQuery().selectIN(txn,
					VSMWorkflowExecutionQueryResultRow.WORKFLOWEXECUTIONID_INDEX, List.of(100241L, 100243L));
			// The order from selectIN is not asserted, so the rows are sorted by execution id
			// before the list comparison.
			rows.sort(Comparator.comparing(VSMWorkflowExecutionQueryResultRow::getWorkflowExecutionId));
			// not 100242 (not asked for)
			assertEquals(List.of(100241L, 100243L), rows.stream().map(r -> r.getWorkflowExecutionId()).collect(Collectors.toList()));
			assertEquals(100211L, rows.get(0).getRelDefinitionId());
			assertEquals("BUILD", rows.get(0).getWorkflowType());
			// at(3) builds the same instant as the inserted END_TIME, so the Timestamp values
			// compare equal.
			assertEquals(at(3), rows.get(0).getEndTime());
			assertEquals(100291L, rows.get(0).getWorkflowRequestId());
			// Execution 100243 belongs to request 100292, which has no release.
			assertNull(rows.get(1).getRelDefinitionId());
			// a single id goes through the equality branch
			List<? extends VSMWorkflowExecutionQueryResultRow> one = new VSMWorkflowExecutionQuery().selectIN(txn,
					VSMWorkflowExecutionQueryResultRow.WORKFLOWEXECUTIONID_INDEX, List.of(100242L));
			assertEquals(1, one.size());
			assertEquals("Failure", one.get(0).getExecutionStatus());
		}
	}
}
