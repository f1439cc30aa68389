/*
 * Holds one row of VSMWorkflowExecutionQuery's result in a Serializable array sized to that
 * query's twelve-constant AttributesEnum. Slot indexes and attribute names are computed from the
 * enum, so they move with it. Each getter reads its slot through the inherited getAttributeValue
 * and casts to the type matching the column class set up in the query's initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class VSMWorkflowExecutionQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Index 0 and name WorkflowExecutionId, both taken from the enum at class load rather than
   * written as literals.
   */
  public static final int WORKFLOWEXECUTIONID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.name();


  public static final int PROJECTID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.ProjectId.name();


  public static final int ENVIRONMENTID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.EnvironmentId.name();


  public static final int INSTANCEID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.InstanceId.name();


  public static final int WORKFLOWREQUESTID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.name();


  public static final int EXECUTIONSTATUS_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.ExecutionStatus.attributeIndex();
  public static final String EXECUTIONSTATUS_NAME = VSMWorkflowExecutionQuery.AttributesEnum.ExecutionStatus.name();


  public static final int STARTTIME_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.StartTime.attributeIndex();
  public static final String STARTTIME_NAME = VSMWorkflowExecutionQuery.AttributesEnum.StartTime.name();


  public static final int ENDTIME_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.EndTime.attributeIndex();
  public static final String ENDTIME_NAME = VSMWorkflowExecutionQuery.AttributesEnum.EndTime.name();


  public static final int WORKFLOWTYPE_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowType.attributeIndex();
  public static final String WORKFLOWTYPE_NAME = VSMWorkflowExecutionQuery.AttributesEnum.WorkflowType.name();


  public static final int CREATEDON_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = VSMWorkflowExecutionQuery.AttributesEnum.CreatedOn.name();


  public static final int UPDATEDON_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = VSMWorkflowExecutionQuery.AttributesEnum.UpdatedOn.name();


  public static final int RELDEFINITIONID_INDEX = VSMWorkflowExecutionQuery.AttributesEnum.RelDefinitionId.attributeIndex();
  public static final String RELDEFINITIONID_NAME = VSMWorkflowExecutionQuery.AttributesEnum.RelDefinitionId.name();


  /**
   * The inherited row state is set up first, then the value array is replaced with one sized to
   * the enum, twelve slots, so every attributeIndex from 0 to 11 is in range.
   */
  public VSMWorkflowExecutionQueryResultRow() {
    super();
    mValues = new Serializable[VSMWorkflowExecutionQuery.AttributesEnum.values().length];
  }

  /**
   * A null slot casts to null; a stored value of another type would throw ClassCastException.
   */
  public Long getWorkflowExecutionId() {
    return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    
  }
 
  
  public Long getProjectId() {
    return (Long)getAttributeValue(PROJECTID_INDEX);
    
  }
 
  
  public Long getEnvironmentId() {
    return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    
  }
 
  
  public Long getInstanceId() {
    return (Long)getAttributeValue(INSTANCEID_INDEX);
    
  }
 
  
  public Long getWorkflowRequestId() {
    return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
    
  }
 
  
  public String getExecutionStatus() {
    return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
    
  }
 
  
  /**
   * Reads slot 6; StartTime is returned by this row and not by the lead time row.
   */
  public Timestamp getStartTime() {
    return (Timestamp)getAttributeValue(STARTTIME_INDEX);
    
  }
 
  
  public Timestamp getEndTime() {
    return (Timestamp)getAttributeValue(ENDTIME_INDEX);
    
  }
 
  
  public String getWorkflowType() {
    return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
    
  }
 
  
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    
  }
 
  
  public Timestamp getUpdatedOn() {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    
  }
 
  
  /**
   * Last slot, index 11.
   */
  public Long getRelDefinitionId() {
    return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
    
  }
 
 

}
