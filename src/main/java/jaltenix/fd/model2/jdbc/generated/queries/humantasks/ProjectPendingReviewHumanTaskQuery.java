/*
 * Describes a six-column query whose rows are built as
 * ProjectPendingReviewHumanTaskQueryResultRow, plus one where parameter named BindProjectId.
 * initStructure maps each AttributesEnum constant to a result column at ordinal + 1, then declares
 * that parameter. Callers supply its value through setBindProjectId, which stores it under the
 * same name that getBindProjectId reads back.
 */
package jaltenix.fd.model2.jdbc.generated.queries.humantasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectPendingReviewHumanTaskQuery
   extends FlexDBGeneratedQuery<ProjectPendingReviewHumanTaskQueryResultRow>
{
   /**
    * Five constants are read as Long and PackageName as String. Their ordinal order ties the
    * column positions here to the array slots in the row class.
    */
   public enum AttributesEnum
   {
      TaskId,
      WorkflowExecutionId,
      PackageName,
      EnvironmentId,
      InstanceId,
      WorkflowRequestId;
      public int columnIndex()
      {
         return (1 + ordinal());   // DB column indexes start from 1
      }
      public int attributeIndex()
      {
         return (ordinal());
      }
   }
   
   private static final String CLZ_NAM = ProjectPendingReviewHumanTaskQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure()
   {
               
      select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID",
         Types.NUMERIC, AttributesEnum.TaskId.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID",
         Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
      
      select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME",
         Types.VARCHAR, AttributesEnum.PackageName.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID",
         Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",
         Types.NUMERIC, AttributesEnum.InstanceId.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",
         Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
      // The name string "BindProjectId" must match the literal used by getBindProjectId and
      // setBindProjectId, or the value set by callers is stored under a different key.
      staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
   }

   @Override
   public ProjectPendingReviewHumanTaskQueryResultRow createRowInstance()
   {
      return (new ProjectPendingReviewHumanTaskQueryResultRow());
   }

   @Override
   protected FlexLogger getLogger()
   {
      return (LOG);
   }
   
   public Long getBindProjectId()
   {
      // The cast assumes the stored parameter value is a Long or null.
      return ((Long)getWhereParamValue("BindProjectId"));
   }

   public void setBindProjectId(Long pBindProjectId)
   {
      setWhereParamValue("BindProjectId", pBindProjectId);
   }
}
