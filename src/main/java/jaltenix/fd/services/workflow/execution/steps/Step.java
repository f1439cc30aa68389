package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.testing.TestResultStatus;
import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.core.testing.jaxb.TestCase;
import jaltenix.fd.core.testing.jaxb.TestResult;
import jaltenix.fd.core.testing.jaxb.TestSuiteResults;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.TestExecutionAPI;
import jaltenix.fd.model2.api.TestSuiteExecutionAPI;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Defines the Step class which is a descendant of BaseWorkflow.
 * This class will be used for processing steps which are part of a workflow
 * that makes up its business logic.
 */
public abstract class Step extends BaseWorkflow {
	
	private static final String CLZ_NAM = Step.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * String constant for "True".
	 */
	public static final String TRUE = "True";
	
	/**
	 * String constant for "False".
	 */
	public static final String FALSE = "False";
	
	/**
	 * Constant for the maximum number of iterations.
	 */
	public static final int MAX_ITERATIONS = 86400;

	/**
	 * List of all Test Execution data objects processed during a step in a workflow.
	 */
	protected List<TestExecutionDataObject> mTestExecutions = new ArrayList<TestExecutionDataObject>();

	/**
	 * Default Constructor which will initialize the workflow engine.
	 * @param pWorkflowEngine
	 * Workflow engine instance for making available persistence API.
	 */
	public Step(WorkflowEngine pWorkflowEngine) {
		super(pWorkflowEngine);
	}

	/**
	 * Method will setup the step's state POJO.
	 * @param pStep
	 * Step definition which is processed from JAXB.
	 * @param pStatementType
	 * Statement Type definition e.g. If, case, while etc.
	 * @return
	 * Step state POJO that has been setup.
	 * @throws FlexWorkflowException
	 * Exception that may occur when processing. Will be re thrown to top level caller.
	 */
	protected StepStateType createStepState(StepType pStep, StatementTypeEnum pStatementType) throws FlexWorkflowException {
		StepStateType stepState = new StepStateType();
		stepState.setStartTime(new GregorianCalendar());
		stepState.setStepId(pStep.getStepId());
		stepState.setName(pStep.getName());
		stepState.setStatementType(pStatementType);

		return stepState;
	}

	/**
	 * Method will be implemented by sub classes. Classes that extend 'Step' will have an implementation of their own.
	 * @param pStep
	 * Instance of the step object from JAXB.
	 * @param pExContext
	 * Instance of the WorkflowExecutionContext.
	 * @return
	 * Return an instance of the StepStateType object.
	 * @throws FlexWorkflowException
	 * Wherever an exception is noticed, throw a FlexWorkflowException.
	 */
	public abstract StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException;

	/**
	 * Defines a method that will return an instance of the 'StatementTypeEnum' for a step before being
	 * persisted as part of the state.
	 * @return
	 * Instance of the 'StatementTypeEnum' class.
	 */
	protected abstract StatementTypeEnum getStatementTypeEnum();
	
