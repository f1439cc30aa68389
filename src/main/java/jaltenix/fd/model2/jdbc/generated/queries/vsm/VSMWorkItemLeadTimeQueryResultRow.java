/*
 * Holds one row of VSMWorkItemLeadTimeQuery's result as a Serializable array sized to that query's
 * AttributesEnum. Each value has a pair of constants: a zero-based slot index and the attribute
 * name, both computed from the enum rather than typed in. Each getter reads its slot through the
 * inherited getAttributeValue and casts to the Java type that matches the column class chosen in
 * the query's initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class VSMWorkItemLeadTimeQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Derived from the enum at class load, so these stay correct when the enum is reordered;
   * WORKFLOWEXECUTIONID_INDEX is 0 and the name is the constant's text, WorkflowExecutionId.
   */
  public static final int WORKFLOWEXECUTIONID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowExecutionId.name();


  public static final int WORKFLOWREQUESTID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowRequestId.name();


  public static final int PROJECTID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.ProjectId.name();


  public static final int ENVIRONMENTID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.EnvironmentId.name();


  public static final int INSTANCEID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.InstanceId.name();


  public static final int EXECUTIONSTATUS_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.ExecutionStatus.attributeIndex();
  public static final String EXECUTIONSTATUS_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.ExecutionStatus.name();


  public static final int ENDTIME_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.EndTime.attributeIndex();
  public static final String ENDTIME_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.EndTime.name();


  public static final int UPDATEDON_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.UpdatedOn.name();


  public static final int WORKFLOWTYPE_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowType.attributeIndex();
  public static final String WORKFLOWTYPE_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkflowType.name();


  public static final int CREATEDON_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.CreatedOn.name();


  public static final int WORKITEMID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkItemId.attributeIndex();
  public static final String WORKITEMID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkItemId.name();


  public static final int TYPE_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.Type.attributeIndex();
  public static final String TYPE_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.Type.name();


  public static final int WORKITEMCREATEDON_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkItemCreatedOn.attributeIndex();
  public static final String WORKITEMCREATEDON_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.WorkItemCreatedOn.name();


  public static final int ISSUETRACKINGSYSTEMID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.IssueTrackingSystemId.attributeIndex();
  public static final String ISSUETRACKINGSYSTEMID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.IssueTrackingSystemId.name();


  public static final int NAME_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.Name.attributeIndex();
  public static final String NAME_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.Name.name();


  public static final int RELDEFINITIONID_INDEX = VSMWorkItemLeadTimeQuery.AttributesEnum.RelDefinitionId.attributeIndex();
  public static final String RELDEFINITIONID_NAME = VSMWorkItemLeadTimeQuery.AttributesEnum.RelDefinitionId.name();


  /**
   * The inherited row state is set up first, then the value array is replaced with one of exactly
   * as many slots as the enum has constants, sixteen here.
   */
  public VSMWorkItemLeadTimeQueryResultRow() {
    super();
    // Sizing from values().length keeps every attributeIndex, 0 through 15, inside the array
    // whenever a constant is added.
    mValues = new Serializable[VSMWorkItemLeadTimeQuery.AttributesEnum.values().length];
  }

  /**
   * Looks the value up by its slot index and casts it; a null slot casts to null without error,
   * while a value of another type would throw ClassCastException.
   */
  public Long getWorkflowExecutionId() {
    return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    
  }
 
  
  public Long getWorkflowRequestId() {
    return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
    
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
 
  
  public String getExecutionStatus() {
    return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
    
  }
 
  
  /**
   * Timestamp getters pair with FlexTimestampDBColumn entries in the query, and String getters
   * with FlexStringDBColumn.
   */
  public Timestamp getEndTime() {
    return (Timestamp)getAttributeValue(ENDTIME_INDEX);
    
  }
 
  
  public Timestamp getUpdatedOn() {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    
  }
 
  
  public String getWorkflowType() {
    return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
    
  }
 
  
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    
  }
 
  
  public Long getWorkItemId() {
    return (Long)getAttributeValue(WORKITEMID_INDEX);
    
  }
 
  
  /**
   * Reads slot 11, the TYPE column, which sits at result set column 12.
   */
  public String getType() {
    return (String)getAttributeValue(TYPE_INDEX);
    
  }
 
  
  public Timestamp getWorkItemCreatedOn() {
    return (Timestamp)getAttributeValue(WORKITEMCREATEDON_INDEX);
    
  }
 
  
  public Long getIssueTrackingSystemId() {
    return (Long)getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
    
  }
 
  
  public String getName() {
    return (String)getAttributeValue(NAME_INDEX);
    
  }
 
  
  /**
   * Last slot, index 15, so the array holds sixteen values.
   */
  public Long getRelDefinitionId() {
    return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
    
  }
 
 

}
