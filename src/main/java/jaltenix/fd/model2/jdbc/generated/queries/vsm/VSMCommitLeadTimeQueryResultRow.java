/*
 * Holds one result row of the commit lead time query as a value array with one slot per
 * AttributesEnum constant, and exposes each slot through a typed getter that casts the stored
 * value to Long, String or Timestamp. The index and name constants are taken from the enum, so the
 * row and the query share one source of order. The Ext subclass builds on these getters for its
 * toString.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class VSMCommitLeadTimeQueryResultRow extends FlexDBQueryResultRow {
   
   /**
    * INDEX constants are 0-based attributeIndex values, one less than the column positions in the
    * query: WORKFLOWEXECUTIONID_INDEX is 0 for column 1, and RELDEFINITIONID_INDEX is 12 for
    * column 13. NAME constants are the enum names, such as WorkflowExecutionId.
    */
   public static final int WORKFLOWEXECUTIONID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
   public static final String WORKFLOWEXECUTIONID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.WorkflowExecutionId.name();
   public static final int PROJECTID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.ProjectId.attributeIndex();
   public static final String PROJECTID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.ProjectId.name();
   public static final int ENVIRONMENTID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.EnvironmentId.name();
   public static final int INSTANCEID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.InstanceId.attributeIndex();
   public static final String INSTANCEID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.InstanceId.name();
   public static final int EXECUTIONSTATUS_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.ExecutionStatus.attributeIndex();
   public static final String EXECUTIONSTATUS_NAME = VSMCommitLeadTimeQuery.AttributesEnum.ExecutionStatus.name();
   public static final int ENDTIME_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.EndTime.attributeIndex();
   public static final String ENDTIME_NAME = VSMCommitLeadTimeQuery.AttributesEnum.EndTime.name();
   public static final int UPDATEDON_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = VSMCommitLeadTimeQuery.AttributesEnum.UpdatedOn.name();
   public static final int WORKFLOWTYPE_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.WorkflowType.attributeIndex();
   public static final String WORKFLOWTYPE_NAME = VSMCommitLeadTimeQuery.AttributesEnum.WorkflowType.name();
   public static final int CREATEDON_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = VSMCommitLeadTimeQuery.AttributesEnum.CreatedOn.name();
   public static final int SCMCOMMITID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.ScmCommitId.attributeIndex();
   public static final String SCMCOMMITID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.ScmCommitId.name();
   public static final int COMMITUSER_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.CommitUser.attributeIndex();
   public static final String COMMITUSER_NAME = VSMCommitLeadTimeQuery.AttributesEnum.CommitUser.name();
   public static final int COMMITDATE_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.CommitDate.attributeIndex();
   public static final String COMMITDATE_NAME = VSMCommitLeadTimeQuery.AttributesEnum.CommitDate.name();
   public static final int RELDEFINITIONID_INDEX = VSMCommitLeadTimeQuery.AttributesEnum.RelDefinitionId.attributeIndex();
   public static final String RELDEFINITIONID_NAME = VSMCommitLeadTimeQuery.AttributesEnum.RelDefinitionId.name();
   
   /**
    * Sizes the array to 13, the number of constants, so the INDEX values 0 to 12 all fall inside
    * it.
    */
   public VSMCommitLeadTimeQueryResultRow() {
      super();
      this.mValues = new Serializable[VSMCommitLeadTimeQuery.AttributesEnum.values().length];
   }
   
   /**
    * Each getter's cast must match the column class the query registers at that index: Long for
    * the FlexLongDBColumn ids, String for FlexStringDBColumn and Timestamp for
    * FlexTimestampDBColumn.
    */
   public Long getWorkflowExecutionId() {
      return (Long) this.getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
   }
   
   public Long getProjectId() {
      return (Long) this.getAttributeValue(PROJECTID_INDEX);
   }
   
   public Long getEnvironmentId() {
      return (Long) this.getAttributeValue(ENVIRONMENTID_INDEX);
   }
   
   public Long getInstanceId() {
      return (Long) this.getAttributeValue(INSTANCEID_INDEX);
   }
   
   public String getExecutionStatus() {
      return (String) this.getAttributeValue(EXECUTIONSTATUS_INDEX);
   }
   
   /**
    * EndTime, UpdatedOn, CreatedOn and CommitDate are the four Timestamp slots, at indexes 5, 6, 8
    * and 11.
    */
   public Timestamp getEndTime() {
      return (Timestamp) this.getAttributeValue(ENDTIME_INDEX);
   }
   
   public Timestamp getUpdatedOn() {
      return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
   }
   
   public String getWorkflowType() {
      return (String) this.getAttributeValue(WORKFLOWTYPE_INDEX);
   }
   
   public Timestamp getCreatedOn() {
      return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
   }
   
   /**
    * ScmCommitId is stored as a Long at index 9, not as a string, matching its FlexLongDBColumn in
    * the query.
    */
   public Long getScmCommitId() {
      return (Long) this.getAttributeValue(SCMCOMMITID_INDEX);
   }
   
   /**
    * The Ext subclass's toString prints this as its first field.
    */
   public String getCommitUser() {
      return (String) this.getAttributeValue(COMMITUSER_INDEX);
   }
   
   public Timestamp getCommitDate() {
      return (Timestamp) this.getAttributeValue(COMMITDATE_INDEX);
   }
   
   /**
    * This is the last slot, index 12; the Ext subclass prints it under the label
    * releaseDefinitionId.
    */
   public Long getRelDefinitionId() {
      return (Long) this.getAttributeValue(RELDEFINITIONID_INDEX);
   }
}
