/*
 * Runs the tests matching an InvokeTest workflow step as child workflow invocations and records
 * the outcome in the step's state. executeStep builds a lookup context from the engine's current
 * workflow execution and asks TestAutomationAPI for matching tests. When tests are found, it opens
 * a test suite execution and runs each test's workflow through an InvokeWorkflowStep, saving
 * workflow state before and after each run. Result files are scored per test by
 * processTestExecutionResults, then applyQualifierOnTestExecutions checks the qualifier rule, and
 * setTestResultOutput writes a Boolean pass flag into an optional workflow variable. The finally
 * block patches the suite execution with the tracked status whenever one was created, on success
 * or failure.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.ExpressionType;
import jaltenix.fd.model.jaxb.workflow.model.InputValueType;
import jaltenix.fd.model.jaxb.workflow.model.InputValues;
import jaltenix.fd.model.jaxb.workflow.model.InvokeWorkflowType;
import jaltenix.fd.model.jaxb.workflow.model.OutputValues;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.model.TestQualifierEnum;
import jaltenix.fd.model.jaxb.workflow.state.InvokeTestStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.TestResult;
import jaltenix.fd.model.jaxb.workflow.state.TestResults;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model2.api.TestAutomationAPI;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.script.TestExecutionQualifierCheckScript;
import jaltenix.fd.model2.testauto.TestQualifier;
import jaltenix.fd.model2.testauto.groovy.TestExecutionResults;
import jaltenix.fd.model2.testauto.pojo.TestContextInputPojo;
import jaltenix.fd.model2.testauto.pojo.TestPojo;
import jaltenix.fd.model2.testauto.pojo.TestWorkflowInputPojo;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.util.List;

/**
 * Step implementation tied to INVOKE_TEST statements through getStatementTypeEnum; the shared
 * engine is reached through the inherited mWorkflowEngine.
 */
public class InvokeTestStep extends Step {

    private static final String CLZ_NAM = InvokeTestStep.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public InvokeTestStep(WorkflowEngine pWorkflowEngine) {
        super(pWorkflowEngine);
    }

    @Override
    public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
        final String methodName = "executeStep";
        LOG.logInfoEntering(methodName, new Object[]{"Calling step : " + pStep.getName()
                + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId()});
        // The state is registered with the engine before any work, so it appears in saved workflow
        // state even if the lookup fails; its status then moves from RUNNING to SUCCESS or
        // FAILURE.
        StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
        mWorkflowEngine.addStepState(stepState);
        stepState.setStatus(StatusTypeEnum.RUNNING);

        // Stays null unless tests are found, which is how the finally block knows whether a suite
        // execution exists to patch.
        TestSuiteExecutionDataObject testSuiteExecution = null;
        // Starts as PASSED and is only ever set to FAILED afterwards; this is the status sent when
        // the suite execution is patched.
        TestRunStatus testSuiteExecutionStatus = TestRunStatus.PASSED;

