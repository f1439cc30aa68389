/*
 * Pairs each measurement with the name it is stored under and a spaced display label.
 */
package jaltenix.fd.model.enums;

public enum InfluxDBMeasurementEnum {
  COMMITLEADTIME("CommitLeadTime","Commit Lead Time"),
  /**
   * WORKITEMLEADTIME is stored under IssueLeadTime, so its constant name and measurement name do
   * not match; use getMeasurementName, not name(), when writing or querying.
   */
  WORKITEMLEADTIME("IssueLeadTime","Issue Lead Time"),
  SCANRESULTS("ScanResults","Scan Results"),
  TESTRESULTS("TestResults","Test Results"),
  WORKFLOWEXECUTION("WorkflowExecution","Workflow Execution");

  private final String mMeasurementName;
  private final String mDisplayName;

  InfluxDBMeasurementEnum(String pMeasurementName,String pDisplayName)
  {
    this.mMeasurementName = pMeasurementName;
    this.mDisplayName=pDisplayName;
  }

  public String getMeasurementName()
  {
    return mMeasurementName;
  }

  public String getDisplayName() {
    return mDisplayName;
  }
}
