/*
 * Describes a query that selects thirteen columns (ids, status and type strings, timestamps and
 * commit details) and registers no where parameters. It builds VSMCommitLeadTimeQueryExtResultRow
 * objects, so results print through that subclass's toString. initStructure registers one column
 * per AttributesEnum constant in ordinal order, using the Long, String or Timestamp column class
 * that matches the cast in the row getter at the same index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class VSMCommitLeadTimeQuery extends FlexDBGeneratedQuery<VSMCommitLeadTimeQueryExtResultRow> {
   
   private static final String CLZ_NAM = VSMCommitLeadTimeQuery.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Ordinals run from 0 to 12, so columnIndex runs from 1 to 13; for example, CommitDate (ordinal
    * 11) is column 12 and row slot 11.
    */
   public static enum AttributesEnum {
      WorkflowExecutionId,
      ProjectId,
      EnvironmentId,
      InstanceId,
      ExecutionStatus,
      EndTime,
      UpdatedOn,
      WorkflowType,
      CreatedOn,
      ScmCommitId,
      CommitUser,
      CommitDate,
      RelDefinitionId;
      
      public int columnIndex() {
         int idx = 1 + this.ordinal();
         return idx;
      }
      
      public int attributeIndex() {
         int idx = this.ordinal();
         return idx;
      }
   }

   @Override
   protected void initStructure() {
      // Each column pairs a class with the type code the other query files use for that class: 2
      // with Long, 12 with String and 93 with Timestamp. Changing a column's class means changing
      // both of these and the row getter's cast.
      this.select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, AttributesEnum.WorkflowExecutionId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", 12, AttributesEnum.ExecutionStatus.name()));
      this.select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", 93, AttributesEnum.EndTime.name()));
      this.select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, AttributesEnum.UpdatedOn.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", 12, AttributesEnum.WorkflowType.name()));
      this.select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", 2, AttributesEnum.ScmCommitId.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", 12, AttributesEnum.CommitUser.name()));
      this.select(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(), "COMMIT_DATE", 93, AttributesEnum.CommitDate.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()));
   }

   /**
    * Returns the Ext subclass rather than the base row, so every row carries the readable
    * toString.
    */
   @Override
   public VSMCommitLeadTimeQueryExtResultRow createRowInstance() {
      return new VSMCommitLeadTimeQueryExtResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