        InvokeTestStateType invokeTestState = new InvokeTestStateType();
        try {
            // Null when the step has no test-name expression or it evaluates to an empty string;
            // that null becomes the context's test name.
            String testName = evaluateTestNameFromExpression(pStep);
            TestAutomationAPI testAPI = new TestAutomationAPI();
            
            // Every context field except the originating execution id and test name comes from the
            // engine's workflow execution; the branch id is the project stream id and the target
            // group id is the instance id.
            TestContextInputPojo testContextInput = new TestContextInputPojo();
            testContextInput.setProjectId(this.mWorkflowEngine.getWFExecution().getProjectID());
            testContextInput.setProjectVersionId(this.mWorkflowEngine.getWFExecution().getProjectVersionID());
            testContextInput.setEnvironmentId(this.mWorkflowEngine.getWFExecution().getEnvironmentID());
            testContextInput.setBranchId(this.mWorkflowEngine.getWFExecution().getProjectStreamID());
            testContextInput.setTargetGroupId(this.mWorkflowEngine.getWFExecution().getInstanceID());
            testContextInput.setOrginatingWorkflowExecutionId(pExContext.getOrginatingWorkflowExecutionId());
            testContextInput.setTestName(testName);

            List<TestPojo> projectTests = testAPI.findTests(testContextInput);

            invokeTestState.setName(pStep.getName());
            stepState.setInvokeTestState(invokeTestState);

            TestResults testResultsState = new TestResults();
            invokeTestState.setTestResults(testResultsState);

            // With no matching tests the step still succeeds: the state status is "NoTestsFound",
            // the output variable (if configured) is set to true, and no suite execution is
            // created.
            if (FlexCommonUtils.isEmpty(projectTests)) {
                invokeTestState.setStatus("NoTestsFound");
                setTestResultOutput(TestRunStatus.PASSED, pStep, pExContext.getInstance().getCode());
            } else {
                // Test Run
                testSuiteExecution = createTestSuiteExecution(pExContext);
                // The suite execution id becomes the invoke-test state's run id, linking the
                // persisted state to the suite record.
                String testSuiteExecutionId = testSuiteExecution.getTestSuiteExecutionId().toString();
                invokeTestState.setTestRunId(testSuiteExecutionId);
                invokeTestState.setStatus(TestRunStatus.RUNNING.toString());
                
                int testExecCounter = 1;
                for (TestPojo testPojo : projectTests) {
                    InvokeWorkflowType invokeWorkflowType = new InvokeWorkflowType();
                    // Each test gets its own InputValues built from its workflow definition, so
                    // inputs never carry over between tests.
                    InputValues inputValues = prepareWorkflowInputsForTestExecution(testPojo);
                    invokeWorkflowType.setInputValues(inputValues);
                    
                    StepType stepInvokeTestWF = new StepType();
                    stepInvokeTestWF.setName(testPojo.getName());
                    // The child step id is the parent's id followed by "." and the counter value,
                    // e.g. parent "7" gives "7.1".
                    stepInvokeTestWF.setStepId(pStep.getStepId() + "." + testExecCounter);
                    invokeWorkflowType.setWorkflowName(testPojo.getWorkflow().getName());
                    stepInvokeTestWF.setInvokeWorkflow(invokeWorkflowType);
                    
                    OutputValues outputValues = new OutputValues();
                    invokeWorkflowType.setOutputValues(outputValues);
                    
                    InvokeWorkflowStep invokeWorkflowStep = new InvokeWorkflowStep(mWorkflowEngine);
                    
                    // The result entry is added to the state before the child runs so it exists
                    // even if the invocation throws; executeTestStep receives it to fill in.
                    TestResult testResultState = new TestResult();
                    testResultsState.getTestResult().add(testResultState);
                    testResultState.setTestSetName("");
                    testResultState.setTestDefinitionName(testPojo.getName());

                    try {
                        // State is saved before the child run so the pending result entry is
                        // persisted, and again once the results are processed.
                        mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());
                        invokeWorkflowStep.executeTestStep(stepInvokeTestWF, pExContext, testResultState);
                        
                        // A null status, which means no result files were found, leaves the suite
                        // status unchanged; only FAILED lowers it.
                        TestRunStatus testExecutionStatus = processTestExecutionResults(pStep, pExContext, 
                                testSuiteExecution.getTestSuiteExecutionId() , testPojo);
                        if (TestRunStatus.FAILED.equals(testExecutionStatus)) {
                            testSuiteExecutionStatus = TestRunStatus.FAILED;
                        }
                        mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());
                    } catch (FlexWorkflowException fwex) {
                        // Marking the suite FAILED before rethrowing lets the finally block patch
                        // it as failed; the rethrow ends the loop, so later tests in the list do
                        // not run.
                        testSuiteExecutionStatus = TestRunStatus.FAILED;
                        throw fwex;
                    }
                }
                
