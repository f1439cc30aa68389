/*
 * Typed view of one WorkflowRequestStatusForStageStepExecQuery result: five values kept in a
 * Serializable array, each read back by a getter that casts it. Slot positions and names come from
 * the query's AttributesEnum, whose attributeIndex is the member's ordinal, so the slots run 0 to
 * 4 in declaration order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowRequestStatusForStageStepExecQueryResultRow
  extends FlexDBQueryResultRow
{
  /**
   * Since attributeIndex returns the ordinal, these indexes are 0 to 4; WORKFLOWREQUESTID_INDEX is
   * 0 and PIPELINESTAGESTEPEXECID_INDEX is 4.
   */
  public static final int WORKFLOWREQUESTID_INDEX = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.WorkflowRequestId.name();
  public static final int REQUESTSTATUS_INDEX = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.RequestStatus.attributeIndex();
  public static final String REQUESTSTATUS_NAME = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.RequestStatus.name();
  public static final int PROJECTID_INDEX = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.ProjectId.name();
  public static final int PROJECTVERSIONID_INDEX = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.ProjectVersionId.name();
  public static final int PIPELINESTAGESTEPEXECID_INDEX = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
  public static final String PIPELINESTAGESTEPEXECID_NAME = WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.PipelineStageStepExecId.name();
  
  /**
   * Five enum members give an array of length five, exactly covering the slot indexes 0 to 4.
   */
  public WorkflowRequestStatusForStageStepExecQueryResultRow()
  {
    mValues = new Serializable[WorkflowRequestStatusForStageStepExecQuery.AttributesEnum.values().length];
  }
  
  public Long getWorkflowRequestId()
  {
    // The query declares this column with FlexLongDBColumn, so a filled slot holds a Long; an
    // unfilled slot returns null.
    return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
  }
  
  public String getRequestStatus()
  {
    // The only text column in this query; it is registered with FlexStringDBColumn, which matches
    // the String cast.
    return (String)getAttributeValue(REQUESTSTATUS_INDEX);
  }
  
  public Long getProjectId()
  {
    return (Long)getAttributeValue(PROJECTID_INDEX);
  }
  
  public Long getProjectVersionId()
  {
    return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
  }
  
  public Long getPipelineStageStepExecId()
  {
    // Returns null when the status row has no stage step execution id, since the getter just
    // passes the stored value through.
    return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
  }
}
