/*
 * Carries the filter and windowing choices of a value stream metrics request as plain mutable
 * state, with no validation of its own. Each setter stores the given value by reference and each
 * getter hands back that same reference, so a caller that later changes a passed list also changes
 * what this object reports. Fields never set stay null, except two: the window flag reads false,
 * and the aggregator getter substitutes sum. Metric, range start and window interval carry
 * required-input metadata on their setters; range end does not.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model.enums.ValueStreamMetricsAggregatorFunctionEnum;
import jaltenix.fd.model.enums.ValueStreamMetricsTypeEnum;
import jaltenix.fd.model.enums.WorkflowExecutionStatus;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * Data Transfer Object for Value Stream Metrics Arguments
 */
public class ValueStreamMetricsArguments extends BasePOJO {
	
	
	/**
	 * Generated Value
	 */
	private static final long serialVersionUID = -8439101315301788396L;

	/**
	 * Which metric is requested; it stays null until setMetric is called, and nothing here rejects
	 * null.
	 */
	private ValueStreamMetricsTypeEnum mMetric;
	
	/**
	 * The range bounds and the window interval are kept as raw strings; this class neither parses
	 * them nor checks that start comes before end.
	 */
	private String mRangeStart;
	private String mRangeEnd;
	private String mWindowInterval;
	/**
	 * Primitive, so an object whose setWindowCreateEmpty was never called reports false.
	 */
	private boolean mWindowCreateEmpty;
	
	/**
	 * Filter lists default to null rather than empty, and no setter turns one into the other, so a
	 * null list and an empty list stay distinct states here.
	 */
	private List<Long> mEnvironmentIds;
	private List<Long> mInstanceIds;
	private List<Long> mProjectIds;
	
	/**
	 * May hold null; getAggregatorFunction hides that by returning sum.
	 */
	private ValueStreamMetricsAggregatorFunctionEnum mAggregatorFunction;
	
	private List<String> mWorkflowTypes;
	private List<WorkflowExecutionStatus> mExecutionStatuses;
	
	private List<Long> mReleaseDefinitionIds;
	
	
	private List<String> mTestSuiteNames;
	
	private List<String> mTestCaseNames;

	private List<String> mTestingToolNames;

	private List<TestRunStatus> mTestExecutionStatuses;	
	
	private List<Long> mWorkItemIds;
	private List<String> mWorkItemTypes;
	private List<String> mItsTypes;
	
	
	private List<String> mCommitUsers;
	
	private List<String> mScanTypes;
	private List<String> mScanSubTypes;
	private List<ScanStatusEnum> mScanStatuses;
	
	
	public void setEnvironmentIds(List<Long> pEnvironmentIds) {
		mEnvironmentIds = pEnvironmentIds;
	}
	
	public List<Long> getEnvironmentIds() {
		return mEnvironmentIds;
	}
	
	public void setExecutionStatuses(List<WorkflowExecutionStatus> pExecutionStatuses) {
		mExecutionStatuses = pExecutionStatuses;
	}
	
	public List<WorkflowExecutionStatus> getExecutionStatuses() {
		return mExecutionStatuses;
	}
	
	public void setInstanceIds(List<Long> pInstanceIds) {
		mInstanceIds = pInstanceIds;
	}
	
	public List<Long> getInstanceIds() {
		return mInstanceIds;
	}
	
	public void setProjectIds(List<Long> pProjectIds) {
		mProjectIds = pProjectIds;
	}
	
	public List<Long> getProjectIds() {
		return mProjectIds;
	}
	
	public void setReleaseDefinitionIds(List<Long> pReleaseDefinitionIds) {
		mReleaseDefinitionIds = pReleaseDefinitionIds;
	}

	public List<Long> getReleaseDefinitionIds() {
		return mReleaseDefinitionIds;
	}
	
	/**
	 * Flagged required in the input metadata while setRangeEnd is not; the setter itself still
	 * accepts null.
	 */
	@GraphInputFieldMeta(required = true)
	public void setRangeStart(String pRangeStart) {
		mRangeStart = pRangeStart;
	}
	
	public String getRangeStart() {
		return mRangeStart;
	}
	
	public void setRangeEnd(String pRangeEnd) {
		mRangeEnd = pRangeEnd;
	}
	
	public void setWorkflowTypes(List<String> pWorkflowTypes) {
		mWorkflowTypes = pWorkflowTypes;
	}
	