	/**
	 * Method will return a list of File instances from the XML files in the test results directory
	 * of the execution context.
	 * @param pStep
	 * Step POJO being processed.
	 * @param pExContext
	 * Instance of the WorkflowExecutionContext.
	 * @return
	 * List of File instances if any.
	 * @throws FlexWorkflowException
	 * Exception that is thrown during processing. This will be rethrown to the caller.
	 */
	protected List<File> getTestResultFiles(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {

		String methodName = "getTestResultFiles";
		LOG.logFinestEntering(methodName, new Object[] {pStep, pExContext});
		
		File resultDirectory = new File (pExContext.getTestResultsDirectory());
		List<File> files = listXMLFiles(resultDirectory);

		LOG.logFinestExiting(methodName, files);
		
		return files;
	}
	
	/**
	 * Method handles processing of all the Test Results files which contains data which will
	 * need to be persisted using the TestExecution APIs. This also will return the overall TestRunStatus
	 * of the processed results.
	 * 
	 * @param pStep
	 * Step POJO being processed.
	 * @param pExContext
	 * Instance of the WorkflowExecutionContext.
	 * @param pTestSuiteExecutionId
	 * Instance of the TestSuiteExecution Id.
	 * @param pResultFileList
	 * List of File instances that have to processed.
	 * @param pConfigTestName
	 * Name of a test configuration being executed.
	 * @param pWorkflowName
	 * Name of the Workflow for which the test execution results are being processed.
	 * @return
	 * The Status of all the results being tested and processed.
	 * @throws FlexWorkflowException
	 * Exception that is throws when processing the data. Will be thrown back to the caller.
	 */
	protected TestRunStatus processTestExecutionResults(
		StepType pStep, 
		WorkflowExecutionContext pExContext, 
		Long pTestSuiteExecutionId, 
		List<File> pResultFileList, 
		String pConfigTestName, 
		String pWorkflowName
	) throws FlexWorkflowException {
		String methodName = "processTestExecutionResults";
		LOG.logFinestEntering(methodName, new Object[] {pStep, pExContext, pTestSuiteExecutionId, pResultFileList, pConfigTestName, pWorkflowName});
		
		TestRunStatus overallTestExecutionStatus = TestRunStatus.PASSED;
		
		try {
		
			for (File resultFile : pResultFileList) {
				LOG.logFinest(methodName, "Process result file {0}", new Object[] {resultFile});
				
				String fileName = resultFile.getName();
				int underscorePos = fileName.indexOf('_');
				// The file name must be "<pluginExecutionId>_<endpointId>.xml". For "42_7.xml" the
				// first '_' is at 2, giving 42 and 7. A name with no '_' gives -1 and substring
				// throws, so the whole batch fails.
				Long currentFilePluginExecutionId = Long.valueOf(fileName.substring(0, underscorePos));
				// The last 4 characters are assumed to be ".xml". A name with a second '_' such as
				// "42_7_1.xml" leaves "7_1" and fails Long.valueOf.
				Long currentFileEndpointId = Long.valueOf(fileName.substring(underscorePos + 1, fileName.length() - 4));
				
				LOG.logFinest(methodName, "Process test results for pluginExecutionId {0} and endpointId {1}", new Object[] {currentFilePluginExecutionId, currentFileEndpointId});
				
				// The file is renamed to ".p" before parsing. A file that fails to parse is then
				// no longer listed as ".xml" on the next call to listXMLFiles.
				TestSuiteResults testSuiteResultsJAXB = parseAndRenameTestResultsXMLFile(resultFile);
				List<TestResult> testResultsJAXB = testSuiteResultsJAXB.getTestResults();
		
				for (TestResult testResultJAXB : testResultsJAXB) {
					
					List<TestExecutionResultDataObject> testExecutionResults = new ArrayList<TestExecutionResultDataObject>();
					for (TestCase testCaseJAXB : testResultJAXB.getTestCases()) {
						
						TestExecutionResultDataObject testExecResultDO = new TestExecutionResultDataObject();
						testExecResultDO.setTestCaseName(testCaseJAXB.getName());
						if (testCaseJAXB.getStatus() != null) {
							// valueOf throws if the tool reports a status with no matching
							// TestResultStatus constant, and that fails all remaining files.
							testExecResultDO.setStatus(TestResultStatus.valueOf(testCaseJAXB.getStatus().value()).name());
						} else {
							// A case with no status counts as SKIPPED. Anything other than PASSED
							// then marks the execution FAILED.
							testExecResultDO.setStatus(TestResultStatus.SKIPPED.name());
						}
						testExecResultDO.setDuration(testCaseJAXB.getDuration());
						// Zero or negative counts are stored as 1, so every result row records at
						// least one run.
						if (testCaseJAXB.getExecutionCount() < 1) {
							testExecResultDO.setExecutionCount(1L);
						} else {
							testExecResultDO.setExecutionCount((long)testCaseJAXB.getExecutionCount());
						}
						testExecResultDO.setMaxResponseTime(testCaseJAXB.getMaxResponseTime());
						testExecResultDO.setMinResponseTime(testCaseJAXB.getMinResponseTime());
						testExecResultDO.setAvgResponseTime(testCaseJAXB.getAvgResponseTime());
						
						if (testCaseJAXB.getMessage() != null) {
							testExecResultDO.setMessage(testCaseJAXB.getMessage());
						}

						if (testCaseJAXB.getOutput() != null) {
							testExecResultDO.setOutputData(testCaseJAXB.getOutput());
						}

						testExecutionResults.add(testExecResultDO);
					}
					
					TestExecutionDataObject testExecDO = new TestExecutionDataObject();
					testExecDO.setTestName(pConfigTestName);
					testExecDO.setTestDescription(testResultJAXB.getDescription());
					if (testResultJAXB.getStartTime() != null) {
						// The time is converted from the XML calendar to epoch millis. If it is
						// missing, the current time is used, so start and end are never null.
						testExecDO.setStartTime(new Timestamp(testResultJAXB.getStartTime().getTime().getTime()));
					} else {
						testExecDO.setStartTime(new Timestamp(System.currentTimeMillis()));
					}
					testExecDO.setEndpointId(currentFileEndpointId);
					testExecDO.setPluginExecutionId(currentFilePluginExecutionId); 
					testExecDO.setToolName(testResultJAXB.getToolName());
					testExecDO.setWorkflowName(pWorkflowName);
					testExecDO.setTestSuiteName(testResultJAXB.getTestSuiteName());
					testExecDO.setTestExecutionResults(testExecutionResults);
					
					if (testResultJAXB.getEndTime() != null) {
						testExecDO.setEndTime(new Timestamp(testResultJAXB.getEndTime().getTime().getTime()));
					} else {
						testExecDO.setEndTime(new Timestamp(System.currentTimeMillis()));
					}

					// The status is computed from the results just collected, so it has to come
					// after setTestExecutionResults.
					TestRunStatus currentTestExecutionStatus = getStatusFromTestExecutionResults(pStep, testExecDO);
					testExecDO.setStatus(currentTestExecutionStatus.name());
					
					// Overall status should be 'FAILED' if any of the 'TestExecution' status are 'FAILED'.
					if (TestRunStatus.FAILED.equals(currentTestExecutionStatus)) {
						overallTestExecutionStatus = TestRunStatus.FAILED;
					}
					
					// Each execution is persisted as soon as it is built. If a later file fails,
					// the earlier rows stay stored and remain in mTestExecutions.
					TestExecutionDataObject newTestExecutionDObj = new TestExecutionAPI().createTestExecution(testExecDO, pTestSuiteExecutionId);
					// This holds the object returned by the API, not testExecDO. It builds up
					// across calls on the same Step instance and is never cleared here.
					mTestExecutions.add(newTestExecutionDObj);
				}
			}
			
		} catch (Exception ex) {
			// Any failure from parsing, renaming or persisting is wrapped as one workflow error,
			// and the remaining files are left unprocessed.
			throw handleException(pStep.getStepId(), "FDSV-01390", "Error processing Test Execution results", ex);			
		}
		
		LOG.logFinestExiting(methodName, overallTestExecutionStatus);
		
		return overallTestExecutionStatus;
	}
	
	/**
	 * Method will parse the TestResults file and then set it to a JAXB instance.
	 * @param pResultFile
	 * File that has to be parsed.
	 * @return
	 * JAXB instance of the file contents.
	 */
	private TestSuiteResults parseAndRenameTestResultsXMLFile(File pResultFile) {
		String methodName = "parseAndRenameTestResultsXMLFile";
		LOG.logFinestEntering(methodName, new Object[] {pResultFile});
		
		String resultXML = FlexFileUtils.readFileAsString(pResultFile);
		
		// add ".p" extension to file
		File renameFile = new File(pResultFile.getAbsolutePath() + ".p");
		// The content is read before the rename, so a failed rename only leaves the file as
		// ".xml". The next listing can then pick it up again.
		boolean rename = pResultFile.renameTo(renameFile);
		
		 // log for information purpose, if rename fails still continue with processing of file
		if (!rename){
			LOG.logFinest(methodName, "File rename{0} did not completed.", new Object[] {renameFile.getName()});
		}
		
		// Parsing happens after the rename. Malformed XML still leaves the file marked ".p".
		TestSuiteResults testResultJAXB = JAXBUtils.toPojo(TestSuiteResults.class, resultXML);
		
		LOG.logFinestExiting(methodName, testResultJAXB);
		
		return testResultJAXB;
	}
	
	/**
	 * Method will return a list of XML Files from a given directory.
	 * @param pDirectory
	 * Directory passed.
	 * @return
	 * List of File instances. The list can also be empty.
	 * @throws FlexWorkflowException
	 * Exception that is thrown when processing for instances. Will be thrown back to the caller.
	 */
	protected List<File> listXMLFiles(File pDirectory) throws FlexWorkflowException {
		String methodName = "listXMLFiles";
		
		LOG.logFinestEntering(methodName, new Object[] {pDirectory});

		List<File> fileList = new ArrayList<File>();
		// A missing path, or a path that is a plain file, yields an empty list instead of an
		// error.
		if (pDirectory.exists() && pDirectory.isDirectory()) {
			
			File[] files = FlexFileUtils.getListOfFilesMatchingExt(pDirectory, "xml");
			if (files != null) {
				// Arrays.asList gives a fixed-size list, so callers must not add to or remove from
				// it.
				fileList = Arrays.asList(files);
			}
		}

		LOG.logFinestExiting(methodName, fileList);
		
		return fileList;
	}
	
	/**
	 * Method will return the status of a Test Execution based on the status of each of the Test Result entry
	 * that will be fetched from a TestExecution data object.
	 * @param pStep
	 * Step POJO being processed.
	 * @param pTestExecDObj
	 * TestExecution data object.
	 * @return
	 * Status of a TestExecution object.
	 * @throws FlexWorkflowException
	 * Exception that is thrown when processing for instances. Will be thrown back to the caller.
	 */
	private TestRunStatus getStatusFromTestExecutionResults(StepType pStep, TestExecutionDataObject pTestExecDObj) throws FlexWorkflowException {
		String methodName = "getStatusFromTestExecutionResults";
		
		LOG.logFinestEntering(methodName, new Object[] {pStep, pTestExecDObj});

    	TestRunStatus execStatus = TestRunStatus.PASSED;
    	
		List<TestExecutionResultDataObject> resultDObjs = pTestExecDObj.getTestExecutionResults();
		// An empty result list leaves PASSED. The first non-PASSED result, including SKIPPED or
		// null, decides FAILED.
		for (TestExecutionResultDataObject result : resultDObjs) {
			String status = result.getStatus();
			if (TestResultStatus.PASSED.name().equals(status)) {
				continue;
			} else {
				execStatus = TestRunStatus.FAILED;
				break;
			}			
		}
			
		LOG.logFinestExiting(methodName, execStatus);
		
		return execStatus;
   }
	
	/**
	 * Method will create a TestSuiteExecution data object. This will be used to track the lifecycle
	 * of a test being created and processed. 
	 * @param pExContext
	 * Instance of the WorkflowExecutionContext.
	 * @return
	 * Instance of the TestSuiteExecution data object.
	 */
	protected TestSuiteExecutionDataObject createTestSuiteExecution(WorkflowExecutionContext pExContext) {
		String methodName = "createTestSuiteExecution";
		
		LOG.logFinestEntering(methodName, new Object[] {pExContext});
		
		TestSuiteExecutionDataObject testSuite = new TestSuiteExecutionDataObject();
		
		testSuite.setEnvironmentId(mWorkflowEngine.getWFExecution().getEnvironmentID());		
		testSuite.setInstanceId(mWorkflowEngine.getWFExecution().getInstanceID());		
		testSuite.setProjectId(mWorkflowEngine.getWFExecution().getProjectID());

		// The suite is tied to the originating workflow execution, not the current one, so nested
		// workflows share the parent id.
		testSuite.setWorkflowExecutionId(pExContext.getOrginatingWorkflowExecutionId());
		
		testSuite.setStartTime(new Timestamp(System.currentTimeMillis()));
		// The suite is saved as RUNNING right away. patchTestSuiteExecution must be called
		// afterwards to set the end time and final status.
		testSuite.setStatus(TestRunStatus.RUNNING.name());
		
		TestSuiteExecutionDataObject newTestSuiteExecution = new TestSuiteExecutionAPI().createTestSuiteExecution(testSuite);
		
		LOG.logFinestExiting(methodName, newTestSuiteExecution);
		
		return newTestSuiteExecution;
	}
	
	/**
	 * Method will patch/update an instance of the TestSuiteExecution object. This will set its end time and status.  
	 * @param pTestSuiteExecution
	 * Instance of the TestSuiteExecution to be updated.
	 * @param pStatus
	 * Match status of all the test results for the TestResult entries fetched from this TestSuiteExecution.
	 */
	protected void patchTestSuiteExecution(TestSuiteExecutionDataObject pTestSuiteExecution, TestRunStatus pStatus) {
		String methodName = "patchTestSuiteExecution";
		
		LOG.logFinestEntering(methodName, new Object[] {pTestSuiteExecution});
		
		pTestSuiteExecution.setEndTime(new Timestamp(System.currentTimeMillis()));
		// pStatus must not be null.
		pTestSuiteExecution.setStatus(pStatus.name());
		
		new TestSuiteExecutionAPI().patchTestSuiteExecution(pTestSuiteExecution);
		
		LOG.logFinestExiting(methodName);
	}

}
