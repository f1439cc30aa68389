/*
 * Checks four generated workflow queries against rows written once before all tests: one approver
 * group, environment, project and version, two requests, four executions and a mix of human and
 * scheduled tasks. The setup inserts through a plain JDBC connection using QueryTestRows.insert
 * and at(minute) timestamps. Each test then reads inside its own FlexDeployAPITransaction. Three
 * of the tests narrow the results, to this project or to task ids 100170-100179, because the
 * shared database may hold other rows. Every expected id list follows from the statuses, parent
 * links, override flags and creation minutes chosen in the setup.
 */
package jaltenix.fd.model2.jdbc.generated.queries;

import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.at;
import static jaltenix.fd.model2.jdbc.generated.queries.QueryTestRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.TestDatabase;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingScheduledProjectRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingScheduledProjectRequestTasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecPriorityQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecPriorityQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQueryExtResultRow;
import java.sql.Connection;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Workflow execution, request and task queries return the rows the engine, the scheduler and the task screens
 * expect for a small set of inserted requests, executions and tasks.
 */
public class WorkflowQueriesTest {

	/**
	 * Runs once for the class, so all four tests read the same rows and none of them may change
	 * them. The group, environment, project and version are written before the requests,
	 * executions and tasks that carry their ids.
	 */
	@BeforeAll
	public static void insertRows() throws Exception {
		TestDatabase.setUp();
		try (Connection c = TestDatabase.connect()) {
			insert(c, "FD_GROUP", "GROUP_ID", 100091L, "GROUP_NAME", "T2 Approvers", "IS_ACTIVE", "Y");
			insert(c, "ENVIRONMENT", "ENVIRONMENT_ID", 100111L, "ENVIRONMENT_CODE", "T2W", "ENVIRONMENT_NAME", "T2 Work", "SORT_NUMBER", 5);
			insert(c, "PROJECT", "PROJECT_ID", 100101L, "PROJECT_NAME", "T2 Flow", "FOLDER_ID", 1L, "DEPLOY_PRIORITY", 7,
					"PARTIAL_DEPLOYMENTS", "N", "CONTAINER_PROJECT", "N");
			insert(c, "PROJECT_VERSION", "PROJECT_VERSION_ID", 100121L, "PROJECT_ID", 100101L, "PROJECT_VERSION_NAME", "3.0",
					"PACKAGE_NAME", "");
			// Request 100151 has priority 3 and is created at minute 0. Request 100152 has
			// priority 5 and is created at minute 10. The dispatcher test reads these back as
			// reqPriority.
			request(c, 100151L, 3, 0);
			request(c, 100152L, 5, 10);
			// 100161 runs request 100151 and has a running child 100162 and an older finished run 100163; 100164 is queued
			execution(c, 100161L, 100151L, "Running", null, 0);
			// The child points at 100161 as its parent. The dispatcher query leaves it out, while
			// its review task 100174 still appears among the tasks of 100161.
			execution(c, 100162L, 100151L, "Running", 100161L, 1);
			// A finished run of the same request. The dispatcher test expects it to be absent even
			// though it is top level.
			execution(c, 100163L, 100151L, "Success", null, 2);
			execution(c, 100164L, 100152L, "Queued", null, 10);
			// Created at minute 1, this is the oldest task of request 100151, so it comes first in
			// the creation-ordered task list and last in the newest-first inbox.
			insert(c, "HUMAN_TASK", "TASK_ID", 100171L, "WORKFLOW_REQUEST_ID", 100151L, "TASK_TYPE", "APPROVAL", "TASK_STATUS", "PENDING",
					"GROUP_ID", 100091L, "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(1));
			// Scheduled for minute 60 but created at minute 2. In the execution task list it
			// therefore comes after 100171. The scheduler query orders by scheduled time, so there
			// it follows 100175, which is due at minute 12.
			insert(c, "SCHEDULED_TASK", "TASK_ID", 100172L, "WORKFLOW_REQUEST_ID", 100151L, "TASK_TYPE", "SCHEDULED", "TASK_STATUS",
					"PENDING", "OVERRIDE_FLAG", "N", "SCHEDULED_TIME", at(60), "CRON_EXPRESSION", "0 0 22 * * ?", "ENVIRONMENT_ID", 100111L,
					"CREATED_ON", at(2));
			// An approved task of the other request. It is kept out both by the request binding of
			// the execution task query and by the PENDING condition of the inbox criteria.
			insert(c, "HUMAN_TASK", "TASK_ID", 100173L, "WORKFLOW_REQUEST_ID", 100152L, "TASK_TYPE", "APPROVAL", "TASK_STATUS", "APPROVED",
					"GROUP_ID", 100091L, "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(11));
			// a review task raised by the child execution only
			insert(c, "HUMAN_TASK", "TASK_ID", 100174L, "WORKFLOW_EXECUTION_ID", 100162L, "TASK_TYPE", "PRE_DEPLOY_REVIEW", "TASK_STATUS",
					"PENDING", "GROUP_ID", 100091L, "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(3));
			// Override flag Y with the earliest pending schedule, minute 12. The scheduler still
			// lists it first, but the inbox drops it because SCHEDULED tasks there must have
			// override N.
			insert(c, "SCHEDULED_TASK", "TASK_ID", 100175L, "WORKFLOW_REQUEST_ID", 100152L, "TASK_TYPE", "SCHEDULED", "TASK_STATUS",
					"PENDING", "OVERRIDE_FLAG", "Y", "SCHEDULED_TIME", at(12), "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(12));
			// Its APPROVED status keeps it out of both the pending schedule list and the inbox.
			insert(c, "SCHEDULED_TASK", "TASK_ID", 100176L, "WORKFLOW_REQUEST_ID", 100152L, "TASK_TYPE", "SCHEDULED", "TASK_STATUS",
					"APPROVED", "OVERRIDE_FLAG", "N", "SCHEDULED_TIME", at(13), "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(13));
			// a pipeline gate schedule, not a project request one
			insert(c, "SCHEDULED_TASK", "TASK_ID", 100177L, "PIPELINE_STAGE_GATE_EXEC_ID", 100199L, "TASK_TYPE", "SCHEDULED", "TASK_STATUS",
					"PENDING", "OVERRIDE_FLAG", "N", "SCHEDULED_TIME", at(14), "ENVIRONMENT_ID", 100111L, "CREATED_ON", at(14));
		}
	}

	/**
	 * Every request shares project 100101, environment 100111, folder 1, version 100121, status
	 * SUBMITTED and the same submitter. Only id, priority and creation minute vary. The inbox test
	 * reads the submitter and folder back through the task row.
	 */
	private static void request(Connection pC, Long pId, int pPriority, int pMinute) throws Exception {
		insert(pC, "WORKFLOW_REQUEST", "WORKFLOW_REQUEST_ID", pId, "PROJECT_ID", 100101L, "ENVIRONMENT_ID", 100111L, "FOLDER_ID", 1L,
				"WORKFLOW_TYPE", "DEPLOY", "PROJECT_VERSION_ID", 100121L, "REQUEST_STATUS", "SUBMITTED", "PRIORITY", pPriority,
				"CREATED_ON", at(pMinute), "CREATED_BY", "carol");
	}

	/**
	 * A null pParentId makes a top-level execution. CREATED_ON and UPDATED_ON both take
	 * at(pMinute), which is why the lastupdate of 100161 equals at(0).
	 */
	private static void execution(Connection pC, Long pId, Long pRequestId, String pStatus, Long pParentId, int pMinute) throws Exception {
		insert(pC, "WORKFLOW_EXECUTION", "WORKFLOW_EXECUTION_ID", pId, "WORKFLOW_REQUEST_ID", pRequestId, "PROJECT_ID", 100101L,
				"ENVIRONMENT_ID", 100111L, "INSTANCE_ID", 1L, "WORKFLOW_TYPE", "DEPLOY", "PROJECT_VERSION_ID", 100121L, "EXECUTION_STATUS",
				pStatus, "PARENT_WORKFLOW_EXECUTION_ID", pParentId, "CREATED_ON", at(pMinute), "UPDATED_ON", at(pMinute));
	}

	@Test
	public void tasksOfExecutionIncludeRequestAndChildTasks() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as WorkflowExecutionDBAccess.getWorkflowExecutionTasks
			WorkflowExecutionTasksQuery query = new WorkflowExecutionTasksQuery();
			// Both the execution and its request are bound. The expected ids show that the query
			// matches tasks raised on request 100151 (100171, 100172) and tasks raised on a child
			// execution of 100161 (100174), which carries no request id.
			query.setBindWorkflowExecutionId(100161L);
			query.setBindWorkflowRequestId(100151L);
			List<WorkflowExecutionTasksQueryExtResultRow> rows = query.selectAll(txn, -1);
			// not 100173/100175/100176 (tasks of the other request), ordered by creation
			assertEquals(List.of(100171L, 100172L, 100174L), rows.stream().map(r -> r.getTaskId()).collect(Collectors.toList()));
			// The stored code APPROVAL comes back as a display label for task type and is paired
			// with a description. Task status stays the raw code PENDING.
			assertEquals("Approval", rows.get(0).getTaskType());
			assertEquals("FlexDeploy Approval", rows.get(0).getTaskDescription());
			assertEquals("T2 Approvers", rows.get(0).getGroupName());
			assertEquals("PENDING", rows.get(0).getTaskStatus());
			assertEquals("Scheduled Window", rows.get(1).getTaskDescription());
			// The scheduled time and override flag come from the SCHEDULED_TASK row, which has no
			// group.
			assertEquals(at(60), rows.get(1).getScheduledTime());
			assertEquals("N", rows.get(1).getOverrideFlag());
			assertEquals("Pre-deploy Review", rows.get(2).getTaskType());
			// The review task reports the child execution 100162, not the bound 100161.
			assertEquals(100162L, rows.get(2).getWorkflowExecutionId());
		}
	}

	@Test
	public void dispatcherSeesQueuedAndRunningTopLevelExecutions() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as WorkflowEngineDBAccess.processQueuedAndRunningWorkflowExecutions
			List<WorkflowExecPriorityQueryResultRow> rows = new WorkflowExecPriorityQuery().selectAll(txn, -1).stream()
					.filter(r -> r.getProjectId() == 100101L).collect(Collectors.toList()); // rows of this class only
			// not the child 100162 nor the finished 100163
			assertEquals(List.of(100161L, 100164L), rows.stream().map(r -> r.getWorkflowExecutionId()).collect(Collectors.toList()));
			// Row 0 is the running top-level execution 100161. Its values join project 100101
			// (name, deploy priority 7), environment 100111 (sort number 5) and request 100151
			// (priority 3).
			WorkflowExecPriorityQueryResultRow running = rows.get(0);
			assertEquals("Running", running.getExecutionStatus());
			assertEquals("T2 Flow", running.getProjectName());
			assertEquals(Integer.valueOf(7), running.getDeployPriority());
			assertEquals(Integer.valueOf(5), running.getSortNumber());
			assertEquals(Integer.valueOf(3), running.getReqPriority());
			assertEquals(100151L, running.getWorkflowRequestId());
			assertEquals(100121L, running.getProjectVersionId());
			// Lastupdate is the UPDATED_ON written by execution(), minute 0 for this row.
			assertEquals(at(0), running.getLastupdate());
			assertEquals("Queued", rows.get(1).getExecutionStatus());
			// The queued 100164 belongs to request 100152, so its request priority is 5.
			assertEquals(Integer.valueOf(5), rows.get(1).getReqPriority());
		}
	}

	@Test
	public void schedulerSeesPendingProjectRequestSchedules() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as TaskDBAccess.getScheduledProjectRequestTasksRows
			List<PendingScheduledProjectRequestTasksQueryResultRow> rows = new PendingScheduledProjectRequestTasksQuery().selectAll(txn, -1)
					.stream().filter(r -> r.getTaskId() / 10 == 10017L /* tasks 100170-100179 */).collect(Collectors.toList());
			// not 100176 (approved) nor 100177 (pipeline gate); soonest first
			assertEquals(List.of(100175L, 100172L), rows.stream().map(r -> r.getTaskId()).collect(Collectors.toList()));
			// Index 1 is 100172, which sorts after 100175 because its scheduled time at(60) is
			// later than at(12). The cron expression comes from the task itself, and the folder
			// comes from its request.
			PendingScheduledProjectRequestTasksQueryResultRow row = rows.get(1);
			assertEquals(100151L, row.getWorkflowRequestId());
			assertEquals("0 0 22 * * ?", row.getCronExpression());
			assertEquals(100111L, row.getEnvironmentId());
			assertEquals(1L, row.getFolderId());
			assertEquals(at(60), row.getScheduledTime());
		}
	}

	@Test
	public void pendingTaskInboxOfGroup() throws Exception {
		try (FlexDeployAPITransaction txn = TestDatabase.begin()) {
			// as TaskDBAccess.getTasksByQueryAndOrderCriteria for my pending APPROVAL and SCHEDULED tasks
			TasksQuery query = new TasksQuery();
			FlexDBQueryCriteria crit = query.createQueryCriteria();
			// First group: no group at all or group 100091. Scheduled tasks are inserted without
			// GROUP_ID, so the blank test is what lets 100172 and 100177 through.
			crit.andStartParentheses();
			crit.andIsBlank(TasksQueryExtResultRow.GROUPID_INDEX);
			crit.orIN(TasksQueryExtResultRow.GROUPID_INDEX, new Object[] { 100091L });
			crit.endParentheses();
			// Second group: (SCHEDULED and PENDING and override N) or (APPROVAL and PENDING).
			// orStartParentheses opens the alternative inside the outer bracket. Traced: 100171
			// and 100172 match, and so does the pipeline gate schedule 100177, since no condition
			// here needs a request.
			crit.andStartParentheses();
			crit.andEqual(TasksQueryExtResultRow.TASKTYPE_INDEX, "SCHEDULED");
			crit.andEqual(TasksQueryExtResultRow.TASKSTATUS_INDEX, "PENDING");
			crit.andEqual(TasksQueryExtResultRow.OVERRIDEFLAG_INDEX, "N");
			crit.orStartParentheses();
			crit.andEqual(TasksQueryExtResultRow.TASKTYPE_INDEX, "APPROVAL");
			crit.andIN(TasksQueryExtResultRow.TASKSTATUS_INDEX, new Object[] { "PENDING" });
			crit.endParentheses();
			crit.endParentheses();
			// Newest first by CREATED_ON gives 100177 (minute 14), then 100172 (minute 2), then
			// 100171 (minute 1).
			query.createOrderByCriteria().descending(TasksQueryExtResultRow.CREATEDON_INDEX);
			List<TasksQueryExtResultRow> rows = query.selectAll(txn, -1).stream().filter(r -> r.getTaskId() / 10 == 10017L)
					.collect(Collectors.toList());
			// not 100173 (approved), 100174 (review type), 100175 (overridden), 100176 (approved); newest first
			assertEquals(List.of(100177L, 100172L, 100171L), rows.stream().map(r -> r.getTaskId()).collect(Collectors.toList()));
			// Index 2 is approval 100171. Project, environment, version name, submitter and folder
			// all reach it through its request 100151.
			TasksQueryExtResultRow approval = rows.get(2);
			assertEquals("T2 Flow", approval.getProjectName());
			assertEquals("T2 Work", approval.getEnvironmentName());
			assertEquals("3.0", approval.getProjectVersionName());
			assertEquals("carol", approval.getWorkflowSubmitter());
			assertEquals("T2 Approvers", approval.getGroupName());
			assertEquals(1L, approval.getWorkflowFolderId());
			// Index 1 is scheduled task 100172, which is tied to request 100151 directly.
			assertEquals(100151L, rows.get(1).getWorkflowRequestId());
		}
	}
}