	public List<String> getWorkflowTypes() {
		return mWorkflowTypes;
	}
	
	public String getRangeEnd() {
		return mRangeEnd;
	}
	
	/**
	 * Required in the input metadata like the range start; the string is stored unchecked.
	 */
	@GraphInputFieldMeta(required = true)
	public void setWindowInterval(String pWindowInterval) {
		mWindowInterval = pWindowInterval;
	}
	
	public String getWindowInterval() {
		return mWindowInterval;
	}
	
	public void setWindowCreateEmpty(boolean pWindowCreateEmpty) {
		mWindowCreateEmpty = pWindowCreateEmpty;
	}
	
	public boolean isWindowCreateEmpty() {
		return mWindowCreateEmpty;
	}
	
	/**
	 * Required in the input metadata, yet null still passes through this setter unchanged.
	 */
	@GraphInputFieldMeta(required = true)
	public void setMetric(ValueStreamMetricsTypeEnum pMetric) {
		mMetric = pMetric;
	}
	
	public ValueStreamMetricsTypeEnum getMetric() {
		return mMetric;
	}
	
	public void setTestSuiteNames(List<String> pTestSuiteNames) {
		mTestSuiteNames = pTestSuiteNames;
	}
	
	public List<String> getTestSuiteNames() {
		return mTestSuiteNames;
	}
	
	public void setTestCaseNames(List<String> pTestCaseNames) {
		mTestCaseNames = pTestCaseNames;
	}
	
	public List<String> getTestCaseNames() {
		return mTestCaseNames;
	}
	
	public void setTestingToolNames(List<String> pTestingToolNames) {
		mTestingToolNames = pTestingToolNames;
	}
	
	public List<String> getTestingToolNames() {
		return mTestingToolNames;
	}
	
	public void setTestExecutionStatuses(List<TestRunStatus> pTestExecutionStatuses) {
		mTestExecutionStatuses = pTestExecutionStatuses;
	}
	
	public List<TestRunStatus> getTestExecutionStatuses() {
		return mTestExecutionStatuses;
	}
	
	
	public void setWorkItemIds(List<Long> pWorkItemIds) {
		mWorkItemIds = pWorkItemIds;
	}
	
	public List<Long> getWorkItemIds() {
		return mWorkItemIds;
	}
	
	public void setWorkItemTypes(List<String> pWorkItemTypes) {
		mWorkItemTypes = pWorkItemTypes;
	}
	
	public List<String> getWorkItemTypes() {
		return mWorkItemTypes;
	}
	
		
	public void setItsTypes(List<String> pItsTypes) {
		mItsTypes = pItsTypes;
	}
	
	public List<String> getItsTypes() {
		return mItsTypes;
	}
	
	public void setCommitUsers(List<String> pCommitUsers) {
		mCommitUsers = pCommitUsers;
	}
	
	public List<String> getCommitUsers() {
		return mCommitUsers;
	}
	
	public void setScanTypes(List<String> pScanTypes) {
		mScanTypes = pScanTypes;
	}
	
	public List<String> getScanTypes() {
		return mScanTypes;
	}
	
	public void setScanSubTypes(List<String> pScanSubTypes) {
		mScanSubTypes = pScanSubTypes;
	}
	
	public List<String> getScanSubTypes() {
		return mScanSubTypes;
	}
	
	public void setScanStatuses(List<ScanStatusEnum> pScanStatuses) {
		mScanStatuses= pScanStatuses;
	}
	
	public List<ScanStatusEnum> getScanStatuses() {
		return mScanStatuses;
	}
	
	/**
	 * Passing null clears the choice, and the getter then reports sum again.
	 */
	public void setAggregatorFunction(ValueStreamMetricsAggregatorFunctionEnum pFunction) {
		mAggregatorFunction = pFunction;
	}
	
	public ValueStreamMetricsAggregatorFunctionEnum getAggregatorFunction() {
		
		// Null means no choice was made, so sum is returned instead. For example, a fresh object
		// returns sum, and so does one after setAggregatorFunction(null). The field itself stays
		// null, so only this getter applies the default, and code reading the field directly would
		// see null.
		if (mAggregatorFunction == null)
			return ValueStreamMetricsAggregatorFunctionEnum.sum;
		
		return mAggregatorFunction;
	}
	
	

}
