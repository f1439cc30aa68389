/*
 * Adds a one-line text form of a scan-result row, listing values by name inside
 * ScanResultsForSnapshotQueryExtResultRow[...].
 */
package jaltenix.fd.model2.jdbc.generated.queries.scanresult;

public class ScanResultsForSnapshotQueryExtResultRow extends ScanResultsForSnapshotQueryResultRow {
	private static final String SIMPLE_NAME = ScanResultsForSnapshotQueryExtResultRow.class.getSimpleName();
	
	@Override
	public String toString() {
		// Each value goes through its typed getter, so a null value prints as null. Fields follow
		// a different order from AttributesEnum, and CreatedOn, CreatedBy, UpdatedOn and UpdatedBy
		// are not printed.
		return SIMPLE_NAME+"[workflowRequestId="+getWorkflowRequestId()+",workflowExecutionId="+getWorkflowExecutionId() +",scanResultId="+getScanResultId()
		+",projectId="+getProjectId()+",environmentId="+getEnvironmentId()+",instanceId="+getInstanceId()+",workflowType="+getWorkflowType()+",type="+getType()
		+",subType="+getSubType()+",extScanId="+getExtScanId()+",extScanUrl="+getExtScanUrl()+",scanStatus="+getScanStatus()+",criticalCount="+getCriticalCount()
		+",highCount="+getHighCount()+",mediumCount="+getMediumCount()+",lowCount="+getLowCount()+",startTime="+getStartTime()+",endTime="+getEndTime()
		+",projectVersionId="+getProjectVersionId()+",pipelineStageStepExecId="+getPipelineStageStepExecId()+"]";
	}
}