                // Runs only after every test has completed; a failed qualifier check throws, and
                // the outer catch turns that into step FAILURE.
                applyQualifierOnTestExecutions(pStep, pExContext);
                invokeTestState.setStatus(TestRunStatus.PASSED.name());
                // The Boolean output follows the suite execution's own status string parsed by
                // TestRunStatus.valueOf, not the local status tracked in the loop; a string that
                // names no constant throws IllegalArgumentException, handled by the generic catch.
                setTestResultOutput(TestRunStatus.valueOf(testSuiteExecution.getStatus()), pStep, pExContext.getInstance().getCode());
            }
            stepState.setStatus(StatusTypeEnum.SUCCESS);
            LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
        } catch (FlexWorkflowException fwe) {
            testSuiteExecutionStatus = TestRunStatus.FAILED;
            stepState.setStatus(StatusTypeEnum.FAILURE);
            invokeTestState.setStatus(testSuiteExecutionStatus.name());
            throw fwe;
        } catch (Exception ex) {
            testSuiteExecutionStatus = TestRunStatus.FAILED;
            stepState.setStatus(StatusTypeEnum.FAILURE);
            invokeTestState.setStatus(testSuiteExecutionStatus.name());
            throw handleException(pStep.getStepId(), "FDSV-01391", "Error processing InvokeTest step", ex);
        } finally {
            // Runs on both success and failure, so a created suite execution always receives a
            // final status.
            if (testSuiteExecution != null) {
                patchTestSuiteExecution(testSuiteExecution, testSuiteExecutionStatus);
            }
        }

        return stepState;
    }

    /**
     * Builds one InputValueType per workflow input, keyed by the input's code in the callee. Empty
     * values become a null expression, Groovy values pass through as written, and literal values
     * are wrapped in double quotes so they evaluate as string literals, e.g. value abc becomes the
     * expression "abc".
     */
    private InputValues prepareWorkflowInputsForTestExecution(TestPojo testPojo) {
        final String methodName = "prepareWorkflowInputsForTestExecution";
        LOG.logFinestEntering(methodName, new Object[]{testPojo});
        InputValues inputValues = new InputValues();
        List<InputValueType> inputValueList = inputValues.getInputValue();
        InputValueType inputValue = null;
        for (TestWorkflowInputPojo wfInput : testPojo.getWorkflow().getInputs()) {
            inputValue = new InputValueType();
            inputValue.setNameInCallee(wfInput.getCode());
            ExpressionType exprType = new ExpressionType();
            if (FlexCommonUtils.isEmpty(wfInput.getValue())) {
                exprType.setExpression(null);
            } else if (wfInput.isGroovy()) {
                exprType.setExpression(wfInput.getValue());
            } else {
                exprType.setExpression("\"" + wfInput.getValue() + "\"");
            }
            inputValue.setValue(exprType);
            inputValueList.add(inputValue);
        }
        LOG.logFinestExiting(methodName, inputValues);
        return inputValues;
    }

    /**
     * Writes the pass flag into the variable named by testRunPassedOutput, looked up for the given
     * deploy instance code. It does nothing when that name is null or blank, and throws through
     * handleException when the variable is undefined, not BOOLEAN, or a constant.
     */
    protected void setTestResultOutput(TestRunStatus pTestRunStatus, StepType pStep, String pDeployInstanceCode)
            throws FlexCheckedException, FlexWorkflowException {
        final String methodName = "setTestResultOutput";
        LOG.logFinestEntering(methodName, new Object[]{pTestRunStatus, pStep, pDeployInstanceCode});

        if (pStep.getInvokeTest().getTestRunPassedOutput() == null
                || pStep.getInvokeTest().getTestRunPassedOutput().trim().length() <= 0) {
            return;
        }

        VariableValue vv = mWorkflowEngine.getVariables().getVariable(pStep.getInvokeTest().getTestRunPassedOutput(), pDeployInstanceCode);

        if (vv == null) {
            throw handleException(pStep.getStepId(), "FDSV-01394",
                    "Test Result Output not defined : " + pStep.getInvokeTest().getTestRunPassedOutput(), null);
        }

        if (vv.getDataType() != DataTypeEnum.BOOLEAN) {
            throw handleException(pStep.getStepId(), "FDSV-01395",
                    "Test Result Output Variable is not of type Boolean :" + pStep.getInvokeTest().getTestRunPassedOutput(), null);
        }

        if (vv.isConstant()) {
            throw handleException(pStep.getStepId(),
                    "FDSV-01396", "Test Result Output is not assignable because it is a Constant : "
                            + pStep.getInvokeTest().getTestRunPassedOutput(), null);
        }

        vv.update(true);

        // The final value is true only for PASSED; any other status, e.g. FAILED, leaves the
        // variable false.
        if (pTestRunStatus == TestRunStatus.PASSED) {
            vv.update(true);
        } else {
            vv.update(false);
        }
    }

    /**
     * Returns null when getTestResultFiles yields no files; otherwise the overload parses them for
     * this test and its workflow name. Any exception, including FlexWorkflowException, is wrapped
     * with this step's id.
     */
    private TestRunStatus processTestExecutionResults(StepType pStep, WorkflowExecutionContext pExContext,
            Long pTestSuiteExecutionId, TestPojo pTestPojo) throws FlexWorkflowException {
        final String methodName = "processTestExecutionResults";
        LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext, pTestSuiteExecutionId, pTestPojo});
        TestRunStatus overallTestExecutionStatus = null;
        try {
            List<File> resultFileList = getTestResultFiles(pStep, pExContext);
            if (resultFileList.size() > 0) {
                overallTestExecutionStatus = processTestExecutionResults(pStep, pExContext, pTestSuiteExecutionId, 
                        resultFileList, pTestPojo.getName(), pTestPojo.getWorkflow().getName());
            }
        } catch (Exception ex) {
            throw handleException(pStep.getStepId(), "FDSV-01390", "Error processing Test Definition results", ex);
        }
        LOG.logFinestExiting(methodName, overallTestExecutionStatus);
        return overallTestExecutionStatus;
    }

    /**
     * Fetch all the TestResults from TestExec and apply qualifier criteria on
     * the results
     */
    private void applyQualifierOnTestExecutions(StepType pStep, WorkflowExecutionContext pExContext)
            throws FlexWorkflowException, FlexCheckedException {
        final String methodName = "applyQualifierOnTestExecutions";
        LOG.logFinestEntering(methodName, new Object[]{pStep, pExContext});
        // When FD_RELEASE_SNAPSHOT_NAME has a non-null value for this instance, qualifier
        // evaluation is skipped entirely, so the step can pass whatever the test outcomes.
        VariableValue vv = mWorkflowEngine.getVariables().getVariable("FD_RELEASE_SNAPSHOT_NAME", pExContext.getInstance().getCode());
        if (vv != null && vv.getValue() != null) {
            LOG.logFinest(methodName, "Skipping qualifier evaluation for release {0} ", new Object[]{vv.getValue()});
            LOG.logFinestExiting(methodName);
            return;
        }

        TestQualifierEnum qualifier = null;
        if (pStep.getInvokeTest().getTestQualifier() != null) {
            qualifier = pStep.getInvokeTest().getTestQualifier();
        }

        // Null when no qualifier-value expression is configured; the value and the qualifier,
        // possibly null, are both handed to the script.
        Integer qualifierValue = evaluateTestQualifierValueFromExpression(pStep);
        TestExecutionResults testExecQualifierInput = new jaltenix.fd.model2.testauto.groovy.TestExecutionResults(mTestExecutions);
        // The qualifier's enum name selects the script expression; with no qualifier set, null is
        // passed and TestQualifier decides the default rule.
        TestExecutionQualifierCheckScript script = new TestExecutionQualifierCheckScript(TestQualifier.getExpression(qualifier != null ? qualifier.name() : null));
        script.setTestExecutionResults(testExecQualifierInput);
        script.setQualifierValue(qualifierValue);

        // A true result returns normally; false builds the failure message and throws, which fails
        // the whole step.
        boolean testExecutionSuccess = (Boolean) script.eval();
        TestRunStatus execStatus = null;
        if (testExecutionSuccess) {
            execStatus = TestRunStatus.PASSED;
            LOG.logFinestExiting(methodName);
            return;
        } else {
            execStatus = TestRunStatus.FAILED;
            StringBuilder testExecutionMessage = new StringBuilder();
            // With no qualifier the message states that all tests had to pass; otherwise it gives
            // the display name followed by a space and the qualifier value, e.g. the display name
            // then 80.
            if (qualifier == null) {
                testExecutionMessage.append("All Test PASSED");
            } else {
                testExecutionMessage.append(jaltenix.fd.model.enums.TestQualifierEnum.valueOf(qualifier.name()).
                        getDisplayName()).append(" ").append(qualifierValue);
            }
            throw new FlexWorkflowException(pStep.getStepId(),
                    "FDSV-01397", "Test Suite Execution failed to meet qualifier criteria - " + FlexCommonUtils.toString(testExecutionMessage.toString()));
        }
    }

    @Override
    protected StatementTypeEnum getStatementTypeEnum() {
        return StatementTypeEnum.INVOKE_TEST;
    }

    /**
     * Evaluates the testName expression as a STRING, and turns an empty result into null, so an
     * absent expression and an empty name produce the same value.
     */
    private String evaluateTestNameFromExpression(StepType pStep) throws FlexWorkflowException {
        final String methodName = "evaluateTestNameFromExpression";
        LOG.logFinestEntering(methodName, new Object[]{pStep});
        String testName = null;
        if (pStep.getInvokeTest().getTestName() != null && pStep.getInvokeTest().getTestName().getExpression() != null) {
            testName = (String) evalExpression(pStep.getInvokeTest().getTestName().getExpression(), false, DataTypeEnum.STRING);
            if (FlexCommonUtils.isEmpty(testName)) {
                testName = null;
            }
        }
        LOG.logFinestExiting(methodName, testName);
        return testName;
    }

    /**
     * Evaluates the testQualifierValue expression as an INTEGER; the result is null when the
     * expression or its holder is absent.
     */
    private Integer evaluateTestQualifierValueFromExpression(StepType pStep) throws FlexWorkflowException {
        final String methodName = "evaluateTestQualifierValueFromExpression";
        LOG.logFinestEntering(methodName, new Object[]{pStep});
        Integer testQualifierValue = null;
        if (pStep.getInvokeTest().getTestQualifierValue() != null && pStep.getInvokeTest().getTestQualifierValue().getExpression() != null) {
            testQualifierValue = (Integer) evalExpression(pStep.getInvokeTest().getTestQualifierValue().getExpression(), false, DataTypeEnum.INTEGER);
        }
        LOG.logFinestExiting(methodName, testQualifierValue);
        return testQualifierValue;
    }
}
