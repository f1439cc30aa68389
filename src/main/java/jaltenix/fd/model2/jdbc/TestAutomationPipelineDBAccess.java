/*
 * Decides whether a pipeline stage's test gate passes for one environment and snapshot.
 * checkStageTestGateQualifier finds the latest stage execution, collects its latest step execution
 * ids, and checks those steps for failed test workflow executions. If any exist, the gate fails at
 * once. Otherwise it gathers every test execution from the test suites linked to the steps'
 * workflow executions and lets a qualifier script decide. All queries, including those made
 * through TestSuiteExecutionDBAccess, run on the one transaction passed to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.TestQualifierEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.FailedTestWFExecutionsForPipelineQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.FailedTestWFExecutionsForPipelineQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.LatestStageExecutionSummaryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.LatestStageExecutionSummaryQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.LatestStepExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.LatestStepExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.testauto.WorkflowExecutionForPipelineStepExecQuery;
import jaltenix.fd.model2.jdbc.generated.queries.testauto.WorkflowExecutionForPipelineStepExecQueryResultRow;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.script.TestExecutionQualifierCheckScript;
import jaltenix.fd.model2.testauto.TestQualifier;
import jaltenix.fd.model2.testauto.groovy.TestExecutionResults;
import jaltenix.fd.model2.testauto.pojo.TestGateQualifierStatusPojo;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TestAutomationPipelineDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = TestAutomationPipelineDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public TestAutomationPipelineDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Returns a pojo whose first argument is the pass flag and whose second is a message; the
	 * message stays null both on a pass and on the failed-workflow path. It is set only when the
	 * qualifier script rejects the results.
	 */
	public TestGateQualifierStatusPojo checkStageTestGateQualifier(Long pEnvironmentId, Long pSnapshotId, String pTestQualifier, Integer pTestQualifierValue) throws SQLException {
		String methodName = "checkStageTestGateQualifier";
		LOG.logInfoEntering(methodName, pEnvironmentId, pSnapshotId, pTestQualifier, pTestQualifierValue);
		TestGateQualifierStatusPojo resultPojo = null;

		boolean failed = false;
		long stageExecId = findLatestStageExecutionId(pEnvironmentId, pSnapshotId);
		LOG.logFine(methodName, "Latest stage execution id is {0}", stageExecId);
		List<Long> stepExecIdList = new ArrayList<Long>();
		LatestStepExecutionQuery query = new LatestStepExecutionQuery();
		query.setBindStageExecId(stageExecId);
		// The returned step ids feed both later checks, so the failure query and the result
		// evaluation always see the same set of steps.
		List<LatestStepExecutionQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
		for (LatestStepExecutionQueryResultRow row : allRows) {
			stepExecIdList.add(row.getPipelineStageStepExecId());
		}
		LOG.logFinest(methodName, "Latest step execution ids {0}", stepExecIdList);

		// The failure check runs first so that the test results of a stage with a failed workflow
		// are never scored.
		failed = isTestWorkflowExecutionFailedOrAborted(stepExecIdList);
		if (failed) {
			resultPojo = new TestGateQualifierStatusPojo(false, null);
		} else {
			resultPojo = evaluateStageExecutionTestResults(stepExecIdList, pTestQualifier, pTestQualifierValue);
			LOG.logFine(methodName, "Pipleline qualifier evaluation value for Stage {0}, Snapshot {1}, QualifierEvalFlag {2}", pEnvironmentId, pSnapshotId, resultPojo.isPipelineTestQualifierPassed());
		}

		LOG.logInfoExiting(methodName, resultPojo);
		return resultPojo;
	}

	private long findLatestStageExecutionId(Long pEnvironmentId, Long pSnapshotId) throws SQLException {
		String methodName = "findLatestStageExecutionId";
		LOG.logInfoEntering(methodName, pEnvironmentId, pSnapshotId);

		LatestStageExecutionSummaryQuery query = new LatestStageExecutionSummaryQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(LatestStageExecutionSummaryQueryResultRow.RELSNAPSHOTID_INDEX, pSnapshotId);
		criteria.andEqual(LatestStageExecutionSummaryQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);

		// Only the first matching row is used, and its id is unboxed into a primitive long for the
		// later step query.
		LatestStageExecutionSummaryQueryResultRow latestStageExecRow = query.selectOne(getTransaction());
		long stageExecId = latestStageExecRow.getPipelineStageExecId();
		LOG.logInfoExiting(methodName, stageExecId);
		return stageExecId;
	}

	private boolean isTestWorkflowExecutionFailedOrAborted(List<Long> pStepExecIdList) throws SQLException {
		String methodName = "isTestWorkflowExecutionFailedOrAborted";
		LOG.logInfoEntering(methodName, pStepExecIdList);
		FailedTestWFExecutionsForPipelineQuery query = new FailedTestWFExecutionsForPipelineQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		// The id list becomes an Object[] for the IN clause, so the query covers every step of the
		// stage in one round trip.
		criteria.andIN(FailedTestWFExecutionsForPipelineQueryResultRow.PIPELINESTAGESTEPEXECID_INDEX, pStepExecIdList.toArray());
		FailedTestWFExecutionsForPipelineQueryResultRow row = query.selectOne(getTransaction());
		// A single matching row is enough to fail the gate; a null row means no step had a failed
		// workflow execution.
		boolean result = row != null;
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	private TestGateQualifierStatusPojo evaluateStageExecutionTestResults(List<Long> pStepExecIdList, String pTestQualifier, Integer pTestQualifierValue)
			throws SQLException {
		String methodName = "evaluateStageExecutionTestResults";
		LOG.logInfoEntering(methodName, pStepExecIdList, pTestQualifier, pTestQualifierValue);

		TestGateQualifierStatusPojo resultPojo = null;
		// The suite lookup shares this class's transaction, so it reads the same data as the
		// queries here.
		TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(getTransaction());
		List<TestExecutionDataObject> testExecutions = new ArrayList<>();

		WorkflowExecutionForPipelineStepExecQuery query = new WorkflowExecutionForPipelineStepExecQuery();
		query.createQueryCriteria().andIN(WorkflowExecutionForPipelineStepExecQueryResultRow.PIPELINESTAGESTEPEXECID_INDEX,
				pStepExecIdList.toArray());
		List<WorkflowExecutionForPipelineStepExecQueryResultRow> workflowExecutionIdRows = query.selectAll(getTransaction(), -1);
		for (WorkflowExecutionForPipelineStepExecQueryResultRow row : workflowExecutionIdRows) {
			TestSuiteExecutionDBRow suiteRow = dbAccess.getTestSuiteExecutionDBRowByWorkflowExecutionId(row.getWorkflowExecutionId());
			// Workflow executions without a test suite row add no tests, so non-test steps are
			// skipped rather than counted.
			if (suiteRow != null) {
				List<TestExecutionDBRow> executionRows = suiteRow.getTestExecutionDBRows();
				for (TestExecutionDBRow execRow : executionRows) {
					testExecutions.add(execRow.toDataObject());
				}
			}
		}

		// Tests from all steps are pooled into one input; for example, suites with 3 and 2
		// executions give the script 5 entries.
		TestExecutionResults testExecQualifierInput = new TestExecutionResults(testExecutions);
		TestExecutionQualifierCheckScript script = new TestExecutionQualifierCheckScript(TestQualifier.getExpression(pTestQualifier));
		script.setTestExecutionResults(testExecQualifierInput);
		script.setQualifierValue(pTestQualifierValue);
		// The script result is cast to Boolean and unboxed, so the script must return a boolean
		// value.
		boolean pipelineQualifierPassed = (Boolean) script.eval();
		if (pipelineQualifierPassed) {
			resultPojo = new TestGateQualifierStatusPojo(true, null);
		} else {
			StringBuffer testExecutionMessage = new StringBuffer();
			// A null qualifier yields the fixed text, while a named one yields its display name
			// plus the required value; for example, a value of 80 gives "<display name> 80".
			if (pTestQualifier == null) {
				testExecutionMessage.append("All Test PASSED");
			} else {
				// valueOf needs pTestQualifier to match an enum constant name exactly, or it
				// throws IllegalArgumentException.
				testExecutionMessage.append(TestQualifierEnum.valueOf(pTestQualifier).getDisplayName()).append(" ").append(pTestQualifierValue);
			}
			resultPojo = new TestGateQualifierStatusPojo(false, "Test Gate failed to meet qualifier criteria - " + testExecutionMessage.toString());
		}

		LOG.logInfoExiting(methodName, resultPojo);
		return resultPojo;
	}
}
